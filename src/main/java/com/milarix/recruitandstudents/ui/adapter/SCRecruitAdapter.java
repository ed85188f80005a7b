/*
 * Binds each item of a BaseQuickAdapter list of SCRecruitResponse.DataBean into one row. The row's
 * DragFlowLayout is refilled with the item's fl_arr strings as tag views, and the text views
 * receive title, money, type name with age, creation time and jg_name. In convert the drag adapter
 * is set before any tags are added, because the item manager builds tag views through it. Clicks
 * on iv_sc are registered as child clicks, so they reach the listener set on this adapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.milarix.recruitandstudents.Bean.SCRecruitResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class SCRecruitAdapter extends BaseQuickAdapter<SCRecruitResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Points only at the flow layout of the row bound most recently; each convert call replaces
     * it.
     */
    private DragFlowLayout drag_flowlayout;

    public SCRecruitAdapter(Context context, int layoutResId, List<SCRecruitResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SCRecruitResponse.DataBean item) {
        drag_flowlayout = helper.getView(R.id.drag_flowlayout);
        // Each tag view stores its string as the view tag, and getData reads that tag back, so the
        // string and the view stay paired while tags are dragged.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public void onBindData(View view, int position, String data) {
                if (data != null) {
                    view.setTag(data);
                    TextView text_tag = view.findViewById(R.id.tv_text);
                    text_tag.setText(data);
                }
            }

            @NonNull
            @Override
            public String getData(View view) {
                return (String) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }
        });

        // Rows are recycled, so the previous item's tag views are cleared before this item's tags
        // are added.
        drag_flowlayout.removeAllViews();

        // fl_arr must not be null; an empty list leaves the flow layout empty.
        if(item.getFl_arr().size()>0){
            for (int i = 0;i<item.getFl_arr().size();i++){
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }



        // Type and age are joined with a separator, e.g. type "A" with age 25 shows "A  |   25岁".
        helper.setText(R.id.tv_zp_title, item.getTitle())
                .setText(R.id.tv_zp_xz, item.getMoney())
                .setText(R.id.tv_zp_zy, item.getType_name() + "  |   " + item.getAge() + "岁")
                .setText(R.id.tv_zp_time, item.getCreate_time())
                .setText(R.id.tv_zp_compaty,item.getJg_name());
        helper.addOnClickListener(R.id.iv_sc);
    }
}
