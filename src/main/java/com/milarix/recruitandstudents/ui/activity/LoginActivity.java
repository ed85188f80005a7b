/*
 * Collects a phone number and a password, checks that both are non-empty, and posts them to the
 * login endpoint; the register and forgot-password links open their own screens. On a successful
 * reply, the returned uid and the entered phone number are stored through PreferenceHelper. Two
 * EventBus events are then posted so subscribers elsewhere can react to the login, and the screen
 * closes. Server-reported and network failures are shown as toasts, and the screen stays open.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.ConversationEvent03;
import com.milarix.recruitandstudents.Bean.ConversationEvent04;
import com.milarix.recruitandstudents.Bean.LoginResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.but_login)
    Button but_login;
    @BindView(R.id.tv_go_register)
    TextView tv_go_register;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    @Override
    protected void initViews() {
        setTitleMiddleText("登录");
        but_login.setOnClickListener(this);
        tv_go_register.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_login:

                // 登陆数据校验
                if (et_tel.getText().toString().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请输入手机号码");
                } else {
                    // The password is checked only after the phone number passes, so at most one
                    // prompt toast appears per tap.
                    if (et_password.getText().toString().equals("")) {
                        ToastUtils.showToast(UIUtils.getContext(), "请输入密码");
                    } else {
                        Login();
                    }
                }
                break;
            case R.id.tv_go_register:
                Intent toRegister = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(toRegister);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
                break;
        }
    }

    private void Login() {
        Map<String, String> params = new HashMap<>();
        // Both values are trimmed so stray leading or trailing spaces from the keyboard are not
        // sent.
        params.put("phone", et_tel.getText().toString().trim());
        params.put("password", et_password.getText().toString().trim());

        // DialogCallback is given this activity; the success and error handlers below decide what
        // the user sees.
        OkGoUtil.postRequest("https://www.app-host.example/index.php?s=/Home/App/login", LoginActivity.this, params, new DialogCallback<LoginResponse>(LoginActivity.this) {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(getApplicationContext(), "登录成功");

                    // The response data is stored under the key uid; MyNewsActivity reads this key
                    // to build its chat page URLs.
                    PreferenceHelper.putString("uid", response.body().getData());
                    PreferenceHelper.putString("UserTel", et_tel.getText().toString().trim());
                    // Both events are posted before finish, so subscribers receive them as the
                    // login screen closes; each carries an empty string.
                    EventBus.getDefault().post(new ConversationEvent03(""));
                    EventBus.getDefault().post(new ConversationEvent04(""));
                    finish();

                } else {
                    // The server rejected the login, so its own message is shown and the screen
                    // stays open for another try.
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<LoginResponse> response) {
                super.onError(response);
                // Shown after the parent callback's own error handling, for failures where no
                // usable reply arrived.
                ToastUtils.showToast(getApplicationContext(), "登录失败");
            }
        });
    }
}
