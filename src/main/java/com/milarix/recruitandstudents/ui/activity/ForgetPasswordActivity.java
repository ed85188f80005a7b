/*
 * Resets a password by phone number and SMS code in two requests. The code button calls sendMsg
 * once a phone number is entered; a successful send starts a sixty-second MyCount that disables
 * the button and shows the seconds left. The reset button checks that all four fields are filled
 * and that the two passwords match, then findPassword posts them and closes the screen on success.
 * onDestroy cancels any running countdown so it stops touching the button.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.RegisterResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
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
    @BindView(R.id.but_find_password)
    Button but_find_password;
    /**
     * Created anew on each successful SMS send; null until the first one.
     */
    private MyCount mMyCount;
    /**
     * Set to true on every tick and back to false when the countdown ends.
     */
    private boolean isTime = false;
    @Override
    protected void initViews() {
        setTitleMiddleText("忘记密码");
        but_get_yzm.setOnClickListener(this);
        but_find_password.setOnClickListener(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.but_find_password:
                // These checks compare the raw text with the empty string, while the request sends
                // trimmed values; they run in order and only the first failing one shows a toast.
                if (et_tel.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入手机号码");
                }else if (et_yzm.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入验证码");
                }else if (et_password.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入密码");
                }else if (et_password_confirm.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请确认密码");
                }else if (!et_password.getText().toString().equals(et_password_confirm.getText().toString())){
                    ToastUtils.showToast(UIUtils.getContext(),"两次密码输入不一致");
                }else {
                    findPassword();
                }
                break;
            case R.id.but_get_yzm:
                if (et_tel.getText().toString().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入手机号码");
                }else {
                    sendMsg();
                }
                break;
        }
    }
    private void sendMsg() {
        Map<String,String> params = new HashMap<>();
        params.put("phone",et_tel.getText().toString().trim());
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/send_sms", this, params, new JsonCallback<RegisterResponse>() {
            @Override
            public void onSuccess(Response<RegisterResponse> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(getApplicationContext(), "发送成功");
                    // Sixty seconds counted down in one-second steps; with 42300 ms left, onTick
                    // shows 42 seconds because the division truncates.
                    mMyCount = new MyCount(1000 * 60, 1000, but_get_yzm);
                    mMyCount.start();
                } else {
                    ToastUtils.showToast(getApplicationContext(), "发送失败");
                }
            }

            @Override
            public void onError(Response<RegisterResponse> response) {
                super.onError(response);
                // Calls the default error handling first, then reports the failure itself.
                ToastUtils.showToast(getApplicationContext(), "发送失败");
            }
        });
    }
    private void findPassword() {
        Map<String,String> params = new HashMap<>();
        params.put("phone",et_tel.getText().toString().trim());
        params.put("code",et_yzm.getText().toString().trim());
        params.put("password",et_password.getText().toString().trim());
        // Both passwords go to the server as well, each trimmed of outer whitespace.
        params.put("password1",et_password_confirm.getText().toString().trim());
        // Unlike sendMsg, this uses a DialogCallback built with the activity.
        OkGoUtil.postRequest("https://www.recruit.example/index.php?s=/Home/App/forget",this,params,new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){
                    ToastUtils.showToast(getApplicationContext(),"修改成功");
                    finish();
                }else {
                    ToastUtils.showToast(getApplicationContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                ToastUtils.showToast(getApplicationContext(),"修改失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCount != null) {
            // Stops further onTick and onFinish calls, which would otherwise keep writing to the
            // button.
            mMyCount.cancel();
        }
    }

    /**
     * Inner, non-static class so its callbacks can write the activity's isTime flag; the button it
     * updates is passed in.
     */
    public class MyCount extends CountDownTimer {
        private Button btn;

        public MyCount(long millisInFuture, long countDownInterval, Button btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            // Repeated on each tick; keeping the button unclickable blocks a second send until
            // onFinish re-enables it.
            btn.setClickable(false);
            isTime = true;
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again.
            btn.setText("获取验证码");
            btn.setClickable(true);
            isTime = false;
        }
    }
}
