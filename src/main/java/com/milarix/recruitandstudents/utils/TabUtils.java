/*
 * Sizes each TabLayout tab to the width of its text so the indicator matches the text. reflex
 * posts its work to the view's queue, reads the tab strip and each tab's text view through
 * reflection, then gives every tab its text width plus equal side margins. Those margins centre
 * the tab in an even share of the layout width. Any exception along the way is printed and ends
 * the pass.
 */
package com.milarix.recruitandstudents.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * TabLayout 工具
 */
public class TabUtils {

    /**
     * 让指示器宽度等于文字宽度
     */
    public static void reflex(final TabLayout tabLayout) {
        // Posted so that it runs on the UI thread after the current pass, when widths are usually
        // known; a zero width is still handled below.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Looks for slidingTabIndicator first and falls back to mTabStrip.
                    LinearLayout tabStrip = (LinearLayout) getField(tabLayout, TabLayout.class, "slidingTabIndicator", "mTabStrip");
                    int count = tabStrip.getChildCount();
                    if (count == 0) {
                        return;
                    }
                    int total = tabLayout.getWidth();
                    if (total == 0) {
                        // Before layout the width can be 0, so the screen width is used in its
                        // place.
                        total = tabLayout.getResources().getDisplayMetrics().widthPixels;
                    }
                    // With 1080 px and 4 tabs, each slot is 270. A text 120 px wide gets width 120
                    // and margins of (270 − 120)/2 = 75 on each side. A text wider than its slot
                    // gets no margin.
                    int slot = total / count;
                    for (int i = 0; i < count; i++) {
                        View tabView = tabStrip.getChildAt(i);
                        TextView textView = (TextView) getField(tabView, tabView.getClass(), "textView", "mTextView");
                        tabView.setPadding(0, 0, 0, 0);
                        tabView.setMinimumWidth(0);
                        int width = textView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) is UNSPECIFIED in both directions, which yields the
                            // text's natural width.
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        int margin = Math.max(0, (slot - width) / 2);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Weight 0 keeps the strip from stretching the tabs back to equal widths.
                        params.weight = 0;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads a private field by name and tries oldName only when name is absent. Other reflection
     * errors go to the caller.
     */
    private static Object getField(Object obj, Class<?> cls, String name, String oldName) throws Exception {
        Field field;
        try {
            field = cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            field = cls.getDeclaredField(oldName);
        }
        field.setAccessible(true);
        return field.get(obj);
    }
}
