/*
 * Shows a list of organisations, each row with its jg_name and a delete button. Pressing the
 * button removes that entry from the list passed to the constructor, so the caller's list shrinks
 * too. It then calls notifyDataSetChanged so the view rebuilds from the shorter list.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.SearchCompanyResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class VipJgAdapter extends BaseAdapter {

    private Context context;
    /**
     * Replaced by the constructor's list, which this adapter both reads and removes entries from.
     */
    private List<SearchCompanyResponse.DataBean> listitem = new ArrayList<>();

    private LayoutInflater mInflater;

    public VipJgAdapter(Context context, List<SearchCompanyResponse.DataBean> listitem) {
        this.context = context;
        this.listitem = listitem;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root. The holder caches both child views on the row's tag for
            // reuse.
            convertView = mInflater.inflate(R.layout.item_vip_jg, null);
            holder = new ViewHolder();
            holder.tv_jg_name= (TextView) convertView.findViewById(R.id.tv_jg_name);
            holder.but_del_jg= (Button) convertView.findViewById(R.id.but_del_jg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on each bind so that a recycled button acts on the position it
        // now shows, not on its earlier one.
        holder.but_del_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries after the removed one shift down by one. For example, deleting position
                // 1 of three entries moves the old position 2 to position 1.
                listitem.remove(position);
                notifyDataSetChanged();
            }
        });
        // The name is set after the listener, so each bound row reflects the entry at the current
        // position.
        holder.tv_jg_name.setText(listitem.get(position).getJg_name());

        return convertView;
    }

    class ViewHolder {
        TextView tv_jg_name;
        Button but_del_jg;
    }

}
