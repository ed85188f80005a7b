/*
 * Binds MyZSResponse items into rows with title, fee, pname and cname, time, organisation and a
 * flow layout of each item's fl_arr strings. The status picks the label of but_sj_xj, and its
 * clicks go to the adapter's child-click listener.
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
import com.milarix.recruitandstudents.Bean.MyZSResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class MyReleaseAdapter02 extends BaseQuickAdapter<MyZSResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;

    public MyReleaseAdapter02(Context context, int layoutResId, List<MyZSResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyZSResponse.DataBean item) {
        drag_flowlayout = (DragFlowLayout) holder.getView(R.id.drag_flowlayout);
        // Set again on each bind; tag views keep their string in the view tag, which getData reads
        // back, and a null string leaves the view untouched.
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
        // Cleared first because the row is recycled; the tags come straight from fl_arr, with no
        // pay tags built as in MyReleaseAdapter.
        drag_flowlayout.removeAllViews();
        if (item.getFl_arr().size() > 0) {
            for (int i = 0; i < item.getFl_arr().size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }
        // Status "1" shows 下架 and any other value shows 上架, the same rule as MyReleaseAdapter.
        if (item.getStatus().equals("1")) {
            holder.setText(R.id.but_sj_xj, "下架");
        } else {
            holder.setText(R.id.but_sj_xj, "上架");
        }
        // The fee is prefixed with the 费用： label, and the two names are joined by a spaced bar,
        // giving for example "A  |  B".
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_xz, "费用：" + item.getMoney())
                .setText(R.id.tv_zy, item.getPname() + "  |  " + item.getCname())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_compaty, item.getJg_name());
        holder.addOnClickListener(R.id.but_sj_xj);
    }
}
