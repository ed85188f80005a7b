/*
 * Binds student-course search results into rows made of a DragFlowLayout of tags and five text
 * fields. The tags come only from the entry's fl_arr list. The money field is shown as a fee with
 * the "费用：" prefix, and tname fills the subtitle.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.milarix.recruitandstudents.Bean.SearchStudentsResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class SearchStudentsAdapter extends BaseQuickAdapter<SearchStudentsResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;
    public SearchStudentsAdapter(Context context, int layoutResId, @Nullable List<SearchStudentsResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchStudentsResponse.DataBean item) {
        drag_flowlayout= (DragFlowLayout) helper.getView(R.id.drag_flowlayout);
        // A new DragAdapter is set on each bind. Each tag view keeps its string as its tag, which
        // is what getData returns.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {

            @Override
            public void onBindData(View view, int i, String s) {
                if (s != null) {
                    view.setTag(s);
                    TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
                    tv_text.setText(s);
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
        // Old tag views from the recycled row are cleared before this entry's tags are added.
        drag_flowlayout.removeAllViews();
        // Tags are added one per fl_arr string, in list order; an empty list leaves the flow
        // layout with no tags.
        if(item.getFl_arr().size()>0){
            for (int i=0;i<item.getFl_arr().size();i++){
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }
        // The time and company name come straight from create_time and jg_name with no formatting.
        helper.setText(R.id.tv_zp_title,item.getTitle()).setText(R.id.tv_zp_xz,"费用："+item.getMoney()).setText(R.id.tv_zp_zy,item.getTname())
                .setText(R.id.tv_zp_time,item.getCreate_time()).setText(R.id.tv_zp_compaty,item.getJg_name());
    }
}
