/*
 * Connects the fourteen view fields of a MyVipActivity to views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id under the given root and
 * assigns it to the matching field. unbind clears those same fields and drops the target, so each
 * instance serves a single bind and unbind cycle.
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
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.milarix.recruitandstudents.ui.widget.MyListView;

public class MyVipActivity_ViewBinding<T extends MyVipActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value afterwards marks the
   * binding as cleared.
   */
  protected T target;

  @UiThread
  public MyVipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws, naming the quoted field, if the id is absent under source or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails as soon as the binding is built, not later on first use.
    target.tv_vip_end_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_end_time, "field 'tv_vip_end_time'", TextView.class);
    target.tv_vip_qy = Utils.findRequiredViewAsType(source, R.id.tv_vip_qy, "field 'tv_vip_qy'", TextView.class);
    target.cb_dx = Utils.findRequiredViewAsType(source, R.id.cb_dx, "field 'cb_dx'", CheckBox.class);
    target.et_dx_min = Utils.findRequiredViewAsType(source, R.id.et_dx_min, "field 'et_dx_min'", EditText.class);
    target.et_dx_max = Utils.findRequiredViewAsType(source, R.id.et_dx_max, "field 'et_dx_max'", EditText.class);
    target.cb_jbf = Utils.findRequiredViewAsType(source, R.id.cb_jbf, "field 'cb_jbf'", CheckBox.class);
    target.et_jbf_min = Utils.findRequiredViewAsType(source, R.id.et_jbf_min, "field 'et_jbf_min'", EditText.class);
    target.et_jbf_max = Utils.findRequiredViewAsType(source, R.id.et_jbf_max, "field 'et_jbf_max'", EditText.class);
    target.mgv_fl = Utils.findRequiredViewAsType(source, R.id.mgv_fl, "field 'mgv_fl'", MyGridView.class);
    target.tv_qy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tv_qy'", TextView.class);
    // The value assigned is a TextView, so this field's declared type must accept a TextView.
    target.et_jg_name = Utils.findRequiredViewAsType(source, R.id.et_jg_name, "field 'et_jg_name'", TextView.class);
    target.but_add_jg = Utils.findRequiredViewAsType(source, R.id.but_add_jg, "field 'but_add_jg'", Button.class);
    target.mlv_jg = Utils.findRequiredViewAsType(source, R.id.mlv_jg, "field 'mlv_jg'", MyListView.class);
    target.but_bc = Utils.findRequiredViewAsType(source, R.id.but_bc, "field 'but_bc'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields read as null, so code that still touches them
    // after unbinding gets a NullPointerException.
    target.tv_vip_end_time = null;
    target.tv_vip_qy = null;
    target.cb_dx = null;
    target.et_dx_min = null;
    target.et_dx_max = null;
    target.cb_jbf = null;
    target.et_jbf_min = null;
    target.et_jbf_max = null;
    target.mgv_fl = null;
    target.tv_qy = null;
    target.et_jg_name = null;
    target.but_add_jg = null;
    target.mlv_jg = null;
    target.but_bc = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
