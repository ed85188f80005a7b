/*
 * Binds received application records into rows showing title, applicant name, ID number and time,
 * with a checkbox mirroring each record's click flag. The status code decides whether the tv_zt
 * label or the ll_right area is visible, and clicks on cb_ty, but_ty and but_qx go to the
 * adapter's child-click listener.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.MyReceiveResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class MyReceiveAdapter extends BaseQuickAdapter<MyReceiveResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Reassigned on every convert call, so it only holds the checkbox of the row bound last.
     */
    private CheckBox cb_ty;

    public MyReceiveAdapter(Context context, int layoutResId, List<MyReceiveResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyReceiveResponse.DataBean item) {
        cb_ty = (CheckBox) holder.getView(R.id.cb_ty);
        // Checked state is set in both branches because the row view is reused and would otherwise
        // keep the previous item's tick.
        if (item.is_click()) {
            cb_ty.setChecked(true);
        } else {
            cb_ty.setChecked(false);
        }
        holder.setText(R.id.tv_title, item.getZ_title())
                .setText(R.id.tv_sqr, item.getTrue_name())
                .setText(R.id.tv_idcard, item.getSfz_number())
                .setText(R.id.tv_time, item.getCreate_time());
        //-1=已删除 0=未审核 1=已同意 2=已驳回
        if(item.getStatus().equals("-1")){
            // Statuses -1, 1 and 2 show the label and hide ll_right; only 0 hides the label and
            // shows ll_right. Any other value matches no branch and leaves both views as last set.
            holder.setText(R.id.tv_zt,"已删除");
            holder.getView(R.id.tv_zt).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_right).setVisibility(View.GONE);
        } else if(item.getStatus().equals("0")){
            holder.setText(R.id.tv_zt,"未审核");
            holder.getView(R.id.tv_zt).setVisibility(View.GONE);
            holder.getView(R.id.ll_right).setVisibility(View.VISIBLE);
        } else if(item.getStatus().equals("1")){
            holder.setText(R.id.tv_zt,"已同意");
            holder.getView(R.id.tv_zt).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_right).setVisibility(View.GONE);
        } else if(item.getStatus().equals("2")){
            holder.setText(R.id.tv_zt,"已驳回");
            holder.getView(R.id.tv_zt).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_right).setVisibility(View.GONE);
        }

        holder.addOnClickListener(R.id.cb_ty);
        holder.addOnClickListener(R.id.but_ty);
        holder.addOnClickListener(R.id.but_qx);
    }
}
