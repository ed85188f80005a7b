/*
 * Shows a paged, vertically scrolling list of student entries for the id passed to newInstance,
 * fetching 20 entries per POST request and appending each page to itemList, which the adapter
 * displays directly. initViews sets up the RecyclerView, the adapter, the placeholder views and
 * the click handlers, then fetches page 1. Later pages are fetched when the adapter calls
 * onLoadMoreRequested. index and is_end are the paging state shared by getList, the load-more
 * callback and the retry handlers on the empty and error views, and tapping an entry opens
 * StudentsDetailActivity with that entry's id.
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
import com.milarix.recruitandstudents.Bean.CompanyHomeStudentResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.HPStudentAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HpStudentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_hp_students)
    RecyclerView rv_hp_students;
    private HPStudentAdapter hpStudentAdapter;
    /**
     * The adapter is given this list itself, so getList only appends to it and calls
     * notifyDataSetChanged, and item clicks look up rows here by adapter position.
     */
    private List<CompanyHomeStudentResponse.DataBean.ListBean> itemList=new ArrayList<>();
    private View notDataView;
    /**
     * The next page number to request. It starts at 1 and goes up by one after each successful
     * response, so once page 1 has loaded it holds 2.
     */
    private int  index=1;
    /**
     * Set when a page comes back empty. From then on, onLoadMoreRequested ends load-more instead
     * of sending another request.
     */
    private boolean is_end=false;
    private View errorView;
    private String id="";

    /**
     * Stores the id in the arguments bundle under "id", and initViews reads it back from there, so
     * the fragment is meant to be created through this method.
     */
    public static final HpStudentFragment newInstance(String id) {
        HpStudentFragment fragment = new HpStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_hp_students;
    }
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        id=getArguments().getString("id");
        rv_hp_students.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hp_students.setLayoutManager(manager);
        hpStudentAdapter = new HPStudentAdapter(mContext,R.layout.item_home,itemList);
        hpStudentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout acts as the empty view until the first response replaces it with the
        // no-data view or the error view.
        hpStudentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_hp_students.getParent());
        // Registers this fragment so that reaching the end of the list calls onLoadMoreRequested.
        hpStudentAdapter.setOnLoadMoreListener(this, rv_hp_students);
        hpStudentAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_hp_students.setAdapter(hpStudentAdapter);
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_hp_students.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the no-data placeholder resets paging to page 1, shows the loading
                // layout again and fetches again.
                is_end=false;
                index=1;
                hpStudentAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_hp_students.getParent());
                getList();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_hp_students.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error placeholder retries in the same way as the no-data placeholder.
                is_end=false;
                index=1;
                hpStudentAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_hp_students.getParent());
                getList();
            }
        });
        hpStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent  intent=new Intent(mContext, StudentsDetailActivity.class);
                intent.putExtra("id",itemList.get(position).getId());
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
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Requests page index for the stored id, with type "2" and pagesize 20. A successful response
     * appends the rows and advances index. A failed response or a network error shows the error
     * view and puts load-more into its failed state.
     */
    private void getList(){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type","2");
        map.put("page", index+"");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("http://www.jobsite.example/index.php?s=/Home/App/zy_index",HpStudentFragment.this, map,
                new JsonCallback<CompanyHomeStudentResponse>() {
                    @Override
                    public void onSuccess(Response<CompanyHomeStudentResponse> response) {
                        if(response.body().isSucc()){
                            // Example: if page 3 returns 0 rows, is_end becomes true and index
                            // still advances to 4, but page 4 is never requested because the next
                            // load-more call ends instead.
                            if(response.body().getData().getList().size()==0){
                                is_end=true;
                                hpStudentAdapter.setEmptyView(notDataView);
                            }
                            itemList.addAll(response.body().getData().getList());
                            index++;
                            hpStudentAdapter.notifyDataSetChanged();
                            hpStudentAdapter.loadMoreComplete();
                        }else{
                            hpStudentAdapter.setEmptyView(errorView);
                            hpStudentAdapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onError(Response<CompanyHomeStudentResponse> response) {
                        super.onError(response);
                        hpStudentAdapter.setEmptyView(errorView);
                        hpStudentAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Once is_end is set, the adapter is told that loading is finished instead of another page
        // being fetched.
        if(is_end){
            hpStudentAdapter.loadMoreEnd();
        }else{
            getList();
        }
    }

}
