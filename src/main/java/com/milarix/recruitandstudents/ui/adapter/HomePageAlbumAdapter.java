/*
 * Binds each album entry of a company home page response to the ImageView of a list row, loading
 * the entry's URL with Glide inside a BaseQuickAdapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.CompanyHomeAlbumResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class HomePageAlbumAdapter extends BaseQuickAdapter<CompanyHomeAlbumResponse.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public HomePageAlbumAdapter(Context context, int layoutResId, List<CompanyHomeAlbumResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyHomeAlbumResponse.DataBean.ListBean item) {
        // Glide loads the URL into the row's iv_album; the same local_image resource shows while
        // loading and stays if the load fails, so a bad or missing URL still leaves a visible
        // tile.
        Glide.with(context).load(item.getUrl()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView) helper.getView(R.id.iv_album));
    }
}
