// Stand-in for RollViewPager's HintView (not served here): the page indicator shown over a RollPagerView.
package com.jude.rollviewpager.hintview;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
