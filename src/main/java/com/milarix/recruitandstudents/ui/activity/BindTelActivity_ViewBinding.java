/*
 * Connects a BindTelActivity to its layout. The constructor finds the phone input, the code input
 * and the two buttons in source and stores them in the activity's fields. unbind clears those
 * fields again, and a second unbind throws because target is already null.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class BindTelActivity_ViewBinding<T extends BindTelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindTelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type, and the error
    // names the quoted field.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.but_get_yzm = Utils.findRequiredViewAsType(source, R.id.but_get_yzm, "field 'but_get_yzm'", Button.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_tel = null;
    target.et_yzm = null;
    target.but_get_yzm = null;
    target.but_qd = null;

    this.target = null;
  }
}
