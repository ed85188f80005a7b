/*
 * Binds each recruitment posting into a quick-adapter row, including a flow layout of pay and
 * benefit tags. On each bind a fresh drag adapter is set that writes a tag string into a text view
 * and keeps it as the view's tag for getData to return. The old tag views are then removed, the
 * tag list is rebuilt from the pay fields followed by the posting's fl_arr strings, and every
 * string is added through the layout's item manager.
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
import com.milarix.recruitandstudents.Bean.CompanyHomeRecruitResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class HPRecruitAdapter extends BaseQuickAdapter<CompanyHomeRecruitResponse.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;//添加View的布局
    /**
     * Reused across binds and cleared at the start of each one, so it holds only the current row's
     * tags.
     */
    private List<String> flList=new ArrayList<>();

    public HPRecruitAdapter(Context context, int layoutResId, List<CompanyHomeRecruitResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeRecruitResponse.DataBean.ListBean item) {
        drag_flowlayout=(DragFlowLayout)helper.getView(R.id.drag_flowlayout);
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_drag_flow;
            }
            @Override
            public void onBindData(View v, int position, String item) {
                // A null string leaves the inflated view's text and tag unset.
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
        // Clearing first keeps a recycled row from showing the previous posting's tags in front of
        // this one's.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // Subsidy, overtime and bonus are added whenever non-null, while weekend, holiday and base
        // pay also skip empty strings. For bt "200", jbf null and an empty weekend value, only
        // "补贴:200元" comes before the fl_arr strings.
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
        // The occupation line joins the type name and the age with a bar and the age suffix.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_xz,item.getMoney())
                .setText(R.id.tv_zy,item.getTname()+"  |  "+item.getAge()+"岁")
                .setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_compaty,item.getJg_name());
    }
}
