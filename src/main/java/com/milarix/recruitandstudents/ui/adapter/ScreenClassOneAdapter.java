/*
 * Presents the first-level OneBean categories of a RecruitScreenDataResponse type list as text
 * cells named by getName. getView reuses convertView when one is offered and reaches the TextView
 * through a ViewHolder stored as the view tag. The selected or unselected look of each cell comes
 * from its item's is_Click flag. The adapter reads the caller's own list, so changing is_Click on
 * an item and notifying the adapter restyles the matching cell.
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

public class ScreenClassOneAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassOneAdapter(Context context, List<RecruitScreenDataResponse.DataBean.TypeDataBean.OneBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Obtained once and shared by all inflations done in getView.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list results in zero cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they refer to the slot and change when items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when nothing is available for reuse; reused views bring
        // their holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Setting background and color in both branches keeps a recycled cell from showing the
        // previous item's state.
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
