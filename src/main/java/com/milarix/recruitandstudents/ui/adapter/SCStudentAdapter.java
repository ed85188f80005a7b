/*
 * Shows saved student-side entries, using the same SCRecruitResponse.DataBean rows as the recruit
 * list but different text. Each convert call resets the row's DragFlowLayout: the string drag
 * adapter is attached first, old tag views are removed, and one tag is added per fl_arr string.
 * The text views then receive the title, the money with a 费用： prefix, tname, the creation time and
 * jg_name. A tap on iv_sc is registered as a child click and goes to the adapter's child click
 * listener, not to the row click.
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
import com.milarix.recruitandstudents.Bean.SCRecruitResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class SCStudentAdapter extends BaseQuickAdapter<SCRecruitResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Reassigned on every convert call, so it refers only to the last bound row's layout.
     */
    private DragFlowLayout drag_flowlayout;

    public SCStudentAdapter(Context context, int layoutResId, List<SCRecruitResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SCRecruitResponse.DataBean item) {
        drag_flowlayout = helper.getView(R.id.drag_flowlayout);
        // The string is saved as the view's tag on bind and returned by getData, so each tag view
        // carries its own text.
        drag_flowlayout.setDragAdapter(new DragAdapter<String>() {
            @Override
            public void onBindData(View view, int position, String data) {
                if (data != null) {
                    view.setTag(data);
                    TextView text_tag = view.findViewById(R.id.tv_text);
                    text_tag.setText(data);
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

        // Removes the tags left from the item this recycled row showed before.
        drag_flowlayout.removeAllViews();

        // fl_arr must be non-null; if it is empty, no tags are shown.
        if(item.getFl_arr().size()>0){
            for (int i = 0;i<item.getFl_arr().size();i++){
                drag_flowlayout.getDragItemManager().addItem(item.getFl_arr().get(i));
            }
        }

        // The money value gets a fixed prefix, e.g. "200" is shown as "费用：200".
        helper.setText(R.id.tv_zp_title, item.getTitle())
                .setText(R.id.tv_zp_xz, "费用："+item.getMoney())
                .setText(R.id.tv_zp_zy, item.getTname())
                .setText(R.id.tv_zp_time, item.getCreate_time())
                .setText(R.id.tv_zp_compaty,item.getJg_name());
        helper.addOnClickListener(R.id.iv_sc);
    }
}
