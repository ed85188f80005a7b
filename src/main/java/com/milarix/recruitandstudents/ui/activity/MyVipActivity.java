/*
 * Loads a member's saved preferences from the server, lets them edit a salary range, a grid of
 * toggle categories, a three-level region and a list of organisations, then posts everything back.
 * initViews registers for EventBus events and calls getFL. getFL fills the form and the saved
 * category choices, then calls getAddress and getScreenData on success, on failure and on error
 * alike. getScreenData highlights the grid entries the saved choices mark with "1". Organisations
 * arrive through SearchCompanyEvent into dataBean and are moved into itemList by the add button;
 * upData sends the whole form and closes the screen on success.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.milarix.recruitandstudents.Bean.AddressLinkResponse;
import com.milarix.recruitandstudents.Bean.MyVipInfoResponse;
import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse;
import com.milarix.recruitandstudents.Bean.SearchCompanyEvent;
import com.milarix.recruitandstudents.Bean.SearchCompanyResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.adapter.ReleaseZPFLAdapter;
import com.milarix.recruitandstudents.ui.adapter.VipJgAdapter;
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.milarix.recruitandstudents.ui.widget.MyListView;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passing this to setOnClickListener requires BaseActivity to implement View.OnClickListener, so
 * every bound control's clicks arrive in the onClick override below.
 */
public class MyVipActivity extends BaseActivity {
    @BindView(R.id.cb_dx)
    CheckBox cb_dx;
    @BindView(R.id.cb_jbf)
    CheckBox cb_jbf;
    @BindView(R.id.et_dx_min)
    EditText et_dx_min;
    @BindView(R.id.et_dx_max)
    EditText et_dx_max;
    @BindView(R.id.et_jbf_min)
    EditText et_jbf_min;
    @BindView(R.id.et_jbf_max)
    EditText et_jbf_max;
    @BindView(R.id.tv_qy)
    TextView tv_qy;
    @BindView(R.id.mlv_jg)
    MyListView mlv_jg;
    @BindView(R.id.tv_vip_end_time)
    TextView tv_vip_end_time;
    @BindView(R.id.tv_vip_qy)
    TextView tv_vip_qy;
    @BindView(R.id.but_add_jg)
    Button but_add_jg;
    @BindView(R.id.but_bc)
    Button but_bc;
    /**
     * Declared as a TextView and used as a button: a click opens SearchCompanyActivity, and the
     * text shows the staged organisation's name until it is added.
     */
    @BindView(R.id.et_jg_name)
    TextView et_jg_name;
    @BindView(R.id.mgv_fl)
    MyGridView mgv_fl;
    /**
     * Both adapters are built on the same list instances that the network callbacks fill with
     * addAll, so each change to those lists must be followed by notifyDataSetChanged.
     */
    private VipJgAdapter vipJgAdapter;
    private ReleaseZPFLAdapter releaseZPFLAdapter;
    //机构列表
    private List<SearchCompanyResponse.DataBean> itemList = new ArrayList<>();

    //省份
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    //城市
    private List<List<String>> options2Items = new ArrayList<>();
    //区域
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Rebuilt on every showAss call, so each opening starts from a fresh picker.
     */
    private OptionsPickerView pvOptions;
    /**
     * The region codes start empty and are set by getFL or by a picker selection; upData sends
     * whatever they hold, empty strings included.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    /**
     * Category entries from getScreenData that back the grid; each entry's is_Click flag drives
     * its highlight, and its name chooses which string field below it controls.
     */
    private List<RecruitScreenDataResponse.DataBean.FlDataBean> options8Items = new ArrayList<>();
    /**
     * Saved category choices from getFL; they are read only in getScreenData to preselect grid
     * entries.
     */
    private List<MyVipInfoResponse.DataBean.InfoBean.FlChoseBean> options9Items = new ArrayList<>();


