/*
 * Shows a titled screen with the conversationlist layout; it reacts to no clicks, because onClick
 * does nothing.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;

public class ConversationListActivity extends BaseActivity{
    @Override
    protected void initViews() {
        setTitleMiddleText("消息");
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.conversationlist;
    }

    @Override
    public void onClick(View v) {

    }
}
