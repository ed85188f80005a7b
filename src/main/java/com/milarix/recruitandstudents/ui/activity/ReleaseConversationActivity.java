/*
 * Collects a topic title, a category picked from a list the server sends, body text and up to
 * three photos, then posts them in one or two requests. On release, each photo in this_pic is
 * loaded through FileUtil and saved to a file. The files are uploaded together, and the data
 * string from the upload reply becomes the img field of the topic post; with no photos, sendHT
 * runs at once with an empty img. this_pic is shared by the grid adapter, its click listeners, the
 * GalleryFinal callback and the upload, and every change to it rebuilds the adapter. optionsItems
 * is filled asynchronously by getType at start, so the category picker can only open after that
 * reply arrives.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import com.milarix.recruitandstudents.Bean.HTTypeResponse;
import com.milarix.recruitandstudents.Bean.UpImagesResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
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
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseConversationActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.but_release)
    Button but_release;
    @BindView(R.id.gv_image)
    GridView gv_image;
    private GridImageAdapter adapter;

    private FunctionConfig functionConfig;
    /**
     * Request codes passed to GalleryFinal; the result callback uses them to tell a gallery pick,
     * which replaces the photo list, from a camera shot, which is appended to it.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Files built from this_pic when release is pressed; the list is cleared before each attempt,
     * so a retry uploads only the current set.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Photos currently shown in the grid and later uploaded; the picker's max size of 3 and the
     * adapter's count keep it to at most three entries.
     */
    private List<PhotoInfo> this_pic=new ArrayList<>();
    private boolean is_CAMERA = false;              //是否有拍照权限

    /**
     * Id of the chosen category, sent as class_type; it stays empty until an item is picked in
     * showType.
     */
    private String class_type="";
    private StringBuffer sb = new StringBuffer();
    private OptionsPickerView pvOptions;
    /**
     * Categories returned by getType; while it is empty, tapping the category label does nothing.
     */
    private List<HTTypeResponse.DataBean> optionsItems = new ArrayList<>();
    /**
     * 调用easy Permissions判断权限，检查自己是否已经获取该权限
     */
    private void getPermission(boolean isRequest) {
        // hasPermissions is true only when all three are held, so one missing permission leads to
        // a request for the whole set.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            LogUtils.v("有权限");
            is_CAMERA = true;
        } else {
            //没有打开相关权限、申请权限
            LogUtils.v("没权限");
            is_CAMERA = false;
            // Only initViews passes true; the refreshes in onRestart and onActivityResult just
            // re-read the state and never show the system prompt.
            if(isRequest){
                EasyPermissions.requestPermissions(this, "需要拍照权限", 0, perms);
            }

        }
    }

    /**
     * 权限申请结果回掉，成功、失败都会回掉到该方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions接口需要实现的方法1
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //权限被授予
        is_CAMERA = true;
        LogUtils.v("权限被授予");
    }

    /**
     * EasyPermissions接口需要实现的方法2,
     * 调用系统设置页面，让用户手动打开权限。
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");
        // The settings dialog appears only for permissions the user has blocked from being asked
        // again; an ordinary denial is just logged and is_CAMERA stays false.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 设置页面中有回调该方法。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }
        // Runs after every activity result, not only the return from settings, so is_CAMERA
        // follows any change the user made there.
        getPermission(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getPermission(false);
    }
    @Override
    protected void initViews() {
        setTitleMiddleText("发话题");
        getPermission(true);
        adapter = new GridImageAdapter(this, this_pic);
        gv_image.setAdapter(adapter);
        // Both views are registered with this activity, so their taps arrive in onClick below.
        tv_class.setOnClickListener(this);
        but_release.setOnClickListener(this);
        // Asynchronous; until its reply fills optionsItems, the category tap in onClick returns
        // early.
        getType();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_class:
                // Nothing to show yet, so the picker is not built.
                if(optionsItems.size()==0){
                    return;
                }
                showType();
                break;
            case R.id.but_release:
                // Checked in order title, category, content; the first blank one shows its toast
                // and stops the release. The category check reads the label, which showType sets
                // together with class_type.
                if(et_title.getText().toString().trim().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入标题");
                    return;
                }
                if(tv_class.getText().toString().trim().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请选择分类");
                    return;
                }
                if(et_content.getText().toString().trim().equals("")){
                    ToastUtils.showToast(UIUtils.getContext(),"请输入内容");
                    return;
                }
                // The loading hub stays up until sendHT or sendImage closes it on success or
                // failure.
                showLodingHub("正在发布");
                if(this_pic.size()>0){
                    fileList.clear();
                    for(int i=0;i<this_pic.size();i++){
                        // The index is placed before the timestamp, e.g. photo 1 gives "1"
                        // followed by the time text, so photos saved within the same timestamp
                        // still get distinct names.
                        fileList.add(FileUtil.saveBitMapToFile(this, i + DateUtil.getCurrentTimeForFileName(),
                                FileUtil.getimage(this_pic.get(i).getPhotoPath()), true));
                    }
                    // Upload first; sendImage calls sendHT with the server's image data only when
                    // the upload succeeds.
                    sendImage();
                }else {
                    sendHT("");
                }

                break;
        }
    }

    /**
     * Posts the topic form: uid from preferences, trimmed title, class_type, content and img,
     * which is either the upload reply data or an empty string. On isSucc the screen closes;
     * otherwise the server message is shown and the form stays, so the user can press release
     * again.
     */
    private void sendHT(String img) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("title", et_title.getText().toString().trim());
        map.put("class_type", class_type);
        // Unlike the title, the content is sent untrimmed, exactly as typed.
        map.put("content", et_content.getText().toString());
        map.put("img", img);
        String url = "https://www.campus-app.example/index.php?s=/Home/App/ht_add";
        OkGoUtil.postRequest(url, this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    ToastUtils.showToast(UIUtils.getContext(),"发布成功");
                    cancelHub();
                    finish();
                } else {
                    cancelHub();
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                // Only the hub is closed here; the form stays filled so release can be tried
                // again.
                cancelHub();
            }

        });

    }

    /**
     * Fetches the category list with an empty form; on failure optionsItems stays as it was.
     */
    private void getType() {
        Map<String, String> map = new HashMap<>();
        String url = "http://www.campus-app.example/index.php?s=/Home/App/class_index";
        OkGoUtil.postRequest(url, this, map, new JsonCallback<HTTypeResponse>() {
            @Override
            public void onSuccess(Response<HTTypeResponse> response) {
                if (response.body().isSucc()) {
                    // Cleared before adding, so the list holds only the latest reply with no
                    // duplicates.
                    optionsItems.clear();
                    optionsItems.addAll(response.body().getData());

                }
            }

            @Override
            public void onError(Response<HTTypeResponse> response) {
                super.onError(response);
            }

        });


    }

    /**
     * Builds a fresh picker on each tap over the current optionsItems; only the first column is
     * used, and options1 indexes straight into optionsItems.
     */
    private void showType() {
        //条件选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //设置当前显示类型
                tv_class.setText(optionsItems.get(options1).getPickerViewText());
                // Label and id are set together, so a non-blank label at release time means
                // class_type holds a chosen id.
                class_type = optionsItems.get(options1).getId();

            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("分类选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setContentTextSize(14)//滚轮文字大小
                .setLinkage(true)//设置是否联动，默认true
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();

        // The picker reads each item's getPickerViewText for its wheel, the same text copied to
        // tv_class on select.
        pvOptions.setPicker(optionsItems);//条件选择器

        pvOptions.show();

    }

    /**
     * 上传图片
     */
    private void sendImage() {
        // Multipart upload of uid plus every file in fileList under the one key "file[]".
        // tag(this) links the request to this activity, and the reply body is parsed with Gson in
        // convertResponse.
        OkGo.<UpImagesResponse>post("https://www.campus-app.example/index.php?s=/Home/App/up")
                .tag(this)
                .params("uid", PreferenceHelper.getString("uid",""))
                .addFileParams("file[]", fileList)
                .execute(new Callback<UpImagesResponse>() {
                    @Override
                    public void onStart(Request<UpImagesResponse, ? extends Request> request) {

                    }

                    @Override
                    public void onCacheSuccess(Response<UpImagesResponse> response) {

                    }

                    @Override
                    public void onSuccess(Response<UpImagesResponse> response) {
                        // This endpoint reports success as the result string "2" rather than
                        // through isSucc; the returned data string is forwarded as img.
                        if (response.body().getResult().equals("2")) {
                            sendHT(response.body().getData());
                        } else {
                            cancelHub();
                            ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<UpImagesResponse> response) {
                        cancelHub();
                        ToastUtils.showToast(UIUtils.getContext(), "上传失败");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public UpImagesResponse convertResponse(okhttp3.Response response) throws Throwable {

                        // The body is read once as a string and mapped to UpImagesResponse; a
                        // parse error is thrown out of this method.
                        return new Gson().fromJson(response.body().string(), UpImagesResponse.class);
                    }
                });

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_release_conversation;
    }

    //gridview
    public class GridImageAdapter extends BaseAdapter {
        List<PhotoInfo> list;
        Context context;

        private LayoutInflater inflater;

        /**
         * Receives GalleryFinal results. The gallery is opened with the current photos
         * preselected, so its result replaces the list; a camera result adds the new shot.
         */
        private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {


                if(reqeustCode == REQUEST_CODE_GALLERY){
                    this_pic.clear();
                    this_pic.addAll(resultList);
                    // Clearing the adapter and setting a new one makes the grid rebuild every cell
                    // from this_pic.
                    gv_image.setAdapter(null);
                    adapter = new GridImageAdapter(ReleaseConversationActivity.this, this_pic);
                    gv_image.setAdapter(adapter);
                }else if(reqeustCode == REQUEST_CODE_CAMERA){
                    this_pic.addAll(resultList);
                    gv_image.setAdapter(null);
                    adapter = new GridImageAdapter(ReleaseConversationActivity.this, this_pic);
                    gv_image.setAdapter(adapter);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        };


        public GridImageAdapter(Context context, List<PhotoInfo> list

        ) {
            this.list = list;
            this.context = context;

            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // One extra cell for the add tile while there are fewer than three photos: 0 photos
            // give 1 cell, 2 give 3, and 3 photos give 3 cells with no add tile.
            if(this_pic.size()<3){
                return this_pic.size()+1;
            }else {
                return 3;
            }

        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a photo; callers get no PhotoInfo from here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_grid_info, parent,
                        false);
                holder = new ViewHolder();

                holder.imgBtn = (ImageView) convertView
                        .findViewById(R.id.btn_add_photo);
                holder.deleteBtn = (Button) convertView.findViewById(R.id.btn_delete_photo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The delete button shows only on photo cells; the add tile keeps its space but hides
            // it.
            if (position < this_pic.size()) {
                holder.deleteBtn.setVisibility(View.VISIBLE);
            } else {
                holder.deleteBtn.setVisibility(View.INVISIBLE);
            }

            // The cell just past the last photo is the add tile and gets the add-photo image.
            if (position == this_pic.size()) {
                if(this_pic.size()<3) {
                    holder.imgBtn.setBackgroundResource(R.mipmap.img_sctp);
                }
                if (position == 3) {
                    holder.imgBtn.setVisibility(View.GONE);
                }
            } else {

                    Uri uri = Uri.parse(this_pic.get(position).getPhotoPath());
                    if(uri.toString().contains("http://")){
                        Glide.with(context).load(uri).into(holder.imgBtn);
                    }else {
                        Glide.with(context).load("file://"+ uri).into(holder.imgBtn);
                    }


            }

            // New listeners are made on every bind, so each one holds the position of the cell it
            // is attached to now.
            holder.deleteBtn.setOnClickListener(new listener(position));

            holder.imgBtn.setOnClickListener(new listener2(position));
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public ImageView imgBtn;
            public Button deleteBtn;
        }

        /**
         * Deletes the photo at the tapped cell and rebuilds the grid; with one photo left, the
         * list is simply cleared.
         */
        class listener implements View.OnClickListener {
            int mPosition;

            public listener(int position) {
                this.mPosition = position;
            }

            @Override
            public void onClick(View v) {
                if (this_pic.size() == 1) {
                    this_pic.clear();
                    gv_image.setAdapter(null);
                    adapter = new GridImageAdapter(ReleaseConversationActivity.this, this_pic);
                    gv_image.setAdapter(adapter);

                } else {
                    this_pic.remove(mPosition);
                    gv_image.setAdapter(null);
                    adapter = new GridImageAdapter(ReleaseConversationActivity.this, this_pic);
                    gv_image.setAdapter(adapter);

                }
            }
        }

        /**
         * Handles taps on a grid cell; only the add tile (position equal to the photo count) opens
         * the source chooser, and taps on photo cells do nothing.
         */
        class listener2 implements View.OnClickListener {
            int mPosition;

            public listener2(int position) {
                this.mPosition = position;
            }

            @Override
            public void onClick(View v) {
                if (mPosition == this_pic.size()) {
                    // Up to three photos, camera allowed, no editing, rotation and square crop on,
                    // preview on, with the current photos preselected.
                    functionConfig = new FunctionConfig.Builder()
                            .setMutiSelectMaxSize(3)
                            .setEnableCamera(true)
                            .setEnableEdit(false)
                            .setEnableRotate(true)
                            .setCropSquare(true)
                            .setEnablePreview(true)
                            .setSelected(this_pic)
                            .build();
                    ActionSheet.createBuilder(ReleaseConversationActivity.this, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("打开相册", "拍照")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }
                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Indexes follow the button titles: 0 opens the gallery for a
                                    // multi-pick, 1 opens the camera.
                                    switch (index) {
                                        case 0:
                                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                                            break;
                                        case 1:
                                            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }).show();
                }
            }
        }

    }

}
