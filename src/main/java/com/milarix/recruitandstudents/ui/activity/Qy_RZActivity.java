/*
 * Runs an enterprise certification form. On start it checks camera and storage permissions, loads
 * the three-level address list, and loads any earlier submission to prefill the fields. The
 * address picker turns wheel positions into province, city and area codes. A chosen license photo
 * is recompressed and uploaded, and the server's image id is kept in yyzz. Submit checks the
 * required fields, then posts every field with those codes and the id. The picker opens only after
 * the address lists load, and the camera only while is_CAMERA is true.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.milarix.recruitandstudents.Bean.AddressLinkResponse;
import com.milarix.recruitandstudents.Bean.QYRZResponse;
import com.milarix.recruitandstudents.Bean.UpImageResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.DialogCallback;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.utils.DateUtil;
import com.milarix.recruitandstudents.utils.FileUtil;
import com.milarix.recruitandstudents.utils.LogUtils;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles permission results itself through EasyPermissions callbacks; click handling arrives
 * through onClick from the base class listener registration.
 */
public class Qy_RZActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_jg_name)
    EditText et_jg_name;
    @BindView(R.id.et_yyzzh)
    EditText et_yyzzh;
    @BindView(R.id.et_tel_name)
    EditText et_tel_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_web)
    EditText et_web;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_lx_address)
    TextView tv_lx_address;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.but_tj)
    Button but_tj;
    /**
     * Passed to GalleryFinal and handed back to the result callback; both codes lead to the same
     * upload.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * True only after a check finds all three permissions held, or after EasyPermissions reports a
     * grant; the camera button reads it.
     */
    private boolean is_CAMERA = false;
    /**
     * Server id of the license image; empty means no image yet and blocks submission. Set by the
     * prefill request or by a successful upload.
     */
    private String yyzz = "";


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_rz_qy;
    }

    /**
     * With isRequest false it only refreshes is_CAMERA, so rechecks after returning to the screen
     * never reopen the system prompt.
     */
    private void getPermission(boolean isRequest) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.v("有权限");
            is_CAMERA = true;
        } else {
            LogUtils.v("没权限");
            is_CAMERA = false;
            if (isRequest) {
                EasyPermissions.requestPermissions(this, "需要拍照权限", 0, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions.onRequestPermissionsResult below is what triggers onPermissionsGranted
        // or onPermissionsDenied, so it must receive every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 把结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.v("权限被授予");
        is_CAMERA = true;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");

        // A permanently denied permission can't be asked for again, so only then is the user sent
        // to the app settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The settings dialog returns here with DEFAULT_SETTINGS_REQ_CODE; the recheck runs for
        // any result so a change made in settings updates is_CAMERA.
        super.onActivityResult(requestCode, resultCode, data);

        // 从设置页面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }
        getPermission(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Covers permissions toggled in system settings while the activity was stopped.
        getPermission(false);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("企业认证");
        // The address list and the earlier submission load independently; the prefill sets the
        // codes directly and does not depend on the picker lists.
        getPermission(true);
        tv_lx_address.setOnClickListener(this);
        iv_yyzz.setOnClickListener(this);
        but_tj.setOnClickListener(this);
        getAddress();
        getRZInfo();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yyzz:
                showActionSheet();
                break;
            case R.id.tv_lx_address:
                // The picker needs all three lists filled; until the address request succeeds,
                // taps on the address do nothing.
                if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
                    return;
                }
                showAss();
                break;
            case R.id.but_tj:
                // Checks run in order and stop at the first empty field: name, license number,
                // phone, address, then image. Contact name, website and detail address may be
                // empty.
                if (et_jg_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写机构名称");
                    return;
                }
                if (et_yyzzh.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写营业执照号");
                    return;
                }
                if (et_tel.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系方式");
                    return;
                }
                if (tv_lx_address.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系地址");
                    return;
                }
                // Checked by id, not by the preview, so a prefilled image with an id counts as
                // uploaded.
                if (yyzz.equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请上传营业执照图片");
                    return;
                }
                sendQYRZ();
                break;

        }
    }

    /**
     * 获取入驻信息
     */
    private void getRZInfo() {
        Map<String, String> params = new HashMap<>();
        // The uid comes from preferences and defaults to an empty string.
        params.put("uid", PreferenceHelper.getString("uid", ""));
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/uq_info", Qy_RZActivity.this, params, new DialogCallback<QYRZResponse>(this) {
            @Override
            public void onSuccess(Response<QYRZResponse> response) {
                if (response.body().isSucc()) {
                    et_jg_name.setText(response.body().getData().getJg_name());
                    et_yyzzh.setText(response.body().getData().getZz_number());
                    et_tel_name.setText(response.body().getData().getName());
                    et_tel.setText(response.body().getData().getPhone());
                    // Only the joined display names are shown; the codes are stored separately so
                    // a resubmit without reopening the picker still sends them.
                    tv_lx_address.setText(response.body().getData().getPname() + response.body().getData().getCname() + response.body().getData().getAname());
                    provinceCode = response.body().getData().getProvince();
                    cityCode = response.body().getData().getCity();
                    areaCode = response.body().getData().getArea();
                    et_address.setText(response.body().getData().getAddress());
                    et_web.setText(response.body().getData().getWebsite());
                    // An empty URL means no image was submitted, leaving yyzz empty and the image
                    // check on submit in force.
                    if (!response.body().getData().getZz_img().getUrl().equals("")) {
                        Glide.with(Qy_RZActivity.this)
                                .load(response.body().getData().getZz_img().getUrl())
                                .placeholder(R.mipmap.local_image)
                                .error(R.mipmap.local_image)
                                .into(iv_yyzz);
                        yyzz = response.body().getData().getZz_img().getId();
                    }
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<QYRZResponse> response) {
                super.onError(response);

            }
        });
    }

    /**
     * 申请入驻
     */

    private void sendQYRZ() {
        Map<String, String> params = new HashMap<>();
        // Codes are sent as they stand, from the prefill or the last picker choice, or empty if
        // neither set them.
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("name", et_tel_name.getText().toString().trim());
        params.put("jg_name", et_jg_name.getText().toString().trim());
        params.put("phone", et_tel.getText().toString().trim());
        params.put("website", et_web.getText().toString().trim());
        params.put("province", provinceCode);
        params.put("city", cityCode);
        params.put("area", areaCode);
        params.put("address", et_address.getText().toString().trim());
        params.put("zz_number", et_yyzzh.getText().toString().trim());
        params.put("zz_img", yyzz);

        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/qy_rz", Qy_RZActivity.this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(), "提交成功,请等待审核");
                    Qy_RZActivity.this.finish();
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
     * Parallel lists indexed by picker position: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(j) holds the area names of city j in that province.
     */
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * 获取地址三级联动
     */

    private void getAddress() {
        Map<String, String> params = new HashMap<>();
        // Uses JsonCallback rather than DialogCallback, so this loads in the background while the
        // prefill request shows its dialog.
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/address_link", Qy_RZActivity.this, params, new JsonCallback<AddressLinkResponse>() {

            @Override
            public void onSuccess(Response<AddressLinkResponse> response) {
                if (response.body().isSucc()) {

                    // addAll appends, so the lists stay correct only because initViews makes this
                    // request once.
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


    private OptionsPickerView pvOptions;
    private String provinceCode = "", cityCode = "", areaCode = "";

    private void showAss() {
        // Ids come from the nested city and area lists inside options1Items; display text comes
        // from the parallel name lists. For positions (2, 0, 1) the area code is
        // options1Items.get(2).getCity().get(0).getArea().get(1).getAid().
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getSingle_id();
                cityCode = options1Items.get(options1).getCity().get(option2).getCid();
                areaCode = options1Items.get(options1).getCity().get(option2).getArea().get(options3).getAid();

                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);

                tv_lx_address.setText(tx);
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

        // The three lists must have matching shapes, or linked scrolling would index out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    public FunctionConfig functionConfig;

    //显示选择拍照或者相册
    private void showActionSheet() {
        // One photo at most, with no edit or crop step, so the callback uses only the first
        // result.
        functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnableCamera(true).setEnablePreview(true).setEnableEdit(false).setEnableCrop(false).build();

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {


                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                        // Index follows the order of the button titles: 0 is the gallery, 1 is the
                        // camera.
                        switch (index) {
                            case 0:
                                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                break;
                            case 1:
                                //获的相机权限后
                                if (is_CAMERA) {
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "您还没开启拍照权限,请去设置中心开启");
                                }

                                break;
                        }
                    }
                }).show();
    }

    //监听回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // An empty result is ignored; otherwise either source uploads the first photo's path.
            if (resultList.size() > 0) {
                if (reqeustCode == REQUEST_CODE_GALLERY) {
                    //相册返回
                    sendImage(resultList.get(0).getPhotoPath());
                } else if (reqeustCode == REQUEST_CODE_CAMERA) {
                    //照相返回
                    sendImage(resultList.get(0).getPhotoPath());

                }
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the library's error message as it stands.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    //上传图片
    private void sendImage(String path) {
        // The picked image is reencoded through FileUtil.getimage and saved under a timestamp
        // name, and that new file is the one uploaded with the uid.
        File file = FileUtil.saveBitMapToFile(Qy_RZActivity.this, DateUtil.
                getCurrentTimeForFileName(), FileUtil.getimage(path), true);
        OkGo.<UpImageResponse>post("http://www.recruit-app.example/index.php?s=/Home/App/upload_img")//
                .tag(this)//
                .params("uid", PreferenceHelper.getString("uid", ""))
                .params("file", file).execute(new com.lzy.okgo.callback.Callback<UpImageResponse>() {
            @Override
            public void onStart(Request<UpImageResponse, ? extends Request> request) {
                // The loading hub shows when the upload starts and is dismissed in onFinish.
                showLodingHub("正在上传");
            }

            @Override
            public void onSuccess(Response<UpImageResponse> response) {

                // Result "1" means success. The preview loads the local file rather than a server
                // URL, and the returned id replaces yyzz, so a new upload overrides the prefilled
                // image.
                if (response.body().getResult().equals("1")) {
                    Glide.with(Qy_RZActivity.this)
                            .load("file://" + path)
                            .placeholder(R.mipmap.local_image)
                            .error(R.mipmap.local_image)
                            .into(iv_yyzz);
                    yyzz = response.body().getData().getId();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onCacheSuccess(Response<UpImageResponse> response) {

            }

            @Override
            public void onError(Response<UpImageResponse> response) {
                cancelHub();
                ToastUtils.showToast(UIUtils.getContext(), "上传失败");
            }

            @Override
            public void onFinish() {
                cancelHub();
            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            // A raw OkGo Callback has no parser of its own, so the body is read as a string and
            // mapped to UpImageResponse with Gson here.
            @Override
            public UpImageResponse convertResponse(okhttp3.Response response) throws Throwable {
                String s = response.body().string();
                return new Gson().fromJson(s, UpImageResponse.class);
            }
        });
    }
}
