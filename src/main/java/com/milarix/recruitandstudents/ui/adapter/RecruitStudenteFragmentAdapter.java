/*
 * Binds HPRecruitStudentsResponse items into rows with title, money, tname, time and organisation,
 * plus a flow layout filled only from each item's fl_arr strings. No click listeners are
 * registered on the row's children.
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
import com.milarix.recruitandstudents.Bean.HPRecruitStudentsResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class RecruitStudenteFragmentAdapter extends BaseQuickAdapter<HPRecruitStudentsResponse.DataBean, BaseViewHolder> {

    private Context context;
    private DragFlowLayout drag_flowlayout;

    public RecruitStudenteFragmentAdapter(Context context, int layoutResId, List<HPRecruitStudentsResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HPRecruitStudentsResponse.DataBean item) {
        drag_flowlayout = (DragFlowLayout) holder.getView(R.id.drag_flowlayout);
        // A fresh DragAdapter is set on every bind; tag views carry their string in the view tag
        // so getData can read it back, and a null string leaves the view untouched.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }

            @Override
            public void onBindData(View view, int position, String item) {
                if (item != null) {
                    view.setTag(item);
                    TextView textView = (TextView) view.findViewById(R.id.tv_text);
                    textView.setText(item);
                }
            }

            @NonNull
            @Override
            public String getData(View view) {
                return (String) view.getTag();
            }
        });
        // Cleared first because the row view is reused; an empty fl_arr leaves the layout with no
        // tags.
        drag_flowlayout.removeAllViews();
        if (item.getFl_arr().size() > 0) {
            for (int i = 0; i < item.getFl_arr().size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }
        // Money and tname are shown exactly as given, with no labels or units added, unlike
        // RecruitFragmentAdapter.
        holder.setText(R.id.tv_zp_title, item.getTitle())
                .setText(R.id.tv_zp_xz, item.getMoney())
                .setText(R.id.tv_zp_zy, item.getTname())
                .setText(R.id.tv_zp_time, item.getCreate_time())
                .setText(R.id.tv_zp_compaty, item.getJg_name());
    }
}
