/*
 * Shows a vertical list of topic sections fetched from the server, and opens SearchHtActivity for
 * the row that is tapped. initViews wires the RecyclerView to HTBKListAdapter, which renders the
 * shared itemList, shows a loading placeholder, and calls getList once. getList posts the request.
 * On the reply it either appends rows and refreshes the adapter, or swaps the adapter's empty view
 * for notDataView or errorView. Both of those views reset the paging fields, put the loading
 * placeholder back and call getList again, so a tap on either one retries the fetch.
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
import com.milarix.recruitandstudents.Bean.HTTypeResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.adapter.HTBKListAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HTBKListActivity extends BaseActivity {

    @BindView(R.id.rv_htbk)
    RecyclerView rv_htbk;

    private HTBKListAdapter htbkListAdapter;
    /**
     * The adapter is built over this same list object, so getList changes it in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<HTTypeResponse.DataBean> itemList = new ArrayList<>();

    /**
     * Paging state: index goes up by one after each non-empty reply and is reset to 1 by the retry
     * views; is_end is set when a successful reply carries no rows.
     */
    private int index = 1;
    private boolean is_end = false;
    private View notDataView;
    private View errorView;


    @Override
    protected void initViews() {
        setTitleMiddleText("话题版块");

        rv_htbk.setOnClickListener(this);

        rv_htbk.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_htbk.setLayoutManager(linearLayoutManager);
        htbkListAdapter = new HTBKListAdapter(mContext, R.layout.item_htbk, itemList);
        // The adapter shows its empty view while itemList has no rows, so this loading layout
        // stays up until rows arrive or getList replaces it with notDataView or errorView.
        htbkListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_htbk.getParent());
        rv_htbk.setAdapter(htbkListAdapter);
        // Inflated with attachToRoot false, so the view is not added to the parent here; the
        // adapter places it when setEmptyView is called with it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_htbk.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paging and shows the loading layout before refetching, so the user sees
                // progress rather than the stale no-data view while the request runs.
                is_end = false;
                index = 1;
                htbkListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_htbk.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_htbk.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                htbkListAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_htbk.getParent());
                getList();
            }
        });

        htbkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(HTBKListActivity.this, SearchHtActivity.class);
                // Position i is used directly as an index into itemList, the list the adapter
                // renders; the section id goes to SearchHtActivity under the key class_type.
                intent.putExtra("class_type",itemList.get(i).getId());
                startActivity(intent);
            }
        });

        getList();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_htbk_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_htbk:
                break;
        }
    }

    private void getList() {
        // The map is sent empty, so the request carries no fields and the current index is not
        // part of it.
        Map<String, String> params = new HashMap<>();

        OkGoUtil.postRequest("http://www.app-host.example/index.php?s=/Home/App/class_index", HTBKListActivity.this, params, new JsonCallback<HTTypeResponse>() {
            @Override
            public void onSuccess(Response<HTTypeResponse> response) {
                if (response.body().isSucc()) {
                    // A successful reply with zero rows leaves itemList empty, so the no-data view
                    // becomes visible and tapping it retries.
                    if (response.body().getData().size()==0) {
                        is_end = true;
                        htbkListAdapter.setEmptyView(notDataView);
                    } else {
                        itemList.addAll(response.body().getData());
                        index++;
                        htbkListAdapter.notifyDataSetChanged();
                    }

                } else {
                    // When the server reports failure, only its message is toasted; the loading
                    // layout stays in place because nothing replaces the empty view.
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }


            @Override
            public void onError(Response<HTTypeResponse> response) {
                super.onError(response);
                // Network or parse failures swap in errorView, whose click handler resets paging
                // and calls getList again.
                htbkListAdapter.setEmptyView(errorView);
            }
        });
    }

}
