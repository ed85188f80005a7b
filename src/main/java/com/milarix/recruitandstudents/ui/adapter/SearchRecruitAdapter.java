/*
 * Binds recruitment search results into rows made of a DragFlowLayout of tags and five text
 * fields. Tags come first from the pay fields and then from the entry's fl_arr list, collected in
 * flList. Unlike the mixed search list, every row here shows type_name and age.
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
import com.milarix.recruitandstudents.Bean.SearchRecuitResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class SearchRecruitAdapter extends BaseQuickAdapter<SearchRecuitResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;
    /**
     * Scratch list shared across binds; it is cleared before each row is built, so its contents
     * belong to the current row only.
     */
    private List<String> flList=new ArrayList<>();
    public SearchRecruitAdapter(Context context, int layoutResId, @Nullable List<SearchRecuitResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchRecuitResponse.DataBean item) {
        drag_flowlayout= (DragFlowLayout) helper.getView(R.id.drag_flowlayout);
        // Installed again on each bind. Every tag view's tag holds its string so that getData
        // returns it.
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
        // Removes the tags left over from the entry this recycled row showed before.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // bt, jbf and jj are only null-checked here, so an empty value still yields a tag. For
        // example, jj "" gives "奖金:元", while jj "500" gives "奖金:500元".
        if(item.getBt()!=null){
            flList.add("补贴:"+item.getBt()+"元");
        }
        if(item.getJbf()!=null){
            flList.add("加班费:"+item.getJbf()+"/小时");
        }
        if(item.getWeek_overtime()!=null&&!item.getWeek_overtime().equals("")){
            flList.add("周末加班费:"+item.getWeek_overtime()+"/小时");
        }
        if(item.getHoliday_overtime()!=null&&!item.getHoliday_overtime().equals("")){
            flList.add("节假日加班费:"+item.getHoliday_overtime()+"/小时");
        }
        if(item.getBase_salary()!=null&&!item.getBase_salary().equals("")){
            flList.add("底薪:"+item.getBase_salary()+"元");
        }
        if(item.getJj()!=null){
            flList.add("奖金:"+item.getJj()+"元");
        }
        // The entry's own tag strings are appended after the pay tags, keeping pay information
        // first.
        flList.addAll(item.getFl_arr());
        if(flList.size()>0){
            for (int i=0;i<flList.size();i++){
                drag_flowlayout.getDragItemManager().addItem(flList.get(i));
            }
        }
        // The separator has three spaces after the bar, e.g. "Cook  |   25岁". money is shown with
        // no prefix.
        helper.setText(R.id.tv_zp_title,item.getTitle()).setText(R.id.tv_zp_xz,item.getMoney()).setText(R.id.tv_zp_zy,item.getType_name()+"  |   "+item.getAge()+"岁")
                .setText(R.id.tv_zp_time,item.getCreate_time()).setText(R.id.tv_zp_compaty,item.getJg_name());

    }
}
