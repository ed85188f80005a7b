/*
 * Hosts a four-page community screen: a tab strip over a view pager whose pages are four child
 * fragments, plus a post button and a search icon. initViews registers with the default EventBus,
 * builds the tab titles and the fragment list in matching order, and hands both to
 * HomePageAdapter. A CommunityEvent is relayed as a page-specific event chosen by the selected
 * tab, so only the listener for that page is addressed. The post button opens the release screen
 * when a uid is stored and the login screen otherwise, and onDestroy undoes the bus registration.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milarix.recruitandstudents.Bean.CommunityEvent;
import com.milarix.recruitandstudents.Bean.ConversationEvent01;
import com.milarix.recruitandstudents.Bean.ConversationEvent02;
import com.milarix.recruitandstudents.Bean.ConversationEvent03;
import com.milarix.recruitandstudents.Bean.ConversationEvent04;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseFragment;
import com.milarix.recruitandstudents.ui.activity.LoginActivity;
import com.milarix.recruitandstudents.ui.activity.ReleaseConversationActivity;
import com.milarix.recruitandstudents.ui.activity.SearchHtActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAdapter;
import com.milarix.recruitandstudents.utils.PreferenceHelper;
import com.milarix.recruitandstudents.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment {

    @BindView(R.id.iv_ss)
    ImageView iv_ss;
    @BindView(R.id.tab_top)
    TabLayout tab_top;
    @BindView(R.id.ll_go_add)
    LinearLayout ll_go_add;

    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    /**
     * Tab titles in the same order as fragmentList, so index i in both lists describes the same
     * page.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private ConversationFragment conversationFragment;
    private HotFragment hotFragment;
    private FollowConversayionFragment followConversayionFragment;
    private MyConversayionFragment myConversayionFragment;
    private HomePageAdapter homePageAdapter;



    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_community;
    }
    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * Runs on the main thread because it reads tab_top. Selected tab 0 posts ConversationEvent01,
     * 1 posts 02, 2 posts 03 and 3 posts 04; any other position, such as -1 when nothing is
     * selected, posts nothing. ConversationFragment answers 01 by auto-refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommunityEvent event){
        if (event!=null){
            switch (tab_top.getSelectedTabPosition()){
                case 0:
                    EventBus.getDefault().post(new ConversationEvent01(""));
                    break;
                case 1:
                    EventBus.getDefault().post(new ConversationEvent02(""));
                    break;
                case 2:
                    EventBus.getDefault().post(new ConversationEvent03(""));
                    break;
                case 3:
                    EventBus.getDefault().post(new ConversationEvent04(""));
                    break;
            }
        }
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy; without that, the bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        tabList.add("话题");
        tabList.add("最热");
        tabList.add("关注");
        tabList.add("我的");
        tab_top.addTab(tab_top.newTab().setText(tabList.get(0)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(1)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(2)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(3)));
        TabUtils.reflex(tab_top);
        // Both views route to this fragment's onClick, which switches on the view id.
        ll_go_add.setOnClickListener(this);
        iv_ss.setOnClickListener(this);
        conversationFragment = new ConversationFragment();
        hotFragment = new HotFragment();
        followConversayionFragment = new FollowConversayionFragment();
        myConversayionFragment = new MyConversayionFragment();
        fragmentList.add(conversationFragment);
        fragmentList.add(hotFragment);
        fragmentList.add(followConversayionFragment);
        fragmentList.add(myConversayionFragment);
        // The child fragment manager scopes the four pages to this fragment rather than to the
        // host activity.
        homePageAdapter = new HomePageAdapter(getChildFragmentManager(),fragmentList,tabList);
        vp_pager.setAdapter(homePageAdapter);
        // Ties tab selection to paging, so swiping changes the selected tab position that
        // onMoonEvent reads.
        tab_top.setupWithViewPager(vp_pager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getUserVisibleHint()) {
            if (mContext!=null){

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_go_add:
                // An empty stored uid is treated as signed out, so the user is sent to
                // LoginActivity instead of the post screen.
                if (!PreferenceHelper.getString("uid","").equals("")){
                    mContext.startActivity(new Intent(mContext, ReleaseConversationActivity.class));
                }else{
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            case R.id.iv_ss:
                Intent intent = new Intent(mContext, SearchHtActivity.class);
                // The search screen receives an empty class_type extra from here.
                intent.putExtra("class_type","");
                mContext.startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this subscriber so no CommunityEvent reaches it after destruction.
        EventBus.getDefault().unregister(this);
    }

}
