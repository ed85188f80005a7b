/*
 * Recharge screen. It shows the balance passed as the money extra when present. On a button tap it
 * checks that an amount was typed, then starts a WeChat payment request through the shared
 * MyApp.mWxApi.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.recruitandstudents.MyApp;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.tv_ye)
    TextView tv_ye;
    @BindView(R.id.et_czje)
    EditText et_czje;
    @BindView(R.id.but_recharge)
    Button but_recharge;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("充值");
        String money = getIntent().getStringExtra("money");
        // The balance line is shown only when the caller passes money. Otherwise it keeps the
        // visibility set in the layout.
        if (money != null) {
            tv_ye.setText("余额: " + money + "元");
            tv_ye.setVisibility(View.VISIBLE);
        }
        but_recharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_recharge:
                // The text is trimmed, so an amount made only of spaces counts as empty and no
                // payment starts.
                if (et_czje.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请输入充值金额");
                    return;
                }
                wxPay();
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wxPay() {
        // Stops before building any request when WeChat is not installed, and asks the user to
        // install it.
        if (!MyApp.mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(UIUtils.getContext(), "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        MyApp.mWxApi.sendReq(req);
    }
}
