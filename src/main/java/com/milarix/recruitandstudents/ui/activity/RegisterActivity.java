/*
 * Runs a phone-number registration screen. Tapping the code button with a phone entered posts it
 * to the SMS endpoint; on success a 60-second MyCount countdown locks that button and shows the
 * seconds left. Tapping register checks the inputs, then posts the phone, code, both passwords and
 * a fixed ty value to the register endpoint through a DialogCallback; success closes the screen,
 * failure shows the server's msg. The agreement text opens WebActivity with type "1", and
 * onDestroy cancels any running countdown.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.RegisterResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.but_get_yzm)
    Button but_get_yzm;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_password_confirm)
    EditText et_password_confirm;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_register_xy)
    TextView tv_register_xy;
    @BindView(R.id.but_register)
    Button but_register;

    /**
     * Created only after a successful SMS send, so it stays null until then, which is why
     * onDestroy checks it before cancelling.
     */
    private MyCount mMyCount;
    /**
     * True while the resend countdown runs; MyCount sets it on each tick and clears it on finish.
     */
    private boolean isTime = false;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("注册");
        // The activity is the listener for all three views, and onClick picks the action by view
        // id.
        but_get_yzm.setOnClickListener(this);
        but_register.setOnClickListener(this);
        tv_register_xy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.but_get_yzm:
                // Checks only for empty raw text, while sendMsg sends the trimmed phone.
                if(et_tel.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入手机号码");
                    return;
                }
                sendMsg();
                break;
            case R.id.tv_register_xy:
                Intent intent1 = new Intent(RegisterActivity.this, WebActivity.class);
                intent1.putExtra("type","1");
                startActivity(intent1);
                break;
            case R.id.but_register:
                // The checks run in order and stop at the first failure, so only one toast shows.
                // For example, an empty code and mismatched passwords report only the missing
                // code.
                if(et_tel.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入手机号码");
                    return;
                }
                if(et_yzm.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入验证码");
                    return;
                }
                if(et_password.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入密码");
                    return;
                }
                if(et_password_confirm.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请确认密码");
                    return;
                }
                // Compares the untrimmed passwords, while Register sends trimmed values.
                if(!et_password.getText().toString().equals(et_password_confirm.getText().toString())){
                    ToastUtils.showToast(UIUtils.getContext(),"两次密码输入不一致");
                    return;
                }
                if(!cb_agree.isChecked()){
                    ToastUtils.showToast(UIUtils.getContext(),"请同意协议!");
                    return;
                }
                Register();
                break;
        }
    }
    /**
     * 发送验证码
     */
    private void sendMsg() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_tel.getText().toString().trim());
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/send_sms", this, params, new JsonCallback<RegisterResponse>() {
            @Override
            public void onSuccess(Response<RegisterResponse> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(getApplicationContext(), "发送成功");
                    // Runs for 60,000 ms in 1,000 ms steps, and the button stays unclickable until
                    // onFinish. Each successful send replaces the stored timer.
                    mMyCount = new MyCount(60 * 1000, 1000, but_get_yzm);
                    mMyCount.start();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "发送失败");
                }
            }

            @Override
            public void onError(Response<RegisterResponse> response) {
                super.onError(response);
                ToastUtils.showToast(getApplicationContext(), "发送失败");
            }
        });
    }

    /**
     * 注册
     */
    private void Register() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_tel.getText().toString().trim());
        params.put("code", et_yzm.getText().toString().trim());
        params.put("password", et_password.getText().toString().trim());
        params.put("password1", et_password_confirm.getText().toString().trim());
        params.put("ty", "1");
        // The server decides success through isSucc; a body that reports failure still arrives in
        // onSuccess, and its msg is shown.
        OkGoUtil.postRequest("https://www.app-server.example/index.php?s=/Home/App/register", this, params, new DialogCallback<RegisterResponse>(this) {
            @Override
            public void onSuccess(Response<RegisterResponse> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(getApplicationContext(), "注册成功");
                    // Closes the screen only on success; on failure the entered data stays so the
                    // user can retry.
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<RegisterResponse> response) {
                super.onError(response);
                // Covers request-level failures, after the base callback's own error handling.
                ToastUtils.showToast(getApplicationContext(), "注册失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from touching the button after the activity is destroyed.
        super.onDestroy();
        if (mMyCount != null) {
            mMyCount.cancel();
        }
    }

    /**
     * An inner, non-static class so its callbacks can write the activity's isTime field.
     */
    public class MyCount extends CountDownTimer {
        private Button btn;

        /**
         * @param millisInFuture    总计时长
         * @param countDownInterval 时间间隔(一般为1000ms)
         */
        public MyCount(long millisInFuture, long countDownInterval, Button btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division. For example, 5,800 ms left shows 5.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            // Disabled on every tick so the button stays inert for the whole countdown.
            btn.setClickable(false);
            isTime = true;
        }

        @Override
        public void onFinish() {
            // Restores the original label and clickability so a new code can be requested.
            btn.setText("获取验证码");
            btn.setClickable(true);
            isTime = false;
        }
    }
}
