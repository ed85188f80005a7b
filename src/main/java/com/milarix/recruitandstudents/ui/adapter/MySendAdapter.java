/*
 * Binds sent application records into rows with title, organisation name, time and a status label
 * chosen from the status code.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.MySendResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class MySendAdapter extends BaseQuickAdapter<MySendResponse.DataBean, BaseViewHolder> {
    private Context context;

    public MySendAdapter(Context context, int layoutResId, List<MySendResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MySendResponse.DataBean item) {
        // Matching uses endsWith, so only the last character counts: "10" shows 未处理 and "21" shows
        // 已同意. A code ending in any other character leaves tv_zt as it was on the recycled row.
        if (item.getStatus().endsWith("0")) {
            holder.setText(R.id.tv_zt,"未处理");
        }else if (item.getStatus().endsWith("1")) {
            holder.setText(R.id.tv_zt,"已同意");
        }else if (item.getStatus().endsWith("2")) {
            holder.setText(R.id.tv_zt,"已驳回");
        }
        holder.setText(R.id.tv_title,item.getZ_title())
                .setText(R.id.tv_company_name,item.getJg_name())
                .setText(R.id.tv_time,item.getCreate_time());
    }
}
