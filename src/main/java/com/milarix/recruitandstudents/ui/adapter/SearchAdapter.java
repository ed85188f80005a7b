/*
 * Shows each keyword string of the list as one row through BaseQuickAdapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.R;

import java.util.List;

/**
 * 搜索关键词列表 (布局 item_search)
 */
public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public SearchAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Whatever layout id the caller passes must contain tv_search_text, which receives the
        // whole string.
        helper.setText(R.id.tv_search_text, item);
    }
}
