# Part of the backend stand-in (see server.py): the personal area (我的) — profile, uploads, verifications,
# membership and publishing periods, balance records, withdrawals, membership privileges and phone binding.
import datetime, json, os, sys
from decimal import Decimal, InvalidOperation

import store
from account import check_code
from store import by_phone, fail, ok, page_of, sms_codes, user_of, actions

SEED = store.SEED['personal']
END = {'1': 'vip_end', '2': 'fb_end'}   # user dict keys of the membership / publishing expiry
NAME = {'1': '会员', '2': '发布'}
WELFARE = ('wx', 'yj', 'lf', 'ss', 'bt', 'jj', 'nzj', 'jbf')
GR_FIELDS = ('true_name', 'sfz_number', 'phone', 'age', 'province', 'city', 'area', 'address', 'sfz_zm', 'sfz_fm')
QY_FIELDS = ('jg_name', 'zz_number', 'name', 'phone', 'province', 'city', 'area', 'address', 'website', 'zz_img')

uploads = {}       # upload id -> URL
personal_rz = {}   # uid -> personal verification (GR_FIELDS + pname, cname, aname)
org_rz = {}        # uid -> organisation verification (QY_FIELDS + pname, cname, aname)
privileges = {}    # uid -> membership privileges
yue = {}           # uid -> balance records, oldest first
withdrawals = []
bookings = {}      # uid -> legal adviser bookings
albums = {}        # uid -> photo URLs (used only when posts.py is not there)


def refuse(msg):
    """fail() for actions whose bean reads data as an object or a list, where '' would not parse."""
    return dict(fail(msg), data=None)


def now():
    return datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S')


def change(u, amount, text):
    u['money'] = '%.2f' % (Decimal(u['money']) + amount)
    yue.setdefault(u['uid'], []).append({'type': text, 'money': format(amount, '+.2f'), 'create_time': now()[:16]})


def dec(text):
    try:
        d = Decimal(text)
    except (InvalidOperation, TypeError):
        return None
    return d if d.is_finite() else None


def other(action, params):
    """The answer of another stand-in module's action, or None when no loaded module has it."""
    for m in list(sys.modules.values()):
        if m is not sys.modules[__name__] and os.path.dirname(getattr(m, '__file__', None) or '') == store.HERE:
            acts = getattr(m, 'ACTIONS', None)
            if isinstance(acts, dict) and action in acts:
                return acts[action](params, {})
    return None


def area_names(province, city, area):
    """The names of address_link codes ('' where unknown)."""
    names = ['', '', '']
    links = other('address_link', {}) or {}
    try:
        data = links['data']
        for i, one in enumerate(data['one']):
            if one['single_id'] == province:
                names[0] = one['name']
                for j, c in enumerate(one['city']):
                    if c['cid'] == city:
                        names[1] = data['two'][i][j]
                        for k, a in enumerate(c['area']):
                            if a['aid'] == area:
                                names[2] = data['three'][i][j][k]
    except (KeyError, IndexError, TypeError):
        pass
    return names


def welfare_titles():
    """Welfare flag -> label, as app_screen_data lists them (MyVipActivity matches flChose titles to them)."""
    answer = other('app_screen_data', {'type': '1', 'is_sx': '1'}) or {}
    try:
        return {x['name']: x['value'] for x in answer['data']['fl_data']}
    except (KeyError, TypeError):
        return SEED['welfare']


def url_of(token):
    token = (token or '').strip()
    return uploads.get(token) or (token if token.startswith('http') else None)


def urls_of(text):
    """The URLs of a comma-separated list of upload URLs (as up answers) or ids; None if one is unknown."""
    urls = [url_of(t) for t in (text or '').split(',') if t.strip()]
    return None if None in urls else urls


def image(token):
    return {'id': token, 'url': url_of(token) or ''}


def is_valid(u, t):
    return u.get(END[t], '') > now()


def is_member(uid):
    return uid in store.users and is_valid(store.users[uid], '1')


def review():
    return '2' if SEED['auto_approve'] else '1'


def missing(p, needs):
    return next((msg for key, msg in needs if not p.get(key, '').strip()), None)


def power_error(u, t):
    if t == '1' and u.get('rz') != '2':
        return '请先完成个人认证'
    if t == '2' and u.get('q_rz') != '2':
        return '请先完成企业认证'
    return None


