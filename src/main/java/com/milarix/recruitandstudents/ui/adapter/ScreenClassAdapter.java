/*
 * Supplies one text cell per ScreenClassBean, showing its name and drawing it as selected or
 * unselected according to is_Click. getView reuses recycled cells and keeps their TextView in a
 * ViewHolder stored as the view tag, which avoids repeated lookups. The list passed to the
 * constructor is kept as the same object and read on every call. Toggling is_Click on an item and
 * then notifying the adapter therefore restyles that cell.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.ScreenClassBean;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenClassAdapter extends BaseAdapter {
    private Context context;
    private List<ScreenClassBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassAdapter(Context context, List<ScreenClassBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // The inflater is fetched once here and reused by getView for every new cell.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives zero cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids do not follow items when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when no recycled view is offered; otherwise the ViewHolder saved
        // in its tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_claa_text.setText(listitem.get(position).getName());

        // Both branches set background and text color, so a recycled cell never keeps the previous
        // item's selected look.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
