/*
 * Chooser screen with two buttons. One opens Gr_RZActivity and the other opens Qy_RZActivity, and
 * in each case this screen then finishes, so back from the opened screen skips over it.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.base.BaseActivity;

public class MyRZActivity extends BaseActivity {

    @BindView(R.id.but_gr_rz)
    Button but_gr_rz;
    @BindView(R.id.but_qy_rz)
    Button but_qy_rz;

    @Override
    protected void initViews() {
        setTitleMiddleText("我的认证");

        but_gr_rz.setOnClickListener(this);
        but_qy_rz.setOnClickListener(this);
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_rz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_gr_rz:
                startActivity(new Intent(MyRZActivity.this, Gr_RZActivity.class));
                // Finishing after startActivity removes this chooser from the back stack.
                finish();
                break;
            case R.id.but_qy_rz:
                startActivity(new Intent(MyRZActivity.this, Qy_RZActivity.class));
                finish();
                break;
        }
    }
}
