/*
 * Attaches the RecyclerView found under rv_fw in source to a FwHelperActivity and detaches it in
 * unbind. unbind throws if run after the target has been cleared.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class FwHelperActivity_ViewBinding<T extends FwHelperActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FwHelperActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_fw = Utils.findRequiredViewAsType(source, R.id.rv_fw, "field 'rv_fw'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_fw = null;

    // After this the binding holds no reference to the activity, and any further unbind call
    // fails.
    this.target = null;
  }
}
