/*
 * Binds the six view fields of an OpenVipActivity to the views under a root view, then releases
 * them. The constructor fetches each view by id and class. unbind sets them and the target to
 * null, so the instance cannot be unbound twice.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.widget.MyGridView;

public class OpenVipActivity_ViewBinding<T extends OpenVipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpenVipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is not found under source or the view is not of
    // the stated class.
    target.tv_dqye = Utils.findRequiredViewAsType(source, R.id.tv_dqye, "field 'tv_dqye'", TextView.class);
    target.tv_dq_time = Utils.findRequiredViewAsType(source, R.id.tv_dq_time, "field 'tv_dq_time'", TextView.class);
    target.mgv_time = Utils.findRequiredViewAsType(source, R.id.mgv_time, "field 'mgv_time'", MyGridView.class);
    target.tv_fwsm = Utils.findRequiredViewAsType(source, R.id.tv_fwsm, "field 'tv_fwsm'", TextView.class);
    target.but_ye_open = Utils.findRequiredViewAsType(source, R.id.but_ye_open, "field 'but_ye_open'", Button.class);
    target.but_cz = Utils.findRequiredViewAsType(source, R.id.but_cz, "field 'but_cz'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields read as null.
    target.tv_dqye = null;
    target.tv_dq_time = null;
    target.mgv_time = null;
    target.tv_fwsm = null;
    target.but_ye_open = null;
    target.but_cz = null;

    // Cleared last, so the earlier null check rejects a second unbind.
    this.target = null;
  }
}
