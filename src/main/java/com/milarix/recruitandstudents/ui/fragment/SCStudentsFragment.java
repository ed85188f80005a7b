/*
 * Lists the current user's saved entries of type 2, fetched from sc_index in pages of 20 and
 * appended to itemList, the list behind SCStudentAdapter. initViews sets up the list, the loading,
 * empty and error views and the click handlers, then requests page 1 through getList. Further
 * pages come from the adapter's load-more callback, which keeps calling getList until a successful
 * page is empty. A row tap opens StudentsDetailActivity with the row's zid; tapping iv_sc shows a
 * confirmation dialog, and confirming makes doSC post to sc_add and remove that row once the
 * server reports success.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.SCRecruitResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.StudentsDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.SCStudentAdapter;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SCStudentsFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_sc_zs)
    RecyclerView rv_sc_zs;

    /**
     * Passed to the adapter at construction; getList adds pages to it and doSC deletes single
     * rows, each time followed by notifyDataSetChanged.
     */
    private List<SCRecruitResponse.DataBean> itemList = new ArrayList<>();
    private SCStudentAdapter scStudentAdapter;
    /**
     * Page number for the next request, starting at 1 and raised only after a successful response,
     * so a failed request is repeated with the same page; after three good loads it is 4.
     */
    private int index = 1;
    /**
     * Set when a successful page holds no items; onLoadMoreRequested then calls loadMoreEnd rather
     * than loading, until a retry view clears it.
     */
    private boolean is_end = false;
    private View notDataView;
    private View errorView;
    private String title = "";
    private AlertView mAlertView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        rv_sc_zs.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sc_zs.setLayoutManager(manager);
        scStudentAdapter = new SCStudentAdapter(mContext, R.layout
                .item_sc_recruit, itemList);

        scStudentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout is the empty view until the first response replaces it with
        // notDataView or errorView.
        scStudentAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_sc_zs.getParent());
        //添加加载更多
        scStudentAdapter.setOnLoadMoreListener(this, rv_sc_zs);
        //添加加载更多的样式
        scStudentAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_sc_zs.setAdapter(scStudentAdapter);

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup)
                rv_sc_zs.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts paging over from page 1 and clears the end flag; rows already in itemList
                // are kept.
                is_end = false;
                index = 1;
                scStudentAdapter.setEmptyView(R.layout
                        .loading_view, (ViewGroup) rv_sc_zs.getParent());
                getList();
            }
        });

//        错误view
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup)
                rv_sc_zs.getParent(), false);


//        错误view添加点击事件
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                scStudentAdapter.setEmptyView(R.layout
                        .loading_view, (ViewGroup) rv_sc_zs.getParent());
                getList();

            }
        });


        scStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, StudentsDetailActivity.class);
                // position indexes itemList directly; the row's zid is passed to the detail screen
                // as the "id" extra.
                intent.putExtra("id", itemList.get(position).getZid());
                startActivity(intent);
            }
        });

        scStudentAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.iv_sc:
                        mAlertView = new AlertView("提示", "确定取消收藏吗？", "取消",
                                new String[]{"确定"}, null, mContext,
                                AlertView.Style.Alert, new OnItemClickListener() {
                            //接口回调监听
                            @Override
                            public void onItemClick(Object o, int position_tag) {
                                // Only index 0, the one button in the array, triggers doSC; other
                                // positions are ignored.
                                if (position_tag == 0) {
                                    doSC(itemList.get(position).getZid(), position);
                                }
                            }
                        });
                        mAlertView.show();
                        break;
                }

            }
        });

        getList();


    }

    private void doSC(final String id, final  int pos) {

        Map<String, String> map = new HashMap<>();

        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("id", id);
        // Status 2 with type 2, matching the type getList requests, plus the stored uid, which is
        // an empty string when none is stored.
        map.put("status", 2 + "");
        map.put("type", 2 + "");


        OkGoUtil.postRequest("http://www.service-host.example/index.php?s=/Home/App/sc_add", this, map, new JsonCallback<BaseResponseBean>(){
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // A successful reply removes the row at pos, the position captured when the dialog
                // opened, then refreshes; an unsuccessful reply only shows the server message.
                if(response.body().isSucc()) {
                    itemList.remove(pos);
                    scStudentAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }

            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The branch is empty, so becoming visible loads nothing; loading starts from initViews.
        if (getUserVisibleHint()) {
        }
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_sc_student;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }


    private void getList() {

        Map<String, String> map = new HashMap<>();

        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "2");
        // page sends index and pagesize fixes 20 rows; type 2 chooses which saved entries come
        // back.
        map.put("page", "" + index);
        map.put("pagesize", "20");


        OkGoUtil.postRequest("http://www.service-host.example/index.php?s=/Home/App/sc_index", this, map, new
                JsonCallback<SCRecruitResponse>() {
                    @Override
                    public void onSuccess(Response<SCRecruitResponse> response) {

                        if(response.body().isSucc()) {
                            // A zero-length page ends paging and sets notDataView as the empty
                            // view; earlier rows remain in itemList.
                            if (response.body().getData().size() == 0) {
                                is_end = true;
                                scStudentAdapter.setEmptyView(notDataView);
                            }

                            // Appended before index advances, so the next call requests the page
                            // after this one.
                            itemList.addAll(response.body().getData());
                            index++;

                            scStudentAdapter.notifyDataSetChanged();
                            scStudentAdapter.loadMoreComplete();
                        } else {
                            // An unsuccessful flag is treated like a network failure: the error
                            // view is shown, load-more reports failure, and index stays put for
                            // the retry.
                            scStudentAdapter.setEmptyView(errorView);
                            scStudentAdapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Response<SCRecruitResponse> response) {
                        super.onError(response);
                        scStudentAdapter.setEmptyView(errorView);
                        scStudentAdapter.loadMoreFail();
                    }


                });

    }


    @Override
    public void onLoadMoreRequested() {

        // Invoked by the adapter at the list end; once is_end is set it finishes with loadMoreEnd,
        // otherwise it requests the current index.
        if (is_end) {
            scStudentAdapter.loadMoreEnd();
        } else {
            getList();
        }

    }



}
