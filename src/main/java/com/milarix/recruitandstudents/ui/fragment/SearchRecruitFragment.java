/*
 * Shows a paged, pull-to-refresh list of search results whose rows each open
 * RecruitDetailActivity, fetched by POST with a title, a page number and 20 rows per page. The
 * title comes from a SearchRecuitEvent on EventBus, which also resets to page 1. Refresh and the
 * two retry views restart at page 1 with the title unchanged. getList sends each request, and its
 * callbacks append rows, advance index, set is_end on an empty page and choose which empty view
 * the adapter shows. Scrolling to the end calls onLoadMoreRequested, which either fetches the next
 * page or ends paging.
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
import com.milarix.recruitandstudents.Bean.SearchRecuitEvent;
import com.milarix.recruitandstudents.Bean.SearchRecuitResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.SearchRecruitAdapter;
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
 * As both load-more and refresh listener, this one object drives every request through getList.
 */
public class SearchRecruitFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private String state = "";
    private View notDataView;
    private View errorView;
    private SearchRecruitAdapter searchRecruitAdapter;
    /**
     * List the adapter renders; it is cleared and appended to in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<SearchRecuitResponse.DataBean> itemList = new ArrayList<>();
    /**
     * Page to ask for next, 1-based; a successful reply moves it from 1 to 2, then from 2 to 3,
     * and so on.
     */
    private int index = 1;
    /**
     * True after a page returned no rows, which stops load-more from sending requests until a
     * reset sets it back to false.
     */
    private boolean is_end = false;
    /**
     * Kept between pages and refreshes; empty until the first search event, so the first load
     * posts an empty title.
     */
    private String title="";



    /**
     * Called on the main thread for each search event. It saves the title, then clears rows and
     * paging so that results from the old search are not mixed with the new ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SearchRecuitEvent event) {
        if (event != null) {
//            在这里处理刷新逻辑
            title=event.getTitle();
            is_end = false;
            index = 1;
            itemList.clear();
            searchRecruitAdapter.notifyDataSetChanged();
            // The loading layout covers the now empty list until a reply replaces it.
            searchRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_all.getParent());
            getList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // EventBus throws if this object is registered twice, so registration here is undone only
        // in onDestroy.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own footer is off because the adapter's load-more handles paging.
        refreshLayout.setEnableLoadMore(false);
        rv_all.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_all.setLayoutManager(manager);
        searchRecruitAdapter = new SearchRecruitAdapter(mContext, R.layout.item_recruit, itemList);
        searchRecruitAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        searchRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_all.getParent());
        // When rv_all reaches its last row, the adapter calls onLoadMoreRequested.
        searchRecruitAdapter.setOnLoadMoreListener(this, rv_all);
        searchRecruitAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_all.setAdapter(searchRecruitAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_all.getParent(), false); //为Adapter设置空视图
        notDataView.setOnClickListener(new View.OnClickListener() { //没有数据时加载，可以点击重试
            @Override
            public void onClick(View view) {
                // Tapping the empty or error view asks for page 1 again with the same title.
                is_end = false;
                index = 1;
                searchRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_all.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_all.getParent(), false); //为Adapter设置错误视图
        errorView.setOnClickListener(new View.OnClickListener() { //加载失败时，可以点击重试
            @Override
            public void onClick(View view) {
                is_end = false;
                index = 1;
                searchRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_all.getParent());
                getList();
            }
        });
        searchRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the recruit detail screen and passes its id under the key "id".
                Intent intent = new Intent(mContext, RecruitDetailActivity.class);
                intent.putExtra("id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
        getList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {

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
        switch (view.getId()) {

        }
    }


    /**
     * Sends the page given by index for the stored title, 20 rows at a time. On success the rows
     * are appended and index moves on, so successive calls walk the pages in order.
     */
    private void getList() {
        // A new first page or search term drops the answer of a request still in flight.
        OkGo.getInstance().cancelTag(this);
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("page", index + "");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.backend.example/index.php?s=/Home/App/all_zp", this, map, new JsonCallback<SearchRecuitResponse>() {

            @Override
            public void onSuccess(Response<SearchRecuitResponse> response) {
                // A reply with isSucc() false keeps the page number and is shown as a failed
                // request.
                if (response.body().isSucc()) {
                    // A page with no rows ends paging. For example, if pages 1 and 2 held rows and
                    // page 3 is empty, is_end turns true and notDataView is set as the adapter's
                    // empty view.
                    if (response.body().getData().size() == 0) {
                        is_end = true;
                        searchRecruitAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // Also runs for an empty page, so index can pass the last real page; is_end
                    // keeps that value from being requested.
                    index++;
                    searchRecruitAdapter.notifyDataSetChanged();
                    // Stops the spinner for this load; any further load-more request at the end of
                    // the data goes to loadMoreEnd.
                    searchRecruitAdapter.loadMoreComplete();
                    refreshLayout.finishRefresh();
                } else {
                    searchRecruitAdapter.setEmptyView(errorView);
                    searchRecruitAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<SearchRecuitResponse> response) {
                super.onError(response);
                // Loaded items and index stay; load-more fails and refresh ends.
                searchRecruitAdapter.setEmptyView(errorView);
                searchRecruitAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * If is_end is set, the adapter shows that there is nothing more; otherwise the next page is
     * requested.
     */
    @Override
    public void onLoadMoreRequested() {
        if (is_end) {
            searchRecruitAdapter.loadMoreEnd();
        } else {
            getList();
        }

    }

    /**
     * Pull-down clears all rows and restarts at page 1 with the same title; getList's callbacks
     * finish the refresh.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end = false;
        itemList.clear();
        searchRecruitAdapter.notifyDataSetChanged();
        index = 1;
        getList();
    }

    /**
     * Ends event delivery that began when initViews registered this object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
