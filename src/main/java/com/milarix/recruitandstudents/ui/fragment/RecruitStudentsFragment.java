/*
 * Shows a paged list of items fetched from a server, with pull-to-refresh, load-more, and a
 * right-side drawer of filter grids whose choices are sent as request parameters. initViews wires
 * the adapters and click handlers, then loads the filter options and the first page. getList is
 * the one loader behind the initial load, load-more, refresh, retry, reset and apply; they share
 * index, is_end, itemList and four selected-id strings. A touch listener registered with the host
 * activity slides a floating button half off-screen while the user scrolls. A Timer brings it back
 * one second after the last finger lift, and onDestroyView releases both the listener and the
 * timer.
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
import android.view.animation.Animation;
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
import com.milarix.recruitandstudents.Bean.HPRecruitStudentsResponse;
import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse02;
import com.milarix.recruitandstudents.MainActivity;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.FwHelperActivity;
import com.milarix.recruitandstudents.ui.activity.SearchActivity;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.RecruitStudenteFragmentAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassKSFSAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassOneAdapter02;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassSKFSAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassTwoAdapter02;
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
 * Acts as its own load-more and refresh listener, and is also passed as the click listener for the
 * search bar, drawer opener, floating button and the drawer's reset and apply buttons, all of
 * which are routed through onClick.
 */
