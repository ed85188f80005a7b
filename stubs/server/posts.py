# Part of the backend stand-in (see server.py): jobs (招聘, zp) and courses (招生, zs) — posting and editing,
# the home feed, filtered lists, search, details, favourites, reports, reward applications, organisation
# pages and share pages — and the legal advisers (法务).
import html, time

import store
from store import actions, fail, new_id, ok, page_of, user_of, users

SEED_P = store.SEED['posts']

jobs = {}          # id -> the fields ReleaseZPActivity sends + id, uid (owner), time, shown
courses = {}       # id -> the fields ReleaseZSActivity sends + id, uid (owner), time, shown
favourites = {}    # uid -> [(type '1' job | '2' course, post id)], oldest first
reports = []       # {uid, type, id, content, time}
applications = {}  # id -> {id, zp_id, uid (applicant), owner, sq_time, branch_name, status, time}
albums = {}        # organisation (owner uid) -> [photo url]; the personal module's add_photo appends

JOB_FIELDS = ('title', 'lx_name', 'lx_phone', 'class_type1', 'class_type2', 'province', 'city', 'area', 'address',
              'js_class', 'f_time', 'sex', 'min_money', 'max_money', 'min_age', 'max_age', 'content', 'is_fl',
              'bt', 'jj', 'jbf', 'week_overtime', 'holiday_overtime', 'base_salary', 'wx', 'yj', 'lf', 'ss', 'nzj')
COURSE_FIELDS = ('title', 'lx_phone', 'class_type1', 'class_type2', 'province', 'city', 'area', 'address',
                 'sk_type', 'ks_type', 'money', 'fysm', 'kcjs', 'sksj', 'zssm')
FLAGS = ('wx', 'yj', 'lf', 'ss', 'nzj')     # welfare ticks; bt (补贴) and jj (奖金) are amounts
AMOUNTS = ('bt', 'jbf', 'jj', 'week_overtime', 'holiday_overtime', 'base_salary')

# The JSON names each list bean reads.
TAIL = ('fl_arr', 'create_time', 'jg_name')
HOME_KEYS = ('id', 'type', 'title', 'money', 'type_name', 'tname', 'age') + AMOUNTS + TAIL
JOB_KEYS = ('id', 'title', 'money', 'type_name', 'age') + AMOUNTS + TAIL
HP_JOB_KEYS = ('id', 'title', 'money', 'tname', 'age') + AMOUNTS + TAIL
ALL_KEYS = ('id', 'type', 'title', 'money', 'type_name1', 'type_name2', 'age') + AMOUNTS + TAIL
SC_KEYS = ('zid', 'title', 'money', 'type_name', 'tname', 'age', 'fl_arr', 'create_time', 'jg_name')
MY_ZP_KEYS = ('id', 'title', 'min_money', 'max_money', 'type_name', 'min_age', 'max_age') + AMOUNTS + (
    'fl_arr', 'status', 'create_time', 'jg_name')
COURSE_KEYS = ('id', 'title', 'money', 'tname', 'fl_arr', 'create_time', 'jg_name')
MY_ZS_KEYS = ('id', 'title', 'money', 'pname', 'cname', 'fl_arr', 'status', 'create_time', 'jg_name')


def pick(view, keys):
    return {k: view[k] for k in keys}


def named(items, id_):
    return next((x['name'] for x in items if x['id'] == id_), '')


def category(cats, c1, c2):
    top = next((c for c in cats if c['id'] == c1), None)
    return (top['name'], named(top['sub'], c2)) if top else ('', '')


def place(post):
    prov = next((x for x in SEED_P['provinces'] if x['id'] == post['province']), None)
    city = next((x for x in prov['cities'] if x['id'] == post['city']), None) if prov else None
    return (prov['name'] if prov else '', city['name'] if city else '',
            named(city['areas'], post['area']) if city else '')


def num(s):
    try:
        return float(s)
    except (TypeError, ValueError):
        return None


def given(p, key):
    """A filter param as the app sends it, or None when unset ('' or '-1')."""
    v = p.get(key, '').strip()
    return None if v in ('', '-1') else v


def overlaps(p, lo_key, hi_key, a, b):
    """Whether the post's range a..b meets the range the filter asks for."""
    lo, hi, a, b = num(given(p, lo_key)), num(given(p, hi_key)), num(a), num(b)
    return (lo is None or (b is not None and b >= lo)) and (hi is None or (a is not None and a <= hi))


