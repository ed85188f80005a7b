/*
 * Looks up the nickname field and both buttons in the inflated layout and stores them in the
 * dialog's fields, failing at once if a required id is missing or of another type. unbind nulls
 * those fields and the target, so a second call throws IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class Name_Dialog_ViewBinding<T extends Name_Dialog> implements Unbinder {
  protected T target;

  @UiThread
  public Name_Dialog_ViewBinding(T target, View source) {
    this.target = target;

    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.but_qx = Utils.findRequiredViewAsType(source, R.id.but_qx, "field 'but_qx'", Button.class);
    target.but_tj = Utils.findRequiredViewAsType(source, R.id.but_tj, "field 'but_tj'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_nick = null;
    target.but_qx = null;
    target.but_tj = null;

    this.target = null;
  }
}
