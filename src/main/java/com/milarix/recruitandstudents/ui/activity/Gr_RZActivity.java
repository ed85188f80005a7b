/*
 * Runs the personal identity verification form: it loads the user's saved verification record and
 * a three-level region list from the server, lets the user pick a region and upload front and back
 * ID photos, then posts everything in one request. Shared fields carry state between steps.
 * is_CAMERA gates the camera option. image_Type says which photo slot a pending upload fills.
 * sfz_a and sfz_b hold the server image ids the submit sends. The region picker reads the option
 * lists filled by getAddress and writes provinceCode, cityCode and areaCode, which the submit
 * sends instead of the display text.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.milarix.recruitandstudents.Bean.GRRZResponse;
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
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class Gr_RZActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_sfz)
    EditText et_sfz;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.tv_lx_address)
    TextView tv_lx_address;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_sfz_a)
    ImageView iv_sfz_a;
    @BindView(R.id.iv_sfz_b)
    ImageView iv_sfz_b;
    @BindView(R.id.but_tj)
    Button but_tj;

    /**
     * Request codes handed to GalleryFinal and compared in the result callback to tell gallery
     * picks from camera shots; both currently lead to the same upload.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * True only when all three permissions in getPermission are held; read by the action sheet
     * before it opens the camera.
     */
    private boolean is_CAMERA = false;
    /**
     * Server-side image ids for the front and back ID photos, set by a successful upload or by
     * getRZInfo; an empty string means no photo yet and blocks submission.
     */
    private String sfz_a = "";
    private String sfz_b = "";
    /**
     * "0" sends the next successful upload to the front slot, and any other value sends it to the
     * back slot; set just before the action sheet opens.
     */
    private String image_Type = "";

    /**
     * Recomputes is_CAMERA from the current permission state; the system prompt is shown only when
     * isPostRequest is true, so the passive refreshes (onRestart, onActivityResult,
     * onPermissionsGranted) never prompt again.
     */
    private void getPermission(boolean isPostRequest) {
        final String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            LogUtils.v("有权限");
            is_CAMERA = true;
        } else {
            // Ask for the permissions
            LogUtils.v("没权限");
            is_CAMERA = false;
            if (isPostRequest) {
                EasyPermissions.requestPermissions(this, "需要拍照权限", 0, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A grant may cover only some of the three permissions, so this re-checks all of them instead
     * of trusting the perms list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //同意了某些权限可能不是全部
        getPermission(false);
        LogUtils.v("权限被授予");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝了某些权限
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");
        // Only when some permission was permanently denied does it offer the app settings screen;
        // otherwise is_CAMERA simply stays false.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen opened by AppSettingsDialog returns here, and the user may have
        // changed permissions there, so any activity result triggers a re-check below.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }
        getPermission(false);
    }

    @Override
    protected void onRestart() {
        // Permissions can change in system settings while the screen is in the background, so they
        // are re-read on return.
        super.onRestart();
        getPermission(false);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_rz_gr;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("个人认证");
        // Prompts for permissions once, then starts two independent requests; the region list must
        // arrive before the picker can open, while getRZInfo may restore region codes on its own.
        getPermission(true);
        tv_lx_address.setOnClickListener(this);
        iv_sfz_a.setOnClickListener(this);
        iv_sfz_b.setOnClickListener(this);
        but_tj.setOnClickListener(this);
        getAddress();
        getRZInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lx_address:
                //联系地址
                if (options1Items.size() != 0 && options2Items.size() != 0 && options3Items.size() != 0) {
                    showAss();
                }
                break;
            case R.id.iv_sfz_a:
                image_Type = "0";
                showActionSheet();
                break;
            case R.id.iv_sfz_b:
                image_Type = "1";
                showActionSheet();
                break;
            case R.id.but_tj:
                // Checks run in order and stop at the first missing item, so only one toast
                // appears; age and the detailed address are not checked and may be sent empty.
                if (et_name.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写姓名");
                    return;
                }
                if (et_sfz.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写身份证号码");
                    return;
                }
                if (et_tel.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系方式");
                    return;
                }

                // This checks the display text, not the region codes; that text comes from the
                // picker or from getRZInfo.
                if (tv_lx_address.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请填写联系地址");
                    return;
                }
                // The photo ids stay empty until an upload or the prefill has supplied one.
                if (sfz_a.equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请上传身份证正面图片");
                    return;
                }
                if (sfz_b.equals("")) {
                    ToastUtils.showToast(UIUtils.getContext(), "请上传身份证反面图片");
                    return;
                }
                sendGRRZ();
                break;
        }
    }

    /**
     * Prefills the form from the user's saved record, keyed by the stored uid, and also restores
     * the region codes and photo ids, so an unchanged form can be resubmitted without picking or
     * uploading again.
     */
    private void getRZInfo() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("uid", PreferenceHelper.getString("uid", ""));
        OkGoUtil.
                postRequest("http://www.recruit-app.example/index.php?s=/Home/App/ug_info", this, stringStringMap, new DialogCallback<GRRZResponse>(this) {
                    @Override
                    public void onSuccess(Response<GRRZResponse> response) {
                        if (response.body().isSucc()) {
                            et_name.setText(response.body().getData().getTrue_name());
                            et_sfz.setText(response.body().getData().getSfz_number());
                            et_tel.setText(response.body().getData().getPhone());
                            // Province, city and area names are joined with no separator, the same
                            // format the picker writes.
                            tv_lx_address.setText(response.body().getData().getPname() + response.body().getData().getCname() + response.body().getData().getAname());
                            provinceCode = response.body().getData().getProvince();
                            cityCode = response.body().getData().getCity();
                            areaCode = response.body().getData().getArea();
                            et_address.setText(response.body().getData().getAddress());
                            // Only a non-empty URL counts as an existing photo; its id is then
                            // kept so the submit check for that slot passes.
                            if (!response.body().getData().getSfz_zm().getUrl().equals("")) {
                                Glide.with(Gr_RZActivity.this).load(response.body().getData().getSfz_zm().getUrl()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(iv_sfz_a);
                                sfz_a = response.body().getData().getSfz_zm().getId();
                            }
                            if (!response.body().getData().getSfz_fm().getUrl().equals("")) {
                                Glide.with(Gr_RZActivity.this).load(response.body().getData().getSfz_fm().getUrl()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(iv_sfz_b);
                                sfz_b = response.body().getData().getSfz_fm().getId();
                            }
                            et_age.setText(response.body().getData().getAge());
                        } else {
                            // On a failed lookup the server's message is shown and the form stays
                            // as it was.
                            ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<GRRZResponse> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts the whole form under the stored uid; province, city and area go as codes, and sfz_zm
     * and sfz_fm as uploaded image ids. On success the screen closes; otherwise the server message
     * is shown.
     */
    private void sendGRRZ() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("uid", PreferenceHelper.getString("uid", ""));
        stringStringMap.put("true_name", et_name.getText().toString().trim());
        stringStringMap.put("phone", et_tel.getText().toString().trim());
        stringStringMap.put("province", provinceCode);
        stringStringMap.put("city", cityCode);
        stringStringMap.put("area", areaCode);
        stringStringMap.put("address", et_address.getText().toString().trim());
        stringStringMap.put("sfz_number", et_sfz.getText().toString().trim());
        stringStringMap.put("sfz_zm", sfz_a);
        stringStringMap.put("sfz_fm", sfz_b);
        stringStringMap.put("age", et_age.getText().toString().trim());
        OkGoUtil
                .postRequest("https://www.recruit-app.example/index.php?s=/Home/App/my_rz", this, stringStringMap, new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        if (response.body().isSucc()) {
                            ToastUtils.showToast(UIUtils.getContext(), "提交成功,请等待审核");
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
     * Region codes sent with the form; empty until a picker selection or the prefill sets them.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    //地址数据
    private OptionsPickerView pvOptions;
    /**
     * Parallel tree: options1Items holds province beans that also carry nested city and area
     * objects with ids, options2Items[i] holds city names for province i, and options3Items[i][j]
     * holds area names for city j of province i. The picker shows the name lists and the select
     * handler reads ids from the beans, so all three must share the same order.
     */
    private List<AddressLinkResponse.DataBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Fetches the region tree with no parameters; addAll appends, so each call adds another full
     * copy of the lists, and it is called only from initViews.
     */
    private void getAddress() {
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/address_link", this, new HashMap<String, String>(), new JsonCallback<AddressLinkResponse>() {
            @Override
            public void onSuccess(Response<AddressLinkResponse> response) {
                if (response.body().isSucc()) {
                    //地址级联数据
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
     * Builds a new picker on every tap, starting at the first entry (0, 0, 0) rather than the last
     * choice; linkage makes the lower columns follow the upper selection.
     */
    private void showAss() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getSingle_id();
                cityCode = options1Items.get(options1).getCity().get(options2).getCid();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getAid();
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                // Only the display text and the codes change here; the detailed address field is
                // left untouched.
                tv_lx_address.setText(tx);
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
                .setOutSideCancelable(true)
                .build();
        //也可以手动更新
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Rebuilt each time the action sheet opens and shared by the gallery and camera calls.
     */
    public FunctionConfig functionConfig;
    /**
     * Shared by the gallery and camera flows; only the first photo path is used, matching the
     * one-image limit, and an empty path is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList.size() > 0) {
                if (requestCode == REQUEST_CODE_GALLERY) {
                    if (!resultList.get(0).getPhotoPath().equals("")) {
                        sendImage(resultList.get(0).getPhotoPath());

                    }
                } else if (requestCode == REQUEST_CODE_CAMERA) {
                    if (!resultList.get(0).getPhotoPath().equals("")) {
                        sendImage(resultList.get(0).getPhotoPath());
                    }

                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker or camera failure shows GalleryFinal's own message and leaves both slots
            // unchanged.
            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Offers the gallery at index 0 and the camera at index 1 with a one-image config that has
     * edit and crop turned off; the camera opens only if is_CAMERA is true, otherwise a toast
     * sends the user to settings.
     */
    private void showActionSheet() {
        functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableCamera(true)
                .setEnablePreview(true)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .build();
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // 打开相册
                                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                break;
                            case 1:
                                // 拍照
                                if (is_CAMERA) {
                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                } else {
                                    ToastUtils.showToast(getApplicationContext(), "您还没开启拍照权限,请去设置中心开启");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Compresses the picked image with FileUtil.getimage, saves it to a file named from the
     * current time, and uploads it with the uid. On success it shows the local file in the slot
     * chosen by image_Type and stores the returned id for submission.
     */
    private void sendImage(final String path) {
        PostRequest<UpImageResponse> request = OkGo.<UpImageResponse>post("https://www.recruit-app.example/index.php?s=/Home/App/upload_img").tag(this)
                .params("uid", PreferenceHelper.getString("uid", ""))
                .params("file", FileUtil.saveBitMapToFile(this, DateUtil.getCurrentTimeForFileName(), FileUtil.getimage(path), true));
        request.execute(new Callback<UpImageResponse>() {
            @Override
            public void onStart(Request<UpImageResponse, ? extends Request> request) {
                // The loading hub shown here is hidden in onFinish, and onError also hides it.
                showLodingHub("正在上传");
            }

            @Override
            public void onSuccess(Response<UpImageResponse> response) {
                // Success requires a result of exactly "1"; any other value shows the server
                // message and leaves the slot and its id unchanged.
                if (response.body().getResult().equals("1")) {
                    if (image_Type.equals("0")) {
                        Glide.with(Gr_RZActivity.this).load("file://" + path).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(iv_sfz_a);
                        sfz_a = response.body().getData().getId();
                    } else {
                        Glide.with(Gr_RZActivity.this).load("file://" + path).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(iv_sfz_b);
                        sfz_b = response.body().getData().getId();
                    }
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

            @Override
            public UpImageResponse convertResponse(okhttp3.Response response) throws Throwable {
                // A plain Callback does no parsing of its own, so the raw body is read once as a
                // string and mapped to UpImageResponse with Gson.
                return new Gson().fromJson(response.body().string(), UpImageResponse.class);
            }
        });

    }
}
