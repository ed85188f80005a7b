/*
 * Binds each balance record from the response into one quick-adapter row, showing its creation
 * time, type and amount as plain text.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.BalanceResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceResponse.DataBean.YueListBean,BaseViewHolder> {
    private Context context;

    public BalanceListAdapter(Context context, int layoutResId, List<BalanceResponse.DataBean.YueListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceResponse.DataBean.YueListBean item) {
        // All three values go into the row's text views unformatted, and each chained call acts on
        // the same holder, so a recycled row is fully overwritten.
        helper.setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_detail,item.getType())
                .setText(R.id.tv_num,item.getMoney());

    }
}
