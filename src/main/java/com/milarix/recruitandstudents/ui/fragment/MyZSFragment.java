/*
 * Shows the signed-in user's own posted entries in a paged, pull-to-refresh list, and lets each
 * entry be opened or switched between two status values. initViews wires the list, adapter, empty
 * and error views and click handlers, then asks for page 1. getZPList posts the uid, the page
 * index and a page size of 20, appends each non-empty page and advances index; an empty page sets
 * is_end, which stops further load-more requests. Pull-to-refresh, a tap on the empty or error
 * view, and a MyZSEvent all reset index and is_end before reloading, and sj_xj posts a status
 * change that is copied into the local item on success.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.MyZSEvent;
import com.milarix.recruitandstudents.Bean.MyZSResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.ReleaseZSActivity;
import com.milarix.recruitandstudents.ui.adapter.MyReleaseAdapter02;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the adapter's load-more listener and the refresh layout's listener, so paging and
 * refreshing both lead into getZPList.
 */
public class MyZSFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_my_release)
    RecyclerView rv_my_release;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;//空
    @BindView(R.id.ll_error)
    LinearLayout ll_error;//加载异常
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MyReleaseAdapter02 myReleaseAdapter;
    private View notDataView;
    private View errorView;
    /**
     * Page number sent with the next list request; it starts at 1 and rises by one only after a
     * page that returned items, so after two non-empty pages it is 3.
     */
    private int index = 1;
    /**
     * Set once a page comes back empty; while it is true, load-more requests end the footer
     * instead of calling the server.
     */
    private boolean is_end = false;
    /**
     * Backs the adapter directly, so changes here appear only after a notify call, and positions
     * from the click callbacks index straight into it.
     */
    private List<MyZSResponse.DataBean> itemList = new ArrayList<>();


    /**
     * 返回&标题布局
     */
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_zp;
    }


    @Override
    protected void initViews() {
        //EventBus
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
        //禁止上拉加载
        refreshLayout.setEnableLoadMore(false);
        rv_my_release.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        //设置默认分割线
        rv_my_release.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.card_text), rv_my_release.getWidth(), 25, -1));
        rv_my_release.setLayoutManager(manager);
        //设置适配器
        myReleaseAdapter = new MyReleaseAdapter02(mContext, R.layout.item_home02, itemList);
        //设置动画
        myReleaseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //设置加载更多
        myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
        // Paging is driven by this adapter listener and its footer, since pull-up load-more on the
        // refresh layout is switched off above.
        myReleaseAdapter.setOnLoadMoreListener(this, rv_my_release);
        myReleaseAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_my_release.setAdapter(myReleaseAdapter);
        // Inflated once without attaching (attachToRoot false), so getZPList can later hand it to
        // the adapter as the empty view.
        this.notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_release.getParent(), false);
        // A tap restarts from page 1 and shows the loading layout while the request runs.
        this.notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_end = false;
                index = 1;
                myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
                getZPList();
            }
        });
        this.errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_release.getParent(), false);
        // Same reset-and-retry as the empty view, but shown after a failed list request.
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_end = false;
                index = 1;
                myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
                getZPList();
            }
        });
        myReleaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ReleaseZSActivity.class);
                // The adapter position indexes itemList directly, and the entry's id goes to the
                // editor activity under the extra key "zs_id".
                intent.putExtra("zs_id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
        myReleaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_sj_xj:
                        // Only statuses "0" and "1" send a request: "0" asks for "1" and "1" asks
                        // for "0", so each click requests the opposite of the current value, and
                        // any other status makes the click do nothing.
                        if (itemList.get(position).getStatus().equals("0")) {
                            //上架
                            sj_xj(itemList.get(position).getId(), "1", "1", position);
                        } else if (itemList.get(position).getStatus().equals("1")) {
                            //下架
                            sj_xj(itemList.get(position).getId(), "1", "0", position);
                        }
                        break;
                }
            }
        });
        getZPList();
    }

    /*订阅事件：在主线程接收，收到后重新加载列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyZSEvent event) {
        // Same reset as onRefresh: the list is cleared and redrawn before the request, so old
        // entries do not stay on screen while page 1 loads.
        if (event != null) {
            is_end = false;
            itemList.clear();
            myReleaseAdapter.notifyDataSetChanged();
            index = 1;
            getZPList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (mContext != null) ;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Posts the id, type and target status. On success it writes that status into the item at pos
     * and redraws, so the button updates without fetching the list again; if the server refuses,
     * its message is shown and the item keeps its old status.
     */
    private void sj_xj(String id, String type, final String status, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("status", status);
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/show_hide", MyZSFragment.this, map, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()) {
                    itemList.get(pos).setStatus(status);
                    myReleaseAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // Only the JsonCallback default handling runs here; the local item is not changed.
                super.onError(response);
            }
        });
    }

    private void getZPList() {
        Map<String, String> map = new HashMap<>();
        // If no uid is stored, an empty string is sent.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", "" + index);
        map.put("count", "20");
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/my_zs", MyZSFragment.this, map, new JsonCallback<MyZSResponse>() {
            @Override
            public void onSuccess(Response<MyZSResponse> response) {
                if (response.body().isSucc()) {
                    // An empty page marks the end of the data; loadMoreComplete still runs so the
                    // footer leaves its loading state.
                    if (response.body().getData().size() == 0) {//没数据
                        is_end = true;
                        myReleaseAdapter.setEmptyView(notDataView);
                        myReleaseAdapter.loadMoreComplete();
                    } else {
                        // Items are appended and then index advances, so page 1 with 20 items
                        // leaves 20 entries and index 2 for the next request.
                        itemList.addAll(response.body().getData());
                        index = index + 1;
                        myReleaseAdapter.notifyDataSetChanged();
                        myReleaseAdapter.loadMoreComplete();
                    }
                    // finishRefresh is called on every outcome (both branches and onError) so the
                    // refresh header never stays spinning.
                    refreshLayout.finishRefresh();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                    // A failure reported by the server marks the footer as failed but leaves index
                    // unchanged, so the next attempt asks for the same page again.
                    myReleaseAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<MyZSResponse> response) {
                super.onError(response);
                // A request error swaps in errorView, whose tap handler retries from page 1.
                myReleaseAdapter.setEmptyView(errorView);
                myReleaseAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Once is_end is set, no request goes out until a refresh, a retry tap or a MyZSEvent
        // clears it.
        if (is_end) {//没有更多数据后执行事件
            myReleaseAdapter.loadMoreEnd();
            return;
        }
        getZPList();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        is_end = false;
        itemList.clear();
        myReleaseAdapter.notifyDataSetChanged();
        // index goes back to 1 after clearing, so the reload starts from the first page instead of
        // appending from where paging had stopped.
        index = 1;
        getZPList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews; without it the bus would keep a reference to the
        // destroyed fragment and keep delivering MyZSEvent to it.
        EventBus.getDefault().unregister(this);
    }
}
