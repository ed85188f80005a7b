/*
 * Binds rv_balance for BalanceListActivity: the constructor finds the view by id in source and
 * stores it on the target, and unbind clears both; calling unbind twice throws
 * IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class BalanceListActivity_ViewBinding<T extends BalanceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BalanceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_balance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rv_balance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_balance = null;

    // Dropping target is what makes a second unbind fail the null check above.
    this.target = null;
  }
}
