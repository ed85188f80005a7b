/*
 * Lists purchasable time options, each row showing a name and a price, and highlights the chosen
 * row. getView reuses a passed-in view through its ViewHolder tag, styles the row from the item's
 * is_Click() flag and then fills in both texts. Selection therefore lives in the list items, not
 * in the adapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.OpenVipResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通时长选项, 选中项由 is_Click() 决定样式
 */
public class VipTimeAdapter extends BaseAdapter {
    private Context context;
    private List<OpenVipResponse.DataBean.ListBean> listitem = new ArrayList<>();
    private LayoutInflater mInflater;// 动态布局映射


    public VipTimeAdapter(Context context, List<OpenVipResponse.DataBean.ListBean> listitem) {
        this.context = context;
        // Keeps the caller's list as it is, so changing is_Click() on its items and redrawing the
        // list is what moves the highlight.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_vip_time, null);
            holder = new ViewHolder();
            holder.ll_vip_time = convertView.findViewById(R.id.ll_vip_time);
            holder.tv_vip_time = convertView.findViewById(R.id.tv_vip_time);
            holder.tv_vip_money = convertView.findViewById(R.id.tv_vip_money);
            convertView.setTag(holder);// 储存item
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and both text colors, so a recycled row left
        // highlighted by an earlier item is fully reset. Selected rows get screen_bg02 with white
        // text, and the others get screen_bg01 with order_but_bg text.
        if (listitem.get(position).is_Click()) {
            holder.ll_vip_time.setBackgroundResource(R.drawable.screen_bg02);
            holder.tv_vip_time.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_vip_money.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ll_vip_time.setBackgroundResource(R.drawable.screen_bg01);
            holder.tv_vip_time.setTextColor(context.getResources().getColor(R.color.order_but_bg));
            holder.tv_vip_money.setTextColor(context.getResources().getColor(R.color.order_but_bg));
        }
        holder.tv_vip_time.setText(listitem.get(position).getName());
        // The unit is appended as text: a money value of 30, for example, shows as "30元".
        holder.tv_vip_money.setText(listitem.get(position).getMoney() + "元");
        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_vip_time;
        TextView tv_vip_time;
        TextView tv_vip_money;
    }
}
