/*
 * Butter Knife binding for MyFBActivity. The constructor finds the two buttons in the source view
 * and assigns them to the activity, failing on a missing id or a wrong view type. unbind nulls
 * both fields and the target, so calling it twice throws IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class MyFBActivity_ViewBinding<T extends MyFBActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFBActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.but_zp_fb = Utils.findRequiredViewAsType(source, R.id.but_zp_fb, "field 'but_zp_fb'", Button.class);
    target.but_zs_fb = Utils.findRequiredViewAsType(source, R.id.but_zs_fb, "field 'but_zs_fb'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.but_zp_fb = null;
    target.but_zs_fb = null;

    this.target = null;
  }
}
