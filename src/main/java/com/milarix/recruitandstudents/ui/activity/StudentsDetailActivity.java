/*
 * Shows the detail page of one study-plan listing whose id comes from the launching intent, or
 * from saved state after recreation. getDetail posts that id with the stored user uid and, on
 * success, fills the text views, the two tag flow layouts and the logo. It also stores the ids,
 * phone number and favourite state that the click handlers later send or check. The calling, chat,
 * report, favourite and share actions all start in onClick. Chat, report, favourite and share
 * first send a user with no stored uid to the login screen. Calling goes through EasyPermissions
 * for CALL_PHONE, and sharing goes through a Umeng share board limited to three WeChat targets.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.milarix.recruitandstudents.Bean.RecruitStudentsDteailResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.widget.Report_Dialog;
import com.milarix.recruitandstudents.utils.LogUtils;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StudentsDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar; //标题
    @BindView(R.id.ll_go_home_page)
    LinearLayout ll_go_home_page;   //进入主页
    @BindView(R.id.tv_study_name)
    TextView tv_study_name; //学习计划名称
    @BindView(R.id.tv_study_money)
    TextView tv_study_money;
    @BindView(R.id.tv_study_major)
    TextView tv_study_major; //字段
    @BindView(R.id.tv_study_time)
    TextView tv_study_time;
    @BindView(R.id.drag_flowlayout)
    DragFlowLayout drag_flowlayout; //拖动标签控件时间---工作地点
    @BindView(R.id.tv_study_time_explain)
    TextView tv_study_time_explain; //上课时间说明
    @BindView(R.id.tv_study_certificate)
    TextView tv_study_certificate; //考什么证说明
    @BindView(R.id.tv_study_content)
    TextView tv_study_content; //课程介绍
    @BindView(R.id.tv_study_cost)
    TextView tv_study_cost; //费用说明
    @BindView(R.id.civ_image)
    CircleImageView civ_image; //头像
    @BindView(R.id.tv_company_name)
    TextView tv_company_name; //机构单位
    @BindView(R.id.tv_company_address)
    TextView tv_company_address; //机构地址
    @BindView(R.id.tv_company_off)
    TextView tv_company_off; //官网路径
    @BindView(R.id.drag_flowlayout2)
    DragFlowLayout drag_flowlayout2; //拖动标签控件时间---机构服务
    @BindView(R.id.but_call)
    Button but_call; //拨打电话
    @BindView(R.id.but_apply)
    Button but_apply; //投简历
    @BindView(R.id.but_chat)
    Button but_chat; //立即沟通
    @BindView(R.id.but_report)
    Button but_report; //我要举报

    /**
     * Listing id from the intent extra or saved state; it is sent to the detail request and
     * appended to share_url in onCreate.
     */
    private String id = "";
    /**
     * Phone number from the detail response; it stays empty until getDetail succeeds, so a call
     * confirmed earlier dials a bare "tel:" URI.
     */
    private String tel = "";
    /**
     * The value returned by getZid(); doSC and sendReport send it as their "id" parameter.
     */
    private String zs_id = "";
    /**
     * The value returned by getId() in the detail response, passed as "id" to
     * RecruitHomePageActivity.
     */
    private String companyId = "";
    /**
     * The uid returned by the detail response: "0" blocks opening the home page, and empty (the
     * value before loading) blocks opening chat.
     */
    private String f_uid = "";
    private AlertView mAlertView;

    @BindView(R.id.iv_sc)
    ImageView iv_sc; //收藏
    @BindView(R.id.iv_share)
    ImageView iv_share; //分享

    private String share_title = "";
    private String share_description = "";
    /**
     * Base share link; onCreate appends "/id/" and the listing id once per activity instance, so
     * recreation starts again from this initial value.
     */
    public String share_url = "http://www.app-host.example/index.php?s=/Home/App/zs_sh";

    public ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Holds the status value the next favourite request will send, not the current state: empty
     * until loaded, then "1" or "2". While it is empty, tapping the favourite icon does nothing.
     */
    private String sc_status = "";
    /**
     * Kept as a field so the report request callback can dismiss the same dialog after a
     * successful submit.
     */
    private Report_Dialog report_dialog;

    //权限检验--------------------------------------------------------------------
    private void getPermission(boolean isRequest) {
        // Only CALL_PHONE is checked, because ACTION_CALL in the call dialog needs it.
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With isRequest false this only checks and logs, so it can run again without showing a
        // prompt.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.v("有权限");
        } else {
            LogUtils.v("没权限");
            // Ask for one permission
            if (isRequest) {
                // Request code 0 is passed back to onPermissionsGranted or onPermissionsDenied
                // once EasyPermissions gets the result.
                EasyPermissions.requestPermissions(this, "需要拨打电话权限", 0, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can route it to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.v("权限被授予");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog returns through onActivityResult with
            // AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    //权限检验--------------------------------------------------------------------

    @Override
    protected boolean isUseDefaultTitleLayout() {
        //默认的标题布局
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_students_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share SDK receives its results through this forward, so ShareAction callbacks
        // depend on it.
        UMShareAPI.get(StudentsDetailActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }
        // Re-checks CALL_PHONE without prompting, for example after the user returns from app
        // settings.
        getPermission(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // On a fresh launch the id comes from the intent; after recreation it comes from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            id = intent.getStringExtra("id");
        } else {
            id = savedInstanceState.getString("id");
        }
        share_url = share_url + "/id/" + id;
        // The detail request starts once per onCreate; all later state (ids, tel, sc_status, share
        // texts) waits for its callback.
        getDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id so a recreated activity reloads the same listing instead of relying on the
        // intent.
        outState.putString("id", id);
    }

    @Override
    protected void initViews() {

        //设置标题
        toolbar.setTitle("");
        // Making the toolbar the action bar routes its home button to onOptionsItemSelected.
        setSupportActionBar(toolbar);

        // 工作地点
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public void onBindData(View view, int position, String data) {
                // The string is stored as the view tag so getData can return it without keeping a
                // separate list.
                view.setTag(data);
                TextView tvText = (TextView) view.findViewById(R.id.tv_text);
                tvText.setText(data);
            }

            @NonNull
            @Override
            public String getData(View view) {
                return (String) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }
        });

        // 机构服务
        drag_flowlayout2.setDragAdapter(new DragAdapter<RecruitStudentsDteailResponse.DataBean.ServiceListBean>() {
            @Override
            public void onBindData(View view, int position, RecruitStudentsDteailResponse.DataBean.ServiceListBean data) {
                view.setTag(data);
                TextView tvText = (TextView) view.findViewById(R.id.tv_text);
                tvText.setText(data.getName());
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so each service item needs a colour such as "#RRGGBB".
                tvText.setTextColor(Color.parseColor(data.getColor()));
            }

            @NonNull
            @Override
            public RecruitStudentsDteailResponse.DataBean.ServiceListBean getData(View view) {
                // Returns the bean stored by onBindData; the cast holds because only this adapter
                // sets these tags.
                return (RecruitStudentsDteailResponse.DataBean.ServiceListBean) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow02;
            }
        });

        // These views all send clicks to onClick, which switches on the view id.
        ll_go_home_page.setOnClickListener(this);
        but_call.setOnClickListener(this);
        but_apply.setOnClickListener(this);
        but_report.setOnClickListener(this);
        but_chat.setOnClickListener(this);

        //初始化分享
        mShareListener = new CustomShareListener(this);
        // The board lists only WeChat chat, moments and favourites; the chosen platform arrives in
        // the board click callback.
        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // The web media is built at click time, so it uses the title and description
                // stored by the detail callback.
                UMWeb web = new UMWeb(share_url);
                web.setTitle(share_title);//标题
                web.setDescription(share_description);//描述
                UMImage image = new UMImage(StudentsDetailActivity.this, R.mipmap.icon_zp);//图片
                web.setThumb(image);
                new ShareAction(StudentsDetailActivity.this).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(mShareListener)
                        .share();
            }
        });
        iv_sc.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_go_home_page:
                // A uid of "0" leaves the tap with no effect; any other value opens the home page
                // with companyId.
                if (!f_uid.equals("0")) {
                    Intent intent = new Intent(StudentsDetailActivity.this, RecruitHomePageActivity.class);
                    intent.putExtra("id", companyId);
                    startActivity(intent);
                }
                break;
            case R.id.but_call:
                // Asks for CALL_PHONE now; the confirm dialog still opens at once, and the
                // permission is checked again before dialing.
                getPermission(true);
                mAlertView = new AlertView("提示", "是否拨打电话？", "取消",
                        new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            // Only position 0 is handled, so any other position closes the dialog
                            // without calling.
                            case 0:
                                try {
                                    Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                    // Without the permission the handler returns silently instead
                                    // of reaching startActivity, which would throw
                                    // SecurityException for ACTION_CALL.
                                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(it);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
                mAlertView.show();
                break;
            case R.id.but_chat:
                // An empty stored uid counts as logged out, and the same check guards report,
                // favourite and share.
                if (PreferenceHelper.getString("uid", "").equals("")) {
                    startActivity(new Intent(StudentsDetailActivity.this, LoginActivity.class));
                } else {
                    // f_uid stays empty until the detail loads, so chat cannot open with a blank
                    // peer.
                    if (!f_uid.equals("")) {
                        Intent intent = new Intent(StudentsDetailActivity.this, MyNewsActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("chat_uid", f_uid);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.but_report:
                if (PreferenceHelper.getString("uid", "").equals("")) {
                    startActivity(new Intent(StudentsDetailActivity.this, LoginActivity.class));
                } else {
                    report_dialog = new Report_Dialog(StudentsDetailActivity.this);
                    report_dialog.setOnClicklistener(new Report_Dialog.OnClickListenerInterface() {
                        @Override
                        public void doUp(String msg) {
                            // The dialog hands back the entered text; sendReport posts it and
                            // dismisses this dialog only on success.
                            sendReport(msg);
                        }
                    });
                    report_dialog.show();
                }
                break;
            case R.id.iv_sc:
                if (PreferenceHelper.getString("uid", "").equals("")) {
                    startActivity(new Intent(StudentsDetailActivity.this, LoginActivity.class));
                } else {
                    // sc_status is empty until getDetail has read the favourite flag, so taps
                    // before then send no request.
                    if (!sc_status.equals("")) {
                        doSC();
                    }
                }
                break;
            case R.id.iv_share:
                if (PreferenceHelper.getString("uid", "").equals("")) {
                    startActivity(new Intent(StudentsDetailActivity.this, LoginActivity.class));
                } else {
                    // Opens the board built in initViews; the request runs in its click callback.
                    mShareAction.open();
                }
                break;
            default:
                break;
        }
    }

    //收藏
    private void doSC() {
        // Sends the current sc_status as "status". On success the two values swap: after sending
        // "2" the field becomes "1" with the unselected icon, and after sending "1" it becomes "2"
        // with the selected icon.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("id", zs_id);
        params.put("status", sc_status);
        params.put("type", "2");
        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/sc_add", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // The server message is shown in both branches; only the success branch changes
                // the icon and sc_status.
                if (response.body().isSucc()) {
                    if (sc_status.equals("1")) {
                        sc_status = "2";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc_selected);
                    } else if (sc_status.equals("2")) {
                        sc_status = "1";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc);
                    }
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Errors go only to JsonCallback's handling, so sc_status and the icon stay
                // unchanged.
                super.onError(response);
            }
        });
    }

    private void getDetail() {
        // Posts the listing id with the current uid, which may be empty when logged out.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", PreferenceHelper.getString("uid", ""));
        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/zs_info", this, params, new JsonCallback<RecruitStudentsDteailResponse>() {
            @Override
            public void onSuccess(Response<RecruitStudentsDteailResponse> response) {
                if (response.body().isSucc()) {
                    // The flag is inverted into sc_status: a response "1" shows the selected icon
                    // and stores "2" as the next status to send. Any other value leaves sc_status
                    // empty and disables the favourite tap.
                    if (response.body().getData().getSc().equals("1")) {
                        sc_status = "2";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc_selected);
                    } else if (response.body().getData().getSc().equals("2")) {
                        sc_status = "1";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc);
                    }
                    companyId = response.body().getData().getId();
                    zs_id = response.body().getData().getZid();
                    f_uid = response.body().getData().getUid();
                    tv_study_name.setText(response.body().getData().getTitle());  //学习计划名称
                    tv_study_money.setText(response.body().getData().getMoney());
                    tv_study_major.setText(response.body().getData().getTname());   //字段名称
                    // The time row is always cleared; class times appear in tv_study_time_explain.
                    tv_study_time.setText("");
                    share_title = response.body().getData().getTitle();    //学习计划名称 share_title
                    // The course introduction also serves as the share description.
                    share_description = response.body().getData().getKcjs();    // description
                    //工作地点标签
                    if (response.body().getData().getFl_arr().size() > 0) {
                        for (int i = 0; i < response.body().getData().getFl_arr().size(); i++) {
                            // Items are appended, not replaced; this works because getDetail runs
                            // once per onCreate on fresh layouts.
                            drag_flowlayout.getDragItemManager().addItem(response.body().getData().getFl_arr().get(i));  //拖动标签控件时间---工作地点
                        }
                    }
                    tv_study_time_explain.setText(response.body().getData().getSksj());  // 上课时间说明
                    tv_study_certificate.setText(response.body().getData().getZssm()); //考什么证说明
                    tv_study_content.setText(response.body().getData().getKcjs());  //课程介绍
                    tv_study_cost.setText(response.body().getData().getFysm());    //费用说明
                    // Glide shows the local placeholder while loading and the same image if
                    // loading fails.
                    Glide.with(StudentsDetailActivity.this).load(response.body().getData().getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(civ_image); //头像
                    tv_company_name.setText("名称：" + response.body().getData().getJg_name());   //机构单位
                    tv_company_address.setText("地址：" + response.body().getData().getAddress());    //机构地址
                    tv_company_off.setText("官网：" + response.body().getData().getWebsite()); //官网路径
                    //机构服务
                    if (response.body().getData().getService_list().size() > 0) {
                        for (int i = 0; i < response.body().getData().getService_list().size(); i++) {
                            // Each service bean is bound by the second adapter, which reads its
                            // name and colour.
                            drag_flowlayout2.getDragItemManager().addItem(response.body().getData().getService_list().get(i));
                        }
                    }
                    // The phone number is set only here, so the call dialog dials an empty number
                    // until this success path has run.
                    tel = response.body().getData().getLx_phone();
                }
            }

            @Override
            public void onError(Response<RecruitStudentsDteailResponse> response) {
                super.onError(response);
            }
        });
    }

    //举报
    private void sendReport(String content) {
        // The type value "2" matches the one sent by doSC.
        Map<String, String> params = new HashMap<>();
        params.put("id", zs_id);
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("type", "2");
        params.put("content", content);
        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/report", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    // On failure the dialog stays open, so the user keeps the text and can
                    // resubmit.
                    if (report_dialog != null) {
                        report_dialog.dismiss();
                    }
                    ToastUtils.showToast(getApplicationContext(), "提交举报成功");
                } else {
                    ToastUtils.showToast(getApplicationContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when a configuration change reaches the activity, so it is not
        // left open over the new layout.
        mShareAction.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button finishes the page; the call still falls through to the
                // superclass.
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The static nested class holds the activity only through a WeakReference, so a share callback
     * that arrives late does not keep the page in memory.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<StudentsDetailActivity> mActivity;

        private CustomShareListener(StudentsDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Saving to WeChat favourites gets its own "saved" toast instead of the shared-success
            // toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.showToast(UIUtils.getContext(), platform + " 收藏成功啦");
            } else {
                // No success toast is shown for the platforms excluded here; for them the share
                // ends without a message.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtils.showToast(UIUtils.getContext(), platform + " 分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The same exclusion list as onResult: failures on these platforms are neither toasted
            // nor logged.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtils.showToast(UIUtils.getContext(), platform + " 分享失败啦");
                if (t != null) {
                    // The throwable's message is logged only when one is supplied.
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike success and failure, a cancel always shows a toast, whatever the platform.
            ToastUtils.showToast(UIUtils.getContext(), platform + " 分享取消了");
        }
    }
}
