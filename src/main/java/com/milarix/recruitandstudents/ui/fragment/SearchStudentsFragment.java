/*
 * Shows a paged, pull-to-refresh list of search results whose rows open StudentsDetailActivity,
 * loaded by POST with a title, a page number and a page size of 20. A SearchStudentsEvent sets the
 * title and starts again from page 1. Pull-down refresh and the retry views restart at page 1
 * under the same title. Each request goes through getList, whose callbacks append rows, advance
 * index, mark the end with is_end and choose the adapter's empty view. onLoadMoreRequested either
 * asks for the next page or stops paging once the end is reached.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.SearchStudentsEvent;
import com.milarix.recruitandstudents.Bean.SearchStudentsResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.SearchStudentsAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object listens for both load-more and refresh, so both paths share index, is_end and title.
 */
public class SearchStudentsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private String state="";
    private View notDataView;
    private View errorView;
    private SearchStudentsAdapter searchStudentsAdapter;
    /**
     * Rows the adapter displays; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<SearchStudentsResponse.DataBean> itemList=new ArrayList<>();
    /**
     * Next page to request, starting at 1 and rising by one after each successful reply: 1, then
     * 2, then 3.
     */
    private int index=1;
    /**
     * Becomes true when a page comes back with no rows; until a new search, a refresh or a retry,
     * load-more then sends nothing.
     */
    private boolean is_end=false;
    /**
     * Holds the last search title; it is empty until a search event arrives, so the load from
     * initViews posts an empty title.
     */
    private String title="";


    /**
     * Runs on the main thread for each search event: it takes the new title, empties the list and
     * paging, then requests page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SearchStudentsEvent event) {
        if (event != null) {
//            在这里处理刷新逻辑
            title=event.getTitle();
            is_end=false;
            index=1;
            itemList.clear();
            searchStudentsAdapter.notifyDataSetChanged();
            // The loading layout shows until the reply brings rows, notDataView or errorView.
            searchStudentsAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
            getList();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered only in onDestroy; registering the same object twice
        // makes EventBus throw.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // The adapter handles paging, so the refresh layout's own load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        rv_all.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_all.setLayoutManager(manager);
        searchStudentsAdapter = new SearchStudentsAdapter(mContext,R.layout.item_recruit, itemList);
        searchStudentsAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        searchStudentsAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
        // The adapter calls onLoadMoreRequested once rv_all is scrolled to its end.
        searchStudentsAdapter.setOnLoadMoreListener(this,rv_all);
        searchStudentsAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_all.setAdapter(searchStudentsAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_all.getParent(),false); //为Adapter设置空视图
        notDataView.setOnClickListener(new View.OnClickListener() { //没有数据时加载，可以点击重试
            @Override
            public void onClick(View view) {
                // A retry tap restarts at page 1 under the current title.
                is_end=false;
                index=1;
                searchStudentsAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_all.getParent(),false); //为Adapter设置错误视图
        errorView.setOnClickListener(new View.OnClickListener() { //加载失败时，可以点击重试
            @Override
            public void onClick(View view) {
                is_end=false;
                index=1;
                searchStudentsAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
                getList();
            }
        });
        searchStudentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the students detail screen for the tapped row, passing its id as "id".
                Intent intent=new Intent(mContext, StudentsDetailActivity.class);
                intent.putExtra("id",itemList.get(position).getId());
                mContext.startActivity(intent);

            }
        });
        // Loads page 1 as soon as the views are set up.
        getList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()){

        }

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }


    /**
     * Requests page index for the current title with 20 rows per page. A successful reply adds its
     * rows and moves index forward, so later calls continue from the following page.
     */
    private void getList(){
        // A new first page or search term drops the answer of a request still in flight.
        OkGo.getInstance().cancelTag(this);
        Map<String, String> map = new HashMap<>();
        map.put("title",title);
        map.put("page",index+"");
        map.put("pagesize","20");
        OkGoUtil.postRequest("http://www.backend.example/index.php?s=/Home/App/all_zs", this, map, new JsonCallback<SearchStudentsResponse>(){

            @Override
            public void onSuccess(Response<SearchStudentsResponse> response) {
                // If isSucc() is false, the page number stays and it is shown as a failed
                // request.
                if(response.body().isSucc()) {
                    // An empty page means no more data. If page 2 comes back empty after page 1,
                    // is_end is set and notDataView becomes the view the adapter shows when no
                    // rows are loaded.
                    if (response.body().getData().size() == 0) {
                        is_end=true;
                        searchStudentsAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // Also runs when the page was empty, leaving index one beyond the final page;
                    // is_end blocks any request for it.
                    index++;
                    searchStudentsAdapter.notifyDataSetChanged();
                    // Ends this load-more; once is_end is set, the next load-more request calls
                    // loadMoreEnd instead of loading.
                    searchStudentsAdapter.loadMoreComplete();
                    // Closes the pull-down header for whichever path started the load.
                    refreshLayout.finishRefresh();
                }else {
                    searchStudentsAdapter.setEmptyView(errorView);
                    searchStudentsAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<SearchStudentsResponse> response) {
                super.onError(response);
                // Earlier items and index are kept; load-more fails and refresh ends.
                searchStudentsAdapter.setEmptyView(errorView);
                searchStudentsAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Shows the end of the list once is_end is set, and otherwise fetches page index.
     */
    @Override
    public void onLoadMoreRequested() {
        if(is_end){
            searchStudentsAdapter.loadMoreEnd();
        }else{
            getList();
        }

    }

    /**
     * Pull-down refresh empties the list and starts again at page 1 with the title kept; the
     * header closes when getList's reply or error arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end=false;
        itemList.clear();
        searchStudentsAdapter.notifyDataSetChanged();
        index=1;
        getList();
    }

    /**
     * Removes the EventBus registration that initViews added, so later search events are no longer
     * delivered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
