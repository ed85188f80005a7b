/*
 * Connects RegisterActivity's annotated view fields to views found under a given root, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails if a view
 * is missing or has the wrong type, naming the field in the message. unbind nulls every bound
 * field and then the stored target, so any later call throws.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.but_get_yzm = Utils.findRequiredViewAsType(source, R.id.but_get_yzm, "field 'but_get_yzm'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.tv_register_xy = Utils.findRequiredViewAsType(source, R.id.tv_register_xy, "field 'tv_register_xy'", TextView.class);
    target.but_register = Utils.findRequiredViewAsType(source, R.id.but_register, "field 'but_register'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.et_tel = null;
    target.et_yzm = null;
    target.but_get_yzm = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.cb_agree = null;
    target.tv_register_xy = null;
    target.but_register = null;

    // Cleared last so the guard above catches repeated calls.
    this.target = null;
  }
}
