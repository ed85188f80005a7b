/*
 * Shows entries from the yue_list field as a paged list. initViews wires the adapter to itemList
 * and fetches page 1, and each scroll to the bottom calls onLoadMoreRequested for the next page
 * until one comes back empty. getList appends results, advances index and switches the empty view
 * between loading, no-data and error.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.BalanceResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.adapter.BalanceListAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_balance)
    RecyclerView rv_balance;
    private BalanceListAdapter balanceListAdapter;
    /**
     * Shared with the adapter by reference, so addAll here followed by notifyDataSetChanged
     * updates the list on screen.
     */
    private List<BalanceResponse.DataBean.YueListBean> itemList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances after every successful response, including
     * an empty one.
     */
    private int index = 1;
    /**
     * Set once a page comes back null or empty; a short page such as 5 of 20 does not set it, so
     * 25 entries take pages 1, 2 and an empty page 3.
     */
    private boolean is_end = false;
    private View notDataView;
    private View errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_balance_list;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("余额明细");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_balance.setLayoutManager(layoutManager);
        balanceListAdapter = new BalanceListAdapter(mContext, R.layout.item_balance_list, itemList);
        // Shown while itemList is empty, so it covers the first load; later replaced by
        // notDataView or errorView.
        balanceListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_balance.getParent());
        balanceListAdapter.setOnLoadMoreListener(this, rv_balance);
        balanceListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_balance.setAdapter(balanceListAdapter);
        // Inflated with attachToRoot false so the views stay free to be handed to setEmptyView
        // later.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_balance.getParent(), false);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_balance.getParent(), false);
        getList();
    }

    @Override
    public void onClick(View v) {

    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("page", index + "");
        params.put("pagesize", "20");
        // The anonymous subclass is needed: JsonCallback reads BalanceResponse from its generic
        // superclass to pick the Gson type.
        OkGoUtil.postRequest("http://www.app-server.example/index.php?s=/Home/App/yue_list", this, params, new JsonCallback<BalanceResponse>() {
            @Override
            public void onSuccess(Response<BalanceResponse> response) {
                if (response.body().isSucc()) {
                    List<BalanceResponse.DataBean.YueListBean> list = response.body().getData().getYue_list();
                    if (list == null || list.size() == 0) {
                        is_end = true;
                        balanceListAdapter.setEmptyView(notDataView);
                    } else {
                        itemList.addAll(list);
                    }
                    index++;
                    balanceListAdapter.notifyDataSetChanged();
                    // Tells the adapter this load-more round is done so the footer can trigger the
                    // next one.
                    balanceListAdapter.loadMoreComplete();
                } else {
                    balanceListAdapter.setEmptyView(notDataView);
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BalanceResponse> response) {
                super.onError(response);
                // super.onError only logs; the error view then replaces whatever empty view was
                // showing.
                balanceListAdapter.setEmptyView(errorView);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (is_end) {
            balanceListAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }
}
