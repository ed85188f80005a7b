/*
 * Shows the KsTypeBean choices of a RecruitScreenDataResponse02 as text cells labelled with
 * getKs_name. A ViewHolder stored in each cell's tag lets getView reuse the convertView it
 * receives without looking the TextView up again. Each item's is_Click decides between the
 * selected and unselected background and text color. Because the list passed in is kept as the
 * same object, toggling is_Click on an item and notifying the adapter redraws that choice.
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

public class ScreenClassKSFSAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse02.DataBean.KsTypeBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassKSFSAdapter(Context context, List<RecruitScreenDataResponse02.DataBean.KsTypeBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Retrieved once from the context; every newly created cell in getView is inflated with
        // it.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list fails here; an empty one yields no cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are tied to slots, not items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when no recycled view is supplied; a recycled one is reused
        // through its stored holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Background and text color are both set in each case, so a reused cell loses any earlier
        // selected styling.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getKs_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
