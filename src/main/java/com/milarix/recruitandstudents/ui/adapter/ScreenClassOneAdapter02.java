/*
 * Presents the first-level OneBean categories of a RecruitScreenDataResponse02 type list as text
 * cells labelled by getName. Recycled cells arrive as convertView and keep their TextView in a
 * ViewHolder stored as the view tag, so getView looks it up only once per cell. Each item's
 * is_Click flag picks the selected or unselected background and text color. The list given to the
 * constructor is held as the same object, so a change to is_Click followed by notifying the
 * adapter restyles that cell.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse02;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenClassOneAdapter02 extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassOneAdapter02(Context context, List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // The inflater is taken from the context once and reused for each cell created in getView.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list throws; an empty list produces no cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so an id names a slot and not a specific item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation runs only when there is no recycled view; otherwise the holder from the tag is
        // reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets both background and text color, so a cell reused from a selected item
        // is fully reset.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
