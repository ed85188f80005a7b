/*
 * Feeds home-page banner entries to a RollPagerView-style static pager. Each page is a new
 * ImageView filling the container, loaded by Glide from the entry's img URL. A local placeholder
 * shows while the image loads and also if loading fails.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.milarix.recruitandstudents.Bean.HomeResponse;
import com.milarix.recruitandstudents.R;

import java.util.List;

public class Top_Image_Adapter extends StaticPagerAdapter {

    private List<HomeResponse.DataBean.BannerListBean> img_list;
    private Context mContext;


    public Top_Image_Adapter(Context mContext, List<HomeResponse.DataBean.BannerListBean> img_list) {
        this.mContext = mContext;
        this.img_list = img_list;
    }


    @Override
    public View getView(ViewGroup container, final int position) {
        // A fresh ImageView is built for every call; nothing is cached here.
        ImageView view = new ImageView(container.getContext());
        // With a null context no load is started, so the page stays an empty ImageView.
        if (mContext != null) {
            Glide.with(mContext).load(img_list.get(position).getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(view);
        }
        // FIT_XY stretches the image to fill the page exactly, ignoring its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }


    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives a pager with no pages.
        return img_list.size();
    }

}
