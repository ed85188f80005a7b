/*
 * Shows a vertical, paged list of entries fetched by POST in pages of 20. Each page is appended to
 * a list that the adapter also holds. initViews builds the list, the no-data view and the error
 * view, then starts the first fetch. The adapter calls onLoadMoreRequested when the user scrolls
 * to the end, and that fetches the next page until an empty page sets is_end. Tapping a row opens
 * a detail screen with that row's id.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.FwListResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.adapter.FwHelperAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FwHelperActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_fw)
    RecyclerView rv_fw;
    private FwHelperAdapter fwHelperAdapter;
    /**
     * The adapter is built on this same list, so getList only has to add items to it and notify
     * the adapter.
     */
    private List<FwListResponse.DataBean> itemList = new ArrayList<>();
    /**
     * Holds the next page number to request. It starts at 1, goes up after every successful
     * response, even an empty one, and goes back to 1 when a retry view is tapped.
     */
    private int index = 1;
    private View notDataView;
    private View errorView;
    /**
     * Becomes true once a page comes back empty. After that, load-more requests end the list
     * instead of fetching.
     */
    private boolean is_end = false;

    @Override
    protected void initViews() {
        setTitleMiddleText("法务助手");
        rv_fw.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fw.setLayoutManager(layoutManager);
        fwHelperAdapter = new FwHelperAdapter(mContext, R.layout.item_fw, itemList);
        fwHelperAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Shows a loading placeholder while the first page is in flight. getList later replaces it
        // with notDataView or errorView.
        fwHelperAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_fw.getParent());
        fwHelperAdapter.setOnLoadMoreListener(this, rv_fw);
        fwHelperAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_fw.setAdapter(fwHelperAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_fw.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the no-data view clears the end flag and requests page 1 again, showing
                // the loading view meanwhile.
                is_end = false;
                index = 1;
                fwHelperAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_fw.getParent());
                getList();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_fw.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The error view retries the same way the no-data view does.
                is_end = false;
                index = 1;
                fwHelperAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_fw.getParent());
                getList();
            }
        });

        fwHelperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Intent intent = new Intent(FwHelperActivity.this, FwDetailActivity.class);
                // pos indexes itemList directly, because the adapter shows that list.
                intent.putExtra("fw_id", itemList.get(pos).getId());
                startActivity(intent);
            }
        });
        getList();

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fw_helper;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取法务数据
     */
    private void getList() {
        Map<String, String> parmas = new HashMap<>();
        // Page numbers are sent as strings, for example index 3 gives page=3 with pagesize=20.
        parmas.put("page", index + "");
        parmas.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.recruit-api.example/index.php?s=/Home/App/fw_index", FwHelperActivity.this, parmas, new JsonCallback<FwListResponse>() {
            @Override
            public void onSuccess(Response<FwListResponse> response) {
                if (response.body().isSucc()) {
                    // An empty page marks the end of the data. The same path also runs for later
                    // pages, not only the first.
                    if (response.body().getData().size() == 0) {
                        is_end = true;
                        fwHelperAdapter.setEmptyView(notDataView);
                    }
                    //记录数据
                    itemList.addAll(response.body().getData());
                    // The page number goes up only after a successful body, so a failed page is
                    // requested again with the same number on the next try.
                    index++;
                    fwHelperAdapter.notifyDataSetChanged();
                    fwHelperAdapter.loadMoreComplete();

                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                    fwHelperAdapter.setEmptyView(errorView);
                    // Marks the load-more row as failed, so the adapter can offer a retry that
                    // calls onLoadMoreRequested again.
                    fwHelperAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<FwListResponse> response) {
                super.onError(response);
                // Handles a transport or parse failure the same way as an unsuccessful body,
                // except that no message is shown.
                fwHelperAdapter.setEmptyView(errorView);
                fwHelperAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Once is_end is set, this shows the end-of-list footer instead of sending another
        // request.
        if (is_end) {
            fwHelperAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }
}
