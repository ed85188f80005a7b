/*
 * Shows FlDataBean options in a ListView, each row a checkbox plus the option's value, with the
 * tick taken from the option's is_Click flag. Checkbox taps pass the row position to a callback
 * registered through setOnClicklistener. The adapter never changes the flag itself, so the tick
 * drawn on the next bind comes from the data, not from the tap.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.milarix.recruitandstudents.Bean.RecruitScreenDataResponse;
import com.milarix.recruitandstudents.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseZPFLAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<RecruitScreenDataResponse.DataBean.FlDataBean> listitem = new ArrayList<>();
    /**
     * Must be set through setOnClicklistener before any checkbox is tapped, because ClickListener
     * calls it directly.
     */
    private OnClickListenerInterface onClickListenerInterface;
    public interface OnClickListenerInterface {
        void doUp(int pos);
    }
    public ReleaseZPFLAdapter(Context context, List<RecruitScreenDataResponse.DataBean.FlDataBean> listitem) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_release_zp_fl, null);
            holder = new ViewHolder();
            holder.tv_fl = (TextView) convertView.findViewById(R.id.tv_fl);
            holder.cb_fl = (CheckBox) convertView.findViewById(R.id.cb_fl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set in both branches so a recycled checkbox does not keep the previous option's tick.
        if (listitem.get(position).is_Click()) {
            holder.cb_fl.setChecked(true);
        } else {
            holder.cb_fl.setChecked(false);
        }
        // A new listener carrying this row's position is attached on every bind, replacing the one
        // a recycled view still holds.
        holder.cb_fl.setOnClickListener(new ClickListener(position));
        holder.tv_fl.setText(listitem.get(position).getValue());
        return convertView;
    }
    public void setOnClicklistener(OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
    }
    /**
     * Captures the position at bind time and forwards it to doUp when the checkbox is clicked.
     */
    private class ClickListener implements View.OnClickListener {
        private int mPos;
        public ClickListener(int i){
            mPos=i;
        }
        @Override
        public void onClick(View v) {
            onClickListenerInterface.doUp(mPos);
        }
    }
    class ViewHolder{
        TextView tv_fl;
        CheckBox cb_fl;

    }
}
