/*
 * Binds the six profile and booking views of a FwDetailActivity by resource id, and unbind clears
 * the same six fields again; a binding can be unbound only once.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FwDetailActivity_ViewBinding<T extends FwDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeat call.
   */
  protected T target;

  @UiThread
  public FwDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, naming the field in the error.
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_fw_name = Utils.findRequiredViewAsType(source, R.id.tv_fw_name, "field 'tv_fw_name'", TextView.class);
    target.tv_fw_zw = Utils.findRequiredViewAsType(source, R.id.tv_fw_zw, "field 'tv_fw_zw'", TextView.class);
    target.tv_fw_js = Utils.findRequiredViewAsType(source, R.id.tv_fw_js, "field 'tv_fw_js'", TextView.class);
    target.but_yuyue = Utils.findRequiredViewAsType(source, R.id.but_yuyue, "field 'but_yuyue'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields here are still cleared.
   */
  @Override
  @CallSuper 
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civ_header = null;
    target.iv_sex = null;
    target.tv_fw_name = null;
    target.tv_fw_zw = null;
    target.tv_fw_js = null;
    target.but_yuyue = null;

    this.target = null;
  }
}
