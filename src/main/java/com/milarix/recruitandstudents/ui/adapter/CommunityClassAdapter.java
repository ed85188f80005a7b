/*
 * Feeds a list of community categories, each shown as a round image and a name. Rows are inflated
 * only when no view is offered for reuse, and their two child views are cached in a holder kept as
 * the row's tag. The last position is special: it ignores its entry's name and image and shows a
 * fixed label instead, while every other position shows its own entry.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milarix.recruitandstudents.Bean.ConversationResponse;
import com.milarix.recruitandstudents.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityClassAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Replaced by the caller's list in the constructor; its last element still counts toward
     * getCount but is rendered as the fixed extra entry.
     */
    private List<ConversationResponse.DataBean.TypeBean> listitem=new ArrayList<>();

    public CommunityClassAdapter(Context context, List<ConversationResponse.DataBean.TypeBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        CommunityClassAdapter.ViewHolder holder=null;
        // Null means nothing to reuse: inflate a row and cache its child views in a holder, so
        // reused rows skip the lookups.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.item_community_class, null);
            holder= new CommunityClassAdapter.ViewHolder();
            holder.civ_image=(CircleImageView)convertView.findViewById(R.id.civ_image);
            holder.tv_class_name=(TextView)convertView.findViewById(R.id.tv_class_name);
            convertView.setTag(holder);
        }else{
            holder=(CommunityClassAdapter.ViewHolder)convertView.getTag();
        }
        // The size check keeps an empty list out of this branch. With five entries, position 4
        // gets the fixed label while positions 0 to 3 show their own names and images.
        if(listitem.size()>0&&position==listitem.size()-1){
            holder.tv_class_name.setText("更多");
            Glide.with(context).load("").placeholder(R.mipmap.local_image).error(R.mipmap.local_image).dontAnimate().into(holder.civ_image);
        }else {
            holder.tv_class_name.setText(listitem.get(position).getName());
            // Both branches set text and image, so a reused row never keeps an earlier category's
            // data.
            Glide.with(context).load(listitem.get(position).getImg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).dontAnimate().into(holder.civ_image);
        }
        return convertView;
    }
    class ViewHolder {
        CircleImageView civ_image;//图片
        TextView tv_class_name;//标题
    }
}
