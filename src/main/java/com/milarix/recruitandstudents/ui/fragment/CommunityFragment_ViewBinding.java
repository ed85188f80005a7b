/*
 * Binds CommunityFragment's four view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source, requiring the view to exist with the given
 * type, and keeps the fragment as target. unbind nulls the same four fields and then the target,
 * so a second unbind throws IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing or has another
    // view type, so the layout must contain all four views.
    target.iv_ss = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'iv_ss'", ImageView.class);
    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", TabLayout.class);
    target.ll_go_add = Utils.findRequiredViewAsType(source, R.id.ll_go_add, "field 'll_go_add'", LinearLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_ss = null;
    target.tab_top = null;
    target.ll_go_add = null;
    target.vp_pager = null;

    this.target = null;
  }
}