def has_welfare(job, name):
    return bool(num(job.get(name))) if name in ('bt', 'jj') else job.get(name) == '1'


def day(t):
    return time.strftime('%Y-%m-%d', time.localtime(t))


def verified(uid):
    """The approved organisation and personal verifications (企业认证, 个人认证) the personal module keeps."""
    try:
        import personal
    except ImportError:
        return {}, {}
    u = users.get(uid) or {}
    return (personal.org_rz.get(uid, {}) if u.get('q_rz') == '2' else {},
            personal.personal_rz.get(uid, {}) if u.get('rz') == '2' else {})


def org(uid):
    """The organisation behind a post: its owner; its page (zy_index) has the owner's uid as id."""
    u = users.get(uid) or {}
    q, g = verified(uid)
    service = [{'name': '企业认证', 'color': '#FF8C00'}] if q else []
    service += [{'name': '实名认证', 'color': '#1E90FF'}] if g else []
    return {'jg_name': q.get('jg_name') or u.get('nickname', ''), 'img': u.get('head', ''),
            'website': q.get('website', ''), 'service_list': service}


def job_view(j):
    c1, c2 = category(SEED_P['job_categories'], j['class_type1'], j['class_type2'])
    pname, cname, aname = place(j)
    view = {'id': j['id'], 'zid': j['id'], 'type': '1', 'title': j['title'],
            'money': '%s-%s' % (j['min_money'], j['max_money']), 'min_money': j['min_money'],
            'max_money': j['max_money'], 'age': '%s-%s' % (j['min_age'], j['max_age']), 'min_age': j['min_age'],
            'max_age': j['max_age'], 'fl_arr': [w['value'] for w in SEED_P['welfare']
                                               if w['name'] in FLAGS and j[w['name']] == '1'],
            'status': '1' if j['shown'] else '0', 'create_time': day(j['time']), 'jg_name': org(j['uid'])['jg_name'],
            'pname': pname, 'cname': cname, 'aname': aname}
    view.update({k: c2 or c1 for k in ('type_name', 'tname', 'type_name1', 'type_name2')})
    view.update({k: j[k] if num(j[k]) else None for k in AMOUNTS})    # unset amounts stay out of the tags
    return view


def course_view(c):
    c1, c2 = category(SEED_P['course_categories'], c['class_type1'], c['class_type2'])
    pname, cname, aname = place(c)
    tags = [named(SEED_P['teaching_modes'], c['sk_type']), named(SEED_P['exam_modes'], c['ks_type'])]
    view = {'id': c['id'], 'zid': c['id'], 'type': '2', 'title': c['title'], 'money': c['money'], 'age': '',
            'fl_arr': [t for t in tags if t], 'status': '1' if c['shown'] else '0', 'create_time': day(c['time']),
            'jg_name': org(c['uid'])['jg_name'], 'pname': pname, 'cname': cname, 'aname': aname}
    view.update({k: c2 or c1 for k in ('type_name', 'tname', 'type_name1', 'type_name2')})
    view.update({k: None for k in AMOUNTS})
    return view


def newest(posts):
    return sorted(posts, key=lambda x: (x['time'], int(x['id'])), reverse=True)


def public(table):
    return newest(x for x in table.values() if x['shown'])


def mixed(t):
    """Shown jobs (type '1'), courses ('2') or both (''), newest first, as views."""
    posts = [(j, job_view) for j in jobs.values() if j['shown'] and t in ('', '1')] + \
            [(c, course_view) for c in courses.values() if c['shown'] and t in ('', '2')]
    posts.sort(key=lambda pv: (pv[0]['time'], int(pv[0]['id'])), reverse=True)
    return [view(post) for post, view in posts]


def paged(items, p):
    """page_of for callers that send the page size as count."""
    return page_of(items, dict(p, pagesize=p.get('pagesize') or p.get('count') or '10'))


def in_city(view, p):
    city, area = p.get('city', '').strip(), p.get('area', '').strip()
    return (not city or view['cname'].rstrip('市') == city.rstrip('市')) and (not area or view['aname'] == area)


def found(view, p):
    kw = p.get('title', '').strip()
    return not kw or any(kw in view[k] for k in ('title', 'tname', 'jg_name'))


def fav_flag(uid, type_, id_):
    return '1' if (type_, id_) in favourites.get(uid, []) else '2'


