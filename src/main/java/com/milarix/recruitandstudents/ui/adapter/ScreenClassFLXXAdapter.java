/*
 * Displays the FlDataBean options of a RecruitScreenDataResponse as selectable text cells, each
 * showing getValue. getView reuses the convertView it is given and keeps the TextView in a
 * ViewHolder stored as the view tag. Each item's is_Click flag chooses between the selected and
 * unselected background and text color. The caller's list is kept as the same object, so selection
 * changes made on its items show after the adapter is notified.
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

public class ScreenClassFLXXAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse.DataBean.FlDataBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassFLXXAdapter(Context context, List<RecruitScreenDataResponse.DataBean.FlDataBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Obtained once from the context and reused for every inflation in getView.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id refers to a slot rather than to a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells are inflated only when there is no view to recycle; recycled ones return their
        // holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Background and color are set in both branches; without that, a recycled cell could keep
        // the prior item's styling.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getValue());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
