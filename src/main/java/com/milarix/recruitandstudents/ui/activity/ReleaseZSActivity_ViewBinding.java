/*
 * Wires thirteen views from a layout into the fields of a ReleaseZSActivity and later releases
 * them. The constructor looks up each view by id in the given root view and assigns it, cast to
 * its widget type, to the matching field. unbind nulls those same fields and drops the target, so
 * it must follow the constructor and may run only once.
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

public class ReleaseZSActivity_ViewBinding<T extends ReleaseZSActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards is what marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public ReleaseZSActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view is of another class. A layout change that drops or retypes one of these
    // views therefore fails here at bind time rather than as a later null.
    target.et_zy_name = Utils.findRequiredViewAsType(source, R.id.et_zy_name, "field 'et_zy_name'", EditText.class);
    target.tv_zs_fl = Utils.findRequiredViewAsType(source, R.id.tv_zs_fl, "field 'tv_zs_fl'", TextView.class);
    target.tv_zs_skfs = Utils.findRequiredViewAsType(source, R.id.tv_zs_skfs, "field 'tv_zs_skfs'", TextView.class);
    target.tv_zs_ksfs = Utils.findRequiredViewAsType(source, R.id.tv_zs_ksfs, "field 'tv_zs_ksfs'", TextView.class);
    target.et_zsfy = Utils.findRequiredViewAsType(source, R.id.et_zsfy, "field 'et_zsfy'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    target.tv_lx_address = Utils.findRequiredViewAsType(source, R.id.tv_lx_address, "field 'tv_lx_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_kcjs = Utils.findRequiredViewAsType(source, R.id.et_kcjs, "field 'et_kcjs'", EditText.class);
    target.et_zfsm = Utils.findRequiredViewAsType(source, R.id.et_zfsm, "field 'et_zfsm'", EditText.class);
    target.et_sksj = Utils.findRequiredViewAsType(source, R.id.et_sksj, "field 'et_sksj'", EditText.class);
    target.et_zssm = Utils.findRequiredViewAsType(source, R.id.et_zssm, "field 'et_zssm'", EditText.class);
    target.but_fb = Utils.findRequiredViewAsType(source, R.id.but_fb, "field 'but_fb'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected here, because target was set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_zy_name = null;
    target.tv_zs_fl = null;
    target.tv_zs_skfs = null;
    target.tv_zs_ksfs = null;
    target.et_zsfy = null;
    target.et_lxfs = null;
    target.tv_lx_address = null;
    target.et_address = null;
    target.et_kcjs = null;
    target.et_zfsm = null;
    target.et_sksj = null;
    target.et_zssm = null;
    target.but_fb = null;

    this.target = null;
  }
}
