/*
 * Shows one profile and lets the user book it. The profile id comes from the launch intent or,
 * after recreation, from saved state. onCreate then loads the profile with getInfo, which fills
 * the header image, sex icon, texts and the price on the booking button. A click on that button
 * asks for confirmation in an AlertView, and on confirm opneVip posts a booking for the same id
 * and closes the screen on success.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.milarix.recruitandstudents.Bean.FWInfoResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class FwDetailActivity extends BaseActivity {
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_fw_name)
    TextView tv_fw_name;
    @BindView(R.id.tv_fw_zw)
    TextView tv_fw_zw;
    @BindView(R.id.tv_fw_js)
    TextView tv_fw_js;
    @BindView(R.id.but_yuyue)
    Button but_yuyue;
    /**
     * Keeps the profile id across recreation via onSaveInstanceState; both getInfo and opneVip
     * send it.
     */
    private String fw_id = "";
    private AlertView mAlertView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A fresh start reads the id from the intent extra; a restored activity reads the copy
        // saved in onSaveInstanceState.
        if (savedInstanceState == null){
            fw_id = intent.getStringExtra("fw_id");
        }else {
            fw_id = savedInstanceState.getString("fw_id");
        }
        // Runs on every create, including recreation, so the profile is fetched again each time.
        getInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fw_id",fw_id);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("法务详情");
        but_yuyue.setOnClickListener(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fw_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_yuyue){
            // The others array holds a single entry, so position 0 is its only item and any other
            // position books nothing.
            mAlertView = new AlertView("提示", "是否预约？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 0) {
                        opneVip();
                    }
                }
            });
            mAlertView.show();
        }
    }

    private void opneVip() {
        Map<String,String> params = new HashMap<>();
        params.put("uid",PreferenceHelper.getString("uid",""));
        // type and pay_type are fixed values; the profile id travels as fb_vi_id.
        params.put("type","4");
        params.put("pay_type","1");
        params.put("fb_vi_id",fw_id);
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/opens",this,params,new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){
                    ToastUtils.showToast(UIUtils.getContext(),"预约成功，会有法务联系您");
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

    private void getInfo() {
        Map<String,String> params = new HashMap<>();
        params.put("id",fw_id);
        params.put("uid",PreferenceHelper.getString("uid",""));
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/fw_info",this,params,new JsonCallback<FWInfoResponse>() {
            @Override
            public void onSuccess(Response<FWInfoResponse> response) {
                if (response.body().isSucc()){
                    // The same local image serves as the placeholder while loading and as the
                    // fallback on error.
                    Glide.with(mContext).load(response.body().getData().getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(civ_header);
                    // Sex "0" and "1" pick one of two icons; any other value leaves the background
                    // as it was.
                    if (response.body().getData().getSex().equals("0")){
                        iv_sex.setBackgroundResource(R.mipmap.icon_nv);
                    }else if (response.body().getData().getSex().equals("1")){
                        iv_sex.setBackgroundResource(R.mipmap.icon_nan);
                    }
                    tv_fw_name.setText(response.body().getData().getName());
                    // With Zy "X" and Time "5" this reads 职务：X   |   从业：5年.
                    tv_fw_zw.setText("职务："+response.body().getData().getZy()+"   |   "+"从业："+response.body().getData().getTime()+"年");
                    tv_fw_js.setText(response.body().getData().getContent());
                    // With Money "200" the button reads 预约 (200元/小时).
                    but_yuyue.setText("预约 ("+response.body().getData().getMoney()+"元/小时)");
                }else {
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<FWInfoResponse> response) {
                // Only the callback's default error handling runs, and the views stay unfilled.
                super.onError(response);
            }
        });
    }
}
