/*
 * Collects free-text feedback and posts it with the stored user id. A click on the confirm button
 * reaches onClick, which rejects blank or whitespace-only text with a toast and otherwise calls
 * upFeedBack. A successful reply closes the screen, while a reply flagged as failed shows the
 * server's message.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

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

public class FeedBackActivity extends BaseActivity{
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.but_qd)
    Button but_qd;
    @Override
    protected void initViews() {
        setTitleMiddleText("意见反馈");
        // initViews dereferences but_qd, so the bound views must exist before it runs; the
        // activity itself is the listener, which routes clicks to onClick.
        but_qd.setOnClickListener(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() ==R.id.but_qd){
            if (et_content.getText().toString().trim().equals("")){
                ToastUtils.showToast(UIUtils.getContext(),"请填写反馈内容");
            }else {
                upFeedBack();
            }
        }
    }

    private void upFeedBack() {
        Map<String,String> params = new HashMap<>();
        // Falls back to an empty uid when none is stored, so the request is still sent.
        params.put("uid", PreferenceHelper.getString("uid",""));
        params.put("content",et_content.getText().toString().trim());
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/feedback",this,params,new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){
                    ToastUtils.showToast(UIUtils.getContext(),"提交成功");
                    finish();
                }else {
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Transport errors get only the callback's default handling; no toast is shown
                // here.
                super.onError(response);
            }
        });
    }
}
