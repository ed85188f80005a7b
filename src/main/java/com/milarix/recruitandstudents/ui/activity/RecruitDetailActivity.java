/*
 * Shows one recruitment posting fetched from the server by id and lets the user act on it: call
 * the contact number, apply for the reward, report, chat, bookmark, share, open the organisation's
 * home page, and get directions to the address. onCreate takes the id from the saved state on
 * recreation or else from the launching Intent, appends it to share_url and calls getDetail, while
 * initViews binds the two flow layouts, the click listeners and the share board. The success
 * callback in getDetail fills the views and stores zp_id, f_uid, status, is_fl, companyId,
 * sc_status, address and tel, which onClick, doSC, sendJl and sendReport read later. Until that
 * response arrives these fields hold empty strings, so for a signed-in user the apply, bookmark
 * and chat taps do nothing. Report, apply, chat, bookmark and share first check for a stored uid
 * and open LoginActivity when it is empty.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.milarix.recruitandstudents.Bean.RecruitDteailResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.widget.LJ_Dialog;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RecruitDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    /**
     * Turns each share callback into a toast that starts with the platform name. Success and error
     * toasts are held back for the excluded platforms listed below, but cancel toasts are not.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<RecruitDetailActivity> mActivity;

        private CustomShareListener(RecruitDetailActivity activity) {
            mActivity = new WeakReference<RecruitDetailActivity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WEIXIN_FAVORITE platform gets its own collected message. Every other platform
            // gets the success toast unless it appears in the exclusion list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtils.showToast(UIUtils.getContext(), platform + " 收藏成功啦");
            } else {
                // This is the same exclusion list as in onError, so keep the two in step when
                // changing either one.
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
            // For an excluded platform the error is fully silent, and the throwable is not logged
            // either.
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
                // The throwable may be null here, so only its message is logged, and only when one
                // is present.
                if (t != null) {
                    LogUtils.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Unlike onResult and onError, cancel has no exclusion list, so every platform gets
            // this toast.
            ToastUtils.showToast(UIUtils.getContext(), platform + " 分享取消了");
        }
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.but_call)
    Button but_call;
    @BindView(R.id.but_apply)
    Button but_apply;
    @BindView(R.id.but_report)
    Button but_report;
    @BindView(R.id.but_chat)
    Button but_chat;
    @BindView(R.id.drag_flowlayout)
    DragFlowLayout drag_flowlayout;
    @BindView(R.id.drag_flowlayout2)
    DragFlowLayout drag_flowlayout2;
    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.tv_job_salary)
    TextView tv_job_salary;
    @BindView(R.id.tv_job_demand)
    TextView tv_job_demand;
    @BindView(R.id.tv_job_time)
    TextView tv_job_time;
    @BindView(R.id.tv_job_explain)
    TextView tv_job_explain;
    @BindView(R.id.civ_image)
    CircleImageView civ_image;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_company_off)
    TextView tv_company_off;
    @BindView(R.id.ll_go_home_page)
    LinearLayout ll_go_home_page;
    @BindView(R.id.iv_sc)
    ImageView iv_sc;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    /**
     * The posting id sent to the info endpoint. onSaveInstanceState saves it, so a recreated
     * activity refetches the same posting.
     */
    private String id = "";
    private String tel = "";
    /**
     * Comes from getZid in the detail response. The bookmark, reward and report requests send this
     * value rather than id.
     */
    private String zp_id = "";
    /**
     * The poster's uid, used as the chat target. The value "0" blocks the home page link, and an
     * empty value blocks chat.
     */
    private String f_uid = "";
    /**
     * The apply state from the server. Only "-1" lets the apply button open the reward dialog.
     */
    private String status = "";
    private String companyId = "";
    /**
     * Only "1" lets the reward dialog open; any other value shows a toast instead.
     */
    private String is_fl = "";
    private String address = "";
    private String share_title = "";
    private String share_description = "";
    /**
     * In onCreate, "/id/" plus the posting id is appended to this once per instance, so an id of
     * 42 gives the base followed by "/id/42". The share board reads it at click time.
     */
    public String share_url = "http://www.recruit-portal.example/index.php?s=/Home/App/zp_sh";

    /**
     * The status value the next bookmark tap will send, either "1" or "2". It is the opposite of
     * the server's current sc value. While it is empty, bookmark taps are ignored.
     */
    private String sc_status = "";

    /**
     * Rebuilt on every call tap, so only the latest dialog is referenced here.
     */
    private AlertView mAlertView;
    /**
     * Kept in fields so the success callbacks in sendReport and sendJl can dismiss the dialog they
     * came from.
     */
    private Report_Dialog report_dialog;
    private LJ_Dialog lj_dialog;

    /**
     * Built in initViews, opened by the share icon and closed in onConfigurationChanged.
     */
    public ShareAction mShareAction;
    private UMShareListener mShareListener;

    /**
     * Checks CALL_PHONE and only logs the result; nothing is returned. When isRequest is true and
     * the permission is missing, it asks through EasyPermissions with request code 0, and the
     * answer comes back through onRequestPermissionsResult.
     */
    private void getPermission(boolean isRequest) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.v("有权限");
        } else {
            LogUtils.v("没权限");
            if (isRequest) {
                EasyPermissions.requestPermissions(this, "需要拨打电话权限", 0, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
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
        // The settings dialog appears only after a permanent denial. A plain denial is just
        // logged, and only initViews requests with isRequest true, so later calls do not ask
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI, which the share library needs to finish shares
        // that return through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.v("从设置页面返回");
        }
        // Re-checks the permission without requesting it after any result, including a return from
        // the settings screen, and only logs the outcome.
        getPermission(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // On recreation the id comes from the saved bundle written by onSaveInstanceState, not
        // from the Intent.
        if (savedInstanceState == null) {
            id = intent.getStringExtra("id");
        } else {
            id = savedInstanceState.getString("id");
        }
        share_url = share_url + "/id/" + id;
        // Each onCreate fetches the detail once, and the callback appends items to the flow
        // layouts.
        getDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }


    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    protected void initViews() {
        //设置toolbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        // Requests CALL_PHONE once while the views are set up, so the dial step in the call dialog
        // can pass its own permission check.
        getPermission(true);

        // Flow layout of plain strings. Each item is stored as the view's tag so getData can
        // return it. getDetail fills it from fl_arr plus the extra pay lines it appends.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public void onBindData(final View dragView, int position, String item) {
                dragView.setTag(item);
                TextView view = (TextView) dragView.findViewById(R.id.tv_text);
                view.setText(item);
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

        // Flow layout of service beans. The bean itself is the tag, and the text color comes from
        // the bean's color string, so that string must be in a form Color.parseColor accepts, such
        // as "#FF0000".
        drag_flowlayout2.setDragAdapter(new DragAdapter<RecruitDteailResponse.DataBean.ServiceListBean>() {
            @Override
            public void onBindData(final View dragView, int position, RecruitDteailResponse.DataBean.ServiceListBean item) {
                dragView.setTag(item);
                TextView view = (TextView) dragView.findViewById(R.id.tv_text);
                view.setText(item.getName());
                view.setTextColor(Color.parseColor(item.getColor()));
            }

            @NonNull
            @Override
            public RecruitDteailResponse.DataBean.ServiceListBean getData(View view) {
                return (RecruitDteailResponse.DataBean.ServiceListBean) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow02;
            }
        });

        //设置点击事件
        ll_go_home_page.setOnClickListener(this);
        // All of these views share one listener, and onClick tells them apart by view id.
        but_call.setOnClickListener(this);
        but_apply.setOnClickListener(this);
        but_report.setOnClickListener(this);
        but_chat.setOnClickListener(this);
        tv_company_address.setOnClickListener(this);

        // Created once and reused by every share started from the board.
        mShareListener = new CustomShareListener(this);
        // The board offers three WEIXIN targets. On a pick, a new ShareAction sends a web page
        // built from share_url, share_title and share_description as they are at that moment, so
        // if getDetail has not returned yet the title and description are still empty.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UMWeb web = new UMWeb(share_url);
                web.setTitle(share_title);//标题
                web.setDescription(share_description);//描述
                web.setThumb(new UMImage(RecruitDetailActivity.this, R.mipmap.icon_zp));  //本地缩略图
                new ShareAction(RecruitDetailActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
            }
        });

        iv_sc.setOnClickListener(this);

        iv_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_go_home_page:
                // A poster uid of "0" disables the home page link. companyId, taken from the
                // response's getId, is passed on as the "id" extra.
                if (!f_uid.equals("0")) {
                    Intent intent = new Intent(RecruitDetailActivity.this, RecruitHomePageActivity.class);
                    intent.putExtra("id", companyId);
                    startActivity(intent);
                }
                break;
            case R.id.but_call:
                // This only checks the permission; the confirm dialog is shown whether or not it
                // is granted.
                getPermission(false);
                mAlertView = new AlertView("提示", "是否拨打电话？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the single entry in the others array, the confirm button.
                        if (position == 0) {
                            try {
                                // 开启系统拨号器
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                // ACTION_CALL needs CALL_PHONE, so without it the tap returns
                                // quietly instead of dialing.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                mAlertView.show();
                break;
            case R.id.but_apply:
                // A non-empty stored uid counts as signed in. Only status "-1" does anything after
                // that; statuses "0", "1" and "2" ignore the tap.
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    if (status.equals("-1")) {
                        if (is_fl.equals("1")) {
                            lj_dialog = new LJ_Dialog(RecruitDetailActivity.this);
                            lj_dialog.setOnClicklistener(new LJ_Dialog.OnClickListenerInterface() {
                                @Override
                                public void doUp(String branchID, String branchName) {
                                    // The dialog's branchID and branchName go straight into the
                                    // reward request.
                                    sendJl(branchID, branchName);
                                }
                            });
                            lj_dialog.show();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "此招聘不支持领奖");
                        }
                    }
                } else {
                    startActivity(new Intent(RecruitDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.but_report:
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    report_dialog = new Report_Dialog(RecruitDetailActivity.this);
                    report_dialog.setOnClicklistener(new Report_Dialog.OnClickListenerInterface() {
                        @Override
                        public void doUp(String content) {
                            // The report text from the dialog is sent as is; the dialog stays open
                            // until the request succeeds.
                            sendReport(content);
                        }
                    });
                    report_dialog.show();
                } else {
                    startActivity(new Intent(RecruitDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.but_chat:
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    // Chat needs the poster uid from the detail response. Type "1" and chat_uid
                    // are handed to MyNewsActivity.
                    if (!f_uid.equals("")) {
                        Intent intent = new Intent(RecruitDetailActivity.this, MyNewsActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("chat_uid", f_uid);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(RecruitDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_company_address:
                // The button indices 0 to 2 follow the order of the titles: walking, transit, then
                // driving.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("步行导航", "公交路线", "驾车导航")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                switch (index) {
                                    case 0:
                                        // Each option first checks that the map app's package is
                                        // installed. The address is URL-encoded, and it is empty
                                        // until getDetail has returned.
                                        if (isAvilible(RecruitDetailActivity.this, "com.baidu.BaiduMap")) {
                                            Intent intent = new Intent();
                                            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&coord_type=bd09ll&mode=walking&src=andr.baidu.openAPIdemo"));
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), "请先安装百度地图");
                                        }
                                        break;
                                    case 1:
                                        if (isAvilible(RecruitDetailActivity.this, "com.baidu.BaiduMap")) {
                                            Intent intent = new Intent();
                                            intent.setData(Uri.parse("baidumap://map/direction?destination=" + Uri.encode(address) + "&coord_type=bd09ll&mode=transit&sy=3&index=0&target=1&src=andr.baidu.openAPIdemo"));
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), "请先安装百度地图");
                                        }
                                        break;
                                    case 2:
                                        if (isAvilible(RecruitDetailActivity.this, "com.baidu.BaiduMap")) {
                                            Intent intent = new Intent();
                                            // Driving navigation trims the address before encoding
                                            // it; the other two modes send it untrimmed.
                                            intent.setData(Uri.parse("baidumap://map/navi?query=" + Uri.encode(address.trim()) + "&src=andr.baidu.openAPIdemo"));
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), "请先安装百度地图");
                                        }
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            case R.id.iv_sc:
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    if (!sc_status.equals("")) {
                        doSC();
                    }
                } else {
                    startActivity(new Intent(RecruitDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.iv_share:
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    //打开分享面板
                    mShareAction.open();
                } else {
                    startActivity(new Intent(RecruitDetailActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Sends uid, zp_id, the pending sc_status and type "1". Only on success does it flip sc_status
     * and the icon. On failure the server message is shown and the state is left unchanged.
     */
    private void doSC() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("id", zp_id);
        map.put("status", sc_status);
        map.put("type", "1");
        OkGoUtil.postRequest("http://www.recruit-portal.example/index.php?s=/Home/App/sc_add", this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    // For example, sc_status "1" is sent, and after success it becomes "2" with
                    // the selected icon. The next tap then sends "2" and switches back.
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
                super.onError(response);
            }
        });
    }

    /**
     * Collects the package names of every installed package that PackageManager returns and checks
     * whether the given name is among them. A null list gives false.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Posts the posting id along with the stored uid, which is empty when logged out. A response
     * whose isSucc is false leaves the page empty and all fields at their defaults.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        OkGoUtil.postRequest("http://www.recruit-portal.example/index.php?s=/Home/App/info", this, map, new JsonCallback<RecruitDteailResponse>() {
            @Override
            public void onSuccess(Response<RecruitDteailResponse> response) {
                if (response.body().isSucc()) {
                    // A server sc of "1" shows the selected icon and readies "2" for the next tap,
                    // and "2" does the reverse. Any other value leaves sc_status empty, so
                    // bookmark taps stay ignored.
                    if (response.body().getData().getSc().equals("1")) {
                        sc_status = "2";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc_selected);
                    } else if (response.body().getData().getSc().equals("2")) {
                        sc_status = "1";
                        iv_sc.setBackgroundResource(R.mipmap.icon_xx_sc);
                    }
                    // These fields drive the later actions: zp_id for the requests, f_uid for chat
                    // and the home page link, status and is_fl for apply, and companyId for the
                    // home page.
                    zp_id = response.body().getData().getZid();
                    f_uid = response.body().getData().getUid();
                    status = response.body().getData().getStatus();
                    is_fl = response.body().getData().getIs_fl();
                    companyId = response.body().getData().getId();
                    share_title = response.body().getData().getTitle();
                    share_description = response.body().getData().getContent();
                    // Sets the apply button label for each known status. An unknown status keeps
                    // the label from the layout.
                    if (response.body().getData().getStatus().equals("-1")) {
                        but_apply.setText("领奖");
                    } else if (response.body().getData().getStatus().equals("0")) {
                        but_apply.setText("审核中");
                    } else if (response.body().getData().getStatus().equals("1")) {
                        but_apply.setText("已同意");
                    } else if (response.body().getData().getStatus().equals("2")) {
                        but_apply.setText("已驳回");
                    }
                    tv_job_name.setText(response.body().getData().getTitle());
                    tv_job_salary.setText(response.body().getData().getMoney());
                    tv_job_demand.setText(response.body().getData().getTname() + "  |   " + response.body().getData().getAge() + "岁");
                    tv_job_time.setText("");
                    // Each non-null pay field adds one line to the response's own fl_arr, in a
                    // fixed order: allowance, overtime, bonus, weekend, holiday, base pay. For
                    // example, a bt of "200" adds the line "补贴:200元".
                    if (response.body().getData().getBt() != null) {
                        response.body().getData().getFl_arr().add("补贴:" + response.body().getData().getBt() + "元");
                    }
                    if (response.body().getData().getJbf() != null) {
                        response.body().getData().getFl_arr().add("加班费:" + response.body().getData().getJbf() + "/小时");
                    }
                    if (response.body().getData().getJj() != null) {
                        response.body().getData().getFl_arr().add("奖金:" + response.body().getData().getJj() + "元");
                    }
                    if (response.body().getData().getWeek_overtime() != null) {
                        response.body().getData().getFl_arr().add("周末加班费:" + response.body().getData().getWeek_overtime() + "/小时");
                    }
                    if (response.body().getData().getHoliday_overtime() != null) {
                        response.body().getData().getFl_arr().add("节假日加班费:" + response.body().getData().getHoliday_overtime() + "/小时");
                    }
                    if (response.body().getData().getBase_salary() != null) {
                        response.body().getData().getFl_arr().add("底薪:" + response.body().getData().getBase_salary() + "元");
                    }
                    // Items are appended to whatever the layout already holds; nothing is cleared
                    // first.
                    if (response.body().getData().getFl_arr().size() > 0) {
                        for (int i = 0; i < response.body().getData().getFl_arr().size(); i++) {
                            drag_flowlayout.getDragItemManager().addItem(response.body().getData().getFl_arr().get(i));
                        }
                    }
                    tv_job_explain.setText(response.body().getData().getContent());
                    Glide.with(RecruitDetailActivity.this).load(response.body().getData().getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(civ_image);
                    tv_company_name.setText("名称：" + response.body().getData().getJg_name());
                    tv_company_address.setText("地址：" + response.body().getData().getAddress());
                    // Stored for the directions options, which build their map intents from it.
                    address = response.body().getData().getAddress();
                    tv_company_off.setText("官网：" + response.body().getData().getWebsite());
                    // Service beans are appended the same way. Each bean's color must parse, or
                    // binding will fail.
                    if (response.body().getData().getService_list().size() > 0) {
                        for (int i = 0; i < response.body().getData().getService_list().size(); i++) {
                            drag_flowlayout2.getDragItemManager().addItem(response.body().getData().getService_list().get(i));
                        }
                    }
                    // Stored for the call dialog. Until this line runs, tel is empty.
                    tel = response.body().getData().getLx_phone();
                }
            }

            @Override
            public void onError(Response<RecruitDteailResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The dialog's branchID is sent as sq_time, together with zp_id and branchName. The dialog is
     * dismissed only on success; on failure it stays open and the server message is shown.
     */
    private void sendJl(String branchID, String branchName) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("zp_id", zp_id);
        map.put("sq_time", branchID);
        map.put("branch_name", branchName);
        OkGoUtil.postRequest("http://www.recruit-portal.example/index.php?s=/Home/App/sq_reward", this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    if (lj_dialog != null && lj_dialog.isShowing()) {
                        lj_dialog.dismiss();
                    }
                    ToastUtils.showToast(getApplicationContext(), "提交成功");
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

    /**
     * Report type "1" matches the type sent by doSC. On success the dialog is dismissed; otherwise
     * the server message is shown and the dialog stays open.
     */
    private void sendReport(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("id", zp_id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "1");
        map.put("content", content);
        OkGoUtil.postRequest("http://www.recruit-portal.example/index.php?s=/Home/App/report", this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item finishes the activity, and the event still goes on to super
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board whenever a configuration change is delivered here. It relies on
        // initViews having already set mShareAction.
        mShareAction.close();
    }
}
