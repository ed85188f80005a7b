/*
 * Shows a vertical list of recruitment entries for the id given to newInstance, loaded 20 at a
 * time with type "1". Tapping an entry opens RecruitDetailActivity with that entry's id. initViews
 * reads the id, sets up the adapter with its loading, empty and error views, then calls getList
 * for page 1. getList, onLoadMoreRequested and both retry views share index, the next page to ask
 * for, and is_end, set once an empty page arrives. There is no pull-to-refresh, so new pages come
 * only from the adapter's load-more footer.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.CompanyHomeRecruitResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.HPRecruitAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业招聘
 */
public class HpRecruitFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_hp_recruit)
    RecyclerView rv_hp_recruit;
    private HPRecruitAdapter hpRecruitAdapter;
    private List<CompanyHomeRecruitResponse.DataBean.ListBean> itemList = new ArrayList<>();
    private int index = 1;
    private boolean is_end = false;
    private View notDataView;
    /**
     * Read from the arguments in initViews and sent as the "id" field of each page request.
     */
    private String id = "";
    private View errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_hp_recruit;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Puts the id in the argument bundle under "id", so initViews can read it back when the view
     * is built.
     */
    public static final HpRecruitFragment newInstance(String id) {
        HpRecruitFragment contentFragment = new HpRecruitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initViews() {
        id = getArguments().getString("id");
        rv_hp_recruit.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hp_recruit.setLayoutManager(manager);
        hpRecruitAdapter = new HPRecruitAdapter(mContext, R.layout.item_home, itemList);
        hpRecruitAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        hpRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_recruit.getParent());
        hpRecruitAdapter.setOnLoadMoreListener(this, rv_hp_recruit);
        hpRecruitAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_hp_recruit.setAdapter(hpRecruitAdapter);

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_hp_recruit.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry resets paging to page 1 and shows the loading layout while the request
                // runs.
                is_end = false;
                index = 1;
                hpRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_recruit.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_hp_recruit.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                hpRecruitAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_recruit.getParent());
                getList();
            }
        });
        hpRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RecruitDetailActivity.class);
                // No header is added in this file, so the adapter position indexes itemList
                // directly.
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
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Requests page index of 20 entries of type "1" for id; each successful page is added to the
     * end of itemList.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "1");
        map.put("page", index + "");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.api-host.example/index.php?s=/Home/App/zy_index", this, map, new JsonCallback<CompanyHomeRecruitResponse>() {
                    @Override
                    public void onSuccess(Response<CompanyHomeRecruitResponse> response) {
                        if (response.body().isSucc()) {
                            // An empty page sets is_end and sets notDataView as the empty view,
                            // which shows only while itemList has no items.
                            if (response.body().getData().getList().size() == 0) {
                                is_end = true;
                                hpRecruitAdapter.setEmptyView(notDataView);
                            }

                            itemList.addAll(response.body().getData().getList());
                            // index goes up after every successful response, including an empty
                            // one; for example, page 2 empty leaves index at 3 with is_end true.
                            index++;
                            hpRecruitAdapter.notifyDataSetChanged();
                            hpRecruitAdapter.loadMoreComplete();
                        } else {
                            // A failure reported by the server shows the error view and puts the
                            // footer in its failed state; index is unchanged, so a retry asks for
                            // the same page.
                            hpRecruitAdapter.setEmptyView(errorView);
                            hpRecruitAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<CompanyHomeRecruitResponse> response) {
                        super.onError(response);
                        hpRecruitAdapter.setEmptyView(errorView);
                        hpRecruitAdapter.loadMoreFail();
                    }
                }

        );
    }

    @Override
    public void onLoadMoreRequested() {
        // Once is_end is set, the footer shows its end state instead of requesting another page.
        if (is_end) {
            hpRecruitAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }

}
