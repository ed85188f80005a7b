/*
 * Binds each community post into a quick-adapter row: author avatar and name, time, text, like and
 * comment counts, follow and like states, and a nested image grid. Tapping a grid image collects
 * all of the post's image URLs and opens the preview screen at the tapped index. The follow button
 * and like control are registered as child-click views, so their actions belong to the child-click
 * listener set on this adapter.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.recruitandstudents.Bean.ConversationResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.activity.My_previewActivity;
import com.milarix.recruitandstudents.ui.widget.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityListAdapter extends BaseQuickAdapter<ConversationResponse.DataBean.ListBean,BaseViewHolder> {
    private Context context;
    /**
     * These fields refer only to the views of the row bound last; the click listener captures the
     * final item instead, so each grid opens its own post's images.
     */
    private MyGridView mgv_image;
    private CommunityImageAdapter communityImageAdapter;
    private Button but_ht_gz;

    /**
     * Shared buffer for the preview URLs, cleared and refilled on every image tap.
     */
    private List<String> nextlist=new ArrayList<>();

    public CommunityListAdapter(Context context, int layoutResId, List<ConversationResponse.DataBean.ListBean> data) {
        super(layoutResId,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ConversationResponse.DataBean.ListBean item) {
        mgv_image=(MyGridView)helper.getView(R.id.mgv_image);
        but_ht_gz=(Button)helper.getView(R.id.but_ht_gz);
        communityImageAdapter=new CommunityImageAdapter(context,item.getImg());
        mgv_image.setAdapter(communityImageAdapter);
        mgv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nextlist.clear();
                // An empty image list opens nothing. For three images with the second tapped,
                // nextlist holds the three URLs in order and position 1 is sent.
                if(item.getImg().size()>0){
                    for (int i = 0; i <item.getImg().size() ; i++) {
                        nextlist.add(item.getImg().get(i).getImg());
                    }
                    Intent intent=new Intent(context,My_previewActivity.class);
                    intent.putExtra("position",position);
                    // The cast holds because nextlist is created as an ArrayList.
                    intent.putStringArrayListExtra("nextlist",(ArrayList<String>) nextlist);
                    mContext.startActivity(intent);
                }
            }
        });
        helper.setText(R.id.tv_ht_user_name,item.getNickname())
                .setText(R.id.tv_ht_time,item.getCreate_time())
                .setText(R.id.tv_ht_content,item.getContent())
                .setText(R.id.tv_ht_sc_num,item.getDz())
                .setText(R.id.tv_ht_pl_num,item.getComment());
        // "1" means already followed: filled background, white text and the followed label; any
        // other value restores the unfollowed style, so recycled rows are reset.
        if(item.getIs_gz().equals("1")){
            but_ht_gz.setBackgroundResource(R.drawable.commmunity_but02);
            but_ht_gz.setTextColor(context.getResources().getColor(R.color.white));
            but_ht_gz.setText("已关注");
        }else{
            but_ht_gz.setBackgroundResource(R.drawable.commmunity_but01);
            but_ht_gz.setTextColor(context.getResources().getColor(R.color.ht_but02));
            but_ht_gz.setText("关注");
        }
        if(item.getIs_dz().equals("1")){
            helper.getView(R.id.cb_zan).setBackgroundResource(R.mipmap.icon_sc_selected);
        }else{
            helper.getView(R.id.cb_zan).setBackgroundResource(R.mipmap.icon_sc);
        }
        Glide.with(context).load(item.getUimg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into((CircleImageView) helper.getView(R.id.iv_header));
        helper.addOnClickListener(R.id.but_ht_gz);
        helper.addOnClickListener(R.id.cb_zan);

    }
}
