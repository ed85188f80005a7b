/*
 * Binds each entry of the type response into a quick-adapter row showing its image, name and
 * description text.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.HTTypeResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class HTBKListAdapter extends BaseQuickAdapter<HTTypeResponse.DataBean,BaseViewHolder> {
    private Context context;

    public HTBKListAdapter(Context context, int layoutResId, List<HTTypeResponse.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HTTypeResponse.DataBean item) {
        // The local drawable stands in while the image loads and when loading fails; both text
        // fields are set on every bind, so a recycled row never keeps an earlier entry's name or
        // text.
        Glide.with(context).load(item.getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView) helper.getView(R.id.civ_mk));
        helper.setText(R.id.tv_mk_name,item.getName())
                .setText(R.id.tv_mk_content,item.getContent());
    }
}
