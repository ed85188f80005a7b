/*
 * Lets the user search companies by name and pick one from the results. Pressing the search button
 * sends the trimmed keyword in a POST request. A reply marked successful replaces the shown list
 * with the returned entries; otherwise the server's message appears as a toast. Tapping a result
 * posts it on the default EventBus as a SearchCompanyEvent and closes the screen, so the choice
 * reaches whichever subscriber listens for that event rather than coming back as an activity
 * result.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.SearchCompanyEvent;
import com.milarix.recruitandstudents.Bean.SearchCompanyResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.ui.adapter.SearchCompanyAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchCompanyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_company)
    RecyclerView rv_company;
    @BindView(R.id.et_key_word)
    EditText et_key_word;
    @BindView(R.id.but_do_ss)
    Button but_do_ss;
    private SearchCompanyAdapter searchCompanyAdapter;
    /**
     * The adapter is built over this list, and it is only changed in place (cleared and refilled),
     * so the adapter keeps seeing the same list object.
     */
    private List<SearchCompanyResponse.DataBean> itemList = new ArrayList<SearchCompanyResponse.DataBean>();

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_company_ss;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        setSupportActionBar(toolbar);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // letting it skip relayout of itself on each update.
        rv_company.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_company.setLayoutManager(linearLayoutManager);
        but_do_ss.setOnClickListener(this);
        searchCompanyAdapter = new SearchCompanyAdapter(mContext, R.layout.item_search_company, itemList);
        rv_company.setAdapter(searchCompanyAdapter);
        searchCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes itemList directly, which holds because the adapter was built
                // over this same list.
                EventBus.getDefault().post(new SearchCompanyEvent(itemList.get(position)));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_do_ss:
                getList();
                break;
        }
    }

    private void getList() {
        Map<String, String> params = new HashMap<>();
        params.put("search_name", et_key_word.getText().toString().trim());
        OkGoUtil.postRequest("http://www.recruit-app.example/index.php?s=/Home/App/search_qy", this, params, new JsonCallback<SearchCompanyResponse>() {
            @Override
            public void onSuccess(Response<SearchCompanyResponse> response) {
                // A successful reply replaces all earlier results rather than appending, so each
                // search shows only its own matches, and an empty data list empties the screen.
                if (response.body().isSucc()) {
                    itemList.clear();
                    itemList.addAll(response.body().getData());
                    searchCompanyAdapter.notifyDataSetChanged();
                } else {
                    // On a reply not marked successful, the previous results stay on screen and
                    // only the message is shown.
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<SearchCompanyResponse> response) {
                super.onError(response);

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
