/*
 * Shows the signed-in user's records from the server in a paged list whose rows can be swiped to
 * reveal a delete button. initViews wires the RecyclerView, adapter and swipe menu, then requests
 * page 1. Each successful page is appended to itemList and advances index. The adapter's load-more
 * callback either fetches the next page or, once an empty page has arrived, reports the end. A row
 * tap opens RecruitDetailActivity, and the swipe button asks the server to remove that row,
 * dropping it locally only after success.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.MySendResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.base.BaseResponseBean;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.activity.RecruitDetailActivity;
import com.milarix.recruitandstudents.ui.adapter.MySendAdapter;
import com.milarix.recruitandstudents.utils.MyItemDecoration;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySendFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rv_my_rend)
    SwipeMenuRecyclerView rv_my_rend;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    /**
     * 1-based page sent with the next list request; it advances only after a successful reply, so
     * a failed page is asked for again on the next load-more.
     */
    private int index=1;
    /**
     * Set when a page comes back empty; from then on onLoadMoreRequested stops fetching.
     */
    private boolean is_end=false;
    private MySendAdapter mySendAdapter;
    /**
     * Backing list shared with the adapter and mutated in place, so click handlers and adapter
     * positions index the same rows.
     */
    private List<MySendResponse.DataBean> itemList=new ArrayList<>();
    /**
     * Set by the swipe-menu handler just before doDel, which reads it into the request, so the two
     * must stay in that order.
     */
    private String id="";
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_send;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager =new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        MyItemDecoration itemDecoration=new MyItemDecoration(
                mContext,layoutManager.getOrientation());
        rv_my_rend.setLayoutManager(layoutManager);
        rv_my_rend.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.card_text),rv_my_rend.getWidth(),25,-1));
        rv_my_rend.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_my_rend.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mySendAdapter=new MySendAdapter(mContext,R.layout.item_my_send,itemList);
        mySendAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Binding to rv_my_rend lets the adapter notice scrolling near the bottom and call
        // onLoadMoreRequested.
        mySendAdapter.setOnLoadMoreListener(this,rv_my_rend);
        mySendAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_my_rend.setAdapter(mySendAdapter);
        mySendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent= new Intent(mContext, RecruitDetailActivity.class);
                // The detail screen receives the row's zp_id under the key "id".
                intent.putExtra("id",itemList.get(position).getZp_id());
                startActivity(intent);
            }
        });
        getList();
    }
    /**
     * Fetches 20 rows for the stored uid. Example: index starts at 1, so page=1 is sent; on
     * success the rows are appended and index becomes 2, so the next load-more asks for page 2. A
     * successful empty page still completes the load but sets is_end, so the following load-more
     * ends paging.
     */
    private void getList(){
        Map<String ,String > params=new HashMap<>();
        params.put("uid", PreferenceHelper.getString("uid",""));
        params.put("page",index+"");
        params.put("count","20");
        OkGoUtil.postRequest("http://www.jobboard.example/index.php?s=/Home/App/h_sq", this, params, new JsonCallback<MySendResponse>() {
            @Override
            public void onSuccess(Response<MySendResponse> response) {
                if (response.body().isSucc()){
                    if (response.body().getData().size()==0){
                        is_end=true;
                    }
                    itemList.addAll(response.body().getData());
                    index++;
                    mySendAdapter.notifyDataSetChanged();
                    mySendAdapter.loadMoreComplete();
                }else {
                    mySendAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<MySendResponse> response) {
                super.onError(response);
                mySendAdapter.loadMoreFail();
            }
        });
    }
    /**
     * Gives every row the same right-side menu: one delete button sized by menu_right02 and as
     * tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.menu_right02);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem02 = new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.gray_btn))
                    .setImage(R.mipmap.icon_delete)
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.color_right02))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem02);
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 1.关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // 右侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                // Position 0 is the only right-side button; the row id goes into the field first
                // because doDel reads it from there.
                if (menuPosition==0){
                    id=itemList.get(adapterPosition).getId();
                    doDel(adapterPosition);
                }

            }
        }
    };

    /**
     * Sends type -1 for the row at post with uid from preferences and id from the field. The
     * DataBean is captured up front so the reply removes that same object even if positions shift
     * meanwhile; on failure the list is left as it was.
     */
    private void doDel(int post){
        final MySendResponse.DataBean item=itemList.get(post);
        Map<String ,String >params=new HashMap<>();
        params.put("uid",PreferenceHelper.getString("uid",""));
        params.put("id",id);
        params.put("type","-1");
        OkGoUtil.postRequest("http://www.jobboard.example/index.php?s=/Home/App/sq_status", this, params, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (response.body().isSucc()){
                    itemList.remove(item);
                    mySendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Once an empty page has been seen, the adapter shows its end footer instead of issuing
        // another request.
        if (is_end){

            mySendAdapter.loadMoreEnd();
        }else {
            getList();
        }
    }
}
