/*
 * Feeds a grid of image cells, one per image entry of a topic, and loads each entry's address with
 * Glide. getView inflates item_community_img only when no recycled view is offered, and it keeps
 * the ImageView in a ViewHolder stored as the view's tag.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milarix.recruitandstudents.Bean.ConversationResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表中每条话题的图片格子
 */
public class CommunityImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list without copying it, so it
     * must not be null, and later changes to it are seen on the next redraw.
     */
    private List<ConversationResponse.DataBean.ListBean.ImgBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;

    public CommunityImageAdapter(Context context, List<ConversationResponse.DataBean.ListBean.ImgBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_community_img, null);
            holder = new ViewHolder();
            holder.iv_community_img = (ImageView) convertView.findViewById(R.id.iv_community_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The load runs on every call, whether the view is new or recycled, so a reused cell is
        // switched to this position's image. local_image shows while loading and again if the load
        // fails.
        Glide.with(context).load(listitem.get(position).getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(holder.iv_community_img);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_community_img;
    }
}
