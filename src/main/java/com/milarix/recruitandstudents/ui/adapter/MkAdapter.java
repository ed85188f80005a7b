/*
 * Lists plain strings in a ListView, each row showing the text and a delete button that removes
 * that entry and redraws the list. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class MkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The initial list is replaced by the constructor argument, so deletes act on the same list
     * object the caller passed in.
     */
    private List<String> listitem = new ArrayList<String>();

    public MkAdapter(Context context, List<String> listitem) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when no recycled view is offered; the holder is cached in the tag so
            // later binds skip findViewById.
            convertView = mInflater.inflate(R.layout.item_vip_jg, null);
            holder = new ViewHolder();
            holder.tv_jg_name = (TextView) convertView.findViewById(R.id.tv_jg_name);
            holder.but_del_jg = (Button) convertView.findViewById(R.id.but_del_jg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_jg_name.setText(listitem.get(position));
        // A fresh listener is set on every bind because a recycled button would otherwise still
        // carry the position of the row it showed before.
        holder.but_del_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listitem.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

class ViewHolder{
    TextView tv_jg_name;
    Button but_del_jg;
}
}
