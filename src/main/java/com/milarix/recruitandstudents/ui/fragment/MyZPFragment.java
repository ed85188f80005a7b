/*
 * Lists the postings the signed-in user has released, with pull-to-refresh, paged loading and a
 * per-row status toggle. initViews registers on EventBus, wires the refresh header, adapter,
 * loading, empty and error placeholders and click handlers, then requests page 1 through
 * getZPList. Pull-to-refresh and a MyZPEvent clear itemList and reset paging before refetching; a
 * tap on either placeholder resets paging without clearing. getZPList appends each non-empty page
 * and advances index, while the toggle goes through sj_xj and changes the row only after the
 * server accepts it.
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
import com.milarix.recruitandstudents.Bean.MyZPEvent;
import com.milarix.recruitandstudents.Bean.MyZPResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.ReleaseZPActivity;
import com.milarix.recruitandstudents.ui.adapter.MyReleaseAdapter;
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

public class MyZPFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_my_release)
    RecyclerView rv_my_release;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MyReleaseAdapter myReleaseAdapter;
    /**
     * Next 1-based page; incremented only when a non-empty page arrives.
     */
    private int index = 1;
    /**
     * Becomes true on an empty page; refresh, placeholder taps and MyZPEvent set it back to false.
     */
    private boolean is_end = false;
    /**
     * Placeholder views built once in initViews and swapped into the adapter when a fetch returns
     * nothing or fails; tapping either restarts from page 1.
     */
    private View notDataView;
    private View errorView;
    private List<MyZPResponse.DataBean> itemList = new ArrayList<>();

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_zp;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy, so MyZPEvent posts reach this fragment only
        // between view setup and destruction.
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout handles only pull-down; bottom paging is driven by the adapter's
        // load-more.
        refreshLayout.setEnableLoadMore(false);

        rv_my_release.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_release.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.card_text),
                rv_my_release.getWidth(), 25, -1));
        rv_my_release.setLayoutManager(layoutManager);
        myReleaseAdapter = new MyReleaseAdapter(mContext, R.layout.item_home02, itemList);
        myReleaseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Shows a loading placeholder until a reply replaces it with rows, notDataView or
        // errorView.
        myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
        myReleaseAdapter.setOnLoadMoreListener(this, rv_my_release);
        myReleaseAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_my_release.setAdapter(myReleaseAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_release.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
                getZPList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_release.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                myReleaseAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_my_release.getParent());
                getZPList();
            }
        });
        myReleaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ReleaseZPActivity.class);
                intent.putExtra("zp_id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
        myReleaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_sj_xj:
                        // Status "0" requests new status "1" and status "1" requests "0", both
                        // with type "0"; any other status does nothing.
                        if (itemList.get(position).getStatus().equals("0")) {
                            sj_xj(itemList.get(position).getId(), "0", "1", position);
                        } else if (itemList.get(position).getStatus().equals("1")) {
                            sj_xj(itemList.get(position).getId(), "0", "0", position);
                        }
                        break;
                }
            }
        });
        getZPList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyZPEvent event) {
        // Clearing and redrawing before asking for page 1 keeps old pages from mixing with the
        // reloaded ones.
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
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    /**
     * On success the requested status is written into the row at pos and the list redrawn;
     * otherwise the server's message is toasted. pos is fixed at tap time, so the row updated is
     * whichever sits there when the reply arrives.
     */
    private void sj_xj(String id, String type, String status, int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("status", status);
        OkGoUtil.postRequest("http://www.jobboard.example/index.php?s=/Home/App/show_hide", this, map, new JsonCallback<BaseResponseBean>() {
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
                super.onError(response);
            }
        });
    }

    /**
     * Requests 20 rows for the stored uid at the current index. Example: after a refresh index is
     * 1; a reply of 20 rows appends them and sets index to 2; a later empty reply sets is_end and
     * leaves index at 2. Each outcome calls finishRefresh so the header stops spinning.
     */
    private void getZPList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("page", index + "");
        params.put("count", "20");
        OkGoUtil.postRequest("http://www.jobboard.example/index.php?s=/Home/App/my_zp", this, params, new JsonCallback<MyZPResponse>() {
            @Override
            public void onSuccess(Response<MyZPResponse> response) {
                if (response.body().isSucc()) {
                    if (response.body().getData().size() == 0) {
                        is_end = true;
                        myReleaseAdapter.setEmptyView(notDataView);
                        myReleaseAdapter.loadMoreComplete();
                    } else {

                        itemList.addAll(response.body().getData());
                        index++;
                        myReleaseAdapter.notifyDataSetChanged();
                        myReleaseAdapter.loadMoreComplete();
                    }
                    refreshLayout.finishRefresh();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                    myReleaseAdapter.loadMoreFail();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Response<MyZPResponse> response) {
                super.onError(response);
                // The error placeholder replaces the empty view and index is left unchanged, so a
                // retry asks for the same page.
                myReleaseAdapter.setEmptyView(errorView);
                myReleaseAdapter.loadMoreFail();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        if (is_end) {

            myReleaseAdapter.loadMoreEnd();
        } else {
            getZPList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        is_end = false;
        itemList.clear();
        myReleaseAdapter.notifyDataSetChanged();
        index = 1;
        getZPList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
