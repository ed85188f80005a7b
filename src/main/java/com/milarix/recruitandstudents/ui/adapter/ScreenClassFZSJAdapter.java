/*
 * Lists the FTimeBean entries of a RecruitScreenDataResponse as text cells labelled with
 * getF_name. Cells are recycled through convertView, with a ViewHolder kept in the view tag. The
 * is_Click flag on each item chooses whether the cell is drawn selected or unselected. The adapter
 * holds the caller's list itself rather than a copy, so flipping is_Click on an item and notifying
 * the adapter updates that cell's look.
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

public class ScreenClassFZSJAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitScreenDataResponse.DataBean.FTimeBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public ScreenClassFZSJAdapter(Context context, List<RecruitScreenDataResponse.DataBean.FTimeBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // Looked up once in the constructor; getView uses it for each newly created cell.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be non-null; zero items means no cells.
        return listitem.size();
    }

    @Override
    public Object getItem(int position) {
        return listitem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if items move within the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only if none is offered for reuse; a reused view gives back the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = convertView.findViewById(R.id.tv_claa_text);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets both background and text color, so no style from the previous item is
        // left on a reused cell.
        if (listitem.get(position).is_Click()) {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_claa_text.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_claa_text.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_claa_text.setText(listitem.get(position).getF_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_claa_text;
    }
}
