/*
 * Binds the activity's nine view fields to views looked up by id in the inflated layout, and
 * clears them all again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and its message names the field.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class Gr_RZActivity_ViewBinding<T extends Gr_RZActivity> implements Unbinder {
  protected T target;

  @UiThread
  public Gr_RZActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'et_sfz'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.tv_lx_address = Utils.findRequiredViewAsType(source, R.id.tv_lx_address, "field 'tv_lx_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.iv_sfz_a = Utils.findRequiredViewAsType(source, R.id.iv_sfz_a, "field 'iv_sfz_a'", ImageView.class);
    target.iv_sfz_b = Utils.findRequiredViewAsType(source, R.id.iv_sfz_b, "field 'iv_sfz_b'", ImageView.class);
    target.but_tj = Utils.findRequiredViewAsType(source, R.id.but_tj, "field 'but_tj'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_sfz = null;
    target.et_tel = null;
    target.et_age = null;
    target.tv_lx_address = null;
    target.et_address = null;
    target.iv_sfz_a = null;
    target.iv_sfz_b = null;
    target.but_tj = null;

    // Dropping the activity reference lets it be collected once the bindings are cleared.
    this.target = null;
  }
}
