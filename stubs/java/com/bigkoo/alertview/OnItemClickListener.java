// Stand-in for AlertView's OnItemClickListener (not served here): position -1 is cancel, 0.. the other buttons.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
