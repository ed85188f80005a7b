/*
 * Fills the lv_city field of a CityChoiceActivity from source when built and nulls it in unbind. A
 * second unbind throws because target is already null.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class CityChoiceActivity_ViewBinding<T extends CityChoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityChoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails here if the layout lacks lv_city or that view is not a ListView.
    target.lv_city = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_city = null;

    this.target = null;
  }
}
