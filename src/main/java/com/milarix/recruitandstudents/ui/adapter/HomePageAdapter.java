/*
 * Pages through a fixed list of fragments and takes each page's title from the same index of a
 * parallel list of tab names.
 */
package com.milarix.recruitandstudents.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器, 标题取自 tabList
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> tabList;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> tabList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabList = tabList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabList needs at least as many entries as fragmentList, or asking for the title of a
        // later page throws IndexOutOfBoundsException.
        return tabList.get(position);
    }
}
