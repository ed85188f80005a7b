/*
 * Form screen for creating or editing one enrollment listing. onCreate reads zs_id from the intent
 * or the saved state; a non-empty id takes the edit path. On that path getDetail fills the form,
 * then starts the address and screen-data requests that feed the pickers. Each picker writes the
 * chosen server codes into fields that sendZS or edirZS later post with the trimmed form text. The
 * picker lists start empty and are filled only by network callbacks, so a click on a picker does
 * nothing until its data has arrived.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.milarix.recruitandstudents.Bean.AddressLinkResponse;
import com.milarix.recruitandstudents.Bean.MyZSEvent;
import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse02;
import com.milarix.recruitandstudents.Bean.ZSDetailResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.callbck.JsonCallback;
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

/**
 * Registers itself as the click listener for the picker labels and the submit button, so every
 * click arrives at onClick below.
 */
public class ReleaseZSActivity extends BaseActivity {

    @BindView(R.id.et_zy_name)
    EditText et_zy_name;
    @BindView(R.id.tv_zs_fl)
    TextView tv_zs_fl;
    @BindView(R.id.tv_zs_skfs)
    TextView tv_zs_skfs;
    @BindView(R.id.tv_zs_ksfs)
    TextView tv_zs_ksfs;
    @BindView(R.id.et_zsfy)
    EditText et_zsfy;
    @BindView(R.id.tv_lx_address)
    TextView tv_lx_address;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_zfsm)
    EditText et_zfsm;
    @BindView(R.id.et_lxfs)
    EditText et_lxfs;
    @BindView(R.id.et_kcjs)
    EditText et_kcjs;
    @BindView(R.id.et_sksj)
    EditText et_sksj;
    @BindView(R.id.et_zssm)
    EditText et_zssm;
    @BindView(R.id.but_fb)
    Button but_fb;

    /**
     * Address picker data. options1Items holds the province beans, which also carry the nested
     * city and area ids. options2Items holds the city names per province, and options3Items the
     * area names per province and city. showAss reads ids from the beans and labels from the
     * string lists with the same indices, so all three must stay in the same order.
     */
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * The three address codes stay "" until the detail response or an address pick sets them, and
     * they are sent as they are.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    /**
     * Teaching-mode and exam-mode options; getScreenData fills them, and showSKFS and showKSFS
     * each read one of them by wheel index.
     */
    private List<RecruitScreenDataResponse02.DataBean.SkTypeBean> options4Items = new ArrayList<>();
    private List<RecruitScreenDataResponse02.DataBean.KsTypeBean> options5Items = new ArrayList<>();

    /**
     * Two-level category data. options6Items holds the first-level beans with their sub lists, and
     * options7Items holds the second-level names indexed by first-level position.
     */
    private List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean> options6Items = new ArrayList<>();
    private List<List<String>> options7Items = new ArrayList<>();

    /**
     * The category, teaching and exam codes come either from the detail response or from a picker
     * callback; the submit methods post them as they are.
     */
    private String class_type1 = "";//一级分类
    private String class_type2 = "";//二级分类
    private String js_class = "";
    private String sk_type = "";//授课类型
    private String ks_type = "";//考试类型

    /**
     * An empty value marks a new listing and a non-empty value an edit. onSaveInstanceState keeps
     * it so a recreated activity stays in the same mode.
     */
    private String zs_id = "";//招生id

    /**
     * A new picker is built on every open and replaces the previous one here; only the latest
     * instance is kept.
     */
    private OptionsPickerView pvOptions;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_release_zs;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            zs_id = intent.getStringExtra("zs_id");
        } else {
            zs_id = savedInstanceState.getString("zs_id");
        }
        // zs_id is null or "" when the intent carries no "zs_id" extra or a new entry was restored.
        // That means a new entry, and the field is reset to "" so the later equals() calls cannot
        // throw. An existing entry loads its detail first, and the two list requests are started
        // only after that detail arrives.
        if (zs_id != null && !zs_id.equals("")) {
            getDetail();
        } else {
            zs_id = "";
            getAddress();
            getScreenData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved. The picker lists and codes are rebuilt by the requests that
        // onCreate starts again.
        outState.putString("zs_id", zs_id);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("发布招生");
        tv_zs_fl.setOnClickListener(this);
        tv_zs_skfs.setOnClickListener(this);
        tv_zs_ksfs.setOnClickListener(this);
        tv_lx_address.setOnClickListener(this);
        but_fb.setOnClickListener(this);
        tv_lx_address.setOnClickListener(this);
        but_fb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each picker case returns without feedback while its lists are empty, which happens
        // before the matching response arrives or when it reported failure.
        switch (v.getId()) {
            case R.id.tv_zs_fl://招生分类
                // Both lists are needed because showFLXZ looks up options7Items with the
                // first-level index of options6Items.
                if (options6Items.size() == 0 || options7Items.size() == 0) {
                    return;
                }
                showFLXZ();
                break;
            case R.id.tv_zs_skfs://授课方式
                if (options4Items.size() == 0) {
                    return;
                }
                showSKFS();
                break;
            case R.id.tv_zs_ksfs://考试方式
                if (options5Items.size() == 0) {
                    return;
                }
                showKSFS();
                break;
            case R.id.tv_lx_address://联系地址
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;
            case R.id.but_fb://发布
                // The fields are checked in order, and only the first empty one gets a toast.
                // Address, fee note, class time and enrollment note are optional. The category and
                // mode checks test the displayed label text, not the stored codes.
                if (et_zy_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写专业名称");
                } else if (tv_zs_fl.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写分类选择");
                } else if (tv_zs_skfs.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写授课方式");
                } else if (tv_zs_ksfs.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写考试方式");
                } else if (et_zsfy.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写招生费用");
                } else if (et_lxfs.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系方式");
                } else if (et_kcjs.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写课程介绍");
                } else {
                    // The submit path depends only on zs_id, so an edit sends the id and a new
                    // listing does not.
                    if (zs_id == null || zs_id.equals("")) {
                        sendZS();
                    } else {
                        edirZS();
                    }
                }
                break;
        }
    }

    /**
     * Builds the create form. The uid comes from preferences with "" as the default, text inputs
     * are trimmed, and the codes are sent as held even if a picker was never used.
     */
    private void sendZS() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));//用户id
        map.put("title", et_zy_name.getText().toString().trim());//专业名称
        map.put("lx_phone", et_lxfs.getText().toString().trim());//联系方式
        map.put("class_type1", class_type1);//一级分类
        map.put("class_type2", class_type2);//二级分类
        map.put("province", provinceCode);//省代码
        map.put("city", cityCode);//市代码
        map.put("area", areaCode);//区代码
        map.put("address", et_address.getText().toString().trim());//详细地址
        map.put("sk_type", sk_type);//授课类型
        map.put("ks_type", ks_type);//考试方式
        map.put("money", et_zsfy.getText().toString().trim());//招生费用
        map.put("fysm", et_zfsm.getText().toString().trim());//费用说明
        map.put("kcjs", et_kcjs.getText().toString().trim());//课程介绍
        map.put("sksj", et_sksj.getText().toString().trim());//上课时间
        map.put("zssm", et_zssm.getText().toString().trim());//招生说明
        // On a success flag it posts a MyZSEvent with an empty string for any subscribers, shows a
        // toast and closes. If the flag is false, nothing here reacts and the screen stays open.
        OkGoUtil.postRequest("https://www.recruit.example/index.php?s=/Home/App/zs_add", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    EventBus.getDefault().post(new MyZSEvent(""));
                    ToastUtils.showToast(UIUtils.getContext(), "发布成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Errors are handled only by the callback superclass.
                super.onError(response);
            }
        });
    }

    /**
     * Same fields as sendZS plus the listing id under "id".
     */
    private void edirZS() {
        Map<String, String> map = new HashMap<>();
        map.put("id", zs_id);//招生id
        map.put("uid", PreferenceHelper.getString("uid", ""));//用户id
        map.put("title", et_zy_name.getText().toString().trim());//专业名称
        map.put("lx_phone", et_lxfs.getText().toString().trim());//联系方式
        map.put("class_type1", class_type1);//一级分类
        map.put("class_type2", class_type2);//二级分类
        map.put("province", provinceCode);//省代码
        map.put("city", cityCode);//市代码
        map.put("area", areaCode);//区代码
        map.put("address", et_address.getText().toString().trim());//详细地址
        map.put("sk_type", sk_type);//授课类型
        map.put("ks_type", ks_type);//考试方式
        map.put("money", et_zsfy.getText().toString().trim());//招生费用
        map.put("fysm", et_zfsm.getText().toString().trim());//费用说明
        map.put("kcjs", et_kcjs.getText().toString().trim());//课程介绍
        map.put("sksj", et_sksj.getText().toString().trim());//上课时间
        map.put("zssm", et_zssm.getText().toString().trim());//招生说明
        // Posts to the edit endpoint. Unlike sendZS, a successful edit posts no MyZSEvent before
        // it finishes.
        OkGoUtil.postRequest("https://www.recruit.example/index.php?s=/Home/App/zs_edit", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(), "发布成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads one listing by id. Copying its codes into the fields means a submit that leaves a
     * picker untouched sends the stored value back.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", zs_id);
        // If the success flag is false, neither list request starts. The pickers then stay inert
        // for the rest of this activity instance.
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/zs_detail", this, map, new JsonCallback<ZSDetailResponse>() {
            @Override
            public void onSuccess(Response<ZSDetailResponse> response) {
                if (response.body().isSucc()) {
                    et_zy_name.setText(response.body().getData().getInfo().getTitle());
                    // The category label joins the first- and second-level names with no
                    // separator, in the same format that showFLXZ writes.
                    tv_zs_fl.setText(response.body().getData().getMulti().getClass_type1_name() + response.body().getData().getMulti().getClass_type2_name());
                    class_type1 = response.body().getData().getMulti().getClass_type1();
                    class_type2 = response.body().getData().getMulti().getClass_type2();
                    sk_type = response.body().getData().getMulti().getSk_type();
                    ks_type = response.body().getData().getMulti().getKs_type();
                    et_zsfy.setText(response.body().getData().getInfo().getMoney());
                    et_lxfs.setText(response.body().getData().getInfo().getLx_phone());
                    // The address label joins province, city and area names the same way showAss
                    // does.
                    tv_lx_address.setText(response.body().getData().getMulti().getProvince_name() + response.body().getData().getMulti().getCity_name() + response.body().getData().getMulti().getArea_name());
                    provinceCode = response.body().getData().getMulti().getProvince();
                    cityCode = response.body().getData().getMulti().getCity();
                    areaCode = response.body().getData().getMulti().getArea();
                    et_address.setText(response.body().getData().getInfo().getAddress());
                    et_kcjs.setText(response.body().getData().getTextContent().getKcjsTExt());
                    et_zfsm.setText(response.body().getData().getTextContent().getFysmTExt());
                    et_sksj.setText(response.body().getData().getTextContent().getSksjTExt());
                    et_zssm.setText(response.body().getData().getTextContent().getZssmTExt());
                    // The list requests start only here on the edit path, so sk_type and ks_type
                    // are already set when getScreenData matches them to labels.
                    getAddress();
                    getScreenData();
                }
            }

            @Override
            public void onError(Response<ZSDetailResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Requests the screen data with type "2". The addAll calls append, so each list holds one copy
     * because this runs once per onCreate path.
     */
    private void getScreenData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        OkGoUtil.postRequest("http://www.recruit.example/index.php?s=/Home/App/app_screen_data", this, map, new JsonCallback<RecruitScreenDataResponse02>() {
            @Override
            public void onSuccess(Response<RecruitScreenDataResponse02> response) {
                if (response.body().isSucc()) {
                    options6Items.addAll(response.body().getData().getType_data().getOne());
                    options7Items.addAll(response.body().getData().getType_data().getTwo());
                    options4Items.addAll(response.body().getData().getSk_type());
                    options5Items.addAll(response.body().getData().getKs_type());
                    // zs_id is never null here, because onCreate turns a missing id into "", so
                    // the matching also runs for a new listing. There sk_type and ks_type are "",
                    // and a label is set only if an option carries an empty id. When several
                    // options match, the last one wins.
                    if (zs_id != null) {
                        for (int i = 0; i < options4Items.size(); i++) {
                            if (sk_type.equals(options4Items.get(i).getSk_type())) {
                                tv_zs_skfs.setText(options4Items.get(i).getSk_name());
                            }
                        }
                        for (int i = 0; i < options5Items.size(); i++) {
                            if (ks_type.equals(options5Items.get(i).getKs_type())) {
                                tv_zs_ksfs.setText(options5Items.get(i).getKs_name());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<RecruitScreenDataResponse02> response) {
                super.onError(response);
            }
        });
    }

    private void getAddress() {
        // Sends an empty form. A false success flag shows the server message as a toast and leaves
        // the address lists empty.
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
     * Builds a linked two-column category picker. Its select options are fixed at 0, so it always
     * opens on the first entry, not on the current choice.
     */
    private void showFLXZ() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // class_type2 comes from matching names, not positions. With options1 = 1 and
                // option2 = 2, the name options7Items.get(1).get(2) is compared with each
                // getType_name() in options6Items.get(1).getSub(), and the matching cid is taken.
                // With no match, class_type2 keeps its previous value while the label still
                // changes.
                class_type1 = options6Items.get(options1).getSingle_id();
                for (int i = 0; i < options6Items.get(options1).getSub().size(); i++) {
                    if (options6Items.get(options1).getSub().get(i).getType_name().equals(options7Items.get(options1).get(option2))) {
                        class_type2 = options6Items.get(options1).getSub().get(i).getCid();
                    }
                }
                tv_zs_fl.setText(options6Items.get(options1).getPickerViewText() + options7Items.get(options1).get(option2));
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
        // Giving two lists makes the second column depend on the first column's index.
        pvOptions.setPicker(options6Items, options7Items);
        pvOptions.show();
    }

    /**
     * Single-column picker; the chosen index maps straight to one option bean, whose code and
     * label are stored together.
     */
    private void showSKFS() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                sk_type = options4Items.get(options1).getSk_type();
                tv_zs_skfs.setText(options4Items.get(options1).getPickerViewText());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("授课方式")//标题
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
        // With one list only the first wheel index is meaningful, so the callback uses options1
        // alone.
        pvOptions.setPicker(options4Items);
        pvOptions.show();
    }

    /**
     * Same pattern as showSKFS, applied to exam modes.
     */
    private void showKSFS() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ks_type = options5Items.get(options1).getKs_type();
                tv_zs_ksfs.setText(options5Items.get(options1).getPickerViewText());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("考试方式")//标题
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
        pvOptions.setPicker(options5Items);
        pvOptions.show();
    }

    /**
     * Three-level address picker. Codes come from the nested bean lists, and the label comes from
     * the parallel string lists. For indices 2, 0, 3, the area id is
     * options1Items.get(2).getCity().get(0).getArea().get(3).getAid(), and its name is
     * options3Items.get(2).get(0).get(3).
     */
    private void showAss() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getSingle_id();
                cityCode = options1Items.get(options1).getCity().get(option2).getCid();
                areaCode = options1Items.get(options1).getCity().get(option2).getArea().get(options3).getAid();
                tv_lx_address.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3));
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

        // Three lists give province, city and area wheels, each linked to the index chosen in the
        // column before it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
