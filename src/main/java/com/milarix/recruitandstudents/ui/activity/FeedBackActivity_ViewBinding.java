/*
 * Binds a FeedBackActivity's content input and confirm button from source in the constructor and
 * clears both in unbind, which works only once per binding.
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

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong type stops binding with an error naming the
    // quoted field.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.but_qd = Utils.findRequiredViewAsType(source, R.id.but_qd, "field 'but_qd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_content = null;
    target.but_qd = null;

    this.target = null;
  }
}
