/*
 * Binds the six input and button views of a ForgetPasswordActivity by resource id and releases
 * them in unbind, which clears the same six fields and may be called only once.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an id is missing from source or belongs to a view of another class, naming the
    // field in the message.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    target.but_get_yzm = Utils.findRequiredViewAsType(source, R.id.but_get_yzm, "field 'but_get_yzm'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    target.but_find_password = Utils.findRequiredViewAsType(source, R.id.but_find_password, "field 'but_find_password'", Button.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    T target = this.target;
    // Reached on a repeated unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_tel = null;
    target.et_yzm = null;
    target.but_get_yzm = null;
    target.et_password = null;
    target.et_password_confirm = null;
    target.but_find_password = null;

    this.target = null;
  }
}
