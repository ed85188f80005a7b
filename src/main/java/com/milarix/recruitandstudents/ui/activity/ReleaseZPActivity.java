/*
 * Runs one form that either publishes a new recruitment post or edits an existing one, depending
 * on whether a non-empty "zp_id" extra arrives. In add mode it loads the address data and the
 * option data in parallel. In edit mode it first loads the saved post and fills the widgets and
 * code fields from it. Only then does it load the address and option data, so stored codes can be
 * turned back into labels and selected welfare items. Picker dialogs and the welfare grid write
 * server codes into string fields, while the text views show labels. On submit the fields are
 * checked one by one, and codes and texts are posted as a flat string map to the add or edit
 * endpoint.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.milarix.recruitandstudents.Bean.AddressLinkResponse;
import com.milarix.recruitandstudents.Bean.MyZPEvent;
import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse;
import com.milarix.recruitandstudents.Bean.ZPDetailResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.adapter.ReleaseZPFLAdapter;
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

import org.greenrobot.eventbus.EventBus;

public class ReleaseZPActivity extends BaseActivity {


    @BindView(R.id.et_zp_name)
    EditText et_zp_name;

    @BindView(R.id.tv_zp_fl)
    TextView tv_zp_fl;

    @BindView(R.id.tv_zp_jslx)
    TextView tv_zp_jslx;

    @BindView(R.id.tv_zp_fzsj)
    TextView tv_zp_fzsj;

    @BindView(R.id.tv_zp_sex)
    TextView tv_zp_sex;

    @BindView(R.id.et_gz_min)
    EditText et_gz_min;

    @BindView(R.id.et_gz_max)
    EditText et_gz_max;

    @BindView(R.id.et_age_min)
    EditText et_age_min;

    @BindView(R.id.et_age_max)
    EditText et_age_max;

    @BindView(R.id.et_zp_sm)
    EditText et_zp_sm;

    @BindView(R.id.cb_bss)
    CheckBox cb_bss;

    @BindView(R.id.cb_bxlf)
    CheckBox cb_bxlf;

    @BindView(R.id.cb_jbf01)
    CheckBox cb_jbf01;
    @BindView(R.id.cb_jbf02)
    CheckBox cb_jbf02;
    @BindView(R.id.cb_jbf03)
    CheckBox cb_jbf03;

    @BindView(R.id.et_lxr)
    EditText et_lxr;

    @BindView(R.id.et_lxfs)
    EditText et_lxfs;

    @BindView(R.id.tv_lx_address)
    TextView tv_lx_address;

    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Its checked state is the only source of the "is_fl" request value: "1" when checked, "0"
     * otherwise. In edit mode it is set from the detail only when that value is exactly "0" or
     * "1".
     */
    @BindView(R.id.cb_fl)
    CheckBox cb_fl;

    @BindView(R.id.et_bt)
    EditText et_bt;

    @BindView(R.id.et_jj)
    EditText et_jj;

    /**
     * Shows options8Items through releaseZPFLAdapter; taps on its cells are handled by the doUp
     * callback set in initViews, not by onClick.
     */
    @BindView(R.id.mgv_fl)
    MyGridView mgv_fl;

    @BindView(R.id.et_jbf)
    EditText et_jbf;

    @BindView(R.id.but_fb)
    Button but_fb;
    
    @BindView(R.id.et_week_jbf)
    EditText et_week_jbf;
    @BindView(R.id.et_holidays_jbf)
    EditText et_holidays_jbf;
    
    @BindView(R.id.et_dx)
    EditText et_dx;

    /**
     * Holds the most recently built picker. Each show method replaces it with a new instance
     * configured for its own list, so no selection state carries over between dialogs.
     */
    private OptionsPickerView pvOptions;
    private ReleaseZPFLAdapter releaseZPFLAdapter;

    /**
     * Province beans from the address request; their nested city and area lists supply the codes,
     * while options2Items and options3Items hold the matching name columns for the picker. All
     * three are filled once by getAddress, and the address picker stays closed while any of them
     * is empty.
     */
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Codes sent as "province", "city" and "area"; they stay empty until the address picker is
     * confirmed or the edit detail arrives.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    /**
     * Top-level categories from the screen-data request, shown as the first column of the category
     * picker.
     */
    private List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean> options4Items = new ArrayList<>();
    /**
     * One list of subcategory names per entry of options4Items, at the same index, so row i of the
     * first column drives row i of the second.
     */
    private List<List<String>> options5Items = new ArrayList<>();

    /**
     * Settlement types, pay-time choices and welfare items from the screen-data request.
     * options8Items backs the welfare grid, and its is_Click flags are what isFL checks before
     * submit.
     */
    private List<RecruitScreenDataResponse.DataBean.JsClassBean> options6Items = new ArrayList<>();
    private List<RecruitScreenDataResponse.DataBean.FTimeBean> options7Items = new ArrayList<>();
    private List<RecruitScreenDataResponse.DataBean.FlDataBean> options8Items = new ArrayList<>();
    /**
     * Welfare entries of the post being edited, each with a title and an isChose flag. getDetail
     * fills it, and getScreenData matches it by title against options8Items once those have
     * arrived.
     */
    private List<ZPDetailResponse.DataBean.FlChoseBean> options9Items = new ArrayList<>();

    /**
     * Codes sent with the request: the two category codes, the settlement code and the pay-time
     * code. They are set either by their pickers or by the edit detail, and stay empty until then.
     */
    private String class_type1 = "";
    private String class_type2 = "";
    private String js_class = "";
    private String f_time = "";

    /**
     * Welfare flags keyed by the names the grid items carry. Each is "" until set, then "1" for
     * selected and "0" for deselected. The request values for bt, jj and jbf are taken from the
     * matching text fields instead of these flags.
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
     * Labels for the sex picker, filled in initViews; the picker returns an index into this list.
     */
    private List<String> sexList = new ArrayList<>();
    /**
     * Holds either a code ("0" by default, or whatever the detail returns) or a label chosen in
     * the picker. The request builders map labels to codes with chained replace calls, which
     * leaves codes untouched.
     */
    private String sex = "0";


    /**
     * Id of the post being edited; after onCreate it is never null, and the empty string means add
     * mode.
     */
    private String zp_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Saved state takes priority, so a recreated activity keeps the id it was started with.
        // The option lists are not saved, so they are fetched again either way.
        if (savedInstanceState == null) {
            zp_id = intent.getStringExtra("zp_id");
        } else {
            zp_id = savedInstanceState.getString("zp_id");
        }

        // In edit mode, getDetail starts the address and option loads itself after it succeeds, so
        // those loads see the post's stored codes.
        if (zp_id != null && !zp_id.equals("")) {//编辑详情
            getDetail();
        } else {//发布详情
            // A missing extra becomes "" so later checks only need equals("").
            zp_id = "";
            getAddress();
            getScreenData();
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps edit mode across recreation; onCreate reads this key back before the intent.
        outState.putString("zp_id", zp_id);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("发布招聘");

        // Every listener routes to onClick. The pickers behind these text views open only once
        // their data lists are non-empty.
        tv_zp_fl.setOnClickListener(this);
        tv_zp_jslx.setOnClickListener(this);
        cb_bss.setOnClickListener(this);
        cb_bxlf.setOnClickListener(this);
        cb_jbf01.setOnClickListener(this);
        cb_jbf02.setOnClickListener(this);
        cb_jbf03.setOnClickListener(this);
        tv_lx_address.setOnClickListener(this);
        but_fb.setOnClickListener(this);
        tv_zp_fzsj.setOnClickListener(this);

        tv_zp_sex.setOnClickListener(this);
        // showSex stores the label at the picked index, and index 0 ("不限") is the picker's default
        // selection because setSelectOptions uses 0.
        sexList.add("不限");
        sexList.add("男");
        sexList.add("女");

        // The adapter is handed options8Items itself, so the addAll in getScreenData followed by
        // notifyDataSetChanged is enough to show the items.
        releaseZPFLAdapter = new ReleaseZPFLAdapter(this, options8Items);
        mgv_fl.setAdapter(releaseZPFLAdapter);

        releaseZPFLAdapter.setOnClicklistener(new ReleaseZPFLAdapter.OnClickListenerInterface() {
            // Only the tapped position changes. Its is_Click flips, and the flag field whose name
            // equals the item's name becomes "1" on select or "0" on deselect. For example,
            // tapping an unselected item named "lf" sets is_Click to true and lf to "1"; tapping
            // it again sets lf to "0". Items with any other name only change their is_Click state.
            @Override
            public void doUp(int position) {
                for (int i = 0; i < options8Items.size(); i++) {
                    if (i == position) {
                        if (options8Items.get(i).is_Click()) {
                            options8Items.get(i).setIs_Click(false);
                            if (options8Items.get(i).getName().equals("wx")) {
                                wx = "0";
                            }
                            if (options8Items.get(i).getName().equals("yj")) {
                                yj = "0";
                            }
                            if (options8Items.get(i).getName().equals("lf")) {
                                lf = "0";
                            }
                            if (options8Items.get(i).getName().equals("ss")) {
                                ss = "0";
                            }
                            if (options8Items.get(i).getName().equals("bt")) {
                                bt = "0";
                            }
                            if (options8Items.get(i).getName().equals("jj")) {
                                jj = "0";
                            }
                            if (options8Items.get(i).getName().equals("nzj")) {
                                nzj = "0";
                            }
                            if (options8Items.get(i).getName().equals("jbf")) {
                                jbf = "0";
                            }
                        } else {
                            options8Items.get(i).setIs_Click(true);
                            if (options8Items.get(i).getName().equals("wx")) {
                                wx = "1";
                            }
                            if (options8Items.get(i).getName().equals("yj")) {
                                yj = "1";
                            }
                            if (options8Items.get(i).getName().equals("lf")) {
                                lf = "1";
                            }
                            if (options8Items.get(i).getName().equals("ss")) {
                                ss = "1";
                            }
                            if (options8Items.get(i).getName().equals("bt")) {
                                bt = "1";
                            }
                            if (options8Items.get(i).getName().equals("jj")) {
                                jj = "1";
                            }
                            if (options8Items.get(i).getName().equals("nzj")) {
                                nzj = "1";
                            }
                            if (options8Items.get(i).getName().equals("jbf")) {
                                jbf = "1";
                            }
                        }
                    }
                }
                // Redraws the grid so the flipped state appears.
                releaseZPFLAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zp_fl://选择分类
                // Both category lists must already be loaded. A tap before getScreenData succeeds
                // returns here without showing anything, and the same holds for the settlement,
                // pay-time and address pickers below.
                if (options4Items.size() == 0) {
                    return;
                }
                if (options5Items.size() == 0) {
                    return;
                }
                showFLXZ();
                break;

            case R.id.tv_zp_jslx://结算类型
                if (options6Items.size() == 0) {
                    return;
                }
                showJSLX();
                break;

            case R.id.tv_zp_fzsj://发资时间
                if (options7Items.size() == 0) {
                    return;
                }
                showFZSJ();
                break;

            case R.id.tv_zp_sex://性别
                // No guard is needed, since sexList is filled in initViews before any tap.
                showSex();
                break;

            case R.id.tv_lx_address://选择城市
                if (options1Items.size() == 0) {
                    return;
                }
                if (options2Items.size() == 0) {
                    return;
                }
                if (options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;

            case R.id.but_fb://发布
                // Checks run top to bottom and stop at the first empty field with a toast, so at
                // most one message appears per tap. The picker-backed text views stay empty until
                // a picker or the edit detail sets them.
                if (et_zp_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写标题");
                    return;
                }
                if (tv_zp_fl.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写分类");
                    return;
                }
                if (tv_zp_jslx.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写结算类型");
                    return;
                }
                if (tv_zp_fzsj.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写发资时间");
                    return;
                }
                if (et_gz_min.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写工资区间");
                    return;
                }
                if (et_gz_max.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写工资区间");
                    return;
                }
                if (et_age_min.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写年龄区间");
                    return;
                }
                if (et_age_max.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写年龄区间");
                    return;
                }
                // Requires at least one selected welfare item. While the grid is still empty,
                // because screen data has not loaded, this check always fails.
                if (!isFL()) {
                    ToastUtils.showToast(UIUtils.getContext(), "请勾选福利选项");
                    return;
                }
                if (et_zp_sm.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写招聘说明");
                    return;
                }
                if (et_lxr.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系人");
                    return;
                }
                if (et_lxfs.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系方式");
                    return;
                }
                if (tv_lx_address.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系地址");
                    return;
                }

                // A non-empty id sends an edit; an empty or null id falls back to adding a new
                // post.
                if (zp_id != null) {//编辑
                    if (!zp_id.equals("")) {
                        editZP();
                    } else {
                        sendZP();
                    }
                } else {//发布招聘
                    sendZP();
                }
                break;
        }
    }

    /**
     * 判断福利是否选中
     */
    private boolean isFL() {
        // Returns true at the first selected item; an empty list yields false.
        for (int i = 0; i < options8Items.size(); i++) {
            if (options8Items.get(i).is_Click()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发布招聘
     */
    private void sendZP() {
        // Builds the add request from current widget text and code fields. Blank optional numeric
        // fields are sent as "0". The nzj, lf, ss, yj and wx flags are sent as held, which is ""
        // for any grid item never tapped.
        Map<String, String> params = new HashMap<>();
        // The user id comes from preferences and is "" when none is stored.
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("title", et_zp_name.getText().toString().trim());
        params.put("lx_name", et_lxr.getText().toString().trim());
        params.put("lx_phone", et_lxfs.getText().toString().trim());
        params.put("class_type1", class_type1);
        params.put("class_type2", class_type2);
        params.put("province", provinceCode);
        params.put("city", cityCode);
        params.put("area", areaCode);
        params.put("address", et_address.getText().toString().trim());
        params.put("js_class", js_class);

        // Blank bt text is sent as "0". The same blank-to-"0" rule applies to jj, jbf,
        // week_overtime, holiday_overtime and base_salary below.
        if (et_bt.getText().toString().trim().equals("")) {
            params.put("bt", "0");
        } else {
            params.put("bt", et_bt.getText().toString().trim());
        }

        if (et_jj.getText().toString().trim().equals("")) {
            params.put("jj", "0");
        } else {
            params.put("jj", et_jj.getText().toString().trim());
        }

        params.put("nzj", nzj);
        params.put("lf", lf);
        params.put("ss", ss);
        params.put("min_age", et_age_min.getText().toString().trim());
        params.put("max_age", et_age_max.getText().toString().trim());
        params.put("min_money", et_gz_min.getText().toString().trim());
        params.put("max_money", et_gz_max.getText().toString().trim());
        params.put("content", et_zp_sm.getText().toString().trim());

        if (et_jbf.getText().toString().trim().equals("")) {
            params.put("jbf", "0");
        } else {
            params.put("jbf", et_jbf.getText().toString().trim());
        }

        // Worked mapping: the picker label "男" becomes "2", "女" becomes "1" and "不限" becomes "0".
        // A value that is already a code, such as "1" from the edit detail, contains no label and
        // passes through unchanged.
        params.put("sex", sex.replace("不限", "0").replace("男", "2").replace("女", "1"));
        params.put("f_time", f_time);
        params.put("yj", yj);
        params.put("wx", wx);

        if (cb_fl.isChecked()) {
            params.put("is_fl", "1");
        } else {
            params.put("is_fl", "0");
        }

        
        if (et_week_jbf.getText().toString().trim().equals("")) {
        	params.put("week_overtime", "0");
        }else {
        	params.put("week_overtime", et_week_jbf.getText().toString().trim());
		}
        
        if (et_holidays_jbf.getText().toString().trim().equals("")) {
        	params.put("holiday_overtime", "0");
        }else {
        	params.put("holiday_overtime", et_holidays_jbf.getText().toString().trim());
		}
        
        if (et_dx.getText().toString().trim().equals("")) {
        	params.put("base_salary", "0");
        }else {
        	params.put("base_salary", et_dx.getText().toString().trim());
		}
        
        // On a successful result, a MyZPEvent with an empty string is posted on the default
        // EventBus for any subscribers, then a toast shows and the screen finishes. On a failed
        // result the server message is toasted and the form stays open for correction.
        OkGoUtil.postRequest("https://www.jobs.example/index.php?s=/Home/App/add", ReleaseZPActivity.this, params, new DialogCallback<BaseResponseBean>(ReleaseZPActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    EventBus.getDefault().post(new MyZPEvent(""));
                    ToastUtils.showToast(UIUtils.getContext(), "发布成功");
                    finish();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Errors get only the callback's default handling; the form stays as it is.
                super.onError(response);
            }
        });
    }

    /**
     * 编辑招聘
     */
    private void editZP() {
        // Sends the same fields as sendZP plus "id". Unlike sendZP, each of the nzj, lf, ss, yj
        // and wx flags that is still "" is sent as "0", so an untouched welfare item in edit mode
        // reads as not selected.
        Map<String, String> params = new HashMap<>();
        // Tells the server which post to update; zp_id is non-empty here because onClick only
        // calls this for a non-empty id.
        params.put("id", zp_id);
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("title", et_zp_name.getText().toString().trim());
        params.put("lx_name", et_lxr.getText().toString().trim());
        params.put("lx_phone", et_lxfs.getText().toString().trim());
        params.put("class_type1", class_type1);
        params.put("class_type2", class_type2);
        params.put("province", provinceCode);
        params.put("city", cityCode);
        params.put("area", areaCode);
        params.put("address", et_address.getText().toString().trim());
        params.put("js_class", js_class);

        if (cb_fl.isChecked()) {
            params.put("is_fl", "1");
        } else {
            params.put("is_fl", "0");
        }

        if (et_bt.getText().toString().trim().equals("")) {
            params.put("bt", "0");
        } else {
            params.put("bt", et_bt.getText().toString().trim());
        }

        if (et_jj.getText().toString().trim().equals("")) {
            params.put("jj", "0");
        } else {
            params.put("jj", et_jj.getText().toString().trim());
        }

        if (nzj.equals("")) {
            params.put("nzj", "0");
        } else {
            params.put("nzj", nzj);
        }

        if (lf.equals("")) {
            params.put("lf", "0");
        } else {
            params.put("lf", lf);
        }

        if (ss.equals("")) {
            params.put("ss", "0");
        } else {
            params.put("ss", ss);
        }

        params.put("min_age", et_age_min.getText().toString().trim());
        params.put("max_age", et_age_max.getText().toString().trim());
        params.put("min_money", et_gz_min.getText().toString().trim());
        params.put("max_money", et_gz_max.getText().toString().trim());
        params.put("content", et_zp_sm.getText().toString().trim());

        if (et_jbf.getText().toString().trim().equals("")) {
            params.put("jbf", "0");
        } else {
            params.put("jbf", et_jbf.getText().toString().trim());
        }

        // In edit mode sex is often still the code copied from the detail, which the replace chain
        // leaves unchanged.
        params.put("sex", sex.replace("不限", "0").replace("男", "2").replace("女", "1"));
        params.put("f_time", f_time);

        if (yj.equals("")) {
            params.put("yj", "0");
        } else {
            params.put("yj", yj);
        }

        if (wx.equals("")) {
            params.put("wx", "0");
        } else {
            params.put("wx", wx);
        }
        
        if (et_week_jbf.getText().toString().trim().equals("")) {
        	params.put("week_overtime", "0");
        }else {
        	params.put("week_overtime", et_week_jbf.getText().toString().trim());
		}
        
        if (et_holidays_jbf.getText().toString().trim().equals("")) {
        	params.put("holiday_overtime", "0");
        }else {
        	params.put("holiday_overtime", et_holidays_jbf.getText().toString().trim());
		}
        
        if (et_dx.getText().toString().trim().equals("")) {
        	params.put("base_salary", "0");
        }else {
        	params.put("base_salary", et_dx.getText().toString().trim());
		}

        // A successful result toasts and finishes; a failed one toasts the server message and
        // keeps the form open.
        OkGoUtil.postRequest("https://www.jobs.example/index.php?s=/Home/App/edit", ReleaseZPActivity.this, params, new DialogCallback<BaseResponseBean>(ReleaseZPActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(), "发布成功");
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
     * 获取详情
     */
    private void getDetail() {
        // Loads the post by id and copies its fields into widgets and code fields. Only a
        // successful result continues to getAddress and getScreenData, so in edit mode the pickers
        // stay closed if this request does not succeed.
        Map<String, String> params = new HashMap<>();
        params.put("id", zp_id);
        OkGoUtil.postRequest("http://www.jobs.example/index.php?s=/Home/App/zp_detail", ReleaseZPActivity.this, params, new JsonCallback<ZPDetailResponse>() {
            @Override
            public void onSuccess(Response<ZPDetailResponse> response) {
                if (response.body().isSucc()) {
                    // Kept for getScreenData, which needs the grid items before these selections
                    // can be applied.
                    options9Items.addAll(response.body().getData().getFlChose());

                    et_zp_name.setText(response.body().getData().getInfo().getTitle());
                    // Uses the same "first-second" label format that showFLXZ writes.
                    tv_zp_fl.setText(response.body().getData().getMulti().getClass_type1_name() + "-" + response.body().getData().getMulti().getClass_type2_name());

                    // Codes are kept apart from labels because the request sends codes, while the
                    // text views show names.
                    class_type1 = response.body().getData().getMulti().getClass_type1();
                    class_type2 = response.body().getData().getMulti().getClass_type2();
                    js_class = response.body().getData().getMulti().getJs_class();
                    f_time = response.body().getData().getMulti().getF_time();
                    sex = response.body().getData().getMulti().getSex();

                    et_gz_min.setText(response.body().getData().getInfo().getMin_money());
                    et_gz_max.setText(response.body().getData().getInfo().getMax_money());
                    et_age_min.setText(response.body().getData().getInfo().getMin_age());
                    et_age_max.setText(response.body().getData().getInfo().getMax_age());

                    et_zp_sm.setText(response.body().getData().getInfo().getContent());
                    et_lxr.setText(response.body().getData().getInfo().getLx_name());
                    et_lxfs.setText(response.body().getData().getInfo().getLx_phone());
                    // The three names are joined with no separator, the same way showAss builds
                    // the label.
                    tv_lx_address.setText(response.body().getData().getMulti().getProvince_name() + response.body().getData().getMulti().getCity_name() + response.body().getData().getMulti().getArea_name());
                    provinceCode = response.body().getData().getMulti().getProvince();
                    cityCode = response.body().getData().getMulti().getCity();
                    areaCode = response.body().getData().getMulti().getArea();
                    et_address.setText(response.body().getData().getInfo().getAddress());

                    // A null is_fl, or any value other than "0" or "1", leaves the checkbox in its
                    // current state.
                    if (response.body().getData().getInfo().getIs_fl() != null) {
                        if (response.body().getData().getInfo().getIs_fl().equals("0")) {
                            cb_fl.setChecked(false);
                        } else if (response.body().getData().getInfo().getIs_fl().equals("1")) {
                            cb_fl.setChecked(true);
                        }
                    }


                    // A null value leaves the text field empty, and submit then sends that field
                    // as "0".
                    if (response.body().getData().getInfo().getBt() != null) {
                        et_bt.setText(response.body().getData().getInfo().getBt());
                    }

                    if (response.body().getData().getInfo().getJbf() != null) {
                        et_jbf.setText(response.body().getData().getInfo().getJbf());
                    }

                    if (response.body().getData().getInfo().getJj() != null) {
                        et_jj.setText(response.body().getData().getInfo().getJj());
                    }
                    
                    
					if (response.body().getData().getInfo().getWeek_overtime() != null) {
						et_week_jbf.setText(response.body().getData().getInfo().getWeek_overtime());
					}
					
					if (response.body().getData().getInfo().getHoliday_overtime() != null) {
						et_holidays_jbf.setText(response.body().getData().getInfo().getHoliday_overtime());
					}
					
					if (response.body().getData().getInfo().getBase_salary() != null) {
						et_dx.setText(response.body().getData().getInfo().getBase_salary());
					}
                    

                    // Started only here in edit mode, so js_class, f_time, sex and options9Items
                    // are already set when getScreenData turns codes into labels.
                    getAddress();
                    getScreenData();
                }
            }

            @Override
            public void onError(Response<ZPDetailResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取筛选数据
     */
    private void getScreenData() {
        // Requests option data with type "1", then builds the category columns, fills the
        // settlement, pay-time and welfare lists, and applies any stored selections.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        OkGoUtil.postRequest("http://www.jobs.example/index.php?s=/Home/App/app_screen_data", ReleaseZPActivity.this, params, new JsonCallback<RecruitScreenDataResponse>() {
            @Override
            public void onSuccess(Response<RecruitScreenDataResponse> response) {
                if (response.body().isSucc()) {
                    options4Items.addAll(response.body().getData().getType_data().getOne());


                    // A category with no subcategories gets the single placeholder "暂无分类", so
                    // every row of the second picker column has at least one entry and stays
                    // index-aligned with options4Items. Picking the placeholder leaves class_type2
                    // empty, because no sub name matches it.
                    for (int i = 0; i < options4Items.size(); i++) {
                        List<String> list = new ArrayList<>();
                        if (options4Items.get(i).getSub().size() == 0) {
                            list.add("暂无分类");
                            options5Items.add(list);
                        } else {
                            for (int j = 0; j < options4Items.get(i).getSub().size(); j++) {
                                list.add(options4Items.get(i).getSub().get(j).getType_name());
                            }
                            options5Items.add(list);
                        }
                    }

                    options6Items.addAll(response.body().getData().getJs_class());
                    options7Items.addAll(response.body().getData().getF_time());
                    options8Items.addAll(response.body().getData().getFl_data());


                    // zp_id is never null after onCreate, so this block also runs in add mode.
                    // There js_class and f_time are empty, sex is "0", options9Items is empty, and
                    // the sex label therefore shows "不限".
                    if (zp_id != null) {
                        for (int i = 0; i < options6Items.size(); i++) {
                            // Turns the stored settlement code into its label. If several entries
                            // match, the last one wins; no match leaves the text view unchanged.
                            if (options6Items.get(i).getJs_class().equals(js_class)) {
                                tv_zp_jslx.setText(options6Items.get(i).getJs_name());
                            }
                        }

                        for (int i = 0; i < options7Items.size(); i++) {
                            if (options7Items.get(i).getF_time().equals(f_time)) {
                                tv_zp_fzsj.setText(options7Items.get(i).getF_name());
                            }
                        }

                        // Maps a single code back to its label, for example "2" becomes "男" and
                        // "1" becomes "女".
                        tv_zp_sex.setText(sex.replace("0", "不限").replace("2", "男").replace("1", "女"));

                        // For each entry with isChose "1", its title is compared with every grid
                        // item's value. A match marks that item selected, and if the item's name
                        // is one of the flag names whose field is still "", copies "1" into that
                        // field. For example, a chosen entry whose title equals the value of the
                        // item named "ss" sets that item's is_Click to true and ss to "1".
                        for (int i = 0; i < options9Items.size(); i++) {
                            if (options9Items.get(i).getIsChose().equals("1")) {
                                for (int j = 0; j < options8Items.size(); j++) {
                                    if (options9Items.get(i).getTitle().equals(options8Items.get(j).getValue())) {
                                        options8Items.get(j).setIs_Click(true);

                                        if (options8Items.get(j).getName().equals("wx")) {
                                            if (wx.equals("")) {
                                                wx = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("yj")) {
                                            if (yj.equals("")) {
                                                yj = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("lf")) {
                                            if (lf.equals("")) {
                                                lf = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("ss")) {
                                            if (ss.equals("")) {
                                                ss = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("bt")) {
                                            if (bt.equals("")) {
                                                bt = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("jj")) {
                                            if (jj.equals("")) {
                                                jj = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("nzj")) {
                                            if (nzj.equals("")) {
                                                nzj = options9Items.get(i).getIsChose();
                                            }
                                        }

                                        if (options8Items.get(j).getName().equals("jbf")) {
                                            if (jbf.equals("")) {
                                                jbf = options9Items.get(i).getIsChose();
                                            }
                                        }

                                    }

                                }
                            }
                        }

                    }
                    // Runs in both modes, so the grid shows the newly added items and any
                    // preselections.
                    releaseZPFLAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<RecruitScreenDataResponse> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 获取地址相关Json数据
     */
    private void getAddress() {
        // Sends no parameters. The result lists are appended to rather than replaced, so this
        // expects to run once per activity instance, and each call path in this class does call it
        // only once.
        Map<String, String> params = new HashMap<>();
        OkGoUtil.postRequest("http://www.jobs.example/index.php?s=/Home/App/address_link", ReleaseZPActivity.this, params, new JsonCallback<AddressLinkResponse>() {
            @Override
            public void onSuccess(Response<AddressLinkResponse> response) {
                if (response.body().isSucc()) {
                    options1Items.addAll(response.body().getData().getOne());
                    options2Items.addAll(response.body().getData().getTwo());
                    options3Items.addAll(response.body().getData().getThree());
                } else {
                    // On a failed result the lists stay empty, which keeps the address picker
                    // closed.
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
     * 选择性别
     */
    private void showSex() {
        // Confirming stores the label rather than a code; sendZP and editZP convert it when
        // building the request.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sex = sexList.get(options1);
                tv_zp_sex.setText(sexList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("性别要求")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        pvOptions.setPicker(sexList);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择分类
     */
    private void showFLXZ() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Both codes are reset first, so a placeholder or unmatched subcategory name
                // leaves class_type2 as "".
                class_type1 = "";
                class_type2 = "";

                // class_type2 is found by matching the chosen sub name against the category's subs
                // and taking the cid of the last match. Example: picking row 1 and sub row 0 sets
                // class_type1 to row 1's single id and class_type2 to the cid of the sub whose
                // name equals options5Items[1][0].
                class_type1 = options4Items.get(options1).getSingle_id();

                for (int k = 0; k < options4Items.get(options1).getSub().size(); k++) {
                    if (options4Items.get(options1).getSub().get(k).getType_name().equals(options5Items.get(options1).get(options2))) {
                        class_type2 = options4Items.get(options1).getSub().get(k).getCid();
                    }
                }

                tv_zp_fl.setText(options4Items.get(options1).getPickerViewText() + "-" + options5Items.get(options1).get(options2));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("分类选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // Two linked columns; the second column for row i comes from options5Items.get(i).
        pvOptions.setPicker(options4Items, options5Items);//二级选择器
        pvOptions.show();
    }

    /**
     * 结算类型
     */
    private void showJSLX() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the settlement code for the request and shows the entry's picker text as
                // the label.
                js_class = options6Items.get(options1).getJs_class();

                tv_zp_jslx.setText(options6Items.get(options1).getPickerViewText());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("结算类型")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        pvOptions.setPicker(options6Items);//一级选择器
        pvOptions.show();
    }

    /**
     * 发资时间
     */
    private void showFZSJ() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the pay-time code for the request and shows the entry's picker text as
                // the label.
                f_time = options7Items.get(options1).getF_time();

                tv_zp_fzsj.setText(options7Items.get(options1).getPickerViewText());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("发资时间")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        pvOptions.setPicker(options7Items);//一级选择器
        pvOptions.show();
    }

    /**
     * 选择地址
     */
    private void showAss() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Codes come from the lists nested inside the province beans, while the label text
                // comes from options2Items and options3Items at the same indices, so the
                // response's nested lists and name lists must line up index for index. Example:
                // picking (2, 0, 3) takes areaCode from area 3 of city 0 of province 2, and the
                // last label part from options3Items[2][0][3].
                provinceCode = options1Items.get(options1).getSingle_id();
                cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();
                tv_lx_address.setText(options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3)
                );
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // Three linked columns: province, then the cities of that province, then the areas of that
        // city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_release_zp;
    }
}
