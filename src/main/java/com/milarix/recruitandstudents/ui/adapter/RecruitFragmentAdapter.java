/*
 * Binds the home page's recruitment listings into rows with title, money, type with age, time and
 * organisation, plus a flow layout of tags. On each bind the tags are rebuilt in a reused list,
 * first from the pay fields and then from fl_arr, and fed to the layout's item manager. No
 * child-click listeners are registered.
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
import com.milarix.recruitandstudents.Bean.HPRecruitResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class RecruitFragmentAdapter extends BaseQuickAdapter<HPRecruitResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;
    /**
     * Shared scratch list, cleared before each fill so one row's tags never leak into the next.
     */
    private List<String> flList = new ArrayList<>();

    public RecruitFragmentAdapter(Context context, int layoutResId, List<HPRecruitResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HPRecruitResponse.DataBean item) {
        drag_flowlayout = (DragFlowLayout) holder.getView(R.id.drag_flowlayout);
        // Each tag view keeps its text in its view tag so getData can return it when the layout
        // asks for that item's data.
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
        // Without these clears, a recycled row would keep the earlier listing's tags and the list
        // would keep growing across binds.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // Bt, Jbf and Jj skip only null; the next three also skip empty strings. For example, Bt
        // "200" gives 补贴:200元 and Jbf "15" gives 加班费:15/小时.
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
        // The fl_arr strings are appended after the pay tags, so pay tags always come first in the
        // layout.
        flList.addAll(item.getFl_arr());
        if (flList.size() > 0) {
            for (int i = 0; i < flList.size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(flList.get(i));
            }
        }
        // getAge is printed as given with 岁 appended after a spaced bar, so type "A" and age
        // "18-35" give "A  |   18-35岁".
        holder.setText(R.id.tv_zp_title, item.getTitle())
                .setText(R.id.tv_zp_xz, item.getMoney())
                .setText(R.id.tv_zp_zy, item.getType_name() + "  |   " + item.getAge() + "岁")
                .setText(R.id.tv_zp_time, item.getCreate_time())
                .setText(R.id.tv_zp_compaty, item.getJg_name());
    }
}
