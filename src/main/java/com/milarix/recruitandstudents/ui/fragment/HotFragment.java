/*
 * Shows a pull-to-refresh list of community items, loaded from the server in pages of 20 with
 * style "2", and lets the user open an item or tap one of its two toggle buttons. initViews sets
 * up the adapter, its loading, empty and error views, and the listeners, then calls getList for
 * page 1. getList, onRefresh, onLoadMoreRequested and the two retry views share the paging state:
 * index is the next page to ask for and is_end marks that the last page has come back. An EventBus
 * ConversationEvent02 starts a refresh, and a toggle result changes the item in itemList in place
 * rather than reloading the list.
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
import com.milarix.recruitandstudents.Bean.ConversationEvent02;
import com.milarix.recruitandstudents.Bean.ConversationResponse;
import com.milarix.recruitandstudents.Bean.DZGZResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.ConversationDetailActivity;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.adapter.CommunityListAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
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
 * The refresh layout handles only pull-to-refresh; paging comes from the adapter's load-more
 * callback, which this class also receives.
 */
public class HotFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_conversation)
    RecyclerView rv_conversation;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private CommunityListAdapter communityListAdapter;
    /**
     * The adapter is built on this same list, so every add or clear here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private List<ConversationResponse.DataBean.ListBean> itemList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; it goes up after each successful page and goes
     * back to 1 on refresh or retry.
     */
    private int index = 1;
    /**
     * Set once a page comes back empty, after which onLoadMoreRequested ends load-more instead of
     * sending another request.
     */
    private boolean is_end = false;
    /**
     * Inflated once in initViews and swapped in as the adapter's empty view after an empty page or
     * a failed request.
     */
    private View notDataView;
    private View errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }


    /**
     * Runs on the main thread; any non-null event calls autoRefresh, which reaches onRefresh
     * through the listener set in initViews and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ConversationEvent02 conversationEvent) {
        if (conversationEvent != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Registration here is paired with unregister in onDestroy, so events keep arriving while
        // the fragment exists.
        EventBus.getDefault().register(this);
     refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setOnRefreshListener(this);
        // Load-more on the refresh layout is turned off so that only the adapter's footer asks for
        // further pages.
        refreshLayout.setEnableLoadMore(false);
        rv_conversation.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_conversation.setLayoutManager(manager);
        communityListAdapter = new CommunityListAdapter(mContext, R.layout.item_community, itemList);
        communityListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout stays as the empty view until the first response replaces it or fills
        // the list.
        communityListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_conversation.getParent());
        communityListAdapter.setOnLoadMoreListener(this, rv_conversation);
        communityListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_conversation.setAdapter(communityListAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_conversation.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty view starts paging again at page 1 and shows the loading
                // layout while the request runs.
                is_end = false;
                index = 1;
                communityListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_conversation.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_conversation.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                communityListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_conversation.getParent());
                getList();
            }
        });
        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConversationDetailActivity.class);
                // No header is added in this file, so the adapter position indexes itemList
                // directly.
                intent.putExtra("id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
        communityListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_ht_gz:
                        // An empty stored uid sends the user to LoginActivity; otherwise the
                        // button decides the type sent to doDZ, "2" for but_ht_gz and "1" for
                        // cb_zan.
                        if (!PreferenceHelper.getString("uid", "").equals("")) {
                            doDZ(itemList.get(position).getId(), position, "2");
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                    case R.id.cb_zan:
                        if (!PreferenceHelper.getString("uid", "").equals("")) {
                            doDZ(itemList.get(position).getId(), position, "1");
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                        break;
                }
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
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Posts uid, ht_id and type, then updates the item at position based on the exact message text
     * the server returns. For example, with type "1" and dz "5", one message sets is_dz to "0" and
     * dz to "4", the other sets "1" and "6". Any other message only shows a toast and redraws the
     * list.
     */
    private void doDZ(String id, final int position, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("ht_id", id);
        map.put("type", type);
        OkGoUtil.postRequest("http://www.api-host.example/index.php?s=/Home/App/ht_dz", this, map, new JsonCallback<DZGZResponse>() {
                    @Override
                    public void onSuccess(Response<DZGZResponse> response) {
                        if (response.body().isSucc()) {
                            ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                            if (type.equals("2")) {
                                if (response.body().getMsg().equals("取消关注成功")) {
                                    itemList.get(position).setIs_gz("0");
                                } else if (response.body().getMsg().equals("关注成功")) {
                                    itemList.get(position).setIs_gz("1");
                                }
                            } else if (type.equals("1")) {
                                if (response.body().getMsg().equals("取消点赞成功")) {
                                    itemList.get(position).setIs_dz("0");
                                    // dz is kept as a string and must hold a decimal integer,
                                    // because it is parsed, changed by one and turned back into a
                                    // string.
                                    itemList.get(position).setDz(Integer.valueOf(itemList.get(position).getDz()) - 1 + "");
                                } else if (response.body().getMsg().equals("点赞成功")) {
                                    itemList.get(position).setIs_dz("1");
                                    itemList.get(position).setDz(Integer.valueOf(itemList.get(position).getDz()) + 1 + "");
                                }
                            }
                            // The whole list is redrawn, even when the message matched neither
                            // string and nothing changed.
                            communityListAdapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());

                        }
                    }

                    @Override
                    public void onError(Response<DZGZResponse> response) {
                        super.onError(response);

                    }
                }

        );
    }

    /**
     * Requests page index with 20 items per page; uid is sent as an empty string when none is
     * stored.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("style", "2");
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("page", index + "");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.api-host.example/index.php?s=/Home/App/ht_index", this, map, new JsonCallback<ConversationResponse>() {
                    @Override
                    public void onSuccess(Response<ConversationResponse> response) {
                        if (response.body().isSucc()) {
                            // An empty page marks the end and sets notDataView as the empty view,
                            // which the adapter shows only while it holds no items.
                            if (response.body().getData().getList().size() == 0) {
                                is_end = true;
                                communityListAdapter.setEmptyView(notDataView);
                                refreshLayout.finishRefresh();
                            }
                            itemList.addAll(response.body().getData().getList());
                            // index still goes up after an empty page, for example from 3 to 4,
                            // but is_end stops further requests until a refresh or retry sets it
                            // back to 1.
                            index++;
                            communityListAdapter.notifyDataSetChanged();
                            // Clears the footer's loading state so that the next scroll to the
                            // bottom can ask for another page.
                            communityListAdapter.loadMoreComplete();
                            refreshLayout.finishRefresh();
                        } else {
                            // On a failure reported by the server, index and is_end stay as they
                            // are, so the next load-more asks for the same page again.
                            communityListAdapter.loadMoreComplete();
                            refreshLayout.finishRefresh();
                            ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ConversationResponse> response) {
                        super.onError(response);
                        // A network or parse error shows the retry view when the list is empty and
                        // puts the footer in its failed state, so the user can tap to try again.
                        communityListAdapter.setEmptyView(errorView);
                        communityListAdapter.loadMoreFail();
                        refreshLayout.finishRefresh();
                    }
                }

        );
    }

    @Override
    public void onLoadMoreRequested() {
        if (is_end) {
            communityListAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        is_end = false;
        itemList.clear();
        communityListAdapter.notifyDataSetChanged();
        index = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus no longer delivers events to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
