/*
 * Organisation home page with three swipeable tabs. The id extra is passed to the fragment behind
 * each tab. The from extra picks MyHpAlbumFragment for the third page when it equals "my", and
 * HpAlbumFragment otherwise.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAdapter;
import com.milarix.recruitandstudents.ui.fragment.HpAlbumFragment;
import com.milarix.recruitandstudents.ui.fragment.HpRecruitFragment;
import com.milarix.recruitandstudents.ui.fragment.HpStudentFragment;
import com.milarix.recruitandstudents.ui.fragment.MyHpAlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构主页: 招聘 / 招生 / 相册 三页; 从 "我的" 进入时相册可编辑
 */
public class RecruitHomePageActivity extends BaseActivity {
    @BindView(R.id.tab_top)
    TabLayout tab_top;
    @BindView(R.id.vp_home_page)
    ViewPager vp_home_page;

    /**
     * Titles and pages are matched by index, so tabList and fragmentList must be filled in the
     * same order and to the same length.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private HomePageAdapter homePageAdapter;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_recruit_home_page;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("机构主页");
        String id = getIntent().getStringExtra("id");
        String from = getIntent().getStringExtra("from");

        tabList.add("招聘");
        tabList.add("招生");
        tabList.add("相册");
        fragmentList.add(HpRecruitFragment.newInstance(id));
        fragmentList.add(HpStudentFragment.newInstance(id));
        // The constant comes first, so a missing from extra (null) simply falls through to
        // HpAlbumFragment.
        if ("my".equals(from)) {
            fragmentList.add(MyHpAlbumFragment.newInstance(id));
        } else {
            fragmentList.add(HpAlbumFragment.newInstance(id));
        }
        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vp_home_page.setAdapter(homePageAdapter);
        // TabLayout builds its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        tab_top.setupWithViewPager(vp_home_page);
    }

    @Override
    public void onClick(View view) {

    }
}
