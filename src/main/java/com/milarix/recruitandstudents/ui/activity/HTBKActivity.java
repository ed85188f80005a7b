/*
 * Shows a list backed by MkAdapter and filled with fixed items in initViews; clicks are ignored.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;
import com.milarix.recruitandstudents.ui.adapter.MkAdapter;

import java.util.ArrayList;
import java.util.List;

public class HTBKActivity extends BaseActivity {

    @BindView(R.id.lv_ht)
    ListView lv_ht;
    private MkAdapter mkAdapter;
    private List<String> itemList = new ArrayList<>();

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_htbk;
    }

    @Override
    protected void initViews() {
        setTitleMiddleText("话题版块");
        // The list holds four empty strings, so it always shows four rows, and each row's text is
        // empty.
        itemList.add("");
        itemList.add("");
        itemList.add("");
        itemList.add("");
        mkAdapter = new MkAdapter(this, itemList);
        lv_ht.setAdapter(mkAdapter);
    }

    @Override
    public void onClick(View view) {

    }
}
