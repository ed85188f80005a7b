/*
 * Binds a list of selectable category entries to an AdapterView, one TextView per entry. Entries
 * whose is_Click flag is set get the screen_bg02 background and white text. All others get
 * screen_bg01 and the order_but_bg colour. The list is held as passed in, so flag changes made by
 * the caller show up once the view is redrawn.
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

public class ScreenClassTwoAdapter02 extends BaseAdapter {

    private Context context;
    /**
     * The empty list is only a default; the constructor replaces it with the caller's list, so
     * getCount and getView read that list directly.
     */
    private List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean.SubBean> listitem = new ArrayList<>();

    private LayoutInflater mInflater;

    public ScreenClassTwoAdapter02(Context context, List<RecruitScreenDataResponse02.DataBean.TypeDataBean.OneBean.SubBean> listitem) {
        this.context = context;
        this.listitem = listitem;
        // The inflater is fetched once here and reused for every new row in getView.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Row ids are just positions, so an id names a place in the list, not a particular entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_screen_class, null);
            holder = new ViewHolder();
            holder.tv_claa_text = (TextView) convertView.findViewById(R.id.tv_claa_text);
            // The holder is stored as the row's tag so a recycled row reuses its TextView without
            // another findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text colour, because a recycled row still
        // carries the look of whatever entry it showed last.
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
