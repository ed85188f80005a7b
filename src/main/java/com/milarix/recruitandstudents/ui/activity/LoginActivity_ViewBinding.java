/*
 * Connects a LoginActivity to the views found in source: the phone and password inputs, the login
 * button and the two text links. unbind clears all five fields again. Every lookup is required, so
 * source must contain each id, and unbind can run only once.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order, so the first missing or mistyped view stops the remaining fields from
    // being assigned.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.but_login = Utils.findRequiredViewAsType(source, R.id.but_login, "field 'but_login'", Button.class);
    target.tv_go_register = Utils.findRequiredViewAsType(source, R.id.tv_go_register, "field 'tv_go_register'", TextView.class);
    target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_tel = null;
    target.et_password = null;
    target.but_login = null;
    target.tv_go_register = null;
    target.tv_forget_password = null;

    // target is nulled last so that a repeated unbind meets the check above.
    this.target = null;
  }
}
