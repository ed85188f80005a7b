/*
 * Runs a withdrawal form. On setup it posts the stored uid to the server and puts the returned
 * amount into et_txje; pressing but_tx checks five fields for blank input and, if all are filled,
 * posts every field with the uid and closes the screen once the server reports success. A failure
 * reported by the server is shown as a toast with its message, leaving the form open.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.TXResponse;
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

public class TXActivity extends BaseActivity{

    @BindView(R.id.et_txje)
    EditText et_txje;
    @BindView(R.id.et_txzh)
    EditText et_txzh;
    @BindView(R.id.et_tx_num)
    EditText et_tx_num;
    @BindView(R.id.et_khzh)
    EditText et_khzh;
    @BindView(R.id.et_tt)
    EditText et_tt;
    @BindView(R.id.et_sh)
    EditText et_sh;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.but_tx)
    Button but_tx;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_tx;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("提现");

        // The click listener is this activity itself, so clicks on but_tx go through onClick
        // below; getMoney starts as soon as the views exist, and its result overwrites whatever
        // et_txje holds.
        but_tx.setOnClickListener(this);
        getMoney();
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in a fixed order and the first blank one stops with its own toast, so
        // at most one message shows per press. Values are trimmed, so "  " counts as blank; et_sh
        // and et_email are not checked and may be sent empty.
        switch (v.getId()){
            case R.id.but_tx:
                if (et_txje.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(),"请填写提现金额");
                    return;
                }

                if (et_txzh.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(),"请填写提现账户名");
                    return;
                }

                if (et_tx_num.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(),"请填写银行卡号");
                    return;
                }

                if (et_khzh.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(),"请填写开户支行");
                    return;
                }

                if (et_tt.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(),"请填写电子开票信息账户名");
                    return;
                }

                doTX();
                break;
            default:
                break;
        }
    }

    /**
     * uid falls back to an empty string when none is stored, and is still sent. On success the
     * server's data string becomes the amount field's text, which the user can still edit before
     * submitting.
     */
    private void getMoney() {
        Map<String,String> postMap = new HashMap<>();
        postMap.put("uid", PreferenceHelper.getString("uid",""));
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/tx_money", this, postMap, new JsonCallback<TXResponse>() {
            @Override
            public void onSuccess(Response<TXResponse> response) {
                if (response.body().isSucc()) {
                    et_txje.setText(response.body().getData());
                }else {
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<TXResponse> response) {
                // Leaves error handling to JsonCallback's default.
                super.onError(response);
            }
        });
    }

    /**
     * Reads every field again at submit time, trimmed, so the request carries what is on screen at
     * that moment rather than what getMoney put there.
     */
    private void doTX() {
        Map<String,String> postMap = new HashMap<>();
        postMap.put("uid", PreferenceHelper.getString("uid",""));
        postMap.put("money",et_txje.getText().toString().trim());
        postMap.put("tx_name",et_txzh.getText().toString().trim());
        postMap.put("tx_number",et_tx_num.getText().toString().trim());
        postMap.put("bank_name",et_khzh.getText().toString().trim());
        postMap.put("tt",et_tt.getText().toString().trim());
        postMap.put("sh",et_sh.getText().toString().trim());
        postMap.put("email",et_email.getText().toString().trim());
        OkGoUtil.postRequest("https://www.app-server.example/index.php?s=/Home/App/tx", this, postMap, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(),"提交提现申请成功");
                    // Closes only on success; on a failure message the form stays filled so the
                    // user can correct it and press again.
                    finish();
                }else {
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }
}
