# Part of the backend stand-in (see server.py): the state in memory, the seed data and the answer helpers
# shared by the action modules.
import json, os, threading, time

HERE = os.path.dirname(os.path.abspath(__file__))
SEED = json.load(open(os.path.join(HERE, 'seed.json'), encoding='utf-8'))
LOCK = threading.RLock()
LOG = None

users = {}        # uid -> user dict
by_phone = {}     # phone -> uid
sms_codes = {}    # phone -> code
files = {}        # upload path -> bytes
START = {}        # phone prefix -> money a user registered with such a phone starts with; only what --seed gives


def log(line):
    stamp = time.strftime('%H:%M:%S')
    with LOCK:
        LOG.write('%s %s\n' % (stamp, line))
        LOG.flush()


def ok(data=None, msg='成功', result=1):
    return {'result': result, 'msg': msg, 'data': data if data is not None else ''}


def fail(msg):
    return {'result': 0, 'msg': msg, 'data': None}


def user_of(p):
    return users.get(p.get('uid', ''))


def new_id(table):
    return str(max([int(k) for k in table] + [0]) + 1)


def actions(namespace):
    """The a_<action> functions of a module, by action name."""
    return {name[2:]: fn for name, fn in namespace.items() if name.startswith('a_')}


UPLOAD_BASE = 'http://www.app-server.example'


def save_upload(name, content):
    """Keeps an uploaded file in memory and answers the URL it is served at."""
    path = '/uploads/%d_%s' % (len(files) + 1, os.path.basename(name or 'file.jpg'))
    files[path] = content
    return UPLOAD_BASE + path


def page_of(items, p):
    """The page that page/pagesize (as the app sends them, from 1) ask for."""
    try:
        page, size = max(int(p.get('page', '1')), 1), max(int(p.get('pagesize', '10')), 1)
    except ValueError:
        page, size = 1, 10
    return items[(page - 1) * size:page * size]
