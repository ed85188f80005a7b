/*
 * Binds mixed home-feed entries into one row layout, each with a flow layout of pay and benefit
 * tags. Tags are rebuilt on every bind: a fresh drag adapter is set, old tag views are removed,
 * the shared list is refilled from the pay fields in a fixed order and then from the entry's
 * fl_arr, and each string is added through the layout's item manager. The entry's type then
 * chooses how the occupation line is built.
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
import com.milarix.recruitandstudents.Bean.HomeResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeResponse.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;//添加View的布局
    /**
     * Shared by all binds and cleared each time, so it carries only the current entry's tags.
     */
    private List<String> flList=new ArrayList<>();

    public HomeListAdapter(Context context, int layoutResId, List<HomeResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.DataBean.ListBean item) {
        drag_flowlayout=(DragFlowLayout)helper.getView(R.id.drag_flowlayout);
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }
            @Override
            public void onBindData(View v, int position, String item) {
                // A null string is skipped, leaving that view's text and tag unset for getData.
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
        // Removing the old views first keeps a recycled row from mixing an earlier entry's tags
        // with this one's.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // Order is subsidy, overtime, weekend, holiday, base pay, bonus, then fl_arr. Subsidy,
        // overtime and bonus need only be non-null; the other three must also be non-empty. With
        // jj "500", the rest null or empty and two fl_arr strings, three tags appear, "奖金:500元"
        // first.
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
        flList.addAll(item.getFl_arr());
        if(flList.size()>0){
            for (int i = 0; i < flList.size(); i++) {
                drag_flowlayout.getDragItemManager().addItem(flList.get(i));
            }
        }
        // Type "1" joins the type name and age with a bar and the age suffix; any other type shows
        // only the tname, and the remaining four fields are set the same way in both branches.
        if(item.getType().equals("1")){
            //招聘
            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_xz,item.getMoney())
                    .setText(R.id.tv_zy,item.getType_name()+"  |  "+item.getAge()+"岁")
                    .setText(R.id.tv_time,item.getCreate_time())
                    .setText(R.id.tv_compaty,item.getJg_name());
        }else{
            //学生
            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_xz,item.getMoney())
                    .setText(R.id.tv_zy,item.getTname())
                    .setText(R.id.tv_time,item.getCreate_time())
                    .setText(R.id.tv_compaty,item.getJg_name());
        }

    }
}
