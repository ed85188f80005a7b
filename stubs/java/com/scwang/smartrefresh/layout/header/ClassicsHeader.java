// Stand-in for SmartRefreshLayout's ClassicsHeader (not served here): a spinner and a state text in one line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Shows only a small spinner and a label with fixed Chinese text; the library's ClassicsHeader
 * also draws an arrow and a last-updated time line.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar mProgressView;
    private final TextView mTitleText;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);

        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressView.setVisibility(GONE);
        addView(mProgressView);

        mTitleText = new TextView(context);
        mTitleText.setText("下拉刷新");
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(15);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding / 2;
        addView(mTitleText, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == STATE_REFRESHING) {
            mProgressView.setVisibility(VISIBLE);
            mTitleText.setText("正在刷新...");
        } else {
            mProgressView.setVisibility(GONE);
            mTitleText.setText(state == STATE_RELEASE ? "释放立即刷新" : "下拉刷新");
        }
    }
}
