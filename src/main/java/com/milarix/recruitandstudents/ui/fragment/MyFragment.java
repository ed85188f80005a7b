/*
 * Drives the user's profile screen. On setup it registers for events, checks camera and storage
 * permissions, wires the tappable views to onClick and loads the profile. getMyInfo fills the
 * labels, avatar and balance, and stores money and q_id for onClick to read later. Some taps open
 * an activity directly; others first post a check with type "1" or "2" and open a screen only if
 * the server reports success. An avatar change runs from the action sheet to the picker callback,
 * then sendImage and up_head, with the uploaded id carried in head. The profile reloads on
 * becoming visible and on each MyEvent, until onDestroy unregisters.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.milarix.recruitandstudents.Bean.MyEvent;
import com.milarix.recruitandstudents.Bean.MyResponse;
import com.milarix.recruitandstudents.Bean.UpImageResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.activity.BalanceListActivity;
import com.milarix.recruitandstudents.ui.activity.FeedBackActivity;
import com.milarix.recruitandstudents.ui.activity.MyApplyActivity;
import com.milarix.recruitandstudents.ui.activity.MyNewsActivity;
import com.milarix.recruitandstudents.ui.activity.MyRZActivity;
import com.milarix.recruitandstudents.ui.activity.MyReleaseActivity;
import com.milarix.recruitandstudents.ui.activity.MySCActivity;
import com.milarix.recruitandstudents.ui.activity.MyVipActivity;
import com.milarix.recruitandstudents.ui.activity.OpenFBActivity;
import com.milarix.recruitandstudents.ui.activity.OpenVipActivity;
import com.milarix.recruitandstudents.ui.activity.RechargeActivity;
import com.milarix.recruitandstudents.ui.activity.RecruitHomePageActivity;
import com.milarix.recruitandstudents.ui.activity.SetActivity;
import com.milarix.recruitandstudents.ui.activity.TXActivity;
import com.milarix.recruitandstudents.ui.widget.Name_Dialog;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own EasyPermissions callback, and as the click listener for the views wired in
 * initViews, so every result and tap comes back into this class.
 */
