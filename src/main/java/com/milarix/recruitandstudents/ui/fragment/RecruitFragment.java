/*
 * Shows a paged, pull-to-refresh list of recruitment postings and a right-side drawer of filter
 * grids and text fields. The screen options are fetched once by getScreenData(). Taps in the
 * drawer only change the selection fields; nothing is sent until the reset or screen button clears
 * itemList, sets index back to 1 and calls getList(). getList() sends every current filter with
 * the page number and appends the returned rows, and the adapter's load-more callback keeps
 * requesting pages until one comes back empty. A touch listener registered with MainActivity
 * slides the floating image partly off screen while the user scrolls and slides it back one second
 * after the finger lifts.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.HPRecruitResponse;
import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse;
import com.milarix.recruitandstudents.MainActivity;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.FwHelperActivity;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.activity.SearchActivity;
import com.milarix.recruitandstudents.ui.adapter.RecruitFragmentAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassFLXXAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassFZSJAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassJSLXAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassOneAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassTwoAdapter;
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ThreadUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 招聘实习
 */

public class RecruitFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * Fed from itemList through recruitFragmentAdapter; the adapter's load-more hook on this view
     * is what requests later pages.
     */
    @BindView(R.id.rv_recruit)
    RecyclerView rv_recruit;
    @BindView(R.id.rl_ss)
    RelativeLayout rl_ss;
    /**
     * Holds the filter grids, the salary and age fields and the reset and screen buttons;
     * ll_advanced_search opens it and both buttons close it before reloading.
     */
    @BindView(R.id.dl_layout)
    DrawerLayout dl_layout;
    @BindView(R.id.ll_advanced_search)
    LinearLayout ll_advanced_search;//高级搜索
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Floating image that the touch listener slides and fades; tapping it opens FwHelperActivity.
     */
    @BindView(R.id.iv_fwzs)
    ImageView iv_fwzs;
    @BindView(R.id.mygv_class)
    MyGridView mygv_class;//职位类别
    @BindView(R.id.mygv_class02)
    MyGridView mygv_class02;//职位子类别
    @BindView(R.id.mygv_settlement_type)
    MyGridView mygv_settlement_type;//结算类型
    @BindView(R.id.mygv_welfare)
    MyGridView mygv_welfare;//福利类型
    @BindView(R.id.mygv_wages_time)
    MyGridView mygv_wages_time;//发薪时间
    @BindView(R.id.but_reset)
    Button but_reset;//重置
    @BindView(R.id.but_screen)
    Button but_screen;//筛选
    @BindView(R.id.et_xs_min)
    EditText et_xs_min;//薪水最小
    @BindView(R.id.et_xs_max)
    EditText et_xs_max;//工资最大
    @BindView(R.id.et_age_min)
    EditText et_age_min;//年龄最小
    @BindView(R.id.et_age_max)
    EditText et_age_max;//年龄最大
    /**
     * Built over itemList in initViews; its empty view switches between loading_view, notDataView
     * and errorView depending on the last request.
     */
    private RecruitFragmentAdapter recruitFragmentAdapter;
    private View notDataView;
    private View errorView;

    private String state = "";
    /**
     * Rows from every page loaded so far, appended by getList(); onRefresh, reset and screen clear
     * it before asking for page 1 again.
     */
    private List<HPRecruitResponse.DataBean> itemList = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1 and incremented after each successful
     * response, including an empty one.
     */
    private int index = 1;
    /**
     * Set once a page returns no rows, so onLoadMoreRequested() ends loading instead of sending
     * another request; cleared before every reload from page 1.
     */
    private boolean is_end = false;

    private ScreenClassOneAdapter screenClassOneAdapter;//一级分类筛选适配器
    private List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean> classOne = new ArrayList<>();//一级筛选分类
    private ScreenClassTwoAdapter screenClassTwoAdapter;//二级分类筛选适配器
    /**
     * getScreenData() never fills this list; it only holds the sub list of the first-level
     * category currently selected in mygv_class.
     */
    private List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean.SubBean> classTwo = new ArrayList<>();//二级筛选分类
    private ScreenClassJSLXAdapter screenClassJSLXAdapter;//结算类型适配器
    private List<RecruitScreenDataResponse.DataBean.JsClassBean> classJslx = new ArrayList<>();//结算类型
    private ScreenClassFLXXAdapter screenClassFLXXAdapter;//福利信息适配器
    private List<RecruitScreenDataResponse.DataBean.FlDataBean> classFlxx = new ArrayList<>();//福利信息
    private ScreenClassFZSJAdapter screenClassFZSJAdapter;//发薪时间适配器
    private List<RecruitScreenDataResponse.DataBean.FTimeBean> classFZSJ = new ArrayList<>();//发薪时间

    /**
     * True while the image rests in its normal place; the touch listener reads it so a hide runs
     * once per scroll and a show is scheduled only after a hide.
     */
    private boolean isShowFloatImage = true;//是否显示浮动图片
    /**
     * Pixels the image moves to the right when hidden, computed once after the first layout pass.
     */
    private int moveDistance;//移动范围

    /**
     * Y of the previous touch event, reset on each move so the 10 pixel threshold compares
     * consecutive events rather than the whole gesture.
     */
    private Float startY;//开始滑动的坐标
    /**
     * Time of the last finger lift that scheduled a show; a new press within one second uses it to
     * cancel that pending show.
     */
    private long upTime;
    /**
     * Single timer holding the pending show task; it is cancelled and replaced on each lift,
     * cancelled on a quick new press and cancelled in onDestroyView().
     */
    private Timer timer;

    /**
     * Empty means no category is chosen; getList() sends this and class_type2 exactly as stored,
     * empty string included.
     */
    private String class_type1 = "";//一级分类id
    private String class_type2 = "";//二级分类id
    private String js_class = "";//结算类型
    /**
     * The seven welfare flags start as empty strings, become "1" when their welfare entry is
     * selected and "0" when it is deselected or the filters are reset; getList() sends them
     * unchanged.
     */
    private String wx = "";//五险
    private String yj = "";//佣金
    private String lf = "";//路费补贴
    private String ss = "";//食宿
    private String bt = "";//包吃
    private String jj = "";//奖金
    private String nzj = "";//女子楼
    /**
     * Empty means no payday filter; getList() then sends "-1" instead.
     */
    private String f_time = "";//发薪时间

    /**
     * Scheduled one second after a finger lift to bring the image back.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's own thread, so the animation is handed to the main
            // thread before it touches iv_fwzs.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * Receives the activity's touch events once initViews() registers it and stops after
     * onDestroyView() unregisters it.
     */
    MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // upTime is only set when a timer is created, so a press 400 ms after such a
                    // lift cancels that timer and its show never runs; presses later than a second
                    // leave the already fired timer alone.
                    if (System.currentTimeMillis() - upTime < 1000) {//上次按下时未启动的任务，转移到这次按下时来取消
                        timer.cancel();
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //滑动超过10距离时隐藏浮动图片
                    if (Math.abs(startY - event.getY()) > 10) {
                        // For example startY 400 and event Y 388 give 12, which is over 10 and
                        // hides the image; the flag keeps later moves of the same scroll from
                        // restarting the hide animation.
                        if (isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a hidden image needs a show; the previous timer is cancelled first so
                    // at most one show is pending.
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();//抬起1秒后重新显示浮动图片
                        timer.schedule(new FloatTask(), 1000);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
            }
            // Returning false leaves the event for the activity's normal handling, so the list
            // still scrolls.
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling here stops touch events and a pending show from reaching
        // this fragment's views after they are destroyed.
        super.onDestroyView();
        ((MainActivity) getActivity()).unRegisterMyTouchListener(myTouchListener);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more listener, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);

        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);

        rv_recruit.setHasFixedSize(true);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recruit.setLayoutManager(layoutmanager);
        recruitFragmentAdapter = new RecruitFragmentAdapter(mContext, R.layout.item_recruit, itemList);
        recruitFragmentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout stays as the empty view until getList() replaces it with notDataView
        // or errorView.
        recruitFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());//加载视图
        recruitFragmentAdapter.setOnLoadMoreListener(this, rv_recruit);//加载更多
        recruitFragmentAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载更多
        rv_recruit.setAdapter(recruitFragmentAdapter);
        /**自定义加载无数据界面*/
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_recruit.getParent(), false);
        // Both the no-data and the error views retry the same way: forget the end flag, restart at
        // page 1 and show the loading view while getList() runs.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override//点击重新请求
            public void onClick(View v) {
                is_end = false;
                index = 1;
                recruitFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());
                getList();
            }
        });

        /**自定义加载失败界面*/
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_recruit.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override//点击重新加载
            public void onClick(View v) {
                is_end = false;
                index = 1;
                recruitFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());
                getList();
            }
        });
        /**点击条目跳转*/
        recruitFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RecruitDetailActivity.class);
                // Passes the id of the row at that position in itemList to the detail screen under
                // the key "id".
                intent.putExtra("id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
        /**职位类型*/
        screenClassOneAdapter = new ScreenClassOneAdapter(mContext, classOne);
        mygv_class.setAdapter(screenClassOneAdapter);
        mygv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped category toggles and every other one is cleared.
                // Selecting fills classTwo with that category's sub list; deselecting empties it.
                // Either way the sub-category chosen before is cleared first.
                class_type2 = "";
                // Sub-category selections are cleared before classTwo is emptied or refilled.
                for (int k = 0; k < classTwo.size(); k++) {
                    classTwo.get(k).setIs_Click(false);
                }
                for (int j = 0; j < classOne.size(); j++) {
                    if (j == position) {
                        if (classOne.get(j).is_Click()) {
                            classOne.get(j).setIs_Click(false);
                            class_type1 = "";
                            classTwo.clear();
                            screenClassTwoAdapter.notifyDataSetChanged();
                        } else {
                            classOne.get(j).setIs_Click(true);
                            class_type1 = classOne.get(j).getSingle_id();
                            classTwo.clear();
                            classTwo.addAll(classOne.get(j).getSub());
                            screenClassTwoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        classOne.get(j).setIs_Click(false);
                    }
                }
                screenClassOneAdapter.notifyDataSetChanged();
            }
        });
        screenClassTwoAdapter = new ScreenClassTwoAdapter(mContext, classTwo);
        mygv_class02.setAdapter(screenClassTwoAdapter);
        mygv_class02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice within the current sub list: tapping the selected entry clears
                // class_type2, tapping another selects it and deselects the rest.
                for (int j = 0; j < classTwo.size(); j++) {
                    if (j == position) {
                        if (classTwo.get(j).is_Click()) {
                            classTwo.get(j).setIs_Click(false);
                            class_type2 = "";
                        } else {
                            classTwo.get(j).setIs_Click(true);
                            class_type2 = classTwo.get(j).getCid();
                        }
                    } else {
                        classTwo.get(j).setIs_Click(false);
                    }
                }
                screenClassTwoAdapter.notifyDataSetChanged();
            }
        });
        /**结算类型*/
        screenClassJSLXAdapter = new ScreenClassJSLXAdapter(mContext, classJslx);
        mygv_settlement_type.setAdapter(screenClassJSLXAdapter);
        mygv_settlement_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice toggle as the sub-categories, with js_class holding the
                // chosen value or empty.
                for (int j = 0; j < classJslx.size(); j++) {
                    if (j == position) {
                        if (classJslx.get(j).is_Click()) {
                            classJslx.get(j).setIs_Click(false);
                            js_class = "";
                        } else {
                            classJslx.get(j).setIs_Click(true);
                            js_class = classJslx.get(j).getJs_class();
                        }
                    } else {
                        classJslx.get(j).setIs_Click(false);
                    }
                }
                screenClassJSLXAdapter.notifyDataSetChanged();
            }
        });
        /**福利信息*/
        screenClassFLXXAdapter = new ScreenClassFLXXAdapter(mContext, classFlxx);
        mygv_welfare.setAdapter(screenClassFLXXAdapter);
        mygv_welfare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Multi choice: only the tapped entry toggles and the others keep their state. Its
                // name is matched against the seven keys to set the matching flag to "1" on select
                // or "0" on deselect; a name matching none of them changes only the highlight.
                for (int j = 0; j < classFlxx.size(); j++) {
                    if (j == position) {
                        if (classFlxx.get(j).is_Click()) {
                            classFlxx.get(j).setIs_Click(false);
                            if (classFlxx.get(j).getName().equals("wx")) {
                                //五险
                                wx = "0";
                            }
                            if (classFlxx.get(j).getName().equals("yj")) {
                                //佣金
                                yj = "0";
                            }
                            if (classFlxx.get(j).getName().equals("lf")) {
                                //路费补贴
                                lf = "0";
                            }
                            if (classFlxx.get(j).getName().equals("ss")) {
                                //食宿
                                ss = "0";
                            }
                            if (classFlxx.get(j).getName().equals("bt")) {
                                //包吃
                                bt = "0";
                            }
                            if (classFlxx.get(j).getName().equals("jj")) {
                                //奖金
                                jj = "0";
                            }
                            if (classFlxx.get(j).getName().equals("nzj")) {
                                //女子楼
                                nzj = "0";
                            }
                        } else {
                            classFlxx.get(j).setIs_Click(true);
                            if (classFlxx.get(j).getName().equals("wx")) {
                                //五险
                                wx = "1";
                            }
                            if (classFlxx.get(j).getName().equals("yj")) {
                                //佣金
                                yj = "1";
                            }
                            if (classFlxx.get(j).getName().equals("lf")) {
                                //路费补贴
                                lf = "1";
                            }
                            if (classFlxx.get(j).getName().equals("ss")) {
                                //食宿
                                ss = "1";
                            }
                            if (classFlxx.get(j).getName().equals("bt")) {
                                //包吃
                                bt = "1";
                            }
                            if (classFlxx.get(j).getName().equals("jj")) {
                                //奖金
                                jj = "1";
                            }
                            if (classFlxx.get(j).getName().equals("nzj")) {
                                //女子楼
                                nzj = "1";
                            }
                        }
                    }
                }

                screenClassFLXXAdapter.notifyDataSetChanged();
            }
        });
        /**发薪时间*/
        screenClassFZSJAdapter = new ScreenClassFZSJAdapter(mContext, classFZSJ);
        mygv_wages_time.setAdapter(screenClassFZSJAdapter);
        mygv_wages_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-choice toggle for payday, with f_time holding the chosen value or empty.
                for (int j = 0; j < classFZSJ.size(); j++) {
                    if (j == position) {
                        if (classFZSJ.get(j).is_Click()) {
                            classFZSJ.get(j).setIs_Click(false);
                            f_time = "";
                        } else {
                            classFZSJ.get(j).setIs_Click(true);
                            f_time = classFZSJ.get(j).getF_time();
                        }
                    } else {
                        classFZSJ.get(j).setIs_Click(false);
                    }
                }
                screenClassFZSJAdapter.notifyDataSetChanged();
            }
        });

        rl_ss.setOnClickListener(this);
        ll_advanced_search.setOnClickListener(this);

        // getRight() and getWidth() are zero until layout, so the distance is computed on the
        // first layout pass and the listener then removes itself.
        iv_fwzs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For example a 1080 px wide screen, right edge 1040 and width 120 give 1080 -
                // 1040 + 60 = 100, so the hidden image's right edge lands at 1140, leaving half
                // its width past the screen edge.
                moveDistance = getScreenWidth() - iv_fwzs.getRight() + iv_fwzs.getWidth() / 2;
                iv_fwzs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        iv_fwzs.setOnClickListener(this);

        but_reset.setOnClickListener(this);
        but_screen.setOnClickListener(this);

        getScreenData();
        getList();
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Width in pixels of the activity's default display, used only for moveDistance.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 隐藏浮动图片
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        // Moves right by moveDistance while fading to half opacity over 300 ms; fill-after keeps
        // the image in that state until showFloatImage() runs.
        TranslateAnimation t_show = new TranslateAnimation(0f, moveDistance, 0f, 0f);
        t_show.setDuration(300);

        AlphaAnimation a1 = new AlphaAnimation(1f, 0.5f);
        a1.setDuration(300);

        AnimationSet as = new AnimationSet(true);
        as.setFillAfter(true);
        as.addAnimation(t_show);
        as.addAnimation(a1);

        iv_fwzs.startAnimation(as);
    }

    /**
     * 显示浮动图片
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        // Exact reverse of the hide animation, starting from the offset and half opacity and
        // ending at the normal place.
        TranslateAnimation t_show = new TranslateAnimation(moveDistance, 0f, 0f, 0f);
        t_show.setDuration(300);

        AlphaAnimation a1 = new AlphaAnimation(0.5f, 1f);
        a1.setDuration(300);

        AnimationSet as = new AnimationSet(true);
        as.setFillAfter(true);
        as.addAnimation(t_show);
        as.addAnimation(a1);

        iv_fwzs.startAnimation(as);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_ss:
                intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("type", "zp");
                startActivity(intent);
                break;
            case R.id.ll_advanced_search:
                dl_layout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_fwzs:
                startActivity(new Intent(mContext, FwHelperActivity.class));
                break;
            case R.id.but_reset://重置
                //清除一级筛选数据
                for (int i = 0; i < classOne.size(); i++) {
                    classOne.get(i).setIs_Click(false);
                }
                screenClassOneAdapter.notifyDataSetChanged();
                class_type1 = "";
                //清除二级筛选数据
                for (int i = 0; i < classTwo.size(); i++) {
                    classTwo.get(i).setIs_Click(false);
                }
                screenClassTwoAdapter.notifyDataSetChanged();
                class_type2 = "";
                //清除结算类型筛选数据
                for (int i = 0; i < classJslx.size(); i++) {
                    classJslx.get(i).setIs_Click(false);
                }
                screenClassJSLXAdapter.notifyDataSetChanged();
                js_class = "";
                //清除福利信息筛选数据
                for (int i = 0; i < classFlxx.size(); i++) {
                    classFlxx.get(i).setIs_Click(false);
                }
                screenClassFLXXAdapter.notifyDataSetChanged();
                wx = "0";
                yj = "0";
                lf = "0";
                ss = "0";
                bt = "0";
                jj = "0";
                nzj = "0";
                //清除发薪时间筛选数据
                for (int i = 0; i < classFZSJ.size(); i++) {
                    classFZSJ.get(i).setIs_Click(false);
                }
                screenClassFZSJAdapter.notifyDataSetChanged();
                f_time = "";
                //其他数据
                et_xs_min.setText("");
                et_xs_max.setText("");
                et_age_min.setText("");
                et_age_max.setText("");

                // List state is reset before getList() so the first response becomes page 1
                // instead of being appended to old rows.
                is_end = false;
                itemList.clear();
                recruitFragmentAdapter.notifyDataSetChanged();
                index = 1;

                dl_layout.closeDrawers();//关闭侧滑界面

                getList();
                break;
            case R.id.but_screen://筛选
                // Keeps the current selections and reloads from page 1 with them.
                is_end = false;
                itemList.clear();
                recruitFragmentAdapter.notifyDataSetChanged();
                index = 1;

                dl_layout.closeDrawers();//关闭侧滑界面
                getList();
                break;
        }
    }

    /**
     * 获取筛选条件数据
     */
    private void getScreenData() {
        // Sends type and is_sx both as "1"; the response fills the category, settlement, welfare
        // and payday grids.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("is_sx", "1");
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/app_screen_data", this, map, new JsonCallback<RecruitScreenDataResponse>() {
            @Override
            public void onSuccess(Response<RecruitScreenDataResponse> response) {
                // The lists are only appended to, and only when the body reports success; onError
                // defers to JsonCallback and leaves the grids empty.
                if (response.body().isSucc()) {
                    classOne.addAll(response.body().getData().getType_data().getOne());
                    screenClassOneAdapter.notifyDataSetChanged();
                    classJslx.addAll(response.body().getData().getJs_class());
                    screenClassJSLXAdapter.notifyDataSetChanged();
                    classFlxx.addAll(response.body().getData().getFl_data());
                    screenClassFLXXAdapter.notifyDataSetChanged();
                    classFZSJ.addAll(response.body().getData().getF_time());
                    screenClassFZSJAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<RecruitScreenDataResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 根据分类获取列表
     */
    private void getList() {
        // Builds the request from index, the page size of 20, the stored selection fields and the
        // trimmed text fields, and appends the response to itemList.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", "" + index);
        map.put("pagesize", "20");

        map.put("class_type1", class_type1);
        map.put("class_type2", class_type2);
        // An empty value is sent as "-1"; for example a blank minimum salary and a maximum of 5000
        // give min_money "-1" and max_money "5000".
        if (js_class.equals("")) {
            map.put("js_class", "-1");
        } else {
            map.put("js_class", js_class);
        }
        if (et_xs_min.getText().toString().trim().equals("")) {
            map.put("min_money", "-1");
        } else {
            map.put("min_money", et_xs_min.getText().toString().trim());
        }
        if (et_xs_max.getText().toString().trim().equals("")) {
            map.put("max_money", "-1");
        } else {
            map.put("max_money", et_xs_max.getText().toString().trim());
        }
        map.put("wx", wx);
        map.put("yj", yj);
        map.put("lf", lf);
        map.put("ss", ss);
        map.put("bt", bt);
        map.put("jj", jj);
        map.put("nzj", nzj);
        if (f_time.equals("")) {
            map.put("f_time", "-1");
        } else {
            map.put("f_time", f_time);
        }
        if (et_age_min.getText().toString().trim().equals("")) {
            map.put("min_age", "-1");
        } else {
            map.put("min_age", et_age_min.getText().toString().trim());
        }
        if (et_age_max.getText().toString().trim().equals("")) {
            map.put("max_age", "-1");
        } else {
            map.put("max_age", et_age_max.getText().toString().trim());
        }
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/lists", this, map, new JsonCallback<HPRecruitResponse>() {
            @Override
            public void onSuccess(Response<HPRecruitResponse> response) {
                if (response.body().isSucc()) {
                    // An empty page marks the end and swaps the empty view to notDataView, which
                    // is displayed only when itemList ends up empty.
                    if (response.body().getData().size() == 0) {
                        is_end = true;
                        recruitFragmentAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // Index advances even on an empty page; reload paths set it back to 1.
                    index++;
                    recruitFragmentAdapter.notifyDataSetChanged();
                    recruitFragmentAdapter.loadMoreComplete();//加载更多完成

                    refreshLayout.finishRefresh();
                } else {
                    // An unsuccessful body and a failed request are handled alike: error view,
                    // failed load-more footer and a finished refresh.
                    recruitFragmentAdapter.setEmptyView(errorView);
                    recruitFragmentAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<HPRecruitResponse> response) {
                super.onError(response);
                recruitFragmentAdapter.setEmptyView(errorView);
                recruitFragmentAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {//加载更多
        // After an empty page the footer shows the end state instead of sending another request.
        if (is_end) {
            recruitFragmentAdapter.loadMoreEnd();//加载更多结束
        } else {
            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads page 1 with whatever filters are currently selected.
        is_end = false;//是否加载完毕
        itemList.clear();
        recruitFragmentAdapter.notifyDataSetChanged();
        index = 1;
        getList();
    }

    @Override
    protected int getChildInflateLayout() {
        // Layout inflated by BaseFragment for this screen, which draws its own header instead of
        // the default title layout.
        return R.layout.fragment_recruit;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }
}
