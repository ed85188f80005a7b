/*
 * Home screen showing a paged feed of recruitment or enrollment postings under a banner carousel,
 * filtered by city, area and a type chosen in a picker. A city event, a type pick and
 * pull-to-refresh all clear itemList, set index to 1, set is_end false and is_f true, then call
 * home(). home() posts the filters and page number, appends the returned items to itemList and,
 * when is_f is set, replaces the banners. The adapter's load-more callback calls home() again for
 * the next page until a page comes back empty. The fragment registers with EventBus in initViews
 * and unregisters in onDestroy.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.milarix.recruitandstudents.Bean.CityEvent;
import com.milarix.recruitandstudents.Bean.HomeResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.CityChoiceActivity;
import com.milarix.recruitandstudents.ui.activity.ConversationDetailActivity;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.activity.MyNewsActivity;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.activity.SearchActivity;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.activity.WebActivity;
import com.milarix.recruitandstudents.ui.adapter.HomeListAdapter;
import com.milarix.recruitandstudents.ui.adapter.Top_Image_Adapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {//首页

    @BindView(R.id.rl_ss)
    RelativeLayout rl_ss;
    @BindView(R.id.tv_zp_zs)
    TextView tv_zp_zs;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_zp_zs)
    LinearLayout ll_zp_zs;
    @BindView(R.id.nsl_view)
    NestedScrollView nsl_view;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_home_top)
    RollPagerView image_home_top;
    @BindView(R.id.ll_ss)
    LinearLayout ll_ss;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    private View notDataView;//加载无数据
    private View errorView;//加载失败
    private HomeListAdapter homeListAdapter;
    private String state="";
    /**
     * Backing list handed to HomeListAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<HomeResponse.DataBean.ListBean> itemList = new ArrayList<>();
    private List<HomeResponse.DataBean.BannerListBean> banner=new ArrayList<>();
    private Top_Image_Adapter top_image_adapter;
    /**
     * Page number sent with the next request; it starts at 1 and grows by one after each
     * successful response.
     */
    private int index=1;//默认值
    /**
     * Set when a page returns no items; onLoadMoreRequested then ends loading instead of
     * requesting again.
     */
    private boolean is_end=false;
    /**
     * True means the next successful response replaces the banner list; home() clears it after
     * doing so.
     */
    private boolean is_f=true;
    private OptionsPickerView pvOptions;
    private List<String> selelist=new ArrayList<>();
    /**
     * Sent as the type filter; "1" is recruitment and "2" is enrollment, matching the item type
     * check in the click listener.
     */
    private String type="1";
    /**
     * The city is sent with the 市 suffix when it came from a CityEvent; area is empty when no area
     * is chosen.
     */
    private String city="";
    private String area="";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CityEvent event){
        if(event!=null){
            if(!event.getCity().equals("")){
                if(!event.getCity().contains("市")){
                    tv_city.setText(event.getCity()+"市");
                    city=event.getCity()+"市";
                }else{
                    tv_city.setText(event.getCity());
                    city=event.getCity();
                }
                // The preference keeps the city as received, without any added 市, and initViews
                // reads it back into both the label and the city filter.
                PreferenceHelper.putString("city",event.getCity());
            }
           if(!event.getArea().equals("")){
               tv_city.setText(event.getArea());
           }
           // Assigned even when empty, so an event without an area clears the earlier area filter.
           area=event.getArea();
            is_end=false;
            is_f=true;
            itemList.clear();
            // Notifying after the clear stops the list from showing rows that are no longer in
            // itemList while the new page loads.
            homeListAdapter.notifyDataSetChanged();
            index=1;
            home();
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {// 使用自己定制的布局，不显示默认的TitleBar
        return false;
    }

    @Override
    protected void initViews() {
        // Restores the last saved city, or an empty string on first launch, before the first
        // request.
        tv_city.setText(PreferenceHelper.getString("city",""));
        city=PreferenceHelper.getString("city","");
        // Registration must happen before a CityEvent can arrive; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        selelist.add("招聘");
        selelist.add("招生");
        rv_home.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_home.setLayoutManager(manager);
        // 初始化adapter；
        homeListAdapter=new HomeListAdapter(mContext,R.layout.item_home,itemList);
        homeListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//动画
        // The adapter calls onLoadMoreRequested when rv_home scrolls to its end.
        homeListAdapter.setOnLoadMoreListener(this, rv_home);
        homeListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_home.setAdapter(homeListAdapter);
        // Inflated against the list's parent for layout params, but not attached; it is passed to
        // the adapter only when needed.
        notDataView= LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_home.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets the page to 1 and shows a loading view. It leaves itemList and is_f
                // as they are.
                is_end=false;
                index=1;
                homeListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_home.getParent());
                home();
            }
        });
        errorView= LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_home.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end=false;
                index=1;
                homeListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_home.getParent());
                home();
            }
        });
        //条目点击监听
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes itemList directly. Type "1" opens the recruitment detail
                // and "2" the student detail; any other type does nothing.
                if(itemList.get(position).getType().equals("1")){//判断条目的招聘与招生,1是招聘；2是招生
                    Intent intent=new Intent(mContext,RecruitDetailActivity.class);
                    intent.putExtra("id",itemList.get(position).getId());
                    mContext.startActivity(intent);
                }else if(itemList.get(position).getType().equals("2")){
                    Intent intent=new Intent(mContext, StudentsDetailActivity.class);
                    intent.putExtra("id",itemList.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });

        //广告轮播区域设置
        image_home_top.setHintView(new ColorPointHintView(mContext, mContext.getResources().getColor(R.color.topnavigationbar),//点的颜色
                Color.WHITE));
        // The adapter reads the same banner list that home() refills, so clearing and refilling it
        // in place updates the carousel.
        top_image_adapter=new Top_Image_Adapter(mContext,banner);
        image_home_top.setAdapter(top_image_adapter);
        image_home_top.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A url of "0" marks an in-app link: l_type 1, 2 or 3 picks the detail screen and
                // link_id is passed as the id. Any other url opens in WebActivity.
                if(banner.get(position).getUrl().equals("0")){
                    if(banner.get(position).getL_type().equals("1")){
                        Intent intent=new Intent(mContext,RecruitDetailActivity.class);
                        intent.putExtra("id",banner.get(position).getLink_id());
                        mContext.startActivity(intent);
                    }else if(banner.get(position).getL_type().equals("2")){
                        Intent intent=new Intent(mContext,StudentsDetailActivity.class);
                        intent.putExtra("id",banner.get(position).getLink_id());
                        mContext.startActivity(intent);
                    }else if(banner.get(position).getL_type().equals("3")){
                        Intent intent=new Intent(mContext, ConversationDetailActivity.class);
                        intent.putExtra("id",banner.get(position).getLink_id());
                        mContext.startActivity(intent);
                    }
                }else{
                    Intent intent=new Intent(mContext,WebActivity.class);
                    intent.putExtra("link",banner.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        //下拉刷新的监听
        refreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used here, because paging is driven by the adapter's
        // load-more.
        refreshLayout.setEnableLoadMore(false);//禁用上拉加载
        //控件点击监听
        ll_ss.setOnClickListener(this);
        rl_ss.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        ll_zp_zs.setOnClickListener(this);
        // First load: index is 1 and is_f is true, so both the items and the banners are filled.
        home();
    }
    //首页推荐提交api
    private void home(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", PreferenceHelper.getString("uid",""));
        map.put("city",city);
        map.put("area",area);
        map.put("type",type);
        map.put("page", index+"");
        map.put("pagesize","20");
        OkGoUtil.postRequest("http://api.example/index.php?s=/Home/App/all_tj", this, map, new JsonCallback<HomeResponse>() {
            @Override
            public void onSuccess(Response<HomeResponse> response) {
                if(response.body().isSucc()){
                    // An empty page marks the end. It is still appended, which adds nothing, and
                    // index still advances.
                    if(response.body().getData().getList().size()==0){
                        is_end=true;
                    }
                    // Banners are replaced only on the first response after a reset, so later
                    // pages leave the carousel alone.
                    if(is_f){
                        banner.clear();
                        banner.addAll(response.body().getData().getBanner_list());
                        top_image_adapter.notifyDataSetChanged();
                        is_f=false;
                    }
                    itemList.addAll(response.body().getData().getList());
                    // index advances only on success, so a failed load-more retries the same page.
                    index++;
                    homeListAdapter.notifyDataSetChanged();
                    homeListAdapter.loadMoreComplete();
                    refreshLayout.finishRefresh();
                }else {
                    // A reply whose succ flag is false is handled like a network error: the error
                    // view is set, load-more is marked failed and the refresh spinner stops.
                    homeListAdapter.setEmptyView(errorView);
                    homeListAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }


            }

            @Override
            public void onError(Response<HomeResponse> response) {
                // Network or parse failures get the same handling, so a retry from the error view
                // starts again at page 1.
                super.onError(response);
                homeListAdapter.setEmptyView(errorView);
                homeListAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint())
        {
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id for the listeners set in initViews.
        switch (view.getId()){
            case R.id.rl_ss:        //点击搜索
                Intent intent =new Intent(mContext, SearchActivity.class);
                // "all" asks SearchActivity to search across both posting types.
                intent.putExtra("type","all");
                startActivity(intent);
                break;
            case R.id.ll_ss:        //跳转选择城市页面
                startActivity(new Intent(mContext, CityChoiceActivity.class));
                break;
            case R.id.iv_msg:
                // An empty uid means no login, so the user goes to the login screen. Otherwise the
                // message list opens with type "0" and an empty chat_uid.
                if(PreferenceHelper.getString("uid","").equals("")){//判断登录
                    Intent intent1=new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent1);
                }else {
                    Intent intent1=new Intent(mContext, MyNewsActivity.class);
                    intent1.putExtra("type","0");
                    intent1.putExtra("chat_uid","");
                    mContext.startActivity(intent1);
                }
                break;
            case R.id.ll_zp_zs:
                showPicker();
                break;
        }
    }
    /**
     * Builds a new picker on each call over selelist. The chosen index options1 gives the label;
     * "招聘" maps to type "1", and any other choice ("招生") maps to "2". The feed is then reset and
     * reloaded from page 1.
     */
    private void showPicker(){
        pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_zp_zs.setText(selelist.get(options1));
                if(selelist.get(options1).equals("招聘")){
                    type="1";
                }else {
                    type="2";
                }
                is_end=false;
                is_f=true;
                itemList.clear();
                homeListAdapter.notifyDataSetChanged();
                index=1;
                home();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(14)
                .setLinkage(false)
                .setOutSideCancelable(true)
                .build();
        // Single-level list; setLinkage(false) keeps the levels independent, so only options1
        // matters.
        pvOptions.setPicker(selelist);//一级选择器
        pvOptions.show();
    }


    @Override
    public void onLoadMoreRequested() {
        // After an empty page the adapter shows its end-of-list state; otherwise the page at index
        // is requested.
        if(is_end){
            homeListAdapter.loadMoreEnd();
        }else {
            home();
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end=false;
        is_f=true;
        itemList.clear();
        homeListAdapter.notifyDataSetChanged();
        index=1;
        home();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
