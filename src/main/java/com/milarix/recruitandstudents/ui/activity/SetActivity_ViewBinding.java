/*
 * Looks up five views of a SetActivity by id in the given root view and stores each, cast to its
 * widget type, in the activity's field. unbind nulls them and the target again, and throws if
 * called a second time.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw with the field's
    // name, so layout mismatches fail at bind time.
    target.ll_cg_password = Utils.findRequiredViewAsType(source, R.id.ll_cg_password, "field 'll_cg_password'", LinearLayout.class);
    target.ll_bind_tel = Utils.findRequiredViewAsType(source, R.id.ll_bind_tel, "field 'll_bind_tel'", LinearLayout.class);
    target.ll_v = Utils.findRequiredViewAsType(source, R.id.ll_v, "field 'll_v'", LinearLayout.class);
    target.tv_v = Utils.findRequiredViewAsType(source, R.id.tv_v, "field 'tv_v'", TextView.class);
    target.ll_out_login = Utils.findRequiredViewAsType(source, R.id.ll_out_login, "field 'll_out_login'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_cg_password = null;
    target.ll_bind_tel = null;
    target.ll_v = null;
    target.tv_v = null;
    target.ll_out_login = null;

    this.target = null;
  }
}
