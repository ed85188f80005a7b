/*
 * Searches conversation entries filtered by a class type from the launching intent and shows them
 * in a list that loads further pages on scroll. getList sends the keyword, class type, stored uid
 * and current page number, then appends the returned page and advances the page counter.
 * onLoadMoreRequested calls it again until a page comes back empty. The search button and the
 * empty and error views reset paging to page 1 before requesting again. Tapping an entry opens
 * ConversationDetailActivity with that entry's id.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.ConversationResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.adapter.CommunityListAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHtActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_ss_ht)
    RecyclerView rv_ss_ht;
    @BindView(R.id.et_key_word)
    EditText et_key_word;
    @BindView(R.id.but_do_ss)
    Button but_do_ss;
    private List<ConversationResponse.DataBean.ListBean> itemList = new ArrayList<ConversationResponse.DataBean.ListBean>();
    private CommunityListAdapter communityListAdapter;
    /**
     * Next page to request, starting at 1; it advances only after a successful reply, so a failed
     * page is asked for again. Example: after pages 1 and 2 arrive it holds 3.
     */
    private int index = 1;
    /**
     * Set once a successful reply holds no entries; from then on, load-more ends the list instead
     * of calling the server.
     */
    private boolean is_end = false;
    private View notDataView;
    private String class_type = "";
    private View errorView;

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_search_ht;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            class_type = intent.getStringExtra("class_type");
        } else {
            class_type = savedInstanceState.getString("class_type");
        }
        // The first page is requested right away with the current keyword box text and the
        // restored class_type.
        getList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("class_type", class_type);
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        rv_ss_ht.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_ss_ht.setLayoutManager(linearLayoutManager);
        but_do_ss.setOnClickListener(this);
        communityListAdapter = new CommunityListAdapter(mContext, R.layout.item_community, itemList);
        communityListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout is the placeholder while the list is empty; getList later swaps it
        // for notDataView or errorView.
        communityListAdapter.setEmptyView(R.layout.loading_view, ((ViewGroup) rv_ss_ht.getParent()));
        communityListAdapter.setOnLoadMoreListener(this, rv_ss_ht);
        communityListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_ss_ht.setAdapter(communityListAdapter);
        // Inflated unattached because the adapter places it itself through setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_ss_ht.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over at page 1 with the end flag cleared, and puts the loading
                // placeholder back while the request runs.
                is_end = false;
                index = 1;
                communityListAdapter.setEmptyView(R.layout.loading_view, ((ViewGroup) rv_ss_ht.getParent()));
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_ss_ht.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                communityListAdapter.setEmptyView(R.layout.loading_view, ((ViewGroup) rv_ss_ht.getParent()));
                getList();
            }
        });
        communityListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ConversationDetailActivity.class);
                intent.putExtra("id", itemList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_do_ss:
                // Requests tagged with this activity are cancelled before the reset. The list is
                // then cleared and redrawn, so the new keyword starts from an empty list at page
                // 1.
                OkGo.getInstance().cancelTag(this);
                is_end = false;
                index = 1;
                itemList.clear();
                communityListAdapter.notifyDataSetChanged();
                communityListAdapter.setEmptyView(R.layout.loading_view, ((ViewGroup) rv_ss_ht.getParent()));
                getList();
                break;
        }
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("style", "1");
        params.put("class_type", class_type);
        params.put("search_value", et_key_word.getText().toString().trim());
        params.put("uid", PreferenceHelper.getString("uid", ""));
        // The page number is sent as text, with 20 entries asked for per page.
        params.put("page", index + "");
        params.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/ht_index", this, params, new JsonCallback<ConversationResponse>() {
            @Override
            public void onSuccess(Response<ConversationResponse> response) {
                if (response.body().isSucc()) {
                    // An empty page marks the end and installs notDataView, which the adapter
                    // shows only while the list holds no entries; with entries already loaded,
                    // they stay visible.
                    if (response.body().getData().getList().size() == 0) {
                        is_end = true;
                        communityListAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData().getList());
                    index++;
                    communityListAdapter.notifyDataSetChanged();
                    // loadMoreComplete clears the footer's loading state so the next scroll to the
                    // bottom can trigger another load.
                    communityListAdapter.loadMoreComplete();
                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<ConversationResponse> response) {
                super.onError(response);
                // On error, the error view becomes the placeholder and the footer switches to its
                // failed state, while index is left as it was.
                communityListAdapter.setEmptyView(errorView);
                communityListAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 3 came back empty, so is_end is true and the footer shows its end state
        // without another request.
        if (is_end) {
            communityListAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