def address_of(post):
    return ''.join(place(post)) + post['address']


# ---- read-only data ----

def a_address_link(p, f):
    provinces = SEED_P['provinces']
    one = [{'single_id': x['id'], 'name': x['name'],
            'city': [{'cid': c['id'], 'area': [{'aid': a['id']} for a in c['areas']]} for c in x['cities']]}
           for x in provinces]
    two = [[c['name'] for c in x['cities']] for x in provinces]
    three = [[[a['name'] for a in c['areas']] for c in x['cities']] for x in provinces]
    return ok({'one': one, 'two': two, 'three': three})


def type_data(cats):
    return [{'single_id': c['id'], 'name': c['name'], 'is_Click': False,
             'sub': [{'cid': s['id'], 'type_name': s['name'], 'is_Click': False} for s in c['sub']]} for c in cats]


def a_app_screen_data(p, f):
    if p.get('type') == '1':
        return ok({'type_data': {'one': type_data(SEED_P['job_categories'])},
                   'js_class': [{'js_class': x['id'], 'js_name': x['name'], 'is_Click': False}
                                for x in SEED_P['settlements']],
                   'fl_data': [dict(w, is_Click=False) for w in SEED_P['welfare']],
                   'f_time': [{'f_time': x['id'], 'f_name': x['name'], 'is_Click': False} for x in SEED_P['pay_days']]})
    if p.get('type') == '2':
        cats = SEED_P['course_categories']
        return ok({'type_data': {'one': type_data(cats), 'two': [[s['name'] for s in c['sub']] for c in cats]},
                   'sk_type': [{'sk_type': x['id'], 'sk_name': x['name'], 'is_Click': False}
                               for x in SEED_P['teaching_modes']],
                   'ks_type': [{'ks_type': x['id'], 'ks_name': x['name'], 'is_Click': False}
                               for x in SEED_P['exam_modes']]})
    return fail('参数错误')


def a_fw_index(p, f):
    return ok([pick(x, ('id', 'name', 'img', 'sex', 'zy', 'time')) for x in page_of(SEED_P['advisers'], p)])


def a_fw_info(p, f):
    x = next((x for x in SEED_P['advisers'] if x['id'] == p.get('id')), None)
    if x is None:
        return fail('该法务不存在')
    return ok(pick(x, ('name', 'img', 'sex', 'zy', 'time', 'money', 'content')))


# ---- public lists, search and details ----

def newest_topics():
    """The community module's topics (话题), newest first."""
    try:
        import community
    except ImportError:
        return []
    return newest(community.topics.values())


def a_all_tj(p, f):
    views = [v for v in mixed(p.get('type', '')) if in_city(v, p)]
    banners = list(SEED_P['banners'])
    for l_type, table in (('1', jobs), ('2', courses)):
        for post in public(table)[:1]:
            banners.append({'img': org(post['uid'])['img'], 'url': '0', 'l_type': l_type, 'link_id': post['id']})
    for topic in newest_topics()[:1]:
        banners.append({'img': topic['img'][0] if topic['img'] else '', 'url': '0', 'l_type': '3',
                        'link_id': topic['id']})
    return ok({'banner_list': banners, 'list': [pick(v, HOME_KEYS) for v in page_of(views, p)]})


def job_wanted(j, p):
    for key in ('class_type1', 'class_type2', 'js_class', 'f_time'):
        if given(p, key) and j[key] != given(p, key):
            return False
    if any(p.get(w) == '1' and not has_welfare(j, w) for w in FLAGS + ('bt', 'jj')):
        return False
    return overlaps(p, 'min_money', 'max_money', j['min_money'], j['max_money']) and \
        overlaps(p, 'min_age', 'max_age', j['min_age'], j['max_age'])


def a_lists(p, f):
    return ok([pick(job_view(j), JOB_KEYS) for j in page_of([j for j in public(jobs) if job_wanted(j, p)], p)])


def course_wanted(c, p):
    for key in ('class_type1', 'class_type2', 'sk_type', 'ks_type'):
        if given(p, key) and c[key] != given(p, key):
            return False
    return overlaps(p, 'money1', 'money2', c['money'], c['money'])


def a_zslist(p, f):
    items = [c for c in public(courses) if course_wanted(c, p)]
    return ok([pick(course_view(c), COURSE_KEYS) for c in page_of(items, p)])


