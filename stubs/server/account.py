# Part of the backend stand-in (see server.py): the start and account actions.
import random

from store import SEED, START, by_phone, fail, log, new_id, ok, sms_codes, user_of, users, actions

feedbacks = []


def a_xy(p, f):
    return ok({'content': SEED['agreement']})


def a_version(p, f):
    try:
        theirs = int(p.get('version', '0'))
    except ValueError:
        theirs = 0
    if SEED['version']['code'] > theirs:
        return ok(SEED['version']['url'], '发现新版本')
    return fail('已是最新版本')


def a_send_sms(p, f):
    phone = p.get('phone', '')
    if len(phone) != 11 or not phone.isdigit():
        return fail('手机号码格式不正确')
    code = '%06d' % random.randint(0, 999999)
    sms_codes[phone] = code
    log('SMS phone=%s code=%s' % (phone, code))
    return ok('', '发送成功')


def check_code(p):
    code = sms_codes.get(p.get('phone', ''))
    if not p.get('code') or p.get('code') != code:
        return '验证码错误'
    return None


def check_passwords(a, b):
    if not a:
        return '请输入密码'
    if a != b:
        return '两次密码不一致'
    return None


def a_register(p, f):
    phone = p.get('phone', '')
    err = check_code(p) or check_passwords(p.get('password', ''), p.get('password1', ''))
    if err:
        return fail(err)
    if phone in by_phone:
        return fail('该手机号已注册')
    uid = new_id(users)
    users[uid] = {'uid': uid, 'phone': phone, 'password': p['password'], 'ty': p.get('ty', '1'),
                  'nickname': '用户' + phone[-4:], 'head': '',
                  'money': next((m for pre, m in START.items() if phone.startswith(pre)), '0.00')}
    by_phone[phone] = uid
    sms_codes.pop(phone, None)
    return ok(uid, '注册成功')


def a_login(p, f):
    uid = by_phone.get(p.get('phone', ''))
    if uid is None:
        return fail('该手机号未注册')
    if users[uid]['password'] != p.get('password', ''):
        return fail('密码错误')
    return ok(uid, '登录成功')


def a_forget(p, f):
    uid = by_phone.get(p.get('phone', ''))
    err = check_code(p) or check_passwords(p.get('password', ''), p.get('password1', ''))
    if err:
        return fail(err)
    if uid is None:
        return fail('该手机号未注册')
    users[uid]['password'] = p['password']
    sms_codes.pop(p['phone'], None)
    return ok('', '修改成功')


def a_amend(p, f):
    u = user_of(p)
    if u is None:
        return fail('请先登录')
    if u['password'] != p.get('password', ''):
        return fail('原密码错误')
    err = check_passwords(p.get('new_password', ''), p.get('new1_password', ''))
    if err:
        return fail(err)
    u['password'] = p['new_password']
    return ok('', '修改成功')


def a_feedback(p, f):
    if user_of(p) is None:
        return fail('请先登录')
    if not p.get('content', '').strip():
        return fail('请输入反馈内容')
    feedbacks.append({'uid': p['uid'], 'content': p['content']})
    return ok('', '提交成功')



ACTIONS = actions(globals())
