/*
 * Abstract base fragment that builds its view once and reuses it. The first onCreateView inflates
 * either a shared title layout, with the subclass layout placed in fl_content, or the subclass
 * layout alone, then binds ButterKnife and calls initViews. Later calls detach the cached mView
 * from its old parent and return it, so binding and initViews do not run again. Unlike
 * BaseActivity's helpers, the title helpers do not null-check and need the default title layout. A
 * non-cancellable loading HUD is built on the Context from onAttach and dismissed in onDestroy.
 */
package com.milarix.recruitandstudents.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.milarix.recruitandstudents.R;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{
    /**
     * Cached root view; once set, every later onCreateView returns it, so its child views keep
     * their state when the view is recreated.
     */
    protected View mView;
    /**
     * Set in onAttach and cleared in onDestroy; showLodingHub builds the HUD on it, so the
     * fragment must be attached.
     */
    protected Context mContext = null;
    protected Toolbar toolbar;
    protected RelativeLayout public_title_left;
    protected TextView tv_public_title_left;
    protected ImageView iv_public_title_left;
    protected TextView tv_public_title_middle;
    protected LinearLayout public_title_right;
    protected ImageView iv_public_title_right;
    protected TextView tv_public_title_right;
    protected FrameLayout fl_content;
    protected View view_line;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook for subclasses to read arguments or saved state before any view exists; it does
        // nothing by default.
        initBeforeSetContentView(savedInstanceState);
    }

    protected void initBeforeSetContentView(Bundle savedInstanceState) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A View can have only one parent, so the cached view is taken out of its old
            // container before the fragment manager adds it again; returning it while still
            // attached would throw.
            ViewGroup vp = (ViewGroup) mView.getParent();
            if (vp != null) {
                vp.removeView(mView);
            }
            return mView;
        }
        if (isUseDefaultTitleLayout()) {
            // Passing the container with attachToRoot false applies the container's layout params
            // while leaving the attaching to the fragment manager.
            mView = inflater.inflate(R.layout.layout_public_frg_with_title, container, false);
            // initTitleView reads from mView, so it must run after the assignment above.
            initTitleView();
        } else {
            mView = inflater.inflate(getChildInflateLayout(), container, false);
        }
        // Binding happens once per fragment instance, because the reuse branch above returns
        // before reaching here.
        ButterKnife.bind(this, mView);
        initViews();
        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract void initViews();

    protected abstract int getChildInflateLayout();

    /**
     * 是否显示默认的标题栏
     */
    protected boolean isUseDefaultTitleLayout() {
        return true;
    }

    /**
     * 初始化标题布局
     */
    private void initTitleView() {
        if (mView != null) {
            view_line = mView.findViewById(R.id.view_line);
            toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
            tv_public_title_middle = (TextView) mView.findViewById(R.id.public_title);
            tv_public_title_left = (TextView) mView.findViewById(R.id.tv_public_title_left);
            iv_public_title_left = (ImageView) mView.findViewById(R.id.iv_public_title_left);
            public_title_left = (RelativeLayout) mView.findViewById(R.id.public_title_left);
            public_title_right = (LinearLayout) mView.findViewById(R.id.public_title_right);
            iv_public_title_right = (ImageView) mView.findViewById(R.id.iv_public_title_right);
            tv_public_title_right = (TextView) mView.findViewById(R.id.tv_public_title_right);
            fl_content = (FrameLayout) mView.findViewById(R.id.fl_content);
            // Uses getActivity(), so the fragment must be attached. The subclass layout is
            // inflated without a parent, so fl_content's defaults apply, and the right icon starts
            // hidden until showTitleRightBtn or setTitleRightBtn shows it.
            View child = View.inflate(getActivity(), getChildInflateLayout(), null);
            fl_content.addView(child);
            iv_public_title_right.setVisibility(View.GONE);
        }

    }

    /**
     * 显示默认右侧按钮，并添加监听
     */
    protected void showTitleRightBtn() {
        // Needs the default title layout; with it off, iv_public_title_right is null and this call
        // throws.
        iv_public_title_right.setVisibility(View.VISIBLE);
        iv_public_title_right.setOnClickListener(this);
    }

    /**
     * 设置右侧按钮图标，0则隐藏
     */
    protected void setTitleRightBtn(int visibleIconResId) {
        // A value of 0 hides the icon. Otherwise the drawable is set as the image, not the
        // background as in BaseActivity, and clicks go to onClick, which each concrete subclass
        // must supply because this class leaves it abstract.
        if (visibleIconResId == 0) {
            iv_public_title_right.setVisibility(View.GONE);
        } else {
            iv_public_title_right.setVisibility(View.VISIBLE);
            iv_public_title_right.setImageResource(visibleIconResId);
            iv_public_title_right.setOnClickListener(this);
        }

    }

    /**
     * 设置标题文字
     *
     * @param title 标题文字
     */
    protected void setTitleMiddleText(String title) {
        tv_public_title_middle.setVisibility(View.VISIBLE);
        tv_public_title_middle.setText(title);
    }
    /**
     * 设置右Text
     *
     */
    protected void setRightText(String msg) {
        // Switches the right side to text mode: icon hidden, text shown at a fixed 17 sp.
        public_title_right.setVisibility(View.VISIBLE);
        iv_public_title_right.setVisibility(View.GONE);
        tv_public_title_right.setVisibility(View.VISIBLE);
        tv_public_title_right.setTextSize(17f);
        tv_public_title_right.setText(msg);
    }

    /**
     * 设置标题文字图标
     *
     * @param idResIcon 图标id
     */
    protected void setTitleMiddleIcon(int idResIcon) {
        // The icon is set as the background of the middle title, which is shown.
        if (idResIcon != 0) {
            // A zero id keeps whatever background the title already had.
            tv_public_title_middle.setBackgroundResource(idResIcon);
        }
        tv_public_title_middle.setVisibility(View.VISIBLE);
    }


    public void defaultStartActivity(Intent intent) {
        // Goes through super, so any startActivity override in a subclass is skipped.
        super.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The HUD is dismissed before mContext is cleared; after this, showLodingHub must not be
        // called.
        cancelHub();
        mContext = null;
    }

    /**
     * One HUD per fragment; each showLodingHub replaces the reference.
     */
    private KProgressHUD hud;

    /**
     * 显示提示框
     */
    public void showLodingHub(String msg) {
               // The user cannot cancel this HUD, so it stays until cancelHub runs. Each call
               // dismisses the HUD still showing before it builds a new one.
               cancelHub();
               hud =  KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(msg)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setCancellable(false)     // 用户不能取消
                .show();
    }

    /**
     * 取消提示框
     */
    public void cancelHub() {
        // Does nothing when no HUD was built or it is already hidden.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }


}