def a_all_list(p, f):
    return ok([pick(v, ALL_KEYS) for v in page_of([v for v in mixed('') if found(v, p)], p)])


def a_all_zp(p, f):
    views = [v for v in map(job_view, public(jobs)) if found(v, p)]
    return ok([pick(v, JOB_KEYS) for v in page_of(views, p)])


def a_all_zs(p, f):
    views = [v for v in map(course_view, public(courses)) if found(v, p)]
    return ok([pick(v, COURSE_KEYS) for v in page_of(views, p)])


def application_status(uid, zp_id):
    mine = [a for a in applications.values() if a['uid'] == uid and a['zp_id'] == zp_id and a['status'] != '-1']
    return mine[-1]['status'] if mine else '-1'


def a_info(p, f):
    j = jobs.get(p.get('id', ''))
    if j is None:
        return fail('该招聘不存在')
    uid, o = p.get('uid', ''), org(j['uid'])
    data = pick(job_view(j), ('zid', 'title', 'money', 'tname', 'age', 'fl_arr') + AMOUNTS)
    data.update({'id': j['uid'], 'uid': j['uid'], 'content': j['content'], 'status': application_status(uid, j['id']),
                 'is_fl': j['is_fl'], 'sc': fav_flag(uid, '1', j['id']), 'img': o['img'], 'jg_name': o['jg_name'],
                 'address': address_of(j), 'website': o['website'], 'lx_phone': j['lx_phone'],
                 'service_list': o['service_list']})
    return ok(data)


def a_zs_info(p, f):
    c = courses.get(p.get('id', ''))
    if c is None:
        return fail('该招生不存在')
    o = org(c['uid'])
    data = pick(course_view(c), ('zid', 'title', 'money', 'tname', 'fl_arr'))
    data.update({'id': c['uid'], 'uid': c['uid'], 'sc': fav_flag(p.get('uid', ''), '2', c['id']),
                 'sksj': c['sksj'], 'zssm': c['zssm'], 'kcjs': c['kcjs'], 'fysm': c['fysm'], 'img': o['img'],
                 'jg_name': o['jg_name'], 'address': address_of(c), 'website': o['website'],
                 'lx_phone': c['lx_phone'], 'service_list': o['service_list']})
    return ok(data)


