/*
 * Binds a RecruitHomePageActivity's TabLayout and ViewPager from source when constructed and nulls
 * both in unbind, which throws on a second call.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class RecruitHomePageActivity_ViewBinding<T extends RecruitHomePageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecruitHomePageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views must exist in source with these types, otherwise construction fails with an error
    // naming the quoted field.
    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", TabLayout.class);
    target.vp_home_page = Utils.findRequiredViewAsType(source, R.id.vp_home_page, "field 'vp_home_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_top = null;
    target.vp_home_page = null;

    this.target = null;
  }
}
