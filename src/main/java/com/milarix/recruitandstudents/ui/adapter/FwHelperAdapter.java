/*
 * Binds each entry of the list response into a quick-adapter row: photo, a sex icon, the name, a
 * years-in-practice line and a further text field.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.FwListResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class FwHelperAdapter extends BaseQuickAdapter<FwListResponse.DataBean,BaseViewHolder> {
    private Context context;

    public FwHelperAdapter(Context context, int layoutResId, List<FwListResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FwListResponse.DataBean item) {
        // The local drawable shows while the photo loads and when loading fails.
        Glide.with(context).load(item.getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView) helper.getView(R.id.civ_header));
        // "0" picks the female icon and "1" the male one; any other value clears the icon.
        if (item.getSex().equals("0")) {
            //女
            helper.getView(R.id.iv_sex).setBackgroundResource(R.mipmap.icon_nv);
        } else if (item.getSex().equals("1")) {
            helper.getView(R.id.iv_sex).setBackgroundResource(R.mipmap.icon_nan);
        } else {
            // Resource 0 removes the background, so a recycled row never keeps the icon of an
            // earlier entry.
            helper.getView(R.id.iv_sex).setBackgroundResource(0);
        }
        // The practice line wraps the raw time value in a fixed prefix and the year suffix, so
        // time "5" gives "从业时间：5年".
        helper.setText(R.id.tv_fe_name,item.getName())
                .setText(R.id.tv_fw_cy,"从业时间："+item.getTime()+"年")
                .setText(R.id.tv_fw_zw,item.getZy());
    }
}
