/*
 * Lists the SkTypeBean options of a RecruitScreenDataResponse02 as text cells showing getSk_name.
 * getView recycles the convertView it is offered, keeping the TextView in a ViewHolder stored in
 * the view tag. Each item's is_Click flag selects between the selected and unselected background
 * and text color. The adapter works on the caller's list object rather than a copy, so selection
 * changes made on those items show after the adapter is notified.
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

public class ScreenClassSKFSAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse02.DataBean.SkTypeBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassSKFSAdapter(Context context, List<RecruitScreenDataResponse02.DataBean.SkTypeBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Looked up once here; getView inflates each new cell with this instance.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Requires a non-null list; with zero items nothing is displayed.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id stays with a slot rather than with an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is recycled; a recycled view supplies the holder kept
        // in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches assign background and color, so a reused cell never shows the previous
        // item's selection.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getSk_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
