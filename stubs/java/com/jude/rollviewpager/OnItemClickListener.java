// Stand-in for RollViewPager's OnItemClickListener (not served here): a tap on the current page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