def share_page(title, lines):
    body = ''.join('<p>%s</p>' % html.escape(x) for x in lines if x)
    title = html.escape(title)
    return ('<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            '<title>%s</title></head><body><h2>%s</h2>%s</body></html>' % (title, title, body))


def a_zp_sh(p, f):
    j = jobs.get(p.get('id', ''))
    if j is None or not j['shown']:
        return share_page('招聘信息', ['该招聘不存在或已下架'])
    v = job_view(j)
    return share_page(j['title'], ['薪资：' + v['money'], '%s  |  %s岁' % (v['tname'], v['age']), v['jg_name'],
                                   j['content'], '联系电话：' + j['lx_phone']])


def a_zs_sh(p, f):
    c = courses.get(p.get('id', ''))
    if c is None or not c['shown']:
        return share_page('招生信息', ['该招生不存在或已下架'])
    v = course_view(c)
    return share_page(c['title'], ['费用：' + c['money'], v['tname'], v['jg_name'], c['kcjs'],
                                   '联系电话：' + c['lx_phone']])


def a_zy_index(p, f):
    owner = p.get('id', '')
    if owner not in users:
        return fail('该机构不存在')
    t = p.get('type')
    if t == '1':
        items = [pick(job_view(j), HP_JOB_KEYS) for j in public(jobs) if j['uid'] == owner]
    elif t == '2':
        items = [pick(course_view(c), COURSE_KEYS) for c in public(courses) if c['uid'] == owner]
    elif t == '3':
        items = [{'url': u} for u in albums.get(owner, [])]
    else:
        return fail('参数错误')
    return ok({'list': page_of(items, p) if 'page' in p else items})


# ---- posting ----

JOB_REQUIRED = (('title', '请填写标题'), ('class_type1', '请填写分类'), ('js_class', '请填写结算类型'),
                ('f_time', '请填写发资时间'), ('min_money', '请填写工资区间'), ('max_money', '请填写工资区间'),
                ('min_age', '请填写年龄区间'), ('max_age', '请填写年龄区间'), ('content', '请填写招聘说明'),
                ('lx_name', '请填写联系人'), ('lx_phone', '请填写联系方式'), ('province', '请填写联系地址'),
                ('city', '请填写联系地址'), ('area', '请填写联系地址'))
COURSE_REQUIRED = (('title', '请填写专业名称'), ('class_type1', '请填写分类选择'), ('sk_type', '请填写授课方式'),
                   ('ks_type', '请填写考试方式'), ('money', '请填写招生费用'), ('lx_phone', '请填写联系方式'),
                   ('kcjs', '请填写课程介绍'))


def missing(p, required):
    return next((msg for key, msg in required if not p.get(key, '').strip()), None)


def job_fields(p):
    post = {k: p.get(k, '').strip() for k in JOB_FIELDS}
    post.update({k: '1' if post[k] == '1' else '0' for k in FLAGS + ('is_fl',)})
    post['sex'] = post['sex'] if post['sex'] in ('0', '1', '2') else '0'
    post.update({k: post[k] or '0' for k in AMOUNTS})
    return post


def save(table, fields, required, p, edit):
    if user_of(p) is None:
        return fail('请先登录')
    err = missing(p, required)
    if err:
        return fail(err)
    if edit:
        post = table.get(p.get('id', ''))
        if post is None:
            return fail('该信息不存在')
        if post['uid'] != p['uid']:
            return fail('只能编辑自己发布的信息')
        post.update(fields(p))
        return ok('', '修改成功')
    id_ = new_id(table)
    table[id_] = dict(fields(p), id=id_, uid=p['uid'], time=time.time(), shown=True)
    return ok(id_, '发布成功')


def course_fields(p):
    return {k: p.get(k, '').strip() for k in COURSE_FIELDS}


def a_add(p, f):
    return save(jobs, job_fields, JOB_REQUIRED, p, False)


def a_edit(p, f):
    return save(jobs, job_fields, JOB_REQUIRED, p, True)


def a_zs_add(p, f):
    return save(courses, course_fields, COURSE_REQUIRED, p, False)


def a_zs_edit(p, f):
    return save(courses, course_fields, COURSE_REQUIRED, p, True)


def multi(post, cats):
    c1, c2 = category(cats, post['class_type1'], post['class_type2'])
    pname, cname, aname = place(post)
    return {'class_type1': post['class_type1'], 'class_type1_name': c1, 'class_type2': post['class_type2'],
            'class_type2_name': c2, 'province': post['province'], 'province_name': pname, 'city': post['city'],
            'city_name': cname, 'area': post['area'], 'area_name': aname}


def a_zp_detail(p, f):
    j = jobs.get(p.get('id', ''))
    if j is None:
        return fail('该招聘不存在')
    info = {k: j[k] for k in ('title', 'min_money', 'max_money', 'min_age', 'max_age', 'content', 'lx_name',
                              'lx_phone', 'address', 'is_fl') + AMOUNTS}
    m = dict(multi(j, SEED_P['job_categories']), js_class=j['js_class'], f_time=j['f_time'], sex=j['sex'])
    chose = [{'title': w['value'], 'isChose': '1' if has_welfare(j, w['name']) else '0'} for w in SEED_P['welfare']]
    return ok({'info': info, 'multi': m, 'flChose': chose})


def a_zs_detail(p, f):
    c = courses.get(p.get('id', ''))
    if c is None:
        return fail('该招生不存在')
    return ok({'info': {k: c[k] for k in ('title', 'money', 'lx_phone', 'address')},
               'multi': dict(multi(c, SEED_P['course_categories']), sk_type=c['sk_type'], ks_type=c['ks_type']),
               'textContent': {'kcjsTExt': c['kcjs'], 'fysmTExt': c['fysm'], 'sksjTExt': c['sksj'],
                               'zssmTExt': c['zssm']}})


def a_my_zp(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    mine = newest(j for j in jobs.values() if j['uid'] == p['uid'])
    return ok([pick(job_view(j), MY_ZP_KEYS) for j in paged(mine, p)])


def a_my_zs(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    mine = newest(c for c in courses.values() if c['uid'] == p['uid'])
    return ok([pick(course_view(c), MY_ZS_KEYS) for c in paged(mine, p)])


def a_show_hide(p, f):
    table = {'0': jobs, '1': courses}.get(p.get('type'))
    post = table.get(p.get('id', '')) if table is not None else None
    if post is None or p.get('status') not in ('0', '1'):
        return fail('参数错误')
    post['shown'] = p['status'] == '1'
    return ok('', '上架成功' if post['shown'] else '下架成功')


# ---- favourites and reports ----

def post_of(type_, id_):
    return {'1': jobs, '2': courses}.get(type_, {}).get(id_)


def a_sc_add(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    key = (p.get('type', ''), p.get('id', ''))
    if post_of(*key) is None or p.get('status') not in ('1', '2'):
        return fail('参数错误')
    mine = favourites.setdefault(p['uid'], [])
    if key in mine:
        mine.remove(key)
    if p['status'] == '1':
        mine.append(key)
        return ok('', '收藏成功')
    return ok('', '取消收藏成功')


def a_sc_index(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    t = p.get('type', '1')
    view = job_view if t == '1' else course_view
    ids = [id_ for type_, id_ in reversed(favourites.get(p['uid'], [])) if type_ == t and post_of(t, id_)]
    return ok([pick(view(post_of(t, id_)), SC_KEYS) for id_ in page_of(ids, p)])


def a_report(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    if post_of(p.get('type', ''), p.get('id', '')) is None:
        return fail('参数错误')
    if not p.get('content', '').strip():
        return fail('请填写举报内容')
    if any(r['uid'] == p['uid'] and r['type'] == p['type'] and r['id'] == p['id'] for r in reports):
        return fail('您已举报过该信息')
    reports.append({'uid': p['uid'], 'type': p['type'], 'id': p['id'], 'content': p['content'].strip(),
                    'time': time.time()})
    return ok('', '提交成功')


# ---- reward applications (领奖) ----

def a_sq_reward(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    j = jobs.get(p.get('zp_id', ''))
    if j is None:
        return fail('该招聘不存在')
    if j['is_fl'] != '1':
        return fail('此招聘不支持领奖')
    if j['uid'] == p['uid']:
        return fail('不能领取自己发布的招聘奖励')
    if application_status(p['uid'], j['id']) != '-1':
        return fail('您已申请过该招聘的奖励')
    if not p.get('sq_time', '').strip():
        return fail('请填写入职时间')
    if not p.get('branch_name', '').strip():
        return fail('请填写所在部门')
    id_ = new_id(applications)
    applications[id_] = {'id': id_, 'zp_id': j['id'], 'uid': p['uid'], 'owner': j['uid'],
                         'sq_time': p['sq_time'].strip(), 'branch_name': p['branch_name'].strip(), 'status': '0',
                         'time': time.time()}
    return ok(id_, '提交成功')


def a_h_sq(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    sent = [a for a in applications.values() if a['uid'] == p['uid'] and a['status'] != '-1']
    return ok([{'id': a['id'], 'zp_id': a['zp_id'], 'z_title': jobs[a['zp_id']]['title'],
                'jg_name': org(a['owner'])['jg_name'], 'status': a['status'], 'create_time': day(a['time'])}
               for a in paged(newest(sent), p)])


def a_sq(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    got = [a for a in applications.values() if a['owner'] == p['uid']]
    out = []
    for a in paged(newest(got), p):
        g = verified(a['uid'])[1]
        out.append({'id': a['id'], 'zp_id': a['zp_id'], 'z_title': jobs[a['zp_id']]['title'],
                    'true_name': g.get('true_name') or users.get(a['uid'], {}).get('nickname', ''),
                    'sfz_number': g.get('sfz_number', ''), 'status': a['status'],
                    'create_time': day(a['time']), 'is_click': False})
    return ok(out)


def a_sq_status(p, f):
    """type 1 agree / 2 reject (the post's owner, pending ones, ids comma-joined); -1 delete (the applicant)."""
    if user_of(p) is None:
        return fail('请先登录')
    t = p.get('type')
    apps = [applications.get(i.strip()) for i in p.get('id', '').split(',') if i.strip()]
    if t not in ('1', '2', '-1') or not apps or None in apps:
        return fail('参数错误')
    for a in apps:
        if (a['uid'] if t == '-1' else a['owner']) != p['uid']:
            return fail('无权操作该申请')
        if t != '-1' and a['status'] != '0':
            return fail('该申请已处理')
    for a in apps:
        a['status'] = t
    return ok('', {'1': '已同意', '2': '已驳回', '-1': '删除成功'}[t])


ACTIONS = actions(globals())
