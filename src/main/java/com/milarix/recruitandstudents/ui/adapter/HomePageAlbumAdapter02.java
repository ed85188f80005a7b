/*
 * Shows a grid of PhotoInfo entries where position 0 always shows a fixed img_sctp image and later
 * rows show each entry's path, loaded from the web or from local storage; taps on iv_album go to
 * the adapter's child-click listener.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class HomePageAlbumAdapter02 extends BaseQuickAdapter<PhotoInfo, BaseViewHolder> {
    private Context context;

    public HomePageAlbumAdapter02(Context context, int layoutResId, List<PhotoInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoInfo item) {
        // Row 0 ignores its item's path, so whatever PhotoInfo sits at index 0 is bound but never
        // shown.
        if (helper.getPosition() == 0) {
            Glide.with(context).load(R.mipmap.img_sctp).into((ImageView)  helper.getView(R.id.iv_album));
        } else {
            Uri uri = Uri.parse(item.getPhotoPath());
            if (uri.toString().contains("http://") || uri.toString().contains("https://")) {
                Glide.with(context).load(uri).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView)  helper.getView(R.id.iv_album));
            } else {
                Glide.with(context).load("file://" + uri).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView)  helper.getView(R.id.iv_album));
            }
        }
        helper.addOnClickListener(R.id.iv_album);
    }
}
