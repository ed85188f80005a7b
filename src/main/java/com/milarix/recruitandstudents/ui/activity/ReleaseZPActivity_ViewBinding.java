/*
 * Binds the views of ReleaseZPActivity in the ButterKnife style. The constructor looks up each
 * view by id inside source and assigns it to the matching field of target; unbind sets the same
 * fields to null and drops target. The lookup and reset lists must match field for field: a field
 * added to one and not the other is either never bound or kept after unbinding.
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

public class ReleaseZPActivity_ViewBinding<T extends ReleaseZPActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ReleaseZPActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.et_zp_name = Utils.findRequiredViewAsType(source, R.id.et_zp_name, "field 'et_zp_name'", EditText.class);
    target.tv_zp_fl = Utils.findRequiredViewAsType(source, R.id.tv_zp_fl, "field 'tv_zp_fl'", TextView.class);
    target.tv_zp_jslx = Utils.findRequiredViewAsType(source, R.id.tv_zp_jslx, "field 'tv_zp_jslx'", TextView.class);
    target.tv_zp_fzsj = Utils.findRequiredViewAsType(source, R.id.tv_zp_fzsj, "field 'tv_zp_fzsj'", TextView.class);
    target.tv_zp_sex = Utils.findRequiredViewAsType(source, R.id.tv_zp_sex, "field 'tv_zp_sex'", TextView.class);
    target.et_gz_min = Utils.findRequiredViewAsType(source, R.id.et_gz_min, "field 'et_gz_min'", EditText.class);
    target.et_gz_max = Utils.findRequiredViewAsType(source, R.id.et_gz_max, "field 'et_gz_max'", EditText.class);
    target.et_age_min = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'et_age_min'", EditText.class);
    target.et_age_max = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'et_age_max'", EditText.class);
    // Bound as the app's own MyGridView, so the layout must use that widget for this id.
    target.mgv_fl = Utils.findRequiredViewAsType(source, R.id.mgv_fl, "field 'mgv_fl'", MyGridView.class);
    // Five check boxes are bound in a row here; each needs its id present in the layout, or
    // binding fails.
    target.cb_bss = Utils.findRequiredViewAsType(source, R.id.cb_bss, "field 'cb_bss'", CheckBox.class);
    target.cb_bxlf = Utils.findRequiredViewAsType(source, R.id.cb_bxlf, "field 'cb_bxlf'", CheckBox.class);
    target.cb_jbf01 = Utils.findRequiredViewAsType(source, R.id.cb_jbf01, "field 'cb_jbf01'", CheckBox.class);
    target.cb_jbf02 = Utils.findRequiredViewAsType(source, R.id.cb_jbf02, "field 'cb_jbf02'", CheckBox.class);
    target.cb_jbf03 = Utils.findRequiredViewAsType(source, R.id.cb_jbf03, "field 'cb_jbf03'", CheckBox.class);
    target.et_zp_sm = Utils.findRequiredViewAsType(source, R.id.et_zp_sm, "field 'et_zp_sm'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    target.tv_lx_address = Utils.findRequiredViewAsType(source, R.id.tv_lx_address, "field 'tv_lx_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.cb_fl = Utils.findRequiredViewAsType(source, R.id.cb_fl, "field 'cb_fl'", CheckBox.class);
    target.but_fb = Utils.findRequiredViewAsType(source, R.id.but_fb, "field 'but_fb'", Button.class);
    target.et_bt = Utils.findRequiredViewAsType(source, R.id.et_bt, "field 'et_bt'", EditText.class);
    target.et_jbf = Utils.findRequiredViewAsType(source, R.id.et_jbf, "field 'et_jbf'", EditText.class);
    target.et_jj = Utils.findRequiredViewAsType(source, R.id.et_jj, "field 'et_jj'", EditText.class);
    target.et_week_jbf = Utils.findRequiredViewAsType(source, R.id.et_week_jbf, "field 'et_week_jbf'", EditText.class);
    target.et_holidays_jbf = Utils.findRequiredViewAsType(source, R.id.et_holidays_jbf, "field 'et_holidays_jbf'", EditText.class);
    target.et_dx = Utils.findRequiredViewAsType(source, R.id.et_dx, "field 'et_dx'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view set in the constructor, so the activity holds no views after unbinding.
    target.et_zp_name = null;
    target.tv_zp_fl = null;
    target.tv_zp_jslx = null;
    target.tv_zp_fzsj = null;
    target.tv_zp_sex = null;
    target.et_gz_min = null;
    target.et_gz_max = null;
    target.et_age_min = null;
    target.et_age_max = null;
    target.mgv_fl = null;
    target.cb_bss = null;
    target.cb_bxlf = null;
    target.cb_jbf01 = null;
    target.cb_jbf02 = null;
    target.cb_jbf03 = null;
    target.et_zp_sm = null;
    target.et_lxr = null;
    target.et_lxfs = null;
    target.tv_lx_address = null;
    target.et_address = null;
    target.cb_fl = null;
    target.but_fb = null;
    target.et_bt = null;
    target.et_jbf = null;
    target.et_jj = null;
    target.et_week_jbf = null;
    target.et_holidays_jbf = null;
    target.et_dx = null;

    // Marks the binding as cleared; later unbind calls hit the check above.
    this.target = null;
  }
}