public class MyFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{


    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.rl_ye)
    RelativeLayout rl_ye;
    @BindView(R.id.rl_cz)
    RelativeLayout rl_cz;
    @BindView(R.id.rl_tx)
    RelativeLayout rl_tx;
    @BindView(R.id.ll_my_rz)
    LinearLayout ll_my_rz;
    @BindView(R.id.ll_my_fb)
    LinearLayout ll_my_fb;
    @BindView(R.id.ll_my_vip)
    LinearLayout ll_my_vip;
    @BindView(R.id.ll_my_sq)
    LinearLayout ll_my_sq;
    @BindView(R.id.ll_my_yj)
    LinearLayout ll_my_yj;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    @BindView(R.id.tv_open_fb)
    TextView tv_open_fb;
    @BindView(R.id.tv_go_my_company)
    TextView tv_go_my_company;
    @BindView(R.id.tv_my_rz)
    TextView tv_my_rz;
    @BindView(R.id.ll_my_msg)
    LinearLayout ll_my_msg;
    @BindView(R.id.ll_my_sc)
    LinearLayout ll_my_sc;
    /**
     * Balance text from the last successful getMyInfo, forwarded to RechargeActivity; it stays
     * empty until the first load succeeds.
     */
    private String money="";
    /**
     * Request codes passed to GalleryFinal so mOnHanlderResultCallback can tell a camera result
     * from a gallery result.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    private Name_Dialog name_dialog;
    public FunctionConfig functionConfig;
    /**
     * Set by getPermission and onPermissionsGranted; only the camera option of the action sheet
     * checks it, while the gallery opens regardless.
     */
    private boolean is_CAMERA=false;// 相机权限是否允许
    /**
     * Image id returned by sendImage's upload, read by up_head as the "img" value, so it must be
     * set before up_head runs.
     */
    private String head="";
    /**
     * Company id from the profile; while empty, taps on tv_go_my_company do nothing.
     */
    private String q_id="";


    /**
     * Records whether all three permissions are held, and asks for them only when showRationale is
     * true, so callers can re-check without prompting again.
     */
    private void getPermission(boolean showRationale){
        String[] needPermission={Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

        if(EasyPermissions.hasPermissions(mContext,needPermission)){//先判断是否被授予权限
            //已经打开权限
            LogUtils.v("有权限");
            is_CAMERA=true;
        }else{
            //没有打开相关权限
            LogUtils.v("没权限");
            is_CAMERA=false;
            if(showRationale){
                //只有 showRationale 为 true 时才申请权限
                EasyPermissions.requestPermissions(this,"需要拍照权限",0,needPermission);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //EasyPermission可以代理管理权限的申请和返回
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    //处理权限回调结果，权限通过
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        is_CAMERA=true;
        LogUtils.v("权限被授予");

    }

    //处理权限回调结果，权限被驳回
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // The settings dialog appears only when at least one permission was denied with "don't ask
        // again"; a plain denial just logs and leaves is_CAMERA false.
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");
        //判断之前是否打勾了“不再提示”
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
                //是的，弹出AppSettingsDialog
                new AppSettingsDialog.Builder(this).build().show();
            }
    }


    //返回后重新检查权限
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从 AppSettingsDialog 打开的系统设置页面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }

        // Re-checks on every activity result, including the return from the system settings page,
        // passing false so no new prompt appears and only is_CAMERA is refreshed.
        getPermission(false);

    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initViews() {
        // Registration is paired with the unregister in onDestroy; events posted between the two
        // trigger onMoonEvent.
        EventBus.getDefault().register(this);// 注册EventBus

        // Prompts for permissions as soon as the views exist, so the camera option is usually
        // decided before the user opens the action sheet.
        getPermission(true);

        iv_set.setOnClickListener(this);
        rl_ye.setOnClickListener(this);
        rl_cz.setOnClickListener(this);
        rl_tx.setOnClickListener(this);
        ll_my_rz.setOnClickListener(this);
        ll_my_fb.setOnClickListener(this);
        ll_my_vip.setOnClickListener(this);
        tv_open_vip.setOnClickListener(this);
        tv_open_fb.setOnClickListener(this);
        ll_my_sq.setOnClickListener(this);
        ll_my_yj.setOnClickListener(this);
        civ_header.setOnClickListener(this);
        tv_user_name.setOnClickListener(this);
        tv_go_my_company.setOnClickListener(this);
        ll_my_msg.setOnClickListener(this);
        ll_my_sc.setOnClickListener(this);

        // First load of the profile; setUserVisibleHint and onMoonEvent repeat the same request
        // later.
        getMyInfo();
    }

    private void getMyInfo(){
        Map<String, String> map = new HashMap<>();
        // The stored uid identifies the user in every request here; if none is stored, an empty
        // string is sent.
        map.put("uid", PreferenceHelper.getString("uid",""));
        OkGoUtil.postRequest("http://app.recruit.example/index.php?s=/Home/App/u_info",MyFragment.this,map,new JsonCallback<MyResponse>(){

            @Override
            public void onSuccess(Response<MyResponse> response) {
                // Each status field is compared against "0" and "1" only; any other value leaves
                // that label as it was.
                if (response.body().isSucc()){
                    q_id=response.body().getData().getQ_id();

                    if (response.body().getData().getIs_qmember().equals("0")){
                        tv_open_fb.setText("开通发布");
                    }else if (response.body().getData().getIs_qmember().equals("1")){
                        tv_open_fb.setText("已开通发布");
                    }

                    if (response.body().getData().getIs_member().equals("0")){
                        tv_open_vip.setText("开通会员");
                    }else if (response.body().getData().getIs_member().equals("1")){
                        tv_open_vip.setText("已开通会员");
                    }

                    // Falls back to the local placeholder image while loading and when the avatar
                    // URL fails.
                    Glide.with(mContext).load(response.body().getData().getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image)
                            .dontAnimate()
                            .into(civ_header);

                    // An empty nickname shows a prompt text instead, which is also what the user
                    // taps to open Name_Dialog.
                    if (response.body().getData().getNickname().equals("")){
                        tv_user_name.setText("设置昵称");
                    }else{
                        tv_user_name.setText(response.body().getData().getNickname());
                    }

                    // The company shortcut is shown only when q_rz is "2"; any other value hides
                    // it.
                    if (response.body().getData().getQ_rz().equals("2")){
                        tv_go_my_company.setVisibility(View.VISIBLE); // 企业已认证，显示进入企业主页按钮
                    }else{
                        tv_go_my_company.setVisibility(View.GONE);
                    }

                    // Maps each digit of rz and q_rz to status text and joins the two with a
                    // comma. The replacement texts hold no digits, so a later replace never
                    // touches an earlier result. For rz "1" and q_rz "2", the label shows the
                    // personal pending text, a comma, then the company certified text.
                    tv_my_rz.setText(response.body().getData().getRz()
                            .replace("0","未认证个人")
                            .replace("1","个人认证未审核")
                            .replace("2","个人认证")
                            .replace("3","个人认证未通过")
                            +","+response.body().getData().getQ_rz()
                            .replace("0","未认证企业")
                            .replace("1","企业认证未审核")
                            .replace("2","企业认证")
                            .replace("3","企业认证未通过"));

                    tv_yue.setText(response.body().getData().getMoney());

                    // Kept for the recharge screen, which receives it as the "money" extra.
                    money=response.body().getData().getMoney();



                }else{
                    // Shows the server's own message when the call reports failure.
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<MyResponse> response) {
                super.onError(response);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyEvent event) {
        //接收 EventBus 发送的消息
        if (event != null) {
            getMyInfo();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible, and skips the call while mContext is
        // still null.
        if (this.getUserVisibleHint() && this.mContext != null) {
            //在这里去请求网络
            getMyInfo();
        }
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_set:// 设置
                startActivity(new Intent(mContext, SetActivity.class));
                break;
            case R.id.rl_ye:// 余额
                startActivity(new Intent(mContext, BalanceListActivity.class));
                break;
            case R.id.rl_cz:// 充值
                // Carries the balance loaded by getMyInfo; it is empty if the profile has not
                // loaded yet.
                Intent intent=new Intent(mContext, RechargeActivity.class);
                intent.putExtra("money",money);
                startActivity(intent);
                break;
            case R.id.rl_tx: // 提现
                startActivity(new Intent(mContext, TXActivity.class));
                break;
            case R.id.ll_my_rz: // 我的认证
                startActivity(new Intent(mContext,MyRZActivity.class));
                break;
            case R.id.ll_my_vip: // 我的会员
                // Type "1" checks membership and type "2" checks publishing rights; is_Vip opens
                // the matching screen only after the server agrees.
                is_Vip("1");
                break;
            case R.id.ll_my_fb: // 我的发布
                is_Vip("2");
                break;
            case R.id.ll_my_sq: // 我的申请
                startActivity(new Intent(mContext,MyApplyActivity.class));
                break;
            case R.id.ll_my_yj: //意见反馈
                startActivity(new Intent(mContext,FeedBackActivity.class));
                break;
            case R.id.tv_open_vip: //开通会员
                // Uses the same "1"/"2" type codes as is_Vip, but asks whether the user may open
                // the service, and then shows its opening screen.
                is_CanOpen("1");
                break;
            case R.id.tv_open_fb: //开通企业发布
                is_CanOpen("2");
                break;
            case R.id.civ_header://头像
                showActionSheet();
                break;
            case R.id.tv_user_name://昵称
                // A new dialog is built on each tap; the field keeps it so up_nick can dismiss it
                // after a successful save.
                name_dialog = new Name_Dialog(mContext);
                name_dialog.setOnClicklistener(new Name_Dialog.OnClickListenerInterface() {
                    @Override
                    public void doUp(String msg) {
                     up_nick(msg);
                    }
                });
                name_dialog.show();
                break;
            case R.id.tv_go_my_company://进入企业
                // Guards against a tap arriving before getMyInfo has filled q_id.
                if (!q_id.equals("")){
                    Intent go_company=new Intent(mContext, RecruitHomePageActivity.class);
                    go_company.putExtra("from","my");
                    go_company.putExtra("id",q_id);
                    mContext.startActivity(go_company);
                }
                break;
            case R.id.ll_my_msg://站内消息
                Intent msgIntent=new Intent(mContext, MyNewsActivity.class);
                // Opens the message list with type "0" and an empty chat_uid, meaning no
                // particular chat is selected.
                msgIntent.putExtra("type","0");
                msgIntent.putExtra("chat_uid","");
                mContext.startActivity(msgIntent);
                break;
            case R.id.ll_my_sc:
                Intent scIntent=new Intent(mContext, MySCActivity.class);
                mContext.startActivity(scIntent);
                break;
        }
    }

    /**
     * 开通会员、发布
     */
    private void is_CanOpen(String type){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("type",type);
        OkGoUtil.postRequest("http://app.recruit.example/index.php?s=/Home/App/is_power",MyFragment.this,map,new JsonCallback<BaseResponseBean>(){

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){

                    // type is captured by the anonymous callback, so it is read when the response
                    // arrives, not when the request is sent.
                    if (type.equals("1")){

                        Intent intent=new Intent(mContext, OpenVipActivity.class);
                        startActivity(intent);

                    }else if (type.equals("2")){ //可发布

                        Intent intent=new Intent(mContext, OpenFBActivity.class);
                        startActivity(intent);

                    }


                }else{
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 会员到期、是否被限制发布
     */
    private void is_Vip(String type){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("type",type);
        OkGoUtil.postRequest("http://app.recruit.example/index.php?s=/Home/App/vip_time",MyFragment.this,map,new JsonCallback<BaseResponseBean>(){

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){

                    if (type.equals("1")){

                        Intent intent=new Intent(mContext, MyVipActivity.class);
                        startActivity(intent);

                    }else if (type.equals("2")){ //可发布

                        Intent intent=new Intent(mContext, MyReleaseActivity.class);
                        startActivity(intent);

                    }


                }else{
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }


    private void showActionSheet(){
        // Rebuilt on every open: a single selection with the camera, preview on, and editing and
        // cropping off, so the callback only ever needs the first result.
        functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableCamera(true) // 是否打开相机
                .setEnablePreview(true)
                .setEnableEdit(false)
                .setEnableCrop(false) // 是否打开剪切
                .build();
        ActionSheet.createBuilder(mContext, getActivity().getSupportFragmentManager())
                .setCancelButtonTitle("取消") // 取消文字
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                switch (index) {
                    case 0: // 打开相册
                        // The gallery is not gated by is_CAMERA, even though getPermission also
                        // covers the storage permissions.
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                        break ;
                    case 1: // 拍照
                        // When the camera permission is missing, a toast sends the user to
                        // settings instead of opening the camera.
                        if (is_CAMERA){
                            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                        }else{
                            ToastUtils.showToast(UIUtils.getContext(),"您还没开启拍照权限,请去设置中心开启");
                        }
                        break ;
                    default:
                        break;
                }
            }
        }).show();

    }

    /**
     * 上传图片
     * @param path
     */
    private void sendImage(String path) {
        // Sends the uid and a file made by FileUtil from the picked path, named with
        // DateUtil.getCurrentTimeForFileName(). The tag ties the request to this fragment.
        PostRequest<UpImageResponse> request = OkGo.<UpImageResponse>post("http://app.recruit.example/index.php?s=/Home/App/upload_img")
                .tag(this)//
                .params("uid", PreferenceHelper.getString("uid",""))
                .params("file", FileUtil.saveBitMapToFile(mContext,DateUtil.getCurrentTimeForFileName(),FileUtil.getimage(path),true));
        request.execute(new Callback<UpImageResponse>() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<UpImageResponse, ? extends com.lzy.okgo.request.base.Request> request) {
                // The loading overlay shown here is closed in onFinish, and also in onError.
                showLodingHub("正在上传");

            }
            @Override
            public UpImageResponse convertResponse(okhttp3.Response response) throws Throwable {
                // Parses the raw body with Gson itself, because this uses a plain Callback rather
                // than JsonCallback.
                return new Gson().fromJson(response.body().string(), UpImageResponse.class);
            }
            @Override
            public void onSuccess(Response<UpImageResponse> response) {

                // Only a result of "1" stores the returned id and moves on to up_head; any other
                // result ends the flow with no message.
                if (response.body().getResult().equals("1")){
                    head=response.body().getData().getId();
                    up_head(path);
                }
            }

            @Override
            public void onCacheSuccess(Response<UpImageResponse> response) {
            }

            @Override
            public void onError(Response<UpImageResponse> response) {
                cancelHub();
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
        });
    }

    /**
     * 上传头像
     * @param path
     */
    private void up_head(String path){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("img",head);
        OkGoUtil.postRequest("http://app.recruit.example/index.php?s=/Home/App/up_head",MyFragment.this,map,new JsonCallback<BaseResponseBean>(){

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){

                    Glide.with(mContext).load("file://"+path).placeholder(R.mipmap.local_image).error(R.mipmap.local_image)
                            .dontAnimate()
                            .into(civ_header);


                }else{
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }
    /**
     * 更改昵称
     * @param name
     */
    private void up_nick(String name){
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("username",name);
        OkGoUtil.postRequest("http://app.recruit.example/index.php?s=/Home/App/upInfo",MyFragment.this,map,new JsonCallback<BaseResponseBean>(){

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){

                    tv_user_name.setText(name);
                    // The dialog may already be closed or never shown, hence the null and showing
                    // checks before dismiss.
                    if (name_dialog!=null&&name_dialog.isShowing()){
                        name_dialog.dismiss();
                    }

                }else{
                    ToastUtils.showToast(UIUtils.getContext(),response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Receives GalleryFinal results for both request codes set in showActionSheet. An empty list,
     * an empty path or an unknown code is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            if (resultList.size() > 0) {
                if (reqeustCode == REQUEST_CODE_GALLERY) {
                    // Gallery and camera results take the same path. Only the first photo is used,
                    // which matches the single selection set in functionConfig.
                    if (!resultList.get(0).getPhotoPath().equals("")){ // 相册
                        sendImage(resultList.get(0).getPhotoPath());
                    }
                } else if (reqeustCode == REQUEST_CODE_CAMERA) {
                    if (!resultList.get(0).getPhotoPath().equals("")){ // 拍照
                        sendImage(resultList.get(0).getPhotoPath());
                    }
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text as a short toast.
            Toast.makeText(UIUtils.getContext(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
