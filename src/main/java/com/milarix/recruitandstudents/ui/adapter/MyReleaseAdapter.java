/*
 * Binds postings into rows with title, money range, type with age range, time and organisation,
 * plus a flow layout of tags built from pay fields and the item's fl_arr strings. Each bind resets
 * the flow layout and the shared tag list before refilling them. The status picks the label of
 * but_sj_xj, whose clicks reach the adapter's child-click listener.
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
import com.milarix.recruitandstudents.Bean.MyZPResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseAdapter extends BaseQuickAdapter<MyZPResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;
    /**
     * Scratch list reused across binds and cleared at the start of each fill, so it never carries
     * tags from another row.
     */
    private List<String> flList = new ArrayList<>();

    public MyReleaseAdapter(Context context, int layoutResId, List<MyZPResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyZPResponse.DataBean item) {
        drag_flowlayout = (DragFlowLayout) holder.getView(R.id.drag_flowlayout);
        // A new DragAdapter is set on every bind; each tag view stores its string in its view tag
        // so getData can hand it back.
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
        // Both clears are needed because the row view is recycled: without them the previous
        // posting's tags would stay in the layout and the list.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // Bt, Jbf and Jj skip only null, while the weekend, holiday and base salary fields also
        // skip an empty string. Tags are added in this order, ahead of the fl_arr strings; for
        // example, base_salary "3000" gives 底薪:3000元.
        if (item.getBt() != null) {//补贴
            flList.add("补贴:" + item.getBt() + "元");
        }
        if (item.getJbf() != null) {//加班费
            flList.add("加班费:" + item.getJbf() + "/小时");
        }
        if (item.getWeek_overtime() != null && !item.getWeek_overtime().equals("")) {
            flList.add("周末加班费:" + item.getWeek_overtime() + "/小时");
        }
        if (item.getHoliday_overtime() != null && !item.getHoliday_overtime().equals("")) {
            flList.add("节假日加班费:" + item.getHoliday_overtime() + "/小时");
        }
        if (item.getBase_salary() != null && !item.getBase_salary().equals("")) {
            flList.add("底薪:" + item.getBase_salary() + "元");
        }
        if (item.getJj() != null) {//奖金
            flList.add("奖金:" + item.getJj() + "元");
        }
        flList.addAll(item.getFl_arr());
        if (flList.size() > 0) {
            for (int i = 0; i < flList.size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(flList.get(i));
            }
        }
        // Status "1" labels the button 下架; any other status labels it 上架.
        if (item.getStatus().equals("1")) {
            holder.setText(R.id.but_sj_xj, "下架");
        } else {
            holder.setText(R.id.but_sj_xj, "上架");
        }

        // Money and age are joined with a hyphen, e.g. 3000 and 5000 give 3000-5000, and ages 18
        // and 35 give 18-35岁.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_xz, item.getMin_money() + "-" + item.getMax_money())
                .setText(R.id.tv_zy, item.getType_name() + "  |  " + item.getMin_age() + "-" + item.getMax_age() + "岁")
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_compaty, item.getJg_name());
        holder.addOnClickListener(R.id.but_sj_xj);
    }
}
