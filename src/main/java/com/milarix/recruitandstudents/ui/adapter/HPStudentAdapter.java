/*
 * Binds each listing into a quick-adapter row, with the listing's fl_arr strings shown as tags in
 * a flow layout. Each bind sets a drag adapter that writes a string into a tag view and keeps it
 * as the view's tag for getData to return, clears the old tag views, then adds each fl_arr entry
 * in order.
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
import com.milarix.recruitandstudents.Bean.CompanyHomeStudentResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class HPStudentAdapter extends BaseQuickAdapter<CompanyHomeStudentResponse.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    /**
     * Refers only to the flow layout of the row bound last; each convert call overwrites it.
     */
    private DragFlowLayout drag_flowlayout;//添加View的布局


    public HPStudentAdapter(Context context,  int layoutResId, List<CompanyHomeStudentResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeStudentResponse.DataBean.ListBean item) {
        drag_flowlayout=(DragFlowLayout)helper.getView(R.id.drag_flowlayout);
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }
            @Override
            public void onBindData(View v, int position, String item) {
                // A null entry leaves the inflated view's text and tag unset.
                if(item!=null){
                    v.setTag(item);//set tag
                    final TextView tv_text=(TextView)v.findViewById(R.id.tv_text);
                    tv_text.setText(item);
                }
            }
            @NonNull
            @Override
            public String getData(View v) {
                return (String) v.getTag(); // get tag
            }
        });
        // Without this, a recycled row would keep the tags of its earlier listing and add the new
        // ones after them.
        drag_flowlayout.removeAllViews();
        // An empty fl_arr leaves the layout with no tags.
        if(item.getFl_arr().size()>0){
            for (int i = 0; i < item.getFl_arr().size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }
        // The occupation line shows only the type name, without the age used for recruitment rows.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_xz,item.getMoney())
                .setText(R.id.tv_zy,item.getTname())
                .setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_compaty,item.getJg_name());
    }
}
