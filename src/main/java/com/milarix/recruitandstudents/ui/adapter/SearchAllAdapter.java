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
import com.milarix.recruitandstudents.Bean.SearchAllResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results mixing two kinds of posts share one row layout. Each row shows a DragFlowLayout
 * of text tags above five text fields. The tag strings are built in flList from the pay fields
 * first and then the entry's fl_arr list. The type field decides whether the row shows an age
 * (type "1") or a fee (type "2").
 */
public class SearchAllAdapter extends BaseQuickAdapter<SearchAllResponse.DataBean, BaseViewHolder> {
    private Context context;
    private DragFlowLayout drag_flowlayout;
    /**
     * A scratch list shared by all convert calls; it is cleared at the start of each bind, so it
     * holds only the current row's tags.
     */
    private List<String> flList=new ArrayList<>();
    public SearchAllAdapter(Context context, int layoutResId, @Nullable List<SearchAllResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchAllResponse.DataBean item) {
        drag_flowlayout= (DragFlowLayout) helper.getView(R.id.drag_flowlayout);
        // A new DragAdapter is installed on every bind. Each tag string is stored as its view's
        // tag, so getData can hand the same string back.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {

            @Override
            public void onBindData(View view, int i, String s) {
                // A null string leaves the inflated tag view unbound.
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
        // Recycled rows still hold the previous item's tag views, so these are removed before new
        // ones are added.
        drag_flowlayout.removeAllViews();
        flList.clear();
        // bt and jbf are only checked for null, so an empty string still makes a tag such as
        // "补贴:元". The later fields also skip empty strings. For example, bt "200" gives "补贴:200元".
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
        if(item.getJj()!=null&&!item.getJj().equals("")){
            flList.add("奖金:"+item.getJj()+"元");
        }
        // fl_arr strings come after the pay tags, so they appear after them in the flow layout.
        flList.addAll(item.getFl_arr());
        if(flList.size()>0){
            for (int i=0;i<flList.size();i++){
                drag_flowlayout.getDragItemManager().addItem(flList.get(i));
            }
        }
        // Type "1" shows type_name1 and the age, e.g. "Cook  |  25岁". Type "2" prefixes money with
        // "费用：" and shows type_name2 with no age.
        if(item.getType().equals("1")){
            helper.setText(R.id.tv_zp_title,item.getTitle()).setText(R.id.tv_zp_xz,item.getMoney()).setText(R.id.tv_zp_zy,item.getType_name1()+"  |  "+item.getAge()+"岁")
                    .setText(R.id.tv_zp_time,item.getCreate_time()).setText(R.id.tv_zp_compaty,item.getJg_name());
        }else if(item.getType().equals("2")){
            helper.setText(R.id.tv_zp_title,item.getTitle()).setText(R.id.tv_zp_xz,"费用："+item.getMoney()).setText(R.id.tv_zp_zy,item.getType_name2())
                    .setText(R.id.tv_zp_time,item.getCreate_time()).setText(R.id.tv_zp_compaty,item.getJg_name());
        }


    }
}
