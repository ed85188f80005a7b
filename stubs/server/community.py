# Part of the backend stand-in (see server.py): the community (社区) — topics (话题), their likes, comments and
# replies, and following topic authors.
import json, time

import store
from store import actions, fail, new_id, ok, page_of, user_of, users

SEED_C = store.SEED['community']
TOP_CLASSES = 7          # categories shown on the community page; the app adds a "更多" tile as the 8th

topics = {}              # id -> {id, uid, nickname, head, title, class_type, content, img: [url], time}
comments = {}            # id -> {id, ht_id, uid, content, time, level: '' | parent comment id, auid}
topic_likes = set()      # (uid, ht_id)
comment_likes = set()    # (uid, comment_id)
follows = set()          # (uid, followed uid)


def when(t):
    d = time.time() - t
    if d < 60:
        return '刚刚'
    if d < 3600:
        return '%d分钟前' % (d // 60)
    if d < 86400:
        return '%d小时前' % (d // 3600)
    return time.strftime('%Y-%m-%d %H:%M', time.localtime(t))


def author(rec):
    u = users.get(rec['uid'])
    return (u['nickname'], u['head']) if u else (rec['nickname'], rec['head'])


def category(cid):
    return next((c for c in SEED_C['categories'] if c['id'] == cid), None)


def flag(b):
    return '1' if b else '0'


def topic_item(t, viewer):
    nickname, head = author(t)
    return {'id': t['id'], 'nickname': nickname, 'uimg': head, 'content': t['content'],
            'create_time': when(t['time']),
            'dz': str(sum(1 for _, h in topic_likes if h == t['id'])),
            'comment': str(sum(1 for c in comments.values() if c['ht_id'] == t['id'])),
            'is_gz': flag((viewer, t['uid']) in follows), 'is_dz': flag((viewer, t['id']) in topic_likes),
            'img': [{'img': u} for u in t['img']]}


def hotness(t):
    likes = sum(1 for _, h in topic_likes if h == t['id'])
    return likes + sum(1 for c in comments.values() if c['ht_id'] == t['id'])


def parse_images(s):
    s = (s or '').strip()
    if s.startswith('['):
        try:
            return [str(u) for u in json.loads(s) if u]
        except ValueError:
            pass
    for sep in ';|':
        s = s.replace(sep, ',')
    return [u.strip() for u in s.split(',') if u.strip()]


def a_class_index(p, f):
    return ok(SEED_C['categories'])


def a_ht_index(p, f):
    style, viewer = p.get('style', '1'), p.get('uid', '')
    found = sorted(topics.values(), key=lambda t: (t['time'], int(t['id'])), reverse=True)
    if style in ('3', '4'):
        if user_of(p) is None:
            return fail('请先登录')
        if style == '3':
            found = [t for t in found if (viewer, t['uid']) in follows]
        else:
            found = [t for t in found if t['uid'] == viewer]
    elif style == '2':
        found.sort(key=hotness, reverse=True)
    elif style != '1':
        return fail('参数错误')
    if p.get('class_type'):
        found = [t for t in found if t['class_type'] == p['class_type']]
    word = p.get('search_value', '').strip().lower()
    if word:
        found = [t for t in found if word in t['title'].lower() or word in t['content'].lower()]
    return ok({'banner': SEED_C['banners'],
               'type': [{'id': c['id'], 'name': c['name'], 'img': c['img']}
                        for c in SEED_C['categories'][:TOP_CLASSES]],
               'list': [topic_item(t, viewer) for t in page_of(found, p)]})


def a_ht_dz(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    kind = p.get('type', '')
    if kind == '3':
        cid = p.get('comment_id', '')
        if cid not in comments:
            return fail('评论不存在')
        key, records = (u['uid'], cid), comment_likes
        on, off = '点赞成功', '取消点赞成功'
    elif kind in ('1', '2'):
        t = topics.get(p.get('ht_id', ''))
        if t is None:
            return fail('话题不存在')
        if kind == '1':
            key, records = (u['uid'], t['id']), topic_likes
            on, off = '点赞成功', '取消点赞成功'
        else:
            if t['uid'] == u['uid']:
                return fail('不能关注自己')
            key, records = (u['uid'], t['uid']), follows
            on, off = '关注成功', '取消关注成功'
    else:
        return fail('参数错误')
    if key in records:
        records.discard(key)
        return ok('', off)
    records.add(key)
    return ok('', on)


def comment_item(c, viewer=None):
    nickname, head = author(c)
    replies = sorted((r for r in comments.values() if r['level'] == c['id']), key=lambda r: int(r['id']))
    item = {'id': c['id'], 'uid': c['uid'],
            'zan_count': str(sum(1 for _, k in comment_likes if k == c['id'])),
            'comment_time': when(c['time']), 'comment_content': c['content'],
            'comment_user_nickname': nickname, 'comment_user_img': head,
            'answer_list': [dict(zip(('answer_user_nickname', 'answer_user_img'), author(r)),
                                 answer_content=r['content']) for r in replies]}
    if viewer is not None:
        item['is_zan'] = flag((viewer, c['id']) in comment_likes)
    return item


def a_ht_info(p, f):
    t = topics.get(p.get('id', ''))
    if t is None:
        return fail('话题不存在')
    nickname, head = author(t)
    c = category(t['class_type'])
    top = sorted((c for c in comments.values() if c['ht_id'] == t['id'] and not c['level']),
                 key=lambda c: int(c['id']), reverse=True)
    viewer = p.get('uid', '')
    return ok({'info': {'uimg': head, 'nickname': nickname, 'create_time': when(t['time']),
                        'name': c['name'] if c else '', 'content': t['content'],
                        'img': [{'img': u} for u in t['img']]},
               'comment_list': [comment_item(c, viewer) for c in page_of(top, p)]})


def a_comment(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    t = topics.get(p.get('id', ''))
    if t is None:
        return fail('话题不存在')
    content = p.get('content', '').strip()
    if not content:
        return fail('请输入评论内容')
    level = p.get('level', '')
    if level:
        parent = comments.get(level)
        if parent is None or parent['ht_id'] != t['id'] or parent['level']:
            return fail('评论不存在')
    cid = new_id(comments)
    comments[cid] = {'id': cid, 'ht_id': t['id'], 'uid': u['uid'], 'nickname': u['nickname'], 'head': u['head'],
                     'content': content, 'time': time.time(), 'level': level,
                     'auid': p.get('auid', '') if level else ''}
    return ok([comment_item(comments[level or cid])], '评论成功')


def a_ht_add(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    title, content = p.get('title', '').strip(), p.get('content', '').strip()
    if not title:
        return fail('请输入标题')
    if category(p.get('class_type', '')) is None:
        return fail('请选择分类')
    if not content:
        return fail('请输入内容')
    tid = new_id(topics)
    topics[tid] = {'id': tid, 'uid': u['uid'], 'nickname': u['nickname'], 'head': u['head'], 'title': title,
                   'class_type': p['class_type'], 'content': p.get('content', ''),
                   'img': parse_images(p.get('img', '')), 'time': time.time()}
    return ok('', '发布成功')


ACTIONS = actions(globals())
