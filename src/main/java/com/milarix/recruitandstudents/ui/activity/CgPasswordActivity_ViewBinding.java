/*
 * Ties a CgPasswordActivity to its layout. The constructor fills its three password inputs and its
 * confirm button from source, and unbind nulls them so the activity stops holding those views.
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

public class CgPasswordActivity_ViewBinding<T extends CgPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CgPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_qr_password = Utils.findRequiredViewAsType(source, R.id.et_qr_password, "field 'et_qr_password'", EditText.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, so a repeated call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_old_password = null;
    target.et_new_password = null;
    target.et_qr_password = null;
    target.but_qd = null;

    // target is cleared last so that any later unbind hits the check above.
    this.target = null;
  }
}
