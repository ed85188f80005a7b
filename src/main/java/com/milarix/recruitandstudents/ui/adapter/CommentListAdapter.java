/*
 * Binds each comment of a conversation into a quick-adapter row: avatar, nickname, time, like
 * count and text, plus a nested list of its replies fed by a reply adapter. The like control's
 * icon shows whether the comment is already liked, and its clicks are registered as child clicks,
 * so the like action belongs to whatever child-click listener is set on this adapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.ConversationDetailResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.widget.MyListView;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<ConversationDetailResponse.DataBean.CommentListBean,BaseViewHolder> {
    private Context context;
    /**
     * Both fields refer only to the row bound most recently; each convert call overwrites them.
     */
    private MyListView mlv_comment;
    private CommentAnswerListAdapter commentAnswerListAdapter;

    public CommentListAdapter(Context context, int layoutResId, List<ConversationDetailResponse.DataBean.CommentListBean> data) {
        super(layoutResId, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ConversationDetailResponse.DataBean.CommentListBean item) {
        mlv_comment=(MyListView)helper.getView(R.id.mlv_comment);
        Glide.with(context).load(item.getComment_user_img()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((ImageView) helper.getView(R.id.civ_image));
        helper.setText(R.id.tv_comment_nick,item.getComment_user_nickname())
                .setText(R.id.tv_comment_time,item.getComment_time())
                .setText(R.id.tv_comment_dz,item.getZan_count())
                .setText(R.id.tv_comment,item.getComment_content());
        // A new reply adapter is created on every bind, so a recycled row shows this comment's
        // replies alone (none when it has none).
        commentAnswerListAdapter=new CommentAnswerListAdapter(context,item.getAnswer_list());
        mlv_comment.setAdapter(commentAnswerListAdapter);
        // "1" shows the selected like icon and any other value the plain one; both branches set
        // the background, so a recycled row is always reset.
        if(item.getIs_zan().equals("1")){
            helper.getView(R.id.cb_a_zan).setBackgroundResource(R.mipmap.icon_dz_selected);
        }else{
            helper.getView(R.id.cb_a_zan).setBackgroundResource(R.mipmap.icon_dz);
        }
        helper.addOnClickListener(R.id.cb_a_zan);
    }


}
