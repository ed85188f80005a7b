/*
 * Hosts a three-page search screen: a tab strip over a ViewPager holding SearchAllFragment,
 * SearchRecruitFragment and SearchStudentsFragment, plus one keyword box and search button shared
 * by all pages. onCreate reads which page to open from the launching intent or the saved state,
 * builds the pages and selects the start page; onSaveInstanceState stores the same key. Pressing
 * search posts the trimmed keyword on the default EventBus as the event type that matches the
 * selected tab, and whichever subscriber handles that type runs the query.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.recruitandstudents.Bean.SearchAllEvent;
import com.milarix.recruitandstudents.Bean.SearchRecuitEvent;
import com.milarix.recruitandstudents.Bean.SearchStudentsEvent;
import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.adapter.HomePageAdapter;
import com.milarix.recruitandstudents.ui.adapter.SearchAdapter;
import com.milarix.recruitandstudents.ui.fragment.SearchAllFragment;
import com.milarix.recruitandstudents.ui.fragment.SearchRecruitFragment;
import com.milarix.recruitandstudents.ui.fragment.SearchStudentsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tab labels in page order; onClick compares the selected tab's label against these same
     * strings, so their order must match fragmentList.
     */
    private List<String> tabList = new ArrayList<String>();
    @BindView(R.id.tab_top)
    TabLayout tab_top;
    @BindView(R.id.vp_search)
    ViewPager vp_search;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private HomePageAdapter homePageAdapter;
    private SearchAllFragment searchAllFragment;
    private SearchRecruitFragment searchRecruitFragment;
    private SearchStudentsFragment searchStudentsFragment;
    /**
     * Start-page key: "all", "zp" or "zs" select pages 0, 1 and 2; any other value leaves the
     * pager on its first page.
     */
    private String type = "";
    private SearchAdapter searchAdapter;
    @BindView(R.id.et_key_word)
    EditText et_key_word;
    @BindView(R.id.but_do_ss)
    Button but_do_ss;

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_search;
    }


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A fresh launch takes the key from the intent extra; after recreation the value written
        // by onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            type = intent.getStringExtra("type");
        } else {
            type = savedInstanceState.getString("type");
        }
        tabList.add("全部");
        tabList.add("招聘");
        tabList.add("招生");
        tab_top.addTab(tab_top.newTab().setText(tabList.get(0)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(1)));
        tab_top.addTab(tab_top.newTab().setText(tabList.get(2)));
        searchAllFragment = new SearchAllFragment();
        searchRecruitFragment = new SearchRecruitFragment();
        searchStudentsFragment = new SearchStudentsFragment();
        fragmentList.add(searchAllFragment);
        fragmentList.add(searchRecruitFragment);
        fragmentList.add(searchStudentsFragment);
        // The adapter gets both lists, so position i of fragmentList pairs with label i of
        // tabList.
        homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vp_search.setAdapter(homePageAdapter);
        tab_top.setupWithViewPager(vp_search);

        but_do_ss.setOnClickListener(this);
        // Example: launched with type "zs", setCurrentItem(2) opens the third page,
        // searchStudentsFragment.
        if (type.equals("all")) {
            vp_search.setCurrentItem(0);
        } else if (type.equals("zp")) {
            vp_search.setCurrentItem(1);
        } else if (type.equals("zs")) {
            vp_search.setCurrentItem(2);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_do_ss:
                // The event class follows the tab selected when the button is pressed, not the
                // start type. For example, with the second tab selected and "java " typed, a
                // SearchRecuitEvent carrying "java" is posted.
                if (tabList.get(tab_top.getSelectedTabPosition()).equals("全部")) {
                    EventBus.getDefault().post(new SearchAllEvent(et_key_word.getText().toString().trim()));
                } else if (tabList.get(tab_top.getSelectedTabPosition()).equals("招聘")) {
                    EventBus.getDefault().post(new SearchRecuitEvent(et_key_word.getText().toString().trim()));
                } else if (tabList.get(tab_top.getSelectedTabPosition()).equals("招生")) {
                    EventBus.getDefault().post(new SearchStudentsEvent(et_key_word.getText().toString().trim()));
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadMoreRequested() {
    }
}
