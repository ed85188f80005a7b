/*
 * Shows a two-column grid of album entries for the id given to newInstance, loaded 20 at a time
 * with type "3". initViews reads the id, sets up the adapter with its loading, empty and error
 * views, then calls getList for page 1. After that, getList, onLoadMoreRequested and the two retry
 * views share index, the next page to fetch, and is_end, set after an empty page. Tapping a cell
 * collects the url of every loaded item into nextlist and opens My_previewActivity at that
 * position. There is no pull-to-refresh, so new pages come only from the adapter's load-more
 * footer.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.CompanyHomeAlbumResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.My_previewActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAlbumAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HpAlbumFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_hp_album)
    RecyclerView rv_hp_album;
    private HomePageAlbumAdapter homePageAlbumAdapter;
    private List<CompanyHomeAlbumResponse.DataBean.ListBean> itemList = new ArrayList<>();
    private int index = 1;
    private boolean is_end = false;
    private View notDataView;
    /**
     * Filled from the argument bundle in initViews and sent as the "id" field of every page
     * request.
     */
    private String id = "";
    private View errorView;
    /**
     * Rebuilt from scratch on each tap so it always matches the items currently loaded.
     */
    private List<String> nextlist = new ArrayList<>();

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_hp_album;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * The id goes in the argument bundle under "id", so the fragment must be created here for
     * initViews to find it.
     */
    public static final HpAlbumFragment newInstance(String id) {
        HpAlbumFragment contentFragment = new HpAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initViews() {
        id = getArguments().getString("id");
        rv_hp_album.setHasFixedSize(true);
        // Two columns, so the items fill the grid in pairs, row by row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_hp_album.setLayoutManager(manager);
        homePageAlbumAdapter = new HomePageAlbumAdapter(mContext, R.layout.item_hp_album, itemList);
        homePageAlbumAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        homePageAlbumAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_album.getParent());
        homePageAlbumAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        homePageAlbumAdapter.setOnLoadMoreListener(this, rv_hp_album);
        homePageAlbumAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_hp_album.setAdapter(homePageAlbumAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_hp_album.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts paging again at page 1 and shows the loading layout until the
                // response arrives.
                is_end = false;
                index = 1;
                homePageAlbumAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_album.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_hp_album.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                homePageAlbumAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_album.getParent());
                getList();
            }
        });
        homePageAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                nextlist.clear();
                // The url list is built in itemList order, so the tapped position points to the
                // same entry in it; with 5 items loaded, tapping the third sends position 2 with 5
                // urls.
                if (itemList.size() > 0) {
                    for (int k = 0; k < itemList.size(); k++) {
                        nextlist.add(itemList.get(k).getUrl());
                    }
                    Intent intent = new Intent(mContext, My_previewActivity.class);
                    intent.putExtra("position", position);
                    // The cast holds because nextlist is created as an ArrayList.
                    intent.putStringArrayListExtra("nextlist", (ArrayList<String>) nextlist);
                    mContext.startActivity(intent);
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
     * Requests page index of 20 entries of type "3" for id; each successful page is added to the
     * end of itemList.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "3");
        map.put("page", index + "");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.api-host.example/index.php?s=/Home/App/zy_index", this, map, new JsonCallback<CompanyHomeAlbumResponse>() {
                    @Override
                    public void onSuccess(Response<CompanyHomeAlbumResponse> response) {
                        if (response.body().isSucc()) {
                            // An empty page sets is_end and sets notDataView as the empty view,
                            // which appears only if no items were loaded before.
                            if (response.body().getData().getList().size() == 0) {
                                is_end = true;
                                homePageAlbumAdapter.setEmptyView(notDataView);
                            }

                            itemList.addAll(response.body().getData().getList());
                            // index goes up even after an empty page; is_end then stops further
                            // requests until a retry sets index back to 1.
                            index++;
                            homePageAlbumAdapter.notifyDataSetChanged();
                            homePageAlbumAdapter.loadMoreComplete();
                        } else {
                            // A failure reported by the server is handled like a network error:
                            // the error view becomes the empty view and the footer shows its
                            // failed state, with index unchanged so the same page is tried again.
                            homePageAlbumAdapter.setEmptyView(errorView);
                            homePageAlbumAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<CompanyHomeAlbumResponse> response) {
                        super.onError(response);
                        homePageAlbumAdapter.setEmptyView(errorView);
                        homePageAlbumAdapter.loadMoreFail();
                    }
                }

        );
    }

    @Override
    public void onLoadMoreRequested() {
        // Once is_end is set, the footer shows its end state instead of sending a request for a
        // page past the last one.
        if (is_end) {
            homePageAlbumAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }

}
