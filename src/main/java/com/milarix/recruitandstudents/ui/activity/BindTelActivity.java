/*
 * Binds a phone number to the stored uid in two steps. The code button validates the field and
 * calls sendMsg, which on success starts a 60-second MyCount countdown on that button. The confirm
 * button validates both fields and calls bindTel, which posts uid, phone and code, then on success
 * saves the phone under UserTel and closes the screen.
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
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class BindTelActivity extends BaseActivity {
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.but_get_yzm)
    Button but_get_yzm;
    @BindView(R.id.but_qd)
    Button but_qd;

    private MyCount mMyCount;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_bind_tel;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("绑定手机");
        but_get_yzm.setOnClickListener(this);
        but_qd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_get_yzm:
                // The check uses the untrimmed text, so a field of only spaces passes here and is
                // sent as "" after trim().
                if (et_tel.getText().toString().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请输入手机号码");
                    return;
                }
                sendMsg();
                break;
            case R.id.but_qd:
                if (et_tel.getText().toString().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请输入手机号码");
                    return;
                }
                if (et_yzm.getText().toString().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请输入验证码");
                    return;
                }
                bindTel();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMsg() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", et_tel.getText().toString().trim());
        // Only isSucc() is read from the RegisterResponse body.
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/send_sms", this, params, new JsonCallback<RegisterResponse>() {
            @Override
            public void onSuccess(Response<RegisterResponse> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(getApplicationContext(), "发送成功");
                    // 60 * 1000 gives a 60 000 ms countdown ticking every 1000 ms; it starts only
                    // after the server confirms sending, so a failed send leaves the button
                    // usable.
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
     * 绑定手机
     */
    private void bindTel() {
        // Captured before the request so the value saved on success is the one sent, even if the
        // field is edited while waiting.
        final String phone = et_tel.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("phone", phone);
        params.put("code", et_yzm.getText().toString().trim());
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/bind_tel", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    // Saved before finish() so the stored number is in place by the time the
                    // screen closes.
                    PreferenceHelper.putString("UserTel", phone);
                    ToastUtils.showToast(getApplicationContext(), "绑定成功");
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Only JsonCallback's logging runs here; no toast is shown.
                super.onError(response);
            }
        });
    }

    /**
     * Inner CountDownTimer that turns a button into a countdown label and locks it until the time
     * runs out.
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
            // Integer division drops the fraction: 59400 ms left shows 请等待59秒.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            // Re-applied on every tick; onFinish is what restores clicks.
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and click state once the full duration has passed.
            btn.setText("获取验证码");
            btn.setClickable(true);
        }
    }
}
