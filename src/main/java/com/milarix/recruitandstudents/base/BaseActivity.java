/*
 * Abstract base screen that fixes the startup order for every subclass: optional full-screen and
 * lock-screen window flags, registration with MyApp, content inflation, status-bar tint,
 * ButterKnife binding and finally the subclass's initViews. By default the subclass layout from
 * getChildInflateLayout goes into fl_content of a shared toolbar layout. If
 * isUseDefaultTitleLayout returns false, that layout becomes the whole content view and the title
 * fields stay null, which the title helpers check for. Each screen owns one loading HUD, and
 * onDestroy unregisters the screen, dismisses the HUD and cancels the OkGo requests tagged with
 * this activity.
 */
package com.milarix.recruitandstudents.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.milarix.recruitandstudents.MyApp;
import com.milarix.recruitandstudents.R;
import com.lzy.okgo.OkGo;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected int mColorId = R.color.statusbar_theme;
    protected Context mContext = null;
    /**
     * Immersive mode: content is laid out behind both system bars, both bars are hidden, and the
     * sticky flag lets a swipe show them briefly without clearing the flags.
     */
    public static final int SYSTEM_UI_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must come before setContentView, where it would throw if called later, so
        // the live-screen window flags are applied first.
        if(isliveActivity()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        mContext = this;
        // MyApp.getInstance throws if the Application has not finished onCreate; onDestroy removes
        // this entry again.
        MyApp.getInstance().addActivity(this);
        if (isUseDefaultTitleLayout()) {
            setContentView(R.layout.layout_public_with_title);
            initTitleView();
        } else {
            setContentView(getChildInflateLayout());
        }


        // Order matters: ButterKnife.bind needs the content view already set so its lookups find
        // the views, and initViews runs last so subclasses see bound fields and the status-bar
        // colour chosen in setColorId.
        initStateBar();
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only at creation, so the immersive flags are set again each
        // time the screen comes back.
        if (isliveActivity()) {
            hideSystemUi();
        }
    }

    /**
     * 隐藏系统栏，状态栏和导航栏设为透明
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void hideSystemUi() {
        // setStatusBarColor and setNavigationBarColor need API 21, which is why both this method
        // and onStart carry RequiresApi.
        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Subclasses return false to leave the status bar untinted.
     */
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    protected abstract void initViews();
    protected abstract int getChildInflateLayout();
    private void initStateBar() {
        // setColorId runs first so a subclass override can change mColorId before loadStateBar
        // reads it.
        setColorId();
        if (isNeedLoadStatusBar()) {
            loadStateBar();
        }
    };

    /**
     * 是否是直播页面
     */
    protected boolean isliveActivity() {
        return false;
    }

    private void loadStateBar() {

        // Tints the status bar with the resolved mColorId colour; the last argument 0 asks
        // StatusBarUtil for no extra alpha over it.
        StatusBarUtil.setColor(this, getResources().getColor(mColorId), 0);
    }

    protected int getColorId() {
        return mColorId;
    }

    /**
     * 设置状态栏颜色
     */
    protected void setColorId() {

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item still goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy. The HUD is dismissed so it does not outlive the
        // window, and cancelTag(this) stops only the requests that were tagged with this activity.
        MyApp.getInstance().removeActivity(this);
        cancelHub();

        //取消本页面的请求
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }



    /**
     * Title-bar views are filled by initTitleView and all stay null when isUseDefaultTitleLayout
     * returns false, so the helpers below null-check them.
     */
    protected Toolbar mToolbar;

    protected TextView public_title;

    protected LinearLayout public_title_right;

    protected ImageView iv_public_title_right;

    protected TextView tv_public_title_right;
    protected FrameLayout fl_content;
    protected LinearLayout ll_public_view;
    /**
     * 是否显示默认的标题栏
     */
    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    /**
     * @param title 设置标题文字
     */
    protected void setTitleMiddleText(String title) {
        if (public_title != null) {
            public_title.setVisibility(View.VISIBLE);
            public_title.setText(title);
        }
    }

    /**
     * Shows or hides the toolbar, not the system status bar; it does nothing without the default
     * title layout.
     */
    protected void setStatusBarShow(boolean visiblity) {
        if (mToolbar != null) {
            if (visiblity) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示右侧按钮，参数为0，不显示
     *
     * @param visibleText      文字
     * @param visibleIconResId 图标
     */
    protected void showTitleRightBtn(String visibleText, int visibleIconResId) {
        // Showing the right side also shows the middle title. Text and icon are handled
        // separately: empty text hides the text view, 0 hides the icon, and the container is
        // hidden only when both are missing. Example: ("Save", 0) shows the text only, and (null,
        // 0) hides the whole right area. Clicks on the container go to this activity's onClick.
        if (public_title != null) {
            public_title.setVisibility(View.VISIBLE);

        }
        if (tv_public_title_right != null) {
            if (TextUtils.isEmpty(visibleText)) {
                tv_public_title_right.setVisibility(View.GONE);
            } else {
                tv_public_title_right.setVisibility(View.VISIBLE);
                tv_public_title_right.setText(visibleText);
            }
        }
        if (iv_public_title_right != null) {
            if (visibleIconResId == 0) {
                iv_public_title_right.setVisibility(View.GONE);
            } else {
                iv_public_title_right.setVisibility(View.VISIBLE);
                iv_public_title_right.setBackgroundResource(visibleIconResId);
            }
        }
        if (public_title_right != null) {
            if (TextUtils.isEmpty(visibleText) && visibleIconResId == 0) {
                public_title_right.setVisibility(View.GONE);
            } else {
                public_title_right.setVisibility(View.VISIBLE);
            }
            public_title_right.setOnClickListener(this);
        }
    }


    private void initTitleView() {
        // The toolbar's own title is blanked so that only the custom public_title text shows once
        // the toolbar becomes the support action bar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        public_title = (TextView) findViewById(R.id.public_title);
        public_title_right = (LinearLayout) findViewById(R.id.public_title_right);
        iv_public_title_right = (ImageView) findViewById(R.id.iv_public_title_right);
        tv_public_title_right = (TextView) findViewById(R.id.tv_public_title_right);
        ll_public_view = (LinearLayout) findViewById(R.id.ll_public_view);
        if (public_title != null) {
            public_title.setVisibility(View.GONE);
        }
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        if (fl_content != null) {
            // Inflated with a null parent, so the inflater drops the layout attributes on the
            // child root and the FrameLayout's defaults apply when it is added.
            View child = LayoutInflater.from(this).inflate(getChildInflateLayout(), null);
            fl_content.addView(child);
        }
    }


    @Override
    public void onClick(View v) {
        // Only a view with id public_title_left closes the screen; other clicks, including the
        // right title area, are left to subclasses that override this method.
        int id = v.getId();
        if (id == R.id.public_title_left) {
            finish();
        }
    }

    /**
     * Holds at most one HUD per activity; showLodingHub replaces it and cancelHub dismisses it.
     */
    private KProgressHUD hud;
    public void showLodingHub(String msg) {
         // Each call dismisses the HUD still showing before it builds a new one. Cancellable is
         // left at the library default.
         cancelHub();
         hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(msg)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public void cancelHub() {
        // Does nothing before the first showLodingHub or when the HUD is already hidden.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
