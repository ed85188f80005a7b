/*
 * Two-tab screen that switches between MySendFragment and MyReceiveFragment inside ll_fragment.
 * Each fragment is created and added the first time its tab is shown. Every later switch hides all
 * existing fragments and shows the chosen one, so each fragment keeps its state instead of being
 * rebuilt. Tab selection drives the switch through onTabSelected.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.fragment.MyReceiveFragment;
import com.milarix.recruitandstudents.ui.fragment.MySendFragment;

public class MyApplyActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_top)
    TabLayout tab_top;
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;

    /**
     * Both stay null until their tab is first shown; hideFragment skips the null ones.
     */
    private MySendFragment mySendFragment;
    private MyReceiveFragment myReceiveFragment;

    @Override
    protected void initViews() {
        setTitleMiddleText("我的申请");

        tab_top.addTab(tab_top.newTab().setText("发出"));
        tab_top.addTab(tab_top.newTab().setText("接收"));
        tab_top.addOnTabSelectedListener(this);
        // The first tab was selected by addTab before the listener was registered, so
        // onTabSelected never fired for it and the sent fragment must be shown directly.
        initMySendFragment();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_apply;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        switch (tab.getPosition()) {
            case 0:
                initMySendFragment();
                break;
            case 1:
                initMyReceiveFragment();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    //初始化mySendFragment
    private void initMySendFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created lazily, so the add and the show below go into the same transaction and are
        // committed together.
        if (mySendFragment == null) {
            mySendFragment = new MySendFragment();
            transaction.add(R.id.ll_fragment, mySendFragment);
        }
        // Hiding everything, including a fragment just added, and then showing the chosen one
        // works because the operations run in order, so the later show wins.
        hideFragment(transaction);
        transaction.show(mySendFragment);
        transaction.commit();
    }

    //初始化myReceiveFragment
    private void initMyReceiveFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (myReceiveFragment == null) {
            myReceiveFragment = new MyReceiveFragment();
            transaction.add(R.id.ll_fragment, myReceiveFragment);
        }
        hideFragment(transaction);
        transaction.show(myReceiveFragment);
        transaction.commit();
    }

    //隐藏所有的fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (mySendFragment != null) {
            transaction.hide(mySendFragment);
        }
        if (myReceiveFragment != null) {
            transaction.hide(myReceiveFragment);
        }
    }
}