public class RecruitStudentsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_recruit)
    RecyclerView rv_recruit;
    @BindView(R.id.rl_ss)
    RelativeLayout rl_ss;
    @BindView(R.id.ll_advanced_search)
    LinearLayout ll_advanced_search;
    @BindView(R.id.mygv_class)
    MyGridView mygv_class;
    @BindView(R.id.mygv_class02)
    MyGridView mygv_class02;
    @BindView(R.id.mygv_teach)
    MyGridView mygv_teach;
    @BindView(R.id.mygv_examination)
    MyGridView mygv_examination;
    @BindView(R.id.but_reset)
    Button but_reset;
    @BindView(R.id.but_screen)
    Button but_screen;
    @BindView(R.id.et_bmf_min)
    EditText et_bmf_min;
    @BindView(R.id.et_bmf_max)
    EditText et_bmf_max;
    @BindView(R.id.dl_layout)
    DrawerLayout dl_layout;
    @BindView(R.id.iv_fwzs)
    ImageView iv_fwzs;

    private String state="";
    /**
     * Views swapped in as the adapter's empty view after an empty page or a failed request;
     * tapping either reloads from page 1.
     */
    private View notDataView;
    private View errorView;
    private RecruitStudenteFragmentAdapter recruitStudenteFragmentAdapter;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then
     * notified, so it must never be reassigned.
     */
    private List<HPRecruitStudentsResponse.DataBean> itemList = new ArrayList<>();
    /**
     * One-based page number for the next getList call; it is incremented after each successful
     * response and set back to 1 before every fresh load.
     */
    private int index = 1;
    /**
     * Set once the server returns an empty page, so later load-more requests show the end footer
     * instead of calling the server.
     */
    private boolean is_end=false;

    private ScreenClassOneAdapter02 screenClassOneAdapter;
    private ScreenClassTwoAdapter02 screenClassTwoAdapter;
    /**
     * Option lists shared with the four grid adapters: getScreenData fills classOne, classSKFS and
     * classKSFS, while classTwo is refilled from whichever first-level item is selected.
     */
    private List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean> classOne=new ArrayList<>();
    private List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean.SubBean> classTwo=new ArrayList<>();
    private List<RecruitScreenDataResponse02.DataBean.SkTypeBean> classSKFS=new ArrayList<>();
    private List<RecruitScreenDataResponse02.DataBean.KsTypeBean> classKSFS=new ArrayList<>();
    private ScreenClassSKFSAdapter screenClassSKFSAdapter;
    private ScreenClassKSFSAdapter screenClassKSFSAdapter;

    /**
     * True while the floating button sits in its normal place; it is flipped by hideFloatImage and
     * showFloatImage.
     */
    private boolean isShowFloatImage = true;
    /**
     * Holds the pending one-shot restore task; it is replaced on each lift and cancelled when the
     * view is destroyed.
     */
    private Timer timer;
    private long upTime;
    /**
     * Horizontal slide distance for the floating button, computed once after its first layout.
     */
    private int moveDistance;
    /**
     * Y of the previous touch event, so each move is measured against the event just before it.
     */
    private Float startY;
    /**
     * Selected filter ids, where an empty string means no filter; getList sends all four on every
     * request.
     */
    private String class_type1 ="";
    private String class_type2 ="";
    private String sk_type="";
    private String ks_type="";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_recruit_students;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Unregistering stops the activity from sending touches to a destroyed view, and cancelling
     * the timer keeps a queued FloatTask from animating a detached button.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity)getActivity()).unRegisterMyTouchListener(myTouchListener);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Every adapter is created before getScreenData and getList run, because their callbacks
     * notify these adapters.
     */
    @Override
    protected void initViews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        ((MainActivity)getActivity()).registerMyTouchListener(myTouchListener);

        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more footer, not by the refresh layout's footer.
        refreshLayout.setEnableLoadMore(false);

        rv_recruit.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recruit.setLayoutManager(manager);
        recruitStudenteFragmentAdapter = new RecruitStudenteFragmentAdapter(mContext, R.layout.item_recruit, itemList);
        recruitStudenteFragmentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Shows the loading layout while the list is empty until the first response replaces it.
        recruitStudenteFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());
        recruitStudenteFragmentAdapter.setOnLoadMoreListener(this, rv_recruit);
        recruitStudenteFragmentAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_recruit.setAdapter(recruitStudenteFragmentAdapter);

        notDataView=LayoutInflater.from(mContext).inflate(R.layout.empty_view,(ViewGroup)rv_recruit.getParent(),false);
        // Retry starts over at page 1 and shows the loading view again before requesting.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_end=false;
                index = 1;
                recruitStudenteFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());
                getList();
            }
        });
        errorView=LayoutInflater.from(mContext).inflate(R.layout.error_view,(ViewGroup)rv_recruit.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_end=false;
                index = 1;
                recruitStudenteFragmentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_recruit.getParent());
                getList();
            }
        });

        recruitStudenteFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext,StudentsDetailActivity.class);
                // The adapter was built over itemList, so the click position indexes it directly.
                intent.putExtra("id",itemList.get(position).getId());
                startActivity(intent);
            }
        });

        rl_ss.setOnClickListener(this);
        ll_advanced_search.setOnClickListener(this);

        //班型
        screenClassOneAdapter=new ScreenClassOneAdapter02(mContext,classOne);
        mygv_class.setAdapter(screenClassOneAdapter);
        mygv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single-select with toggle: tapping the chosen item clears it and its id, and
                // tapping another selects it and clears the rest. A first-level choice also
                // replaces the second-level options with its sub list, and clearing it empties
                // them; either way the second-level choice made before is cleared first.
                class_type2="";
                for(int k=0;k<classTwo.size();k++){
                    classTwo.get(k).setIs_Click(false);
                }
                for(int j=0;j<classOne.size();j++){
                    // Example: with item 0 selected, tapping item 1 clears item 0, selects item 1,
                    // takes its single_id and loads its sub list into the second grid.
                    if(j==i){
                        if(classOne.get(j).is_Click()){
                            classOne.get(j).setIs_Click(false);
                            class_type1="";
                            classTwo.clear();
                            screenClassTwoAdapter.notifyDataSetChanged();
                        }else{
                            classOne.get(j).setIs_Click(true);
                            class_type1=classOne.get(j).getSingle_id();
                            classTwo.clear();
                            classTwo.addAll(classOne.get(j).getSub());
                            screenClassTwoAdapter.notifyDataSetChanged();
                        }
                    }else{
                        classOne.get(j).setIs_Click(false);
                    }
                }
                screenClassOneAdapter.notifyDataSetChanged();
            }
        });

        //班型二级分类
        screenClassTwoAdapter=new ScreenClassTwoAdapter02(mContext,classTwo);
        mygv_class02.setAdapter(screenClassTwoAdapter);
        mygv_class02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same single-select toggle as the first-level grid. Example with three items and
                // item 2 selected: tapping 2 clears it and sets class_type2 to empty, while
                // tapping 0 selects 0, clears 2 and takes 0's cid.
                for(int j=0;j<classTwo.size();j++){
                    if(j==i){
                        if(classTwo.get(j).is_Click()){
                            classTwo.get(j).setIs_Click(false);
                            class_type2="";
                        }else{
                            classTwo.get(j).setIs_Click(true);
                            class_type2=classTwo.get(j).getCid();
                        }
                    }else{
                        classTwo.get(j).setIs_Click(false);
                    }
                }
                screenClassTwoAdapter.notifyDataSetChanged();
            }
        });

        //授课方式
        screenClassSKFSAdapter=new ScreenClassSKFSAdapter(mContext,classSKFS);
        mygv_teach.setAdapter(screenClassSKFSAdapter);
        mygv_teach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Teaching-mode grid uses the same toggle; sk_type holds the chosen option's own
                // sk_type value, or empty when nothing is chosen.
                for(int j=0;j<classSKFS.size();j++){
                    if(j==i){
                        if(classSKFS.get(j).is_Click()){
                            classSKFS.get(j).setIs_Click(false);
                            sk_type="";
                        }else{
                            classSKFS.get(j).setIs_Click(true);
                            sk_type=classSKFS.get(j).getSk_type();
                        }
                    }else{
                        classSKFS.get(j).setIs_Click(false);
                    }
                }
                screenClassSKFSAdapter.notifyDataSetChanged();
            }
        });

        //考试方式
        screenClassKSFSAdapter=new ScreenClassKSFSAdapter(mContext,classKSFS);
        mygv_examination.setAdapter(screenClassKSFSAdapter);
        mygv_examination.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Exam-mode grid, same toggle; ks_type follows the chosen option's ks_type.
                for(int j=0;j<classKSFS.size();j++){
                    if(j==i){
                        if(classKSFS.get(j).is_Click()){
                            classKSFS.get(j).setIs_Click(false);
                            ks_type="";
                        }else{
                            classKSFS.get(j).setIs_Click(true);
                            ks_type=classKSFS.get(j).getKs_type();
                        }
                    }else{
                        classKSFS.get(j).setIs_Click(false);
                    }
                }
                screenClassKSFSAdapter.notifyDataSetChanged();
            }
        });

        // Both requests start at once; the first page does not wait for the filter options, since
        // every selected id is still empty.
        getScreenData();
        getList();

        iv_fwzs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: screen width 1080, button right edge 1040 and width 120 gives 1080 -
                // 1040 + 60 = 100. Sliding right by 100 puts the button's centre at 1080, the
                // screen edge, so half of it is hidden. The listener then removes itself so the
                // value is computed only once.
                moveDistance = getScreenWidth() - iv_fwzs.getRight() + iv_fwzs.getWidth() / 2;
                iv_fwzs.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        iv_fwzs.setOnClickListener(this);
        but_reset.setOnClickListener(this);
        but_screen.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (mContext != null) {
            }
        }
    }

    /**
     * Dispatches the clicks registered in initViews by view id; ids that are not listed are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.rl_ss:
                intent=new Intent(mContext, SearchActivity.class);
                // Opens the search screen with a type extra that the search activity reads.
                intent.putExtra("type","zs");
                startActivity(intent);
                break;
            case R.id.ll_advanced_search:
                dl_layout.openDrawer(Gravity.RIGHT);
                break;
            // Clears every grid selection and its id, then reloads page 1 and closes the drawer.
            // The price fields are not cleared, so their text still goes into the next request.
            case R.id.but_reset:
                for(int i=0;i<classOne.size();i++){
                    classOne.get(i).setIs_Click(false);
                }
                screenClassOneAdapter.notifyDataSetChanged();
                class_type1="";
                for(int i=0;i<classTwo.size();i++){
                    classTwo.get(i).setIs_Click(false);
                }
                screenClassTwoAdapter.notifyDataSetChanged();
                class_type2="";
                for(int i=0;i<classSKFS.size();i++){
                    classSKFS.get(i).setIs_Click(false);
                }
                screenClassSKFSAdapter.notifyDataSetChanged();
                sk_type="";
                for(int i=0;i<classKSFS.size();i++){
                    classKSFS.get(i).setIs_Click(false);
                }
                screenClassKSFSAdapter.notifyDataSetChanged();
                ks_type="";
                is_end=false;
                // getList appends to itemList, so the list and page must be reset first or old
                // rows would stay above the new results.
                itemList.clear();
                recruitStudenteFragmentAdapter.notifyDataSetChanged();
                index = 1;
                dl_layout.closeDrawers();
                getList();
                break;
            // Applies whatever is currently selected: getList reads the four ids and the price
            // fields at the time it is called.
            case R.id.but_screen:
                is_end=false;
                itemList.clear();
                recruitStudenteFragmentAdapter.notifyDataSetChanged();
                index = 1;
                dl_layout.closeDrawers();
                getList();
                break;
            case R.id.iv_fwzs:
                startActivity(new Intent(mContext, FwHelperActivity.class));
                break;
        }
    }

    /**
     * Requests the filter options and appends them once; if the call fails or isSucc is false, the
     * grids stay empty and no retry follows.
     */
    private void getScreenData(){
        Map<String, String> params = new HashMap<>();
        params.put("type","2");
        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/app_screen_data", this, params, new JsonCallback<RecruitScreenDataResponse02>() {
            @Override
            public void onSuccess(Response<RecruitScreenDataResponse02> response) {
                if(response.body().isSucc()){
                    classOne.addAll(response.body().getData().getType_data().getOne());
                    screenClassOneAdapter.notifyDataSetChanged();
                    classSKFS.addAll(response.body().getData().getSk_type());
                    screenClassSKFSAdapter.notifyDataSetChanged();
                    classKSFS.addAll(response.body().getData().getKs_type());
                    screenClassKSFSAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<RecruitScreenDataResponse02> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Builds the request from current state, with page from index, a fixed page size of 20, the
     * four selected ids, and the trimmed price-range text. Success appends the rows; a refusal or
     * error shows errorView.
     */
    private void getList(){
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid",""));
        params.put("page", index + "");
        params.put("pagesize", "20");
        params.put("class_type1",class_type1);
        params.put("class_type2",class_type2);
        params.put("money1",et_bmf_min.getText().toString().trim());
        params.put("money2",et_bmf_max.getText().toString().trim());
        params.put("sk_type",sk_type);
        params.put("ks_type",ks_type);
        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/zslist", this, params, new JsonCallback<HPRecruitStudentsResponse>() {
            @Override
            public void onSuccess(Response<HPRecruitStudentsResponse> response) {
                if(response.body().isSucc()){
                    // An empty page marks the end and sets the no-data view, which appears only
                    // when itemList has no rows at all.
                    if (response.body().getData().size() == 0) {
                        is_end=true;
                        recruitStudenteFragmentAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // Advanced after every successful response, even an empty one, so the next
                    // load-more asks for the following page.
                    index++;
                    recruitStudenteFragmentAdapter.notifyDataSetChanged();
                    // Resets the load-more footer so the adapter can request another page when the
                    // user scrolls to the bottom again.
                    recruitStudenteFragmentAdapter.loadMoreComplete();
                    // Closes the refresh header in case this request came from a pull-to-refresh.
                    refreshLayout.finishRefresh();
                }else{
                    // A server refusal is handled the same way as a network error: the error view
                    // is shown, the footer is marked failed, and the refresh is ended.
                    recruitStudenteFragmentAdapter.setEmptyView(errorView);
                    recruitStudenteFragmentAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<HPRecruitStudentsResponse> response) {
                super.onError(response);
                recruitStudenteFragmentAdapter.setEmptyView(errorView);
                recruitStudenteFragmentAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Called by the adapter near the list bottom: it shows the end footer once is_end is set, and
     * otherwise fetches the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if(is_end){
            recruitStudenteFragmentAdapter.loadMoreEnd();
        }else{
            getList();
        }
    }

    /**
     * Pull-to-refresh restarts paging from page 1 with the current filters.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end=false;
        itemList.clear();
        recruitStudenteFragmentAdapter.notifyDataSetChanged();
        index = 1;
        getList();
    }

    /**
     * Receives the activity's touch events and returns false in every case. It hides the button on
     * vertical movement and schedules its return after the finger lifts.
     */
    MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch within one second of the last lift cancels the pending restore,
                    // so the button stays hidden while the user keeps scrolling. Example: lift at
                    // t, touch again at t + 400 ms, and the restore is cancelled.
                    if (System.currentTimeMillis() - upTime < 1000) {
                        timer.cancel();
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A restore is only scheduled while the button is hidden, and any earlier
                    // pending task is cancelled first so only one can fire.
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 1000);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Hides the button once the finger moves more than 10 pixels between two
                    // events. The isShowFloatImage check stops the hide animation from restarting
                    // on every later move.
                    if (Math.abs(startY - event.getY()) > 10 && isShowFloatImage) {
                        hideFloatImage(moveDistance);
                    }
                    startY = event.getY();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Timer runs its tasks on a background thread, so the task posts the show animation to the
     * main thread, where view work has to happen.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * Reads the full pixel width of the default display, which is used to measure how far the
     * button sits from the right edge.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Slides the button right by moveDistance and fades it to half opacity over 300 ms. fillAfter
     * keeps that end state drawn, but as a view animation it leaves the button's layout position,
     * and so its touch area, where it was.
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, moveDistance, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        Animation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv_fwzs.startAnimation(animationSet);
    }

    /**
     * Reverses hideFloatImage, sliding from moveDistance back to 0 while fading from half to full
     * opacity over 300 ms.
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, moveDistance, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        Animation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv_fwzs.startAnimation(animationSet);
    }
}
