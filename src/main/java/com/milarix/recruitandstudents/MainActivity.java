/*
 * Hosts the app's five bottom tabs, showing one fragment at a time inside ll_fragment, and runs
 * startup work: a one-time agreement dialog, a version check and repeated location updates.
 * initViews shows the dialog only while the "first" preference is empty. Accepting it sets that
 * flag and asks for location and storage permissions. The location client is started only once the
 * flag is set, from into(), onResume or getPermission. Fixes from MyLocationListener are written
 * to preferences, and the first good one also posts the city over EventBus. Tab 4 needs a stored
 * uid, and other classes can receive every touch by registering a MyTouchListener.
 */
package com.milarix.recruitandstudents;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.milarix.recruitandstudents.Bean.CityEvent;
import com.milarix.recruitandstudents.Bean.CommunityEvent;
import com.milarix.recruitandstudents.Bean.VersionResponse;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.fragment.CommunityFragment;
import com.milarix.recruitandstudents.ui.fragment.HomeFragment;
import com.milarix.recruitandstudents.ui.fragment.MyFragment;
import com.milarix.recruitandstudents.ui.fragment.RecruitFragment;
import com.milarix.recruitandstudents.ui.fragment.RecruitStudentsFragment;
import com.milarix.recruitandstudents.ui.widget.XY_Dialog;
import com.milarix.recruitandstudents.utils.LogUtils;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：主界面
 */

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    /**
     * Each tab fragment is created on its first selection and then kept. A null field means that
     * tab was never opened, which hideFragment relies on.
     */
    private HomeFragment mHomeFragment;
    private RecruitFragment recruitFragment;
    private RecruitStudentsFragment recruitStudentsFragment;
    private CommunityFragment communityFragment;
    private MyFragment myFragment;
    /**
     * These listeners receive every touch that reaches the activity; see dispatchTouchEvent.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();
    final ExecutorService priorityThreadPool = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());
    /**
     * Index of the last tab actually shown. It is used to move the bar back when tab 4 is refused
     * for lack of a login.
     */
    private int pos = 0;
    private LocationClient mLocationClient;
    private BDLocationListener myListener = new MyLocationListener();
    /**
     * True until the first successful fix in this activity instance. Without it, city and area
     * would be rewritten and CityEvent reposted on every fix, about every 5 s.
     */
    private boolean is_f = true;
    private XY_Dialog xy_dialog;

    /**
     * Starts location when all four permissions are already held. Otherwise it requests them only
     * when is_start is true; with false it just logs. Request code 0 sends the answer through the
     * EasyPermissions callbacks below.
     */
    private void getPermission(boolean is_start) {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.v("有权限");
            if (mLocationClient != null)
                mLocationClient.start();
        } else {
            LogUtils.v("没权限");
            if (is_start)
                EasyPermissions.requestPermissions(this, "请同意权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This only logs and does not start the location client itself; starting is left to
        // onResume and getPermission.
        LogUtils.v("权限被授予");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.v("权限被拒绝,弹出AppSettingsDialog");
        // The settings dialog is offered only when some permission can no longer be asked for
        // through the system prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用父类，不保存界面状态
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Order matters. showXY may show the agreement, and into() starts location only if the
        // "first" flag was already set, so on a first run nothing is tracked until the user
        // agrees.
        showXY();
        into();
        getUpData();

    }

    private void showXY () {
        // An empty "first" preference means the agreement was never accepted. Once it is accepted,
        // the dialog is skipped on later launches.
        if (TextUtils.isEmpty(PreferenceHelper.getString("first", ""))) {
            xy_dialog = new XY_Dialog(this);
            xy_dialog.setOnClicklistener(new XY_Dialog.OnClickListenerInterface() {
                @Override
                public void ty() {
                    xy_dialog.dismiss();
                    // The flag is saved before permissions are asked for, so from now on onResume
                    // and into() treat the agreement as accepted.
                    PreferenceHelper.putString("first", "first");
                    getPermission(true);
                }

                @Override
                public void bty() {
                    xy_dialog.dismiss();
                    // Declining ends the activity and the whole process. No flag is stored, so the
                    // dialog comes back on the next launch.
                    finish();
                    System.exit(0);
                }
            });

            xy_dialog.show();
        }
    }

    private void into() {
        bottom_navigation_bar.setBarBackgroundColor(R.color.white);
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED);
        bottom_navigation_bar.setActiveColor(R.color.statusbar_theme).setInActiveColor("#ff666666");
        bottom_navigation_bar
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon1_selected, "首页").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon1)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon2_selected, "招聘").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon2)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon3_selected, "招生").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon3)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon4_selected, "社区").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon4)))
                .addItem(new BottomNavigationItem(R.mipmap.tabbar_icon5_selected, "我的").setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.tabbar_icon5)))
                .initialise();

        bottom_navigation_bar.setTabSelectedListener(this);

        // Home is added and shown by hand as the starting tab, which matches pos = 0.
        initHomeFragment();
        mLocationClient = new LocationClient(getApplicationContext());     //创建LocationClient
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        // initLocation needs mLocationClient to exist, so it must follow the creation above.
        initLocation();
        if (!TextUtils.isEmpty(PreferenceHelper.getString("first", "")))
            mLocationClient.start();
    }

    /**
     * Posts the installed versionCode to the version endpoint. When the reply reports success, its
     * data string is used as the download URL and the update prompt starts on this activity.
     * Errors go to JsonCallback's own handling.
     */
    private void getUpData() {
        Map<String, String> map = new HashMap<>();
        map.put("version", String.valueOf(getLocalVersion(this)));
        OkGoUtil.postRequest("https://www.recruit.example/index.php?s=/Home/App/version", this, map, new JsonCallback<VersionResponse>() {
            @Override
            public void onSuccess(Response<VersionResponse> response) {
                if (response.body().isSucc()) {
                    DownloadBuilder downloadBuilder = AllenVersionChecker
                            .getInstance()
                            .downloadOnly(crateUIData(response.body().getData()));
                    // Makes the checker fetch the file again even if an earlier download exists.
                    downloadBuilder.setForceRedownload(true);
                    downloadBuilder.executeMission(MainActivity.this);
                }
            }

            @Override
            public void onError(Response<VersionResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds the prompt shown before downloading, with a fixed title and message and the given
     * URL.
     */
    private UIData crateUIData(String url) {

        UIData uiData = UIData.create();
        uiData.setTitle("提示");
        uiData.setDownloadUrl(url);
        uiData.setContent("发现新版本，请更新");
        return uiData;
    }

    /**
     * 获取当前本地apk的版本
     *
     * @param mContext 上下文
     * @return 版本号，获取失败时为0
     */
    public static int getLocalVersion(Context mContext) {
        // Stays 0 if the package lookup fails, so the server is then sent version 0.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getApplicationContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void onTabSelected(int position) {
        // Tabs 0 to 3 record pos and show their fragment. Any position outside 0 to 4 does
        // nothing.
        switch (position) {
            case 0:
                pos = 0;
                initHomeFragment();
                break;
            case 1:
                pos = 1;
                initRecruitFragment();
                break;
            case 2:
                pos = 2;
                initRecruitStudentsFragment();
                break;
            case 3:
                pos = 3;
                initCommunityFragment();
                break;
            case 4:
                // Tab 4 needs a stored uid. With an empty uid the bar is moved back to tab pos and
                // the login screen opens, so pos is left unchanged.
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    pos = 4;
                    initMyFragment();
                } else {
                    bottom_navigation_bar.selectTab(pos);
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Adds HomeFragment the first time. Then, in one transaction, it hides every fragment created
     * so far and shows this one. The other init methods follow the same pattern.
     */
    private void initHomeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            transaction.add(R.id.ll_fragment, mHomeFragment);
        }
        // hideFragment also hides the fragment just added, because its field is already set. The
        // show queued after it makes that one fragment visible again.
        hideFragment(transaction);
        transaction.show(mHomeFragment);
        transaction.commit();

    }

    private void initRecruitFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (recruitFragment == null) {
            recruitFragment = new RecruitFragment();
            transaction.add(R.id.ll_fragment, recruitFragment);
        }
        hideFragment(transaction);
        transaction.show(recruitFragment);
        transaction.commit();

    }

    private void initRecruitStudentsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (recruitStudentsFragment == null) {
            recruitStudentsFragment = new RecruitStudentsFragment();
            transaction.add(R.id.ll_fragment, recruitStudentsFragment);
        }
        hideFragment(transaction);
        transaction.show(recruitStudentsFragment);
        transaction.commit();

    }

    private void initCommunityFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (communityFragment == null) {
            communityFragment = new CommunityFragment();
            transaction.add(R.id.ll_fragment, communityFragment);
        }


        hideFragment(transaction);
        transaction.show(communityFragment);
        transaction.commit();

    }

    private void initMyFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (myFragment == null) {
            myFragment = new MyFragment();
            // The visible hint is false on first creation and true on later selections. This lets
            // MyFragment tell its first show apart from a return to the tab.
            myFragment.setUserVisibleHint(false);
            transaction.add(R.id.ll_fragment, myFragment);
        } else {
            myFragment.setUserVisibleHint(true);
        }
        hideFragment(transaction);
        transaction.show(myFragment);
        transaction.commit();
    }

    /**
     * The null checks skip tabs that were never opened, so only fragments already added to the
     * transaction's manager get hidden.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null)
            transaction.hide(mHomeFragment);
        if (recruitFragment != null)
            transaction.hide(recruitFragment);
        if (recruitStudentsFragment != null)
            transaction.hide(recruitStudentsFragment);
        if (communityFragment != null)
            transaction.hide(communityFragment);
        if (myFragment != null)
            transaction.hide(myFragment);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * A listener stays registered until it is passed to unRegisterMyTouchListener, and it receives
     * events all that time.
     */
    public void registerMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.add(myTouchListener);
    }

    public void unRegisterMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.remove(myTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event before normal dispatch. Their return values are ignored, so
        // none of them can consume it.
        for (MyTouchListener myTouchListener : myTouchListeners) {
            myTouchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts a CommunityEvent with an empty string only when the community tab is the one on
        // screen as the activity comes back.
        if (communityFragment != null && communityFragment.isVisible()) {
            EventBus.getDefault().post(new CommunityEvent(""));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop while the activity is paused and restart in onResume.
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after the agreement flag is set, the same condition used in into().
        if (mLocationClient != null && !TextUtils.isEmpty(PreferenceHelper.getString("first", "")))
            mLocationClient.start();
    }

    /**
     * Must run after mLocationClient is created in into(). The 5000 ms scan span makes the client
     * report a fix about every 5 seconds while it is started.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
//可选，设置返回经纬度坐标类型
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；

        option.setScanSpan(5000);
//可选，设置发起定位请求的间隔，int类型，单位ms

        option.setIsNeedAddress(true);
//可选，设置是否需要地址信息

        option.setOpenGps(true);
//可选，设置是否使用gps

        option.setLocationNotify(true);
//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
//可选，设置是否需要位置语义化结果

        option.setIsNeedLocationPoiList(true);
//可选，设置是否需要周边POI信息

        option.setIgnoreKillProcess(false);
//可选，设置是否在stop的时候不杀死定位进程

        option.SetIgnoreCacheException(false);
//可选，设置是否不收集Crash信息

        option.setEnableSimulateGps(false);
//可选，设置是否允许GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at 10000 ms shows the hint and stores 10000. A second press at
            // 11500 (gap 1500) exits, but one at 12500 (gap 2500) only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyLocationListener implements BDLocationListener {
        /**
         * Loc types 62, 63 and 67, and 162 to 167 because the range check is strict, count as
         * failure and clear the stored coordinates to empty strings. Any other type stores
         * longitude and latitude as strings.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //根据定位类型判断定位是否失败
            if (62 == location.getLocType() || 63 == location.getLocType() || 67 == location.getLocType() || (161 < location.getLocType() && location.getLocType() < 168)) {
                PreferenceHelper.putString("longitude", "");
                PreferenceHelper.putString("latitude", "");
                Log.v("定位", "失败");
            } else {
                PreferenceHelper.putString("longitude", String.valueOf(location.getLongitude()));
                PreferenceHelper.putString("latitude", String.valueOf(location.getLatitude()));
                // Only the first successful fix stores city and area and posts CityEvent. Later
                // fixes update only the coordinates.
                if (is_f) {
                    PreferenceHelper.putString("city", location.getCity());
                    PreferenceHelper.putString("area", location.getDistrict());
                    EventBus.getDefault().post(new CityEvent(location.getCity(), location.getDistrict()));
                    is_f = false;
                }
                Log.v("定位", "成功" + "longitude=" + location.getLongitude() + "latitude=" + location.getLatitude()+"城市："+location.getCity()+"区域:"+location.getDistrict());
            }
        }
    }

}
