/*
 * Shows one topic with its author, text and images, plus a paged comment list where the user can
 * comment, reply and like. getDetail fills the header only on its first success and appends each
 * further page, with index and is_end driving the adapter's load-more. Tapping a comment stores a
 * reply target in level, auid and pos. doPL sends either a top-level comment or a reply, and the
 * reply target is cleared after a successful send or when the keyboard closes on empty input. doDZ
 * toggles a like and updates the row in place from the server's message.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.ConversationDetailResponse;
import com.milarix.recruitandstudents.Bean.CoversationPLResponse;
import com.milarix.recruitandstudents.Bean.DZGZResponse;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.callbck.JsonCallback;
import com.milarix.recruitandstudents.loadmore.CustomLoadMoreView;
import com.milarix.recruitandstudents.ui.adapter.CommentListAdapter;
import com.milarix.recruitandstudents.ui.adapter.ConversationDetailImageAdapter;
import com.milarix.recruitandstudents.ui.widget.MyEditText;
import com.milarix.recruitandstudents.ui.widget.MyListView;
import com.milarix.recruitandstudents.utils.OkGoUtil;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.ToastUtils;
import com.milarix.recruitandstudents.utils.UIUtils;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.slv)
    ScrollView slv;
    @BindView(R.id.civ_image)
    CircleImageView civ_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_before_time)
    TextView tv_before_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_ht_content)
    TextView tv_ht_content;
    @BindView(R.id.mlv_detail_img)
    MyListView mlv_detail_img;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.et_content)
    MyEditText et_content;
    @BindView(R.id.but_qr)
    Button but_qr;
    private CommentListAdapter commentListAdapter;
    private ConversationDetailImageAdapter conversationDetailImageAdapter;
    private View notDataView;//空布局
    private View errorView;//错误布局
    /**
     * Backs the image list; it is refilled only on the first successful detail load.
     */
    private List<ConversationDetailResponse.DataBean.InfoBean.ImgBean> imgBeanList = new ArrayList<>();
    /**
     * Backs the comment adapter: pages are appended at the end, a new top-level comment is
     * inserted at index 0, and a reply replaces the comment it answers.
     */
    private List<ConversationDetailResponse.DataBean.CommentListBean> itemList = new ArrayList<>();
    private List<ConversationDetailResponse.DataBean.CommentListBean.AnswerListBean> answerListBeen = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1 and goes up only after a successful page, so a
     * failed load retries the same page.
     */
    private int index = 1;
    /**
     * Set once a page comes back with no comments, after which load-more requests stop calling the
     * server.
     */
    private boolean is_end = false;
    /**
     * True until the topic header has been filled, so later pages do not redraw it.
     */
    private boolean is_f = true;
    private String id;
    /**
     * auid and level stay empty for a top-level comment; tapping a comment sets them to that
     * comment's uid and id, so the next send becomes a reply.
     */
    private String auid = "";
    private String level = "";
    /**
     * Row index of the tapped comment; it is only used when a reply is sent.
     */
    private int pos = 0;
    private List<String> nextlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // On recreation the topic id comes from the saved bundle, because the launching intent may
        // no longer carry it.
        if (savedInstanceState == null) {
            id = intent.getStringExtra("id");
        } else {
            id = savedInstanceState.getString("id");
        }
        // The first request loads page 1 along with the topic header.
        getDetail();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("话题详情");
        // Nested scrolling is turned off so the comment list scrolls together with the enclosing
        // ScrollView.
        rv_comment.setNestedScrollingEnabled(false);
        rv_comment.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment.setLayoutManager(linearLayoutManager);

        commentListAdapter = new CommentListAdapter(mContext, R.layout.item_comment, itemList);
        commentListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Reaching the end of the list calls onLoadMoreRequested, which either fetches the next
        // page or ends loading.
        commentListAdapter.setOnLoadMoreListener(this, rv_comment);
        commentListAdapter.setLoadMoreView(new CustomLoadMoreView());
        rv_comment.setAdapter(commentListAdapter);


        // Both the empty and the error view retry the same way: they reset is_end, set index back
        // to 1 and call getDetail again.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_comment.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {//空页面
            @Override
            public void onClick(View view) {
                is_end = false;
                index = 1;
                getDetail();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_comment.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {//错误页面
            @Override
            public void onClick(View v) {
                is_end = false;
                index = 1;
                getDetail();
            }
        });

        commentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping a comment makes it the reply target. doPL later sends its id as level
                // and its uid as auid, and replaces row i with the server's updated copy.
                level = itemList.get(i).getId();
                auid = itemList.get(i).getUid();
                pos = i;
                et_content.setHint("回复:" + itemList.get(i).getComment_user_nickname());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opens the keyboard on the input so the user can type the reply at once.
                imm.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        commentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    //赞
                    case R.id.cb_a_zan:
                        // The comment id goes to the server, and i lets the reply update that
                        // row's like state and count in place.
                        doDZ(itemList.get(i).getId(),i);
                        break;
                }
            }
        });
        //展示的图片列表
        conversationDetailImageAdapter = new ConversationDetailImageAdapter(this, imgBeanList);
        mlv_detail_img.setAdapter(conversationDetailImageAdapter);
        mlv_detail_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is rebuilt on every tap, so the preview always gets every image and
                // opens at the tapped position.
                nextlist.clear();
                // With no images, nothing is opened.
                if (imgBeanList.size() > 0) {
                    for (int j = 0; j < imgBeanList.size(); j++) {
                        nextlist.add(imgBeanList.get(j).getImg());
                    }
                    Intent intent = new Intent(ConversationDetailActivity.this, My_previewActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("nextlist", (ArrayList<String>) nextlist);
                    startActivity(intent);
                }
            }
        });
        but_qr.setOnClickListener(this);
        et_content.setOnKeyBoardHideListener(new MyEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                // If the keyboard closes while the input is empty, the reply target is dropped, so
                // the next send becomes a top-level comment.
                if (et_content.getText().toString().trim().equals("")) {
                    level = "";
                    auid = "";
                    et_content.setText("");
                    et_content.setHint("写评论...");

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_qr:
                // An empty stored uid means nobody is logged in, so the login screen opens instead
                // of sending.
                if (!PreferenceHelper.getString("uid", "").equals("")) {
                    doPL(pos);
                } else {
                    startActivity(new Intent(ConversationDetailActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Posts the input text together with auid and level; the first element of the response data is
     * the full resulting comment with its replies. If the data list comes back empty, nothing
     * changes locally and the text stays in the input.
     */
    private void doPL(final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("content", et_content.getText().toString().trim());
        map.put("auid", auid);
        map.put("level", level);
        OkGoUtil.postRequest("https://www.server.example/index.php?s=/Home/App/comment", ConversationDetailActivity.this, map, new JsonCallback<CoversationPLResponse>() {
            @Override
            public void onSuccess(Response<CoversationPLResponse> response) {
                if (response.body().isSucc()) {
                    if (response.body().getData().size() > 0) {
                        // With no reply target, the new comment goes to the top of the list marked
                        // as not liked. For a reply, the row at pos is replaced with the server's
                        // copy and its old like state is kept: for example, replying to row 2
                        // replaces itemList[2] with the new answer list.
                        if (auid.equals("")) {
                            // A fresh list is built for each send, so rows added earlier keep
                            // their own answer lists.
                            answerListBeen = new ArrayList<>();
                            if (response.body().getData().get(0).getAnswer_list().size() > 0) {
                                for (int i = 0; i < response.body().getData().get(0).getAnswer_list().size(); i++) {
                                    answerListBeen.add(new ConversationDetailResponse.DataBean.CommentListBean.AnswerListBean(response.body().getData().get(0).getAnswer_list().get(i).getAnswer_content(), response.body().getData().get(0).getAnswer_list().get(i).getAnswer_user_nickname()
                                            , response.body().getData().get(0).getAnswer_list().get(i).getAnswer_user_img()));
                                }
                            }
                            itemList.add(0, new ConversationDetailResponse.DataBean.CommentListBean(response.body().getData().get(0).getId(), response.body().getData().get(0).getUid(), response.body().getData().get(0).getZan_count(), response.body().getData().get(0).getComment_time(), response.body().getData().get(0).getComment_content(), response.body().getData().get(0).getComment_user_nickname(), response.body().getData().get(0).getComment_user_img(), "0", answerListBeen));
                        } else {
                            answerListBeen = new ArrayList<>();
                            if (response.body().getData().get(0).getAnswer_list().size() > 0) {
                                for (int i = 0; i < response.body().getData().get(0).getAnswer_list().size(); i++) {
                                    answerListBeen.add(new ConversationDetailResponse.DataBean.CommentListBean.AnswerListBean(response.body().getData().get(0).getAnswer_list().get(i).getAnswer_content(), response.body().getData().get(0).getAnswer_list().get(i).getAnswer_user_nickname()
                                            , response.body().getData().get(0).getAnswer_list().get(i).getAnswer_user_img()));
                                }
                            }
                            itemList.set(pos, new ConversationDetailResponse.DataBean.CommentListBean(response.body().getData().get(0).getId(), response.body().getData().get(0).getUid(), response.body().getData().get(0).getZan_count(), response.body().getData().get(0).getComment_time(), response.body().getData().get(0).getComment_content(), response.body().getData().get(0).getComment_user_nickname(), response.body().getData().get(0).getComment_user_img(), itemList.get(pos).getIs_zan(), answerListBeen));

                        }
                        commentListAdapter.notifyDataSetChanged();
                        // After a successful send the reply target is cleared and the hint
                        // restored, so the next send starts as a top-level comment.
                        level = "";
                        auid = "";
                        et_content.setText("");
                        et_content.setHint("写评论...");
                        hideInput();
                    }

                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<CoversationPLResponse> response) {
                super.onError(response);
            }
        });

    }

    // 强制隐藏输入法键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; in that case nothing
        // is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * The server toggles the like, and the row is updated only from the returned message. The
     * cancel message sets is_zan to "0" and lowers the count by one, while the like message sets
     * "1" and raises it, so "5" becomes "6". Any other success message leaves the row as it was,
     * though the list is still refreshed and the message is shown.
     */
    private void doDZ(String comment_id, final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("type", "3");
        map.put("comment_id", comment_id);
        OkGoUtil.postRequest("https://www.server.example/index.php?s=/Home/App/ht_dz", ConversationDetailActivity.this, map, new JsonCallback<DZGZResponse>() {
            @Override
            public void onSuccess(Response<DZGZResponse> response) {
                if (response.body().isSucc()) {
                    if (response.body().getMsg().equals("取消点赞成功")) {
                        itemList.get(pos).setIs_zan("0");
                        itemList.get(pos).setZan_count("" + (Integer.valueOf(itemList.get(pos).getZan_count()) - 1));
                    } else if (response.body().getMsg().equals("点赞成功")) {
                        itemList.get(pos).setIs_zan("1");
                        itemList.get(pos).setZan_count("" + (Integer.valueOf(itemList.get(pos).getZan_count()) + 1));
                    }
                    commentListAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                } else {
                    commentListAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<DZGZResponse> response) {
                super.onError(response);
            }
        });
    }

    /**
     * One request returns both the topic header and page index of the comments, 20 per page, for
     * the stored user.
     */
    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("id", id);
        map.put("page", index + "");
        map.put("pagesize", "20");
        OkGoUtil.postRequest("https://www.server.example/index.php?s=/Home/App/ht_info", ConversationDetailActivity.this, map, new JsonCallback<ConversationDetailResponse>() {
            @Override
            public void onSuccess(Response<ConversationDetailResponse> response) {
                if (response.body().isSucc()) {
                    // The header and image list are filled only on the first successful response;
                    // later pages only add comments.
                    if (is_f) {
                        Glide.with(ConversationDetailActivity.this).load(response.body().getData().getInfo().getUimg()).placeholder(R.mipmap.local_image).error(R.mipmap.local_image).into(civ_image);
                        tv_name.setText(response.body().getData().getInfo().getNickname());
                        tv_before_time.setText(response.body().getData().getInfo().getCreate_time());
                        tv_type.setText(response.body().getData().getInfo().getName());
                        tv_ht_content.setText(response.body().getData().getInfo().getContent());
                        imgBeanList.clear();
                        imgBeanList.addAll(response.body().getData().getInfo().getImg());
                        conversationDetailImageAdapter.notifyDataSetChanged();
                        is_f = false;
                    }
                    // An empty page marks the end of the list, yet index still advances and the
                    // adapter still finishes loading normally.
                    if (response.body().getData().getComment_list().size() == 0) {
                        is_end = true;
                    }
                    itemList.addAll(response.body().getData().getComment_list());
                    index++;
                    commentListAdapter.notifyDataSetChanged();
                    // Marking the load complete lets the adapter fire load-more again when the
                    // user next reaches the bottom.
                    commentListAdapter.loadMoreComplete();

                } else {
                    ToastUtils.showToast(UIUtils.getContext(), response.body().getMsg());
                    // Marking the load failed lets the adapter offer a retry; since index was not
                    // advanced, the retry asks for the same page.
                    commentListAdapter.loadMoreFail();
                }

            }

            @Override
            public void onError(Response<ConversationDetailResponse> response) {
                super.onError(response);
                commentListAdapter.loadMoreFail();
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Once the end has been reached, the adapter shows its end state and no request is made.
        if (is_end) {
            commentListAdapter.loadMoreEnd();
        } else {
            getDetail();
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_conversation_detail;
    }

}
