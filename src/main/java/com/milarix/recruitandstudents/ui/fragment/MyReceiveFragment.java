/*
 * Shows a paged list of rows fetched from the server, which the user can accept or reject one at a
 * time or in a batch, plus a right-side drawer of filter grids. initViews wires the RecyclerView
 * adapter, its empty and error placeholders, the item and child click handlers and the filter
 * grids, then calls getList for the first page. getList posts the uid, the page index and a page
 * size of 20, appends the returned rows to itemList and advances index. onLoadMoreRequested calls
 * getList again until an empty page sets is_end. Selection lives in each row's click flag, and
 * doStatus posts a status change and then patches the matching rows in itemList, so the list
 * redraws without reloading.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.MyReceiveResponse;
import com.milarix.recruitandstudents.Bean.ScreenClassBean;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.MyReceiveAdapter;
import com.milarix.recruitandstudents.ui.adapter.ScreenClassAdapter;
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicks on the bound bottom buttons and the check-all box go to onClick, and the adapter reaches
 * onLoadMoreRequested when the list scrolls to its end.
 */
public class MyReceiveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.dl_layout)
    DrawerLayout dl_layout;
    @BindView(R.id.rv_receive)
    RecyclerView rv_receive;
    @BindView(R.id.cb_qx)
    CheckBox cb_qx;
    @BindView(R.id.but_ty)
    Button but_ty;
    @BindView(R.id.but_sx)
    Button but_sx;
    @BindView(R.id.mygv_jcsj)
    MyGridView mygv_jcsj;
    @BindView(R.id.mygv_ssbm)
    MyGridView mygv_ssbm;
    @BindView(R.id.but_reset)
    Button but_reset;
    @BindView(R.id.but_screen)
    Button but_screen;

    /**
     * These placeholders become the adapter's empty view after a page comes back empty or fails;
     * tapping either one restarts paging at page 1 and reloads.
     */
    private View notDataView;
    private View errorView;
    /**
     * Backing list shared with myReceiveAdapter: pages are appended here and the status and click
     * flags are edited in place, so each change is followed by notifyDataSetChanged.
     */
    private List<MyReceiveResponse.DataBean> itemList = new ArrayList<>();
    private MyReceiveAdapter myReceiveAdapter;
    //页数
    private int index = 1;
    //是否是最后一页
    private boolean is_end = false;

    /**
     * One adapter over templst is shown by both filter grids.
     */
    private ScreenClassAdapter screenClassAdapter;
    private List<ScreenClassBean> templst = new ArrayList<>();
    //记录哪个item被点击了
    private StringBuffer sb = new StringBuffer();
    //要请求的id
    private List<String> id_list = new ArrayList<>();
    //操作类型(0 批量同意  1 同意  2 拒绝)
    private String do_Type = "";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_receive;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        rv_receive.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_receive.setLayoutManager(linearLayoutManager);

        myReceiveAdapter = new MyReceiveAdapter(mContext, R.layout.item_my_receive, itemList);
        myReceiveAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The loading layout is the empty view until the first response replaces it with
        // notDataView or errorView.
        myReceiveAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_receive.getParent());
        // Passing rv_receive lets the adapter trigger onLoadMoreRequested when scrolling reaches
        // the end.
        myReceiveAdapter.setOnLoadMoreListener(this, rv_receive);
        myReceiveAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_receive.setAdapter(myReceiveAdapter);

        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_receive.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart paging from page 1 and show the loading view while the request runs.
                is_end = false;
                index = 1;
                myReceiveAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_receive.getParent());
                getList();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_receive.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                myReceiveAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_receive.getParent());
                getList();
            }
        });

        myReceiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,RecruitDetailActivity.class);
                // Opens the detail screen keyed by the row's zp_id, not by the id that the status
                // calls send.
                intent.putExtra("id",itemList.get(position).getZp_id());
                startActivity(intent);
            }
        });

        myReceiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    //拒绝
                    case R.id.but_qx:
                        // The field is set here and the same value is also passed in; inside
                        // doStatus the parameter shadows the field, so the callback reads the
                        // value from this call.
                        do_Type = "2";
                        // Status "2" is sent for reject, and position tells the callback which row
                        // to patch.
                        doStatus(itemList.get(position).getId(),"2",do_Type,position);
                        break;
                    //同意
                    case R.id.but_ty:
                        do_Type = "1";
                        doStatus(itemList.get(position).getId(),"1",do_Type,position);
                        break;
                    // Only the tapped row changes: a pending row (status "0") flips its click
                    // flag, and a handled row has its flag forced to false so it stays out of the
                    // batch.
                    case R.id.cb_ty:
                        for (int i=0;i<itemList.size();i++){
                            if (i == position){
                                if (itemList.get(i).getStatus().equals("0")){
                                    if (itemList.get(i).is_click()){
                                        itemList.get(i).setIs_click(false);
                                    }else {
                                        itemList.get(i).setIs_click(true);
                                    }
                                }else {
                                    itemList.get(i).setIs_click(false);
                                }
                            }
                        }
                        myReceiveAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Each of these views routes to onClick below.
        cb_qx.setOnClickListener(this);
        but_ty.setOnClickListener(this);
        but_sx.setOnClickListener(this);
        but_reset.setOnClickListener(this);
        but_screen.setOnClickListener(this);

        // Seven placeholder options with empty labels; the same list and adapter back both filter
        // grids below.
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        templst.add(new ScreenClassBean("",false));
        screenClassAdapter = new ScreenClassAdapter(mContext,templst);
        mygv_jcsj.setAdapter(screenClassAdapter);
        mygv_jcsj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: tapping the picked option clears it, and tapping another picks it
                // and clears the rest. For example, with option 2 picked, tapping 4 leaves only 4
                // picked, and tapping 4 again leaves none.
                for (int i=0;i<templst.size();i++){
                    if (i == position){
                        if (templst.get(i).is_Click()){
                            templst.get(i).setIs_Click(false);
                        }else {
                            templst.get(i).setIs_Click(true);
                        }
                    }else {
                        templst.get(i).setIs_Click(false);
                    }
                }
                screenClassAdapter.notifyDataSetChanged();
            }
        });

        // This grid uses the same adapter and list, so its picks and those of mygv_jcsj are one
        // shared state.
        mygv_ssbm.setAdapter(screenClassAdapter);
        mygv_ssbm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i=0;i<templst.size();i++){
                    if (i == position){
                        if (templst.get(i).is_Click()){
                            templst.get(i).setIs_Click(false);
                        }else {
                            templst.get(i).setIs_Click(true);
                        }
                    }else {
                        templst.get(i).setIs_Click(false);
                    }
                }
                screenClassAdapter.notifyDataSetChanged();
            }
        });

        // Loads the first page, since index starts at 1.
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //全选
            case R.id.cb_qx:
                seleAll();
                break;
            //同意
            case R.id.but_ty:
                // A batch accept runs only if some pending row is ticked; getClick then rebuilds
                // sb and id_list from those rows.
                if (haveClick()){
                    getClick();
                    if (sb.length() == 0){
                        return;
                    }
                    do_Type = "0";
                    // Strips the trailing comma: ids 12 and 15 give "12,15," and then "12,15",
                    // which is sent with status "1" and do_Type "0". The position 0 is not used on
                    // this path.
                    doStatus(sb.toString().substring(0,sb.toString().length() - 1),"1",do_Type,0);
                }
                break;
            //筛选
            case R.id.but_sx:
                // The drawer opens from the right edge.
                dl_layout.openDrawer(Gravity.RIGHT);
                break;
            //重置
            case R.id.but_reset:
                break;
            //筛选
            case R.id.but_screen:
                break;
        }
    }


    /**
     * Posts the uid, the id (a single id or a comma list) and the new status type. On a success
     * flag, do_Type picks the local update: "0" marks every id in id_list as status "1", unticks
     * it and clears the check-all box, while "1" or "2" sets that status on the row at position.
     * Nothing changes locally when the server reports failure or the request errors.
     */
    private void doStatus(String id,String status,String do_Type,int position){
        Map<String,String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid",""));
        params.put("id",id);
        params.put("type",status);
        OkGoUtil.postRequest("http://www.server.example/index.php?s=/Home/App/sq_status",this,params,new JsonCallback<BaseResponseBean>(){
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){
                    if (do_Type.equals("0")){
                        cb_qx.setChecked(false);
                        // Rows are matched by id against id_list, which getClick filled before the
                        // request, so the batch result lands on the same rows that were sent.
                        for (int i=0;i<id_list.size();i++){
                            for (int j=0;j<itemList.size();j++){
                                if (id_list.get(i).equals(itemList.get(j).getId())){
                                    itemList.get(j).setStatus("1");
                                    itemList.get(j).setIs_click(false);
                                }
                            }
                        }
                        cb_qx.setChecked(false);
                        myReceiveAdapter.notifyDataSetChanged();
                    }else if (do_Type.equals("1")){
                        itemList.get(position).setStatus("1");
                        myReceiveAdapter.notifyDataSetChanged();
                    }else if (do_Type.equals("2")){
                        itemList.get(position).setStatus("2");
                        myReceiveAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Each pending row flips its own flag rather than all rows taking one value, so a mix of
     * ticked and unticked rows is inverted; handled rows are unticked.
     */
    private void seleAll() {
        for (int i=0;i<itemList.size();i++){
            if (itemList.get(i).getStatus().equals("0")){
                if (itemList.get(i).is_click()){
                    itemList.get(i).setIs_click(false);
                }else {
                    itemList.get(i).setIs_click(true);
                }
            }else {
                itemList.get(i).setIs_click(false);
            }
        }
        myReceiveAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one pending (status "0") row is ticked; handled rows are ignored
     * even if their flag is set.
     */
    private boolean haveClick(){
        for (int i=0;i<itemList.size();i++){
            if (itemList.get(i).getStatus().equals("0")){
                if (itemList.get(i).is_click()){
                   return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears both containers, then refills them in list order from the ticked pending rows, so sb
     * and id_list hold the same ids; each id in sb is followed by a comma.
     */
    private void getClick(){
        sb.setLength(0);
        id_list.clear();
        for (int i=0;i<itemList.size();i++){
            if (itemList.get(i).getStatus().equals("0")){
                if (itemList.get(i).is_click()){
                    sb.append(itemList.get(i).getId() + ",");
                    id_list.add(itemList.get(i).getId());
                }
            }
        }
    }

    /**
     * 获取数据
     */
    private void getList() {
        // The page size is fixed at 20, and page comes from index, which is 1 on the first load
        // and on each retry.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid", ""));
        params.put("page", index + "");
        params.put("count", "20");

        OkGoUtil.postRequest("http://www.server.example/index.php?s=/Home/App/sq", this, params, new JsonCallback<MyReceiveResponse>() {
            @Override
            public void onSuccess(Response<MyReceiveResponse> response) {
                if (response.body().isSucc()) {
                    // An empty page marks the end so that later load-more calls stop, and it sets
                    // notDataView as the empty view.
                    if (response.body().getData().size() == 0) {
                        is_end = true;
                        myReceiveAdapter.setEmptyView(notDataView);
                    }
                    itemList.addAll(response.body().getData());
                    // index advances after each successful response, including an empty one.
                    index++;
                    myReceiveAdapter.notifyDataSetChanged();
                    myReceiveAdapter.loadMoreComplete();
                } else {
                    // A response flagged unsuccessful is handled like a network error: the error
                    // view is set and load-more enters its failed state.
                    myReceiveAdapter.setEmptyView(errorView);
                    myReceiveAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<MyReceiveResponse> response) {
                super.onError(response);
                myReceiveAdapter.setEmptyView(errorView);
                myReceiveAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Called by the adapter near the end of the list: after an empty page it ends loading,
     * otherwise it fetches the page at index.
     */
    @Override
    public void onLoadMoreRequested() {
        if (is_end) {
            myReceiveAdapter.loadMoreEnd();
        } else {
            getList();
        }
    }
}
