/*
 * Two-tab screen that hosts MyZPFragment and MyZSFragment in ll_fragment, with a title-bar button
 * that opens MyFBActivity. The fragments are added under the tags zp and zs. initViews looks them
 * up by those tags first, so after recreation the restored instances are reused instead of a
 * second copy being added on top. Each tab switch hides every known fragment and shows the chosen
 * one.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.fragment.MyZPFragment;
import com.milarix.recruitandstudents.ui.fragment.MyZSFragment;

public class MyReleaseActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_top)
    TabLayout tab_top;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;

    private MyZPFragment myZPFragment;
    private MyZSFragment myZSFragment;


    @Override
    protected void initViews() {
        setTitleMiddleText("我的发布");
        // showTitleRightBtn comes from BaseActivity; the title-bar view tv_public_title_right is
        // then given this activity as its click listener, and onClick handles it.
        showTitleRightBtn("发布", 0);

        tab_top.addTab(tab_top.newTab().setText("招聘"));
        tab_top.addTab(tab_top.newTab().setText("招生"));

        tv_public_title_right.setOnClickListener(this);
        tab_top.addOnTabSelectedListener(this);
        //重建后找回系统恢复的fragment
        myZPFragment = (MyZPFragment) getSupportFragmentManager().findFragmentByTag("zp");
        // On a fresh start both lookups return null, so the init methods create and add new
        // fragments.
        myZSFragment = (MyZSFragment) getSupportFragmentManager().findFragmentByTag("zs");
        // The first tab was selected by addTab before the listener was registered, so
        // onTabSelected never fired for it and the first fragment is shown directly.
        initMyZPFragment();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_release;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                initMyZPFragment();
                break;
            case 1:
                initMyZSFragment();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_public_title_right:
                startActivity(new Intent(MyReleaseActivity.this, MyFBActivity.class));
                break;
        }
    }


    private void initMyZPFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myZPFragment == null) {
            myZPFragment = new MyZPFragment();
            // The tag must match the key used in initViews, or a restored fragment would not be
            // found and a duplicate would be added after recreation.
            transaction.add(R.id.ll_fragment, myZPFragment, "zp");
        }
        // The hide and show run in order within one transaction, so the fragment just added or
        // restored ends up visible and every other one hidden.
        hideFragment(transaction);
        transaction.show(myZPFragment);
        transaction.commit();
    }

    private void initMyZSFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myZSFragment == null) {
            myZSFragment = new MyZSFragment();
            transaction.add(R.id.ll_fragment, myZSFragment, "zs");
        }
        hideFragment(transaction);
        transaction.show(myZSFragment);
        transaction.commit();
    }

    //隐藏所有的fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (myZPFragment != null) {
            transaction.hide(myZPFragment);
        }
        if (myZSFragment != null) {
            transaction.hide(myZSFragment);
        }
    }
}
