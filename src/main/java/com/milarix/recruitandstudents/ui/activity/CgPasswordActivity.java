/*
 * Lets a signed-in user change their password and then signs them out. The base class inflates the
 * layout from getChildInflateLayout, initViews routes the confirm button to onClick, and onClick
 * checks the three fields locally before docgPassword posts them with the stored uid. On a
 * successful reply the stored uid and phone are cleared and the main screen starts in a fresh
 * task, so the user has to sign in again with the new password.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.milarix.recruitandstudents.MainActivity;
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

public class CgPasswordActivity extends BaseActivity {
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_qr_password)
    EditText et_qr_password;
    @BindView(R.id.but_qd)
    Button but_qd;
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_cg_password;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("修改密码");
        // Passing the activity itself as the listener means taps on the confirm button arrive in
        // onClick below.
        but_qd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_qd:
                // The checks run in order and return at the first failure, so only one message
                // shows per tap; every value is trimmed, so a field holding only spaces counts as
                // empty.
                if(et_old_password.getText().toString().trim().equals("")){
                    ToastUtils.showToast(getApplicationContext(),"请输入原密码");
                    return;
                }
                if(et_new_password.getText().toString().trim().equals("")){
                    ToastUtils.showToast(getApplicationContext(),"请输入新密码");
                    return;
                }
                if(et_qr_password.getText().toString().trim().equals("")){
                    ToastUtils.showToast(getApplicationContext(),"请确认新密码");
                    return;
                }
                // Both entries are compared after trimming, so "abc " and "abc" count as the same
                // password.
                if(!et_new_password.getText().toString().trim().equals(et_qr_password.getText().toString().trim())){
                    ToastUtils.showToast(getApplicationContext(),"两次输入密码不一致");
                    return;
                }
                docgPassword();
                break;
        }
    }
    private void docgPassword() {
        Map<String, String> map = new HashMap<>();
        // The uid comes from preferences and is an empty string when nothing is stored.
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("password", et_old_password.getText().toString().trim());//密码
        map.put("new_password", et_new_password.getText().toString().trim());//密码
        // The confirmation is sent as well, so the server receives both copies of the new
        // password.
        map.put("new1_password", et_qr_password.getText().toString().trim());//密码

        OkGoUtil.postRequest("https://www.server.example/index.php?s=/Home/App/amend", CgPasswordActivity.this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(), "修改成功");
                    // Clearing the stored uid signs the user out, since other screens treat an
                    // empty uid as not logged in.
                    PreferenceHelper.putString("uid", "");
                    PreferenceHelper.putString("UserTel", "");
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the whole back stack, including this
                    // screen, so Back cannot return to the password form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // On a failed change the server's own message is shown and the fields stay as
                    // typed, so the user can correct them and retry.
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Errors are left to the shared JsonCallback handling and add no screen-specific
                // behaviour.
                super.onError(response);
            }
        });
    }
}
