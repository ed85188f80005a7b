/*
 * Butter Knife binding for MyReleaseActivity. The constructor looks up tab_top and ll_fragment in
 * the source view and assigns them to the activity, failing if either id is absent or has another
 * view type. unbind clears both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class MyReleaseActivity_ViewBinding<T extends MyReleaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyReleaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", TabLayout.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_top = null;
    target.ll_fragment = null;

    this.target = null;
  }
}
