/*
 * Screen for opening a publishing term. On start it asks the server for the user's balance,
 * current end time, a list of term options and a description, and fills a grid with the options.
 * Tapping a grid cell marks only that option as chosen and keeps its id in fb_vi_id. The open
 * button posts that id with the stored user id and closes the screen on success, and the other
 * button moves to recharging. itemList is shared by the adapter, the tap handler and the load
 * callback, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.OpenVipResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.adapter.VipTimeAdapter;
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通发布界面
 */
public class OpenFBActivity extends BaseActivity {


    /**
     * These fields are assigned by OpenFBActivity_ViewBinding through the ids in the annotations,
     * and they are null once it unbinds.
     */
    @BindView(R.id.tv_dqye)
    TextView tv_dqye;
    @BindView(R.id.tv_dq_time)
    TextView tv_dq_time;
    @BindView(R.id.mgv_time)
    MyGridView mgv_time;
    @BindView(R.id.tv_fwsm)
    TextView tv_fwsm;
    @BindView(R.id.but_ye_open)
    Button but_ye_open;
    @BindView(R.id.but_cz)
    Button but_cz;

    /**
     * The same list object is handed to VipTimeAdapter, so adding items or changing their flags
     * alters what the grid shows once the adapter is notified.
     */
    private List<OpenVipResponse.DataBean.ListBean> itemList = new ArrayList<>();
    private VipTimeAdapter vipTimeAdapter;
    /**
     * Id of the chosen option. It stays empty until a grid cell is tapped, and the open button
     * sends nothing while it is empty.
     */
    private String fb_vi_id = "";


    @Override
    protected void initViews() {
        setTitleMiddleText("开通发布");
        // Both buttons route to onClick below, which tells them apart by view id.
        but_ye_open.setOnClickListener(this);
        but_cz.setOnClickListener(this);

        // The adapter is built before getVIP runs so the response callback can notify it; until
        // then the list is empty and the grid shows nothing.
        vipTimeAdapter = new VipTimeAdapter(this, itemList);
        mgv_time.setAdapter(vipTimeAdapter);
        mgv_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visits every item so just the tapped one carries the click flag. With three
                // options and position 1 tapped, items 0 and 2 become false, item 1 becomes true,
                // and item 1's id is kept.
                for (int i = 0; i < itemList.size(); i++) {
                    if (i == position) {
                        itemList.get(i).setIs_Click(true);
                        fb_vi_id = itemList.get(i).getId();
                    } else {
                        itemList.get(i).setIs_Click(false);
                    }
                }
                // Needed because only the model objects changed; without it the grid keeps showing
                // the old selection.
                vipTimeAdapter.notifyDataSetChanged();
            }
        });

        // Called last, once the adapter that its callback notifies already exists.
        getVIP();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_ye_open:
                if (fb_vi_id.equals("")) {
                    ToastUtils.showToast(UIUtils.getContext() , "请选择开通时间");
                    return;
                }
                opneVip();
                break;
            case R.id.but_cz:
                // Opens the recharge screen without finishing this one, so pressing back returns
                // here.
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    /**
     * 支付开通发布
     */
    private void opneVip() {
        // Sends the user id from preferences (empty if none was saved), type "2" where
        // OpenVipActivity sends "1" to the same endpoint, a fixed pay_type and the chosen option
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("type", "2");
        params.put("pay_type", "1");
        params.put("fb_vi_id", fb_vi_id);
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/opens", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Only a body flagged as success shows the toast and closes the screen. Any other
                // body leaves the screen open with no message from this code.
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext() , "开通成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Error reporting is left to JsonCallback's own handling.
                super.onError(response);
            }
        });
    }

    /**
     * 获取开通发布信息
     */
    private void getVIP() {
        // Uses the same uid and type as opneVip, so the options listed belong to the kind of term
        // that is opened.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("type", "2");
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/open", this, params, new JsonCallback<OpenVipResponse>() {
            @Override
            public void onSuccess(Response<OpenVipResponse> response) {
                if (response.body().isSucc()) {
                    tv_dqye.setText(response.body().getData().getInfo().getMoney());
                    tv_dq_time.setText(response.body().getData().getInfo().getEnd_time());
                    // Appends to the list instead of replacing it; the list is empty before this
                    // because initViews is the only caller.
                    itemList.addAll(response.body().getData().getList());
                    vipTimeAdapter.notifyDataSetChanged();
                    tv_fwsm.setText(response.body().getData().getContent());
                }
            }

            @Override
            public void onError(Response<OpenVipResponse> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected int getChildInflateLayout() {
        // The same layout is used by OpenVipActivity, so both screens need every id bound above.
        return R.layout.activity_open_vip;
    }

}