def a_u_info(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    q_rz = u.get('q_rz', '0')
    return ok({'nickname': u['nickname'], 'img': u['head'], 'money': u['money'], 'rz': u.get('rz', '0'),
               'q_rz': q_rz, 'q_id': u['uid'] if q_rz == '2' else '',
               'is_member': '1' if is_valid(u, '1') else '0', 'is_qmember': '1' if is_valid(u, '2') else '0'})


def a_up_head(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    url = url_of(p.get('img'))
    if url is None:
        return fail('请先上传头像')
    u['head'] = url
    return ok('', '修改成功')


def a_upInfo(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    name = p.get('username', '').strip()
    if not name:
        return fail('请输入昵称')
    u['nickname'] = name
    return ok('', '修改成功')


def save(name, content):
    i = store.new_id(uploads)
    uploads[i] = store.save_upload(name, content)
    return i


def a_upload_img(p, f):
    parts = f.get('file') or [x for xs in f.values() for x in xs]
    if user_of(p) is None:
        return {'result': '0', 'msg': '请先登录', 'data': None}
    if not parts:
        return {'result': '0', 'msg': '请选择图片', 'data': None}
    i = save(*parts[0])
    return ok({'id': i, 'url': uploads[i]}, '上传成功', '1')


def a_up(p, f):
    parts = [x for xs in f.values() for x in xs]
    if user_of(p) is None:
        return {'result': '0', 'msg': '请先登录', 'data': ''}
    if not parts:
        return {'result': '0', 'msg': '请选择图片', 'data': ''}
    return ok(','.join(uploads[save(*x)] for x in parts), '上传成功', '2')


def a_ug_info(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    r = personal_rz.get(u['uid']) or dict({k: '' for k in GR_FIELDS}, phone=u['phone'], pname='', cname='', aname='')
    return ok(dict(r, sfz_zm=image(r['sfz_zm']), sfz_fm=image(r['sfz_fm'])))


def a_my_rz(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    err = missing(p, [('true_name', '请填写姓名'), ('sfz_number', '请填写身份证号码'), ('phone', '请填写联系方式'),
                      ('province', '请填写联系地址'), ('city', '请填写联系地址'), ('area', '请填写联系地址')])
    if err:
        return fail(err)
    if url_of(p.get('sfz_zm')) is None:
        return fail('请上传身份证正面图片')
    if url_of(p.get('sfz_fm')) is None:
        return fail('请上传身份证反面图片')
    if p.get('age', '').strip() and not p['age'].strip().isdigit():
        return fail('年龄请填写数字')
    r = {k: p.get(k, '').strip() for k in GR_FIELDS}
    r.update(zip(('pname', 'cname', 'aname'), area_names(r['province'], r['city'], r['area'])))
    personal_rz[u['uid']] = r
    u['rz'] = review()
    return ok('', '提交成功')


def a_uq_info(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    r = org_rz.get(u['uid']) or dict({k: '' for k in QY_FIELDS}, phone=u['phone'], pname='', cname='', aname='')
    return ok(dict(r, zz_img=image(r['zz_img'])))


def a_qy_rz(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    err = missing(p, [('jg_name', '请填写机构名称'), ('zz_number', '请填写营业执照号'), ('phone', '请填写联系方式'),
                      ('province', '请填写联系地址'), ('city', '请填写联系地址'), ('area', '请填写联系地址')])
    if err:
        return fail(err)
    if url_of(p.get('zz_img')) is None:
        return fail('请上传营业执照图片')
    name = p['jg_name'].strip()
    if any(r['jg_name'] == name for uid, r in org_rz.items() if uid != u['uid']):
        return fail('该机构已被认证')
    r = {k: p.get(k, '').strip() for k in QY_FIELDS}
    r.update(zip(('pname', 'cname', 'aname'), area_names(r['province'], r['city'], r['area'])))
    org_rz[u['uid']] = r
    u['q_rz'] = review()
    return ok('', '提交成功')


def a_search_qy(p, f):
    key = p.get('search_name', '').strip()
    return ok([{'id': uid, 'jg_name': r['jg_name']} for uid, r in org_rz.items()
               if store.users[uid].get('q_rz') == '2' and key in r['jg_name']])


def period_error(u, t):
    if not u.get(END[t]):
        return '您还未开通%s' % NAME[t]
    if not is_valid(u, t):
        return '%s已到期，请续费' % NAME[t]
    return None


def a_vip_time(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    t = p.get('type')
    if t not in END:
        return fail('参数错误')
    err = period_error(u, t)
    if err:
        return fail(err)
    return ok('', '%s有效期至%s' % (NAME[t], u[END[t]][:10]))


def a_is_power(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    t = p.get('type')
    if t not in END:
        return fail('参数错误')
    err = power_error(u, t)
    return fail(err) if err else ok('', '可以开通')


def a_open(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    t = p.get('type')
    if t not in END:
        return refuse('参数错误')
    end = u.get(END[t], '')
    end_time = '未开通' if not end else end[:10] + ('' if is_valid(u, t) else '（已到期）')
    return ok({'info': {'money': u['money'], 'end_time': end_time}, 'content': SEED['open'][t]['content'],
               'list': [{'id': x['id'], 'name': x['name'], 'money': x['money'], 'is_Click': False}
                        for x in SEED['open'][t]['periods']]})


def book(u, fw_id):
    if not fw_id:
        return fail('参数错误')
    answer = other('fw_info', {'id': fw_id, 'uid': u['uid']})
    if answer is not None and answer.get('result') != 1:
        return fail('该法务不存在')
    mine = bookings.setdefault(u['uid'], [])
    if any(b['fw_id'] == fw_id for b in mine):
        return fail('您已预约过该法务，请等待联系')
    mine.append({'fw_id': fw_id, 'phone': u['phone'], 'create_time': now()})
    store.log('BOOKING uid=%s fw_id=%s' % (u['uid'], fw_id))
    return ok('', '预约成功')


def a_opens(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    t = p.get('type')
    if t == '4':
        return book(u, p.get('fb_vi_id', ''))
    if t not in END:
        return fail('参数错误')
    if p.get('pay_type', '1') != '1':
        return fail('暂不支持该支付方式')
    err = power_error(u, t)
    if err:
        return fail(err)
    period = next((x for x in SEED['open'][t]['periods'] if x['id'] == p.get('fb_vi_id')), None)
    if period is None:
        return fail('请选择开通时间')
    price = Decimal(period['money'])
    if Decimal(u['money']) < price:
        return fail('余额不足，请先充值')
    start = max(now(), u.get(END[t], ''))
    end = datetime.datetime.strptime(start, '%Y-%m-%d %H:%M:%S') + datetime.timedelta(days=period['days'])
    u[END[t]] = end.strftime('%Y-%m-%d %H:%M:%S')
    change(u, -price, '开通%s（%s）' % (NAME[t], period['name']))
    return ok('', '开通成功')


def a_tq(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    r = privileges.get(u['uid'], {})
    area = {k: r.get(k, '') for k in ('province', 'city', 'area', 'province_name', 'city_name', 'area_name')}
    salary = [{'number': [r['min_money'], r['max_money']]}] if r.get('min_money') or r.get('max_money') else []
    return ok({'info': {'area': area, 'jbChose': salary,
                        'flChose': [{'title': title, 'isChose': r.get(name, '0')}
                                    for name, title in welfare_titles().items()],
                        'jg_json': r.get('jg_json', [])}})


def a_tq_edit(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    err = period_error(u, '1')
    if err:
        return fail(err)
    low, high = p.get('min_money', '').strip(), p.get('max_money', '').strip()
    if any(x and dec(x) is None for x in (low, high)):
        return fail('薪资请填写数字')
    if low and high and dec(low) > dec(high):
        return fail('最低薪资不能高于最高薪资')
    try:
        jg = json.loads(p.get('jg_json') or '[]')
        jg = [{'id': str(x['id']), 'jg_name': str(x.get('jg_name', ''))} for x in jg]
    except (ValueError, TypeError, KeyError):
        return fail('参数错误')
    r = {'min_money': low, 'max_money': high, 'jg_json': jg}
    r.update({k: p.get(k, '').strip() for k in ('province', 'city', 'area')})
    r.update(zip(('province_name', 'city_name', 'area_name'), area_names(r['province'], r['city'], r['area'])))
    r.update({k: '1' if p.get(k) == '1' else '0' for k in WELFARE})
    privileges[u['uid']] = r
    return ok('', '保存成功')


def a_tx_money(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    return ok(u['money'])


def a_tx(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    amount = dec(p.get('money', '').strip())
    if amount is None or amount <= 0:
        return fail('请填写提现金额')
    if amount != amount.quantize(Decimal('0.01')):
        return fail('提现金额最多两位小数')
    if amount > Decimal(u['money']):
        return fail('提现金额不能大于余额')
    err = missing(p, [('tx_name', '请填写提现账户名'), ('tx_number', '请填写银行卡号'), ('bank_name', '请填写开户支行'),
                      ('tt', '请填写电子开票信息账户名')])
    if err:
        return fail(err)
    keys = ('tx_name', 'tx_number', 'bank_name', 'tt', 'sh', 'email')
    withdrawals.append(dict({k: p.get(k, '').strip() for k in keys}, uid=u['uid'], money='%.2f' % amount,
                            create_time=now()))
    change(u, -amount, '提现')
    return ok('', '提交成功')


def a_yue_list(p, f):
    u = user_of(p)
    if u is None:
        return refuse('请先登录')
    return ok({'yue_list': page_of(list(reversed(yue.get(u['uid'], []))), p)})


def a_add_photo(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    if u.get('q_rz') != '2':
        return fail('请先完成企业认证')
    urls = urls_of(p.get('img_id'))
    if urls is None:
        return fail('图片不存在')
    if not urls:
        return fail('请选择图片')
    try:
        import posts
        album = posts.albums
    except ImportError:
        album = albums
    album.setdefault(u['uid'], []).extend(urls)
    return ok('', '添加成功')


def a_bind_tel(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    phone = p.get('phone', '').strip()
    if len(phone) != 11 or not phone.isdigit():
        return fail('手机号码格式不正确')
    err = check_code(dict(p, phone=phone))
    if err:
        return fail(err)
    if by_phone.get(phone, u['uid']) != u['uid']:
        return fail('该手机号已被其他账号使用')
    if by_phone.get(u['phone']) == u['uid']:
        del by_phone[u['phone']]
    u['phone'] = phone
    by_phone[phone] = u['uid']
    sms_codes.pop(phone, None)
    return ok('', '绑定成功')


ACTIONS = actions(globals())
