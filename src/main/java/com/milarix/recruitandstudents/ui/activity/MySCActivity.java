/*
 * Builds a two-tab screen: initViews fills matching lists of tab labels and fragments, hands both
 * to one HomePageAdapter set on the ViewPager, then links the TabLayout to that pager. Index 0
 * pairs the first label with SCRecruitFragment and index 1 pairs the second with
 * SCStudentsFragment.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAdapter;
import com.milarix.recruitandstudents.ui.fragment.SCRecruitFragment;
import com.milarix.recruitandstudents.ui.fragment.SCStudentsFragment;

import java.util.ArrayList;
import java.util.List;

public class MySCActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tab_top)
    TabLayout tab_top;

    @BindView(R.id.vp_sc)
    ViewPager vp_sc;

    /**
     * Tab labels in page order; entry i must line up with fragmentList entry i, so both lists keep
     * the same length and order.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();

    private SCRecruitFragment scRecruitFragment;
    private SCStudentsFragment scStudentsFragment;
    private HomePageAdapter homePageAdapter;

    @Override
    protected int getChildInflateLayout(){
        return R.layout.activity_my_sc;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("我的收藏");

        tabList.add("招聘");
        tabList.add("招生");
        tab_top.addTab(tab_top.newTab().setText(tabList.get(0)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(1)));

        // The two pages are kept in fields as well as in fragmentList.
        scRecruitFragment = new SCRecruitFragment();
        scStudentsFragment = new SCStudentsFragment();
        fragmentList.add(scRecruitFragment);
        fragmentList.add(scStudentsFragment);
        // The adapter pages through fragmentList using the activity's support fragment manager.
        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vp_sc.setAdapter(homePageAdapter);
        // Once linked, selecting a tab changes the page and swiping the pager changes the selected
        // tab; the library rebuilds the tab strip from the adapter at this call.
        tab_top.setupWithViewPager(vp_sc);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
