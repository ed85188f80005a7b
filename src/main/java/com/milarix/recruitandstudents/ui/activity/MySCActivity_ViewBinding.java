/*
 * Fills and clears the two view fields of a MySCActivity. The constructor finds each id under
 * source and casts it to the field's type, failing if the view is missing or of another type;
 * unbind nulls both fields and the stored target.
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

public class MySCActivity_ViewBinding<T extends MySCActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySCActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", TabLayout.class);
    target.vp_sc = Utils.findRequiredViewAsType(source, R.id.vp_sc, "field 'vp_sc'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_top = null;
    target.vp_sc = null;

    this.target = null;
  }
}
