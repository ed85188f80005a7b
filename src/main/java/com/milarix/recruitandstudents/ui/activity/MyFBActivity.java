/*
 * Chooser screen with two buttons. One opens ReleaseZPActivity and the other opens
 * ReleaseZSActivity, and in each case this screen then finishes, so back from the form skips over
 * it. MyReleaseActivity opens this screen from its title-bar button.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;

public class MyFBActivity extends BaseActivity {

    @BindView(R.id.but_zp_fb)
    Button but_zp_fb;
    @BindView(R.id.but_zs_fb)
    Button but_zs_fb;

    @Override
    protected void initViews() {
        setTitleMiddleText("发布");

        but_zp_fb.setOnClickListener(this);
        but_zs_fb.setOnClickListener(this);
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_fb;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_zp_fb:
                startActivity(new Intent(MyFBActivity.this,ReleaseZPActivity.class));
                // Finishing right after starting the form removes the chooser from the back stack.
                finish();
                break;
            case R.id.but_zs_fb:
                startActivity(new Intent(MyFBActivity.this,ReleaseZSActivity.class));
                finish();
                break;
        }
    }
}
