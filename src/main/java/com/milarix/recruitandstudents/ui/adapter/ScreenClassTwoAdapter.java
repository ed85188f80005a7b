/*
 * Shows the second-level SubBean entries under a RecruitScreenDataResponse OneBean as text cells,
 * each labelled by getType_name. getView recycles convertView and keeps the cell's TextView in a
 * ViewHolder stored as its tag. The is_Click flag on each entry chooses the selected or unselected
 * background and text color. The adapter keeps the list it receives as the same object, so giving
 * it another category's sub list needs a new adapter, while toggling is_Click and notifying the
 * adapter restyles the cell.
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

public class ScreenClassTwoAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean.SubBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassTwoAdapter(Context context, List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean.SubBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Fetched once from the context and reused for every cell that getView inflates.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty sub list shows no cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position makes the id follow the slot, not the item, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only without a recycled view; otherwise the holder saved in its tag
        // is used.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Setting both background and text color in each branch ensures a recycled cell drops the
        // previous item's styling.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getType_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