    /**
     * Each of the eight flags holds "1" or "0" once set; "" means no tap and no saved choice has
     * set it yet, and upData sends "" as is in that case.
     */
    private String wx = "";
    private String yj = "";
    private String lf = "";
    private String ss = "";
    private String bt = "";
    private String jj = "";
    private String nzj = "";
    private String jbf = "";

    /**
     * The organisation chosen by the last search event but not yet added to itemList; null when
     * nothing is staged.
     */
    private SearchCompanyResponse.DataBean dataBean = null;

    /**
     * Runs on the main thread. An event whose id is already in itemList is dropped, so the same
     * organisation cannot be staged twice. For example, with ids 3 and 7 listed, an event for 7
     * returns early, while one for 9 shows its name and replaces any earlier staged pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SearchCompanyEvent event) {
        if (event != null) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId().equals(event.getDataBean().getId())) {
                    return;
                }
            }
            et_jg_name.setText(event.getDataBean().getJg_name());
            dataBean = event.getDataBean();
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initViews() {
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setTitleMiddleText("会员特权");
        cb_dx.setOnClickListener(this);
        cb_jbf.setOnClickListener(this);
        tv_qy.setOnClickListener(this);
        but_add_jg.setOnClickListener(this);
        but_bc.setOnClickListener(this);
        et_jg_name.setOnClickListener(this);
        vipJgAdapter = new VipJgAdapter(this, itemList);
        mlv_jg.setAdapter(vipJgAdapter);

        releaseZPFLAdapter = new ReleaseZPFLAdapter(this, options8Items);
        mgv_fl.setAdapter(releaseZPFLAdapter);
        // Only the entry whose index equals position changes: its is_Click flips and the field
        // matching its name gets the new state. For example, a highlighted entry named "yj"
        // becomes plain and yj becomes "0"; the next tap restores true and "1". Entries with any
        // other name only change their highlight.
        releaseZPFLAdapter.setOnClicklistener(new ReleaseZPFLAdapter.OnClickListenerInterface() {
            @Override
            public void doUp(int position) {
                for (int j = 0; j < options8Items.size(); j++) {
                    if (j == position) {
                        if (options8Items.get(j).is_Click()) {
                            options8Items.get(j).setIs_Click(false);
                            if (options8Items.get(j).getName().equals("wx")) {
                                wx = "0";
                            }
                            if (options8Items.get(j).getName().equals("yj")) {
                                yj = "0";
                            }
                            if (options8Items.get(j).getName().equals("lf")) {
                                lf = "0";
                            }
                            if (options8Items.get(j).getName().equals("ss")) {
                                ss = "0";
                            }
                            if (options8Items.get(j).getName().equals("bt")) {
                                bt = "0";
                            }
                            if (options8Items.get(j).getName().equals("jj")) {
                                jj = "0";
                            }
                            if (options8Items.get(j).getName().equals("nzj")) {
                                nzj = "0";
                            }
                            if (options8Items.get(j).getName().equals("jbf")) {
                                jbf = "0";
                            }

                        } else {
                            options8Items.get(j).setIs_Click(true);
                            if (options8Items.get(j).getName().equals("wx")) {
                                wx = "1";
                            }
                            if (options8Items.get(j).getName().equals("yj")) {
                                yj = "1";
                            }
                            if (options8Items.get(j).getName().equals("lf")) {
                                lf = "1";
                            }
                            if (options8Items.get(j).getName().equals("ss")) {
                                ss = "1";
                            }
                            if (options8Items.get(j).getName().equals("bt")) {
                                bt = "1";
                            }
                            if (options8Items.get(j).getName().equals("jj")) {
                                jj = "1";
                            }
                            if (options8Items.get(j).getName().equals("nzj")) {
                                nzj = "1";
                            }
                            if (options8Items.get(j).getName().equals("jbf")) {
                                jbf = "1";
                            }
                        }
                    }
                }
                // Redraws the grid so the flipped highlight shows.
                releaseZPFLAdapter.notifyDataSetChanged();
            }
        });
        // Starts the load chain; the region data and the grid data are requested only from inside
        // getFL's callbacks.
        getFL();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qy:
                // The picker needs all three region lists. Until getAddress has succeeded, taps on
                // the region field are ignored.
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;
            case R.id.but_bc:
                upData();
                break;
            case R.id.but_add_jg:
                // With nothing staged, the tap only clears the text. Resetting dataBean after
                // adding means repeated taps cannot add the same organisation again.
                if (dataBean != null) {
                    itemList.add(dataBean);
                }
                vipJgAdapter.notifyDataSetChanged();
                dataBean = null;
                et_jg_name.setText("");
                break;
            case R.id.et_jg_name:
                startActivity(new Intent(this, SearchCompanyActivity.class));
                break;
        }
    }

    /**
     * Builds a flat form from the current state. The salary bounds are the trimmed text of the two
     * fields, so blank fields send empty strings. The organisations go as a Gson JSON array of
     * itemList, or "" when the list is empty. On success it shows a toast and closes the screen;
     * otherwise it shows the server's message, and network errors go to JsonCallback's default
     * handling.
     */
    private void upData() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences and defaults to "" when absent.
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("min_money", et_dx_min.getText().toString().trim());
        params.put("max_money", et_dx_max.getText().toString().trim());
        params.put("bt", bt);
        params.put("jj", jj);
        params.put("nzj", nzj);
        params.put("wx", wx);
        params.put("yj", yj);
        params.put("ss", ss);
        params.put("lf", lf);
        params.put("jbf", jbf);
        params.put("province", provinceCode);
        params.put("city", cityCode);
        params.put("area", areaCode);
        if (itemList.size() > 0) {
            params.put("jg_json", new Gson().toJson(itemList));
        } else {
            params.put("jg_json", "");
        }
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/tq_edit", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(), "保存成功");
                    finish();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });

    }


    /**
     * 筛选
     */
    private void getScreenData() {
        // Requests the category list with type "1" and is_sx "1" and appends it to options8Items.
        // For each saved choice whose isChose is "1", each entry whose value equals the saved
        // title is highlighted, and its field is seeded only while it is still "". For example, a
        // saved title matching an entry named "bt" while bt is "" sets bt to "1". Because only
        // choices marked "1" get through, a seeded value is always "1", and a tap made before this
        // response is never overwritten.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("is_sx","1");
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/app_screen_data", this, params, new JsonCallback<RecruitScreenDataResponse>() {
            @Override
            public void onSuccess(Response<RecruitScreenDataResponse> response) {
                if (response.body().isSucc()) {
                    options8Items.addAll(response.body().getData().getFl_data());
                    // options9Items is filled by getFL before it sends this request, but only when
                    // the saved-info call succeeds; after a failure or an error the list is empty
                    // and nothing is preselected.
                    if (options9Items.size() > 0) {
                        for (int k = 0; k < options9Items.size(); k++) {
                            if (options9Items.get(k).getIsChose().equals("1")) {
                                for (int l = 0; l < options8Items.size(); l++) {
                                    if (options9Items.get(k).getTitle().equals(options8Items.get(l).getValue())) {
                                        options8Items.get(l).setIs_Click(true);
                                        if (options8Items.get(l).getName().equals("wx")&&wx.equals("")) {
                                            wx=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("yj")&&yj.equals("")) {
                                            yj=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("lf")&&lf.equals("")) {
                                            lf=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("ss")&&ss.equals("")) {
                                            ss=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("bt")&&bt.equals("")) {
                                            bt=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("jj")&&jj.equals("")) {
                                            jj=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("nzj")&&nzj.equals("")) {
                                            nzj=options9Items.get(k).getIsChose();
                                        }
                                        if (options8Items.get(l).getName().equals("jbf")&&jbf.equals("")) {
                                            jbf=options9Items.get(k).getIsChose();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Refreshes the grid for both the appended entries and their preselected
                    // highlights.
                    releaseZPFLAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<RecruitScreenDataResponse> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 获取信息
     */
    private void getFL() {
        // Fetches the member's saved settings. Only the first jbChose entry is read: its first
        // number fills the minimum and its second fills the maximum, so ["3000","5000"] gives 3000
        // and 5000, and a one-element list leaves the maximum blank. The region names are joined
        // with no separator for display, and the codes are kept for upData.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/tq", this, params, new JsonCallback<MyVipInfoResponse>() {
            @Override
            public void onSuccess(Response<MyVipInfoResponse> response) {
                if (response.body().isSucc()) {
                    if (response.body().getData().getInfo().getJbChose().size() > 0) {
                        if(response.body().getData().getInfo().getJbChose().get(0).getNumber().size()>0) {
                            et_dx_min.setText(response.body().getData().getInfo().getJbChose().get(0).getNumber().get(0));
                        }
                        if(response.body().getData().getInfo().getJbChose().get(0).getNumber().size()>1) {
                            et_dx_max.setText(response.body().getData().getInfo().getJbChose().get(0).getNumber().get(1));
                        }
                    }
                    options9Items.addAll(response.body().getData().getInfo().getFlChose());
                    tv_qy.setText(response.body().getData().getInfo().getArea().getProvince_name() + response.body().getData().getInfo().getArea().getCity_name() + response.body().getData().getInfo().getArea().getArea_name());
                    provinceCode = response.body().getData().getInfo().getArea().getProvince();
                    cityCode = response.body().getData().getInfo().getArea().getCity();
                    areaCode = response.body().getData().getInfo().getArea().getArea();
                    // Saved organisations replace itemList only when the server returns a
                    // non-empty list. Each is rebuilt as a SearchCompanyResponse.DataBean from its
                    // id and name, so it matches the type the search event delivers.
                    if (response.body().getData().getInfo().getJg_json() != null && response.body().getData().getInfo().getJg_json().size() > 0) {
                        itemList.clear();
                        for (int i = 0; i < response.body().getData().getInfo().getJg_json().size(); i++) {
                            itemList.add(new SearchCompanyResponse.DataBean(response.body().getData().getInfo().getJg_json().get(i).getId(), response.body().getData().getInfo().getJg_json().get(i).getJg_name()));
                        }
                        vipJgAdapter.notifyDataSetChanged();
                    }

                    // Both follow-up requests start only after options9Items has been filled, so
                    // the grid preselection in getScreenData can see the saved choices.
                    getAddress();
                    getScreenData();
                } else {
                    getAddress();
                    getScreenData();
                }
            }

            @Override
            public void onError(Response<MyVipInfoResponse> response) {
                super.onError(response);
                // Even when the saved info cannot be loaded, the region and category data are
                // still fetched, so the form stays usable with empty defaults.
                getAddress();
                getScreenData();
            }
        });
    }

    /**
     * 获取三联
     */
    private void getAddress() {
        // Sends no parameters. It fills three parallel lists: province beans, city names for each
        // province, and area names for each city of each province. showAss indexes the bean tree
        // and the name lists with the same positions, so their orders must match.
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/address_link", this, new HashMap<String, String>(), new JsonCallback<AddressLinkResponse>() {
            @Override
            public void onSuccess(Response<AddressLinkResponse> response) {
                if (response.body().isSucc()) {
                    options1Items.addAll(response.body().getData().getOne());
                    options2Items.addAll(response.body().getData().getTwo());
                    options3Items.addAll(response.body().getData().getThree());
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<AddressLinkResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 显示城市选择弹出框
     */
    private void showAss() {
        // Linkage makes the city and area columns follow the selected province. The picker always
        // opens at the first entries, not at the currently saved region.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getSingle_id();
                // Codes are read from the nested beans under options1Items, while the display text
                // comes from the parallel string lists; both must describe the same place at the
                // same indices.
                cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();
                tv_qy.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(options2) +
                        options3Items.get(options1).get(options2).get(options3));

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)//是否能取消
                .build();

        // The picker reads the same lists that getAddress filled, in province, city, area order.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据
        pvOptions.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops search events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
