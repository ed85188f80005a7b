#!/usr/bin/env python3
# Stand-in for the app's backend (the real server can't be had here): answers
# /index.php?s=/Home/App/<action> and the chat pages /Home/Chat/... on 127.0.0.1:80 (http) and :443 (https),
# with state in memory and seed.json for what the app only reads. Every answer has the one shape
# {"result": 1 | 0, "msg": "...", "data": ...} that BaseResponseBean reads (isSucc() is result == 1).
# Every user starts at 0.00, unless a --seed file (the tests' alone) gives its phone's prefix starting money.
# Python 3 standard library only.
# Usage: python3 stubs/server/server.py [--log FILE] [--http PORT] [--https PORT] [--seed FILE]
import argparse, json, os, ssl, threading
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

import store
from store import HERE, LOCK, files, log
import account
import community
import personal
import posts


ACTIONS = {}
for module in (account, posts, community, personal):
    ACTIONS.update(module.ACTIONS)



def chat_page(path):
    parts = path.strip('/').split('/')
    kv = dict(zip(parts[3::2], parts[4::2]))
    title = '私信' if parts[2:3] == ['primsg'] else '消息列表'
    body = '<h3>%s</h3><p>uid %s</p>' % (title, kv.get('uid', ''))
    if 'to_uid' in kv:
        body += '<p>to_uid %s</p>' % kv['to_uid']
    return '<html><head><meta charset="utf-8"><title>%s</title></head><body>%s</body></html>' % (title, body)


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        log('%s %s' % (self.headers.get('Host', ''), fmt % args))

    def read_params(self):
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length) if length else b''
        ctype = self.headers.get('Content-Type', '')
        params, uploads = {}, {}
        if ctype.startswith('multipart/form-data'):
            msg = BytesParser(policy=HTTP).parsebytes(b'Content-Type: ' + ctype.encode() + b'\r\n\r\n' + body)
            for part in msg.iter_parts():
                name = part.get_param('name', header='content-disposition')
                if part.get_filename():
                    uploads.setdefault(name, []).append((part.get_filename(), part.get_payload(decode=True)))
                else:
                    params[name] = part.get_payload(decode=True).decode('utf-8')
        else:
            for k, v in parse_qs(body.decode('utf-8'), keep_blank_values=True).items():
                params[k] = v[-1]
        return params, uploads

    def answer(self, code, ctype, payload):
        data = payload.encode('utf-8') if isinstance(payload, str) else payload
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def route(self):
        url = urlsplit(self.path)
        params, uploads = self.read_params() if self.command == 'POST' else ({}, {})
        s = parse_qs(url.query).get('s', [''])[0]
        if url.path.startswith('/Home/Chat/'):
            return self.answer(200, 'text/html; charset=utf-8', chat_page(url.path))
        if url.path.startswith('/uploads/') and url.path in files:
            return self.answer(200, 'image/jpeg', files[url.path])
        parts = s.split('/')  # /Home/App/<action>[/<key>/<value>...]
        action = parts[3] if s.startswith('/Home/App/') and len(parts) > 3 else ''
        params.update(dict(zip(parts[4::2], parts[5::2])))
        for key, values in parse_qs(url.query).items():
            if key != 's':
                params.setdefault(key, values[-1])
        fn = ACTIONS.get(action)
        if fn is None:
            return self.answer(404, 'text/plain', 'no such page')
        with LOCK:
            out = fn(params, uploads)
        scheme = 'https' if isinstance(self.connection, ssl.SSLSocket) else 'http'
        log('%s %s %s -> %s' % (scheme, action, json.dumps(params, ensure_ascii=False),
                             json.dumps(out, ensure_ascii=False)[:300]))
        if isinstance(out, str):
            return self.answer(200, 'text/html; charset=utf-8', out)
        self.answer(200, 'application/json; charset=utf-8', json.dumps(out, ensure_ascii=False))

    do_GET = do_POST = route


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--log', default=os.path.join(HERE, '..', '..', 'target', 'server.log'))
    ap.add_argument('--host', default='127.0.0.1')
    ap.add_argument('--http', type=int, default=80)
    ap.add_argument('--https', type=int, default=443)
    ap.add_argument('--seed', help='JSON object: phone prefix -> money a user registered with such a phone starts with')
    args = ap.parse_args()
    if args.seed:
        store.START.update(json.load(open(args.seed, encoding='utf-8')))
    os.makedirs(os.path.dirname(os.path.abspath(args.log)), exist_ok=True)
    store.LOG = open(args.log, 'a', encoding='utf-8')
    plain = ThreadingHTTPServer((args.host, args.http), Handler)
    secure = ThreadingHTTPServer((args.host, args.https), Handler)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(os.path.join(HERE, 'cert.pem'), os.path.join(HERE, 'key.pem'))
    secure.socket = ctx.wrap_socket(secure.socket, server_side=True)
    threading.Thread(target=secure.serve_forever, daemon=True).start()
    log('listening on %s:%d and :%d' % (args.host, args.http, args.https))
    plain.serve_forever()


if __name__ == '__main__':
    main()
