/*
 * Supplies the reply rows nested under one comment for a plain list widget. getView inflates the
 * reply layout only when no view is offered for reuse, caches its three child views in a holder
 * kept as the view's tag, and then fills the avatar, nickname and reply text from the list entry
 * at that position.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milarix.recruitandstudents.Bean.ConversationDetailResponse;
import com.milarix.recruitandstudents.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAnswerListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this empty list with the caller's list reference, so count and
     * lookups follow that list's current contents.
     */
    private List<ConversationDetailResponse.DataBean.CommentListBean.AnswerListBean> listitem=new ArrayList<>();

    public CommentAnswerListAdapter(Context context, List<ConversationDetailResponse.DataBean.CommentListBean.AnswerListBean> listitem) {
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
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentAnswerListAdapter.ViewHolder holder=null;
        // A null convertView means nothing to reuse: inflate a row and store its holder as the
        // tag, so later reuse skips the findViewById lookups.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.item_comment_answer, null);
            holder= new CommentAnswerListAdapter.ViewHolder();
            holder.civ_image=(CircleImageView)convertView.findViewById(R.id.civ_image);
            holder.tv_a_name=(TextView)convertView.findViewById(R.id.tv_a_name);
            holder.tv_a_comment=(TextView)convertView.findViewById(R.id.tv_a_comment);
            convertView.setTag(holder);
        }else{
            holder=(CommentAnswerListAdapter.ViewHolder)convertView.getTag();
        }
        // Every bind sets all three views, so a reused row never keeps the previous reply's data;
        // the local drawable shows while loading and on failure.
        Glide.with(context).load(listitem.get(position).getAnswer_user_img()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(holder.civ_image);
        holder.tv_a_name.setText(listitem.get(position).getAnswer_user_nickname());
        holder.tv_a_comment.setText(listitem.get(position).getAnswer_content());
        return convertView;
    }

    class ViewHolder {
        CircleImageView civ_image;//头像
        TextView tv_a_name;//用户名
        TextView tv_a_comment;//内容

    }
}
