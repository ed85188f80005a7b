/*
 * Sets an HTBKActivity's lv_ht ListView from source on construction and nulls it in unbind, which
 * may be called only once.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class HTBKActivity_ViewBinding<T extends HTBKActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HTBKActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup and type cast happen together, so a missing or mistyped view ends construction with
    // an error.
    target.lv_ht = Utils.findRequiredViewAsType(source, R.id.lv_ht, "field 'lv_ht'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_ht = null;

    this.target = null;
  }
}
