/*
 * Robolectric tests that drive the account screens through their views: registering with an SMS
 * code, logging in, resetting and changing a password, logging out, and sending feedback. Before
 * each test the "first" preference is stored. Tests needing a fresh account make a new phone
 * through TestSupport, so repeated runs don't collide. Outcomes are checked through toasts,
 * finished activities, started intents and the stored UserTel and uid preferences.
 */
package com.milarix.recruitandstudents;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.recruitandstudents.ui.activity.CgPasswordActivity;
import com.milarix.recruitandstudents.ui.activity.FeedBackActivity;
import com.milarix.recruitandstudents.ui.activity.ForgetPasswordActivity;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.activity.RegisterActivity;
import com.milarix.recruitandstudents.ui.activity.SetActivity;
import com.milarix.recruitandstudents.ui.activity.WebActivity;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, forgotten and changed passwords, log out and feedback, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void agreed() {
        PreferenceHelper.putString("first", "first");
    }

    /** LoginActivity as the 我的 tab opens it without a login. */
    private static LoginActivity openLogin() {
        // Index 4 is the fifth tab of the bar, 我的, in the order AppStartTest checks.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        return TestSupport.next(main);
    }

    /**
     * Types both fields and taps login. Passing empty strings exercises the local empty-field
     * checks.
     */
    private static void login(LoginActivity login, String phone, String password) {
        TestSupport.type(login, R.id.et_tel, phone);
        TestSupport.type(login, R.id.et_password, password);
        login.findViewById(R.id.but_login).performClick();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        // The LoginActivity opened here stays alive under RegisterActivity and is reused to log in
        // once registration ends.
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_go_register).performClick();
        RegisterActivity register = TestSupport.next(login);

        // The agreement link opens WebActivity titled 注册协议. Its HTML arrives asynchronously, so
        // the test waits before checking the content.
        register.findViewById(R.id.tv_register_xy).performClick();
        WebActivity agreement = TestSupport.next(register);
        assertTrue(TestSupport.shows("注册协议"));
        WebView web = agreement.findViewById(R.id.web_content);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户注册协议"));

        // A new phone for each run keeps registration from meeting an account that already exists.
        String phone = TestSupport.newPhone();
        TestSupport.type(register, R.id.et_tel, phone);
        Button getCode = register.findViewById(R.id.but_get_yzm);
        getCode.performClick();
        TestSupport.waitForToast("发送成功");
        // After a successful send, the code button shows a countdown text starting with 请等待 and
        // stops taking clicks.
        assertTrue(getCode.getText().toString().startsWith("请等待"));
        assertFalse(getCode.isClickable());

        // The code that was sent to this phone is fetched so the form can be completed as a user
        // would.
        TestSupport.type(register, R.id.et_yzm, TestSupport.smsCode(phone));
        TestSupport.type(register, R.id.et_password, "secret1");
        TestSupport.type(register, R.id.et_password_confirm, "secret1");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        register.findViewById(R.id.but_register).performClick();
        TestSupport.waitForToast("注册成功");
        assertTrue(register.isFinishing());
        // Also checks that the register request was the last one and went over https.
        assertTrue(TestSupport.lastRequestCameBy("https", "register {"));

        // Logs in on the LoginActivity from the start of the test with the account just
        // registered.
        login(login, phone, "secret1");
        TestSupport.waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // A successful login stores the phone as UserTel and a non-empty uid.
        assertEquals(phone, PreferenceHelper.getString("UserTel", ""));
        assertFalse(PreferenceHelper.getString("uid", "").isEmpty());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndAWrongCode() throws Exception {
        // Opened on its own, without MainActivity. The checks follow the form's order: missing
        // phone, mismatched passwords, unticked agreement, then a code refused by the server.
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.findViewById(R.id.but_get_yzm).performClick();
        // The missing-phone check is local, so its toast is read at once without waiting.
        assertEquals("请输入手机号码", TestSupport.toast());

        String phone = TestSupport.newPhone();
        TestSupport.type(register, R.id.et_tel, phone);
        // A made-up code that the server is expected to refuse with 验证码错误, once every local check
        // has passed.
        TestSupport.type(register, R.id.et_yzm, "000000");
        TestSupport.type(register, R.id.et_password, "secret1");
        TestSupport.type(register, R.id.et_password_confirm, "secret2");
        register.findViewById(R.id.but_register).performClick();
        // The mismatch and agreement checks are local as well, so they need no wait.
        assertEquals("两次密码输入不一致", TestSupport.toast());

        TestSupport.type(register, R.id.et_password_confirm, "secret1");
        register.findViewById(R.id.but_register).performClick();
        assertEquals("请同意协议!", TestSupport.toast());

        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        // Only this step reaches the server, hence waitForToast; the page stays open after the
        // refusal.
        register.findViewById(R.id.but_register).performClick();
        TestSupport.waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsTheServersMessageForAWrongPassword() throws Exception {
        String phone = TestSupport.newPhone();
        // The account exists, so a wrong password reaches the server and its own message 密码错误 is
        // shown, while the two empty-field checks stay local.
        TestSupport.newUser(phone, "secret1");
        LoginActivity login = openLogin();
        login(login, "", "secret1");
        assertEquals("请输入手机号码", TestSupport.toast());
        login(login, phone, "");
        assertEquals("请输入密码", TestSupport.toast());
        login(login, phone, "wrong");
        TestSupport.waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A failed login leaves uid unset.
        assertEquals("", PreferenceHelper.getString("uid", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String phone = TestSupport.newPhone();
        TestSupport.newUser(phone, "secret1");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = TestSupport.next(login);
        TestSupport.type(forget, R.id.et_tel, phone);
        forget.findViewById(R.id.but_get_yzm).performClick();
        TestSupport.waitForToast("发送成功");
        TestSupport.type(forget, R.id.et_yzm, TestSupport.smsCode(phone));
        TestSupport.type(forget, R.id.et_password, "secret9");
        TestSupport.type(forget, R.id.et_password_confirm, "secret9");
        forget.findViewById(R.id.but_find_password).performClick();
        TestSupport.waitForToast("修改成功");
        assertTrue(forget.isFinishing());
        assertTrue(TestSupport.lastRequestCameBy("https", "forget {"));

        // Logging in with the new password shows that the reset reached the server.
        login(login, phone, "secret9");
        TestSupport.waitForToast("登录成功");
    }

    @Test
    public void changedPasswordLogsOutAndRestartsTheApp() throws Exception {
        // The account from loggedIn has secret1 as its password, which the second attempt below
        // relies on.
        TestSupport.loggedIn();
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        set.findViewById(R.id.ll_cg_password).performClick();
        CgPasswordActivity change = TestSupport.next(set);
        TestSupport.type(change, R.id.et_old_password, "wrong");
        TestSupport.type(change, R.id.et_new_password, "secret2");
        TestSupport.type(change, R.id.et_qr_password, "secret2");
        change.findViewById(R.id.but_qd).performClick();
        TestSupport.waitForToast("原密码错误");

        // Only the old password is retyped; the new and confirm fields keep secret2 from the first
        // try.
        TestSupport.type(change, R.id.et_old_password, "secret1");
        change.findViewById(R.id.but_qd).performClick();
        TestSupport.waitForToast("修改成功");
        assertTrue(TestSupport.lastRequestCameBy("https", "amend {"));
        // After the change, uid is cleared and MainActivity starts with FLAG_ACTIVITY_CLEAR_TASK,
        // which clears the existing task before MainActivity opens.
        assertEquals("", PreferenceHelper.getString("uid", ""));
        Intent restart = shadowOf(change).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void logOutAfterItsConfirm() throws Exception {
        TestSupport.loggedIn();
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        set.findViewById(R.id.ll_out_login).performClick();
        assertTrue(TestSupport.shows("确定退出登录？"));
        // uid stays set until 确定 in the confirm dialog is tapped.
        TestSupport.click("确定");
        assertEquals("", PreferenceHelper.getString("uid", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        TestSupport.loggedIn();
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        // An empty submit is refused locally before any request is sent.
        feedback.findViewById(R.id.but_qd).performClick();
        assertEquals("请填写反馈内容", TestSupport.toast());
        TestSupport.type(feedback, R.id.et_content, "希望增加更多岗位");
        feedback.findViewById(R.id.but_qd).performClick();
        TestSupport.waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }
}
