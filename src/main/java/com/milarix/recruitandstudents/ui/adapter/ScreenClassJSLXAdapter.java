/*
 * Renders the JsClassBean entries of a RecruitScreenDataResponse as selectable cells whose text
 * comes from getJs_name. getView recycles views given as convertView and finds the TextView
 * through a ViewHolder kept in the view tag. The is_Click flag selects one of two background and
 * text color pairs for each cell. The caller's list object is stored directly, so selection state
 * set on its items appears once the adapter is notified of the change.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class ScreenClassJSLXAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse.DataBean.JsClassBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassJSLXAdapter(Context context, List<RecruitScreenDataResponse.DataBean.JsClassBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Fetched a single time here so that getView does not look it up for each cell.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Needs a non-null list; with an empty list no cells are drawn.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not stay with an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation happens only without a recycled view; otherwise the holder in the tag supplies
        // the TextView.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both selected and unselected paths set background and color, so recycled cells do not
        // show stale styling.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getJs_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
