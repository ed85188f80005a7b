/*
 * Lists company search results, showing each entry's jg_name in the tv_company_name view of the
 * given row layout.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.SearchCompanyResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<SearchCompanyResponse.DataBean, BaseViewHolder> {
    private Context context;
    public SearchCompanyAdapter(Context context, int layoutResId, @Nullable List<SearchCompanyResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchCompanyResponse.DataBean item) {
        // Only the name is bound; all other fields of the entry are ignored.
        helper.setText(R.id.tv_company_name,item.getJg_name());
    }
}
