/*
 * Settings screen with entries for changing the password, binding a phone number and logging out.
 * The first two open their own activities. Logout asks for confirmation in an alert and, once
 * confirmed, blanks the stored uid and phone number before restarting MainActivity as a fresh
 * task.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.milarix.recruitandstudents.MainActivity;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

public class SetActivity extends BaseActivity {
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_set;
    }

    @BindView(R.id.ll_cg_password)
    LinearLayout ll_cg_password;
    @BindView(R.id.ll_bind_tel)
    LinearLayout ll_bind_tel;
    @BindView(R.id.ll_v)
    LinearLayout ll_v;
    @BindView(R.id.tv_v)
    TextView tv_v;
    @BindView(R.id.ll_out_login)
    LinearLayout ll_out_login;
    @Override
    protected void initViews() {
        setTitleMiddleText("设置");
        ll_cg_password.setOnClickListener(this);
        ll_bind_tel.setOnClickListener(this);
        ll_out_login.setOnClickListener(this);
    }
    /**
     * Rebuilt on every logout tap; the field only holds the latest alert so it can be shown.
     */
    private AlertView mAlertView;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cg_password:
                startActivity(new Intent(this,CgPasswordActivity.class));
                break;
            case R.id.ll_bind_tel:
                startActivity(new Intent(this,BindTelActivity.class));
                break;
            case R.id.ll_out_login:
                // The alert gets the cancel label plus one entry in the other-buttons array for
                // confirm; the callback's position counts those other buttons from 0.
                mAlertView=new AlertView("提示", "确定退出登录？", "取消",
                        new String[]{"确定"}, null, mContext,
                        AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only position 0, the confirm entry, logs out; any other value
                                // leaves the stored login untouched.
                                if(position==0){
                                    // Empty strings rather than removed keys mark the logged-out
                                    // state, matching the "" default that SearchHtActivity reads
                                    // uid with.
                                    PreferenceHelper.putString("uid","");
                                    PreferenceHelper.putString("UserTel","");
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    // Start a fresh task so the back stack is dropped after logout
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }
                        });
                mAlertView.show();
                break;
        }
    }
}
