/*
 * Shows a paged list of search results that mix two kinds of rows, fetched by POST with the
 * current search title, a page number and a page size of 20. A search event from EventBus sets the
 * title and restarts at page 1. Pull-to-refresh and the retry views also restart at page 1 but
 * keep the title. The adapter's load-more asks for the next page until a page comes back empty.
 * getList is the one request path, and its callbacks update itemList, index, is_end and the
 * adapter's empty view.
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
import com.milarix.recruitandstudents.Bean.SearchAllEvent;
import com.milarix.recruitandstudents.Bean.SearchAllResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.SearchAllAdapter;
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
 * Serves as both the adapter's load-more listener and the refresh layout's listener, so paging and
 * refresh share the fields below.
 */
public class SearchAllFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private String state="";
    private View notDataView;
    private View errorView;
    private SearchAllAdapter searchAllAdapter;
    /**
     * Rows for the adapter; the code changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<SearchAllResponse.DataBean> itemList=new ArrayList<>();
    /**
     * Number of the next page to ask for, starting at 1; each successful reply raises it by one,
     * so after pages 1 and 2 have loaded it is 3.
     */
    private int index=1;
    /**
     * Set once a page comes back with no rows; while it is true, load-more ends without a request.
     * A new search, a refresh or a retry tap clears it.
     */
    private boolean is_end=false;
    /**
     * Search title sent with every request; it stays empty until the first search event arrives,
     * so the load started from initViews posts an empty title.
     */
    private String title="";

    /**
     * Runs on the main thread for each SearchAllEvent. It stores the new title, resets paging and
     * clears the old rows before asking for page 1 of the new search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SearchAllEvent event) {
        if (event != null) {
//            在这里处理刷新逻辑
            title=event.getTitle();
            is_end=false;
            index=1;
            itemList.clear();
            searchAllAdapter.notifyDataSetChanged();
            searchAllAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
            getList();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // Pairs with unregister in onDestroy, not onDestroyView; EventBus rejects a second
        // register of the same object, so this must not run twice without an onDestroy in between.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more, so the refresh layout handles only pull-down
        // refresh.
        refreshLayout.setEnableLoadMore(false);
        rv_all.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_all.setLayoutManager(manager);
        searchAllAdapter = new SearchAllAdapter(mContext,R.layout.item_recruit, itemList);
        searchAllAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        searchAllAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
        // Tying load-more to rv_all makes the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        searchAllAdapter.setOnLoadMoreListener(this,rv_all);
        searchAllAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_all.setAdapter(searchAllAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_all.getParent(),false); //为Adapter设置空视图
        notDataView.setOnClickListener(new View.OnClickListener() { //没有数据时加载，可以点击重试
            @Override
            public void onClick(View view) {
                // Retry restarts at page 1 with the current title.
                is_end=false;
                index=1;
                searchAllAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_all.getParent(),false); //为Adapter设置错误视图
        errorView.setOnClickListener(new View.OnClickListener() { //加载失败时，可以点击重试
            @Override
            public void onClick(View view) {
                is_end=false;
                index=1;
                searchAllAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_all.getParent());
                getList();
            }
        });
        searchAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row of type "1" opens the recruit detail and a row of type "2" opens the
                // students detail, each passing the row's id as "id"; any other type opens
                // nothing.
                if(itemList.get(position).getType().equals("1")){
                    Intent intent=new Intent(mContext, RecruitDetailActivity.class);
                    intent.putExtra("id",itemList.get(position).getId());
                    startActivity(intent);
                }else if(itemList.get(position).getType().equals("2")){
                    Intent intent=new Intent(mContext, StudentsDetailActivity.class);
                    intent.putExtra("id",itemList.get(position).getId());
                    mContext.startActivity(intent);
                }

            }
        });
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
     * Posts one page request built from title, index and a page size of 20. A successful reply
     * appends its rows and advances index, so repeated load-more calls fetch pages 1, 2 and 3 in
     * turn.
     */
    private void getList(){
        // A new first page or search term drops the answer of a request still in flight.
        OkGo.getInstance().cancelTag(this);
        Map<String, String> map = new HashMap<>();
        map.put("title",title);
        map.put("page",index+"");
        map.put("pagesize","20");
        OkGoUtil.postRequest("http://www.backend.example/index.php?s=/Home/App/all_list", this, map, new JsonCallback<SearchAllResponse>(){

            @Override
            public void onSuccess(Response<SearchAllResponse> response) {
                // If isSucc() is false, index stays the same and the error is shown as for a
                // failed request.
                if(response.body().isSucc()) {
                    // An empty page marks the end. If page 3 returns no rows, is_end becomes true
                    // and notDataView becomes the view the adapter shows when itemList holds no
                    // rows.
                    if (response.body().getData().size() == 0) {
                        is_end=true;
                        searchAllAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // Advances even on an empty page: after page 3 comes back empty, index is 4,
                    // but is_end stops it from being used until a reset.
                    index++;
                    searchAllAdapter.notifyDataSetChanged();
                    // Stops the load-more spinner; after the end of the data, the next load-more
                    // request sees is_end and calls loadMoreEnd instead.
                    searchAllAdapter.loadMoreComplete();
                    refreshLayout.finishRefresh();
                }else {
                    searchAllAdapter.setEmptyView(errorView);
                    searchAllAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<SearchAllResponse> response) {
                super.onError(response);
                // Items from earlier pages and the page number are kept; load-more fails and
                // refresh ends.
                searchAllAdapter.setEmptyView(errorView);
                searchAllAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The adapter calls this at the end of the list. Once is_end is set it shows the no-more
     * state; otherwise it fetches page index.
     */
    @Override
    public void onLoadMoreRequested() {
        if(is_end){
            searchAllAdapter.loadMoreEnd();
        }else{
            getList();
        }

    }

    /**
     * Keeps the current title, drops all rows and restarts at page 1; the header is closed in
     * getList's callbacks.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end=false;
        itemList.clear();
        searchAllAdapter.notifyDataSetChanged();
        index=1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
