/*
 * Gives a RechargeActivity its balance text, amount input and recharge button from source at
 * construction, and clears them in unbind. unbind throws if called after target is already null.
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

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // All three views are required. The first one that is missing or of another type aborts
    // binding with an error naming its field.
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    target.et_czje = Utils.findRequiredViewAsType(source, R.id.et_czje, "field 'et_czje'", EditText.class);
    target.but_recharge = Utils.findRequiredViewAsType(source, R.id.but_recharge, "field 'but_recharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ye = null;
    target.et_czje = null;
    target.but_recharge = null;

    this.target = null;
  }
}
