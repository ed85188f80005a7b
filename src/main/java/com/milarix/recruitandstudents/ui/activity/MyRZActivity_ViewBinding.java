/*
 * Butter Knife binding for MyRZActivity. The constructor finds the two buttons in the source view
 * and assigns them to the activity, failing on a missing id or a wrong view type. unbind nulls
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class MyRZActivity_ViewBinding<T extends MyRZActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRZActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.but_gr_rz = Utils.findRequiredViewAsType(source, R.id.but_gr_rz, "field 'but_gr_rz'", Button.class);
    target.but_qy_rz = Utils.findRequiredViewAsType(source, R.id.but_qy_rz, "field 'but_qy_rz'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.but_gr_rz = null;
    target.but_qy_rz = null;

    this.target = null;
  }
}
