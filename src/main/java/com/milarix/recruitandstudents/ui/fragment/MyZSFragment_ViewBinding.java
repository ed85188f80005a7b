/*
 * Binds a MyZSFragment's rv_my_release list, empty and error containers and refresh layout from
 * its root view through ButterKnife. unbind() releases the same four fields and then the target,
 * once.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyZSFragment_ViewBinding<T extends MyZSFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyZSFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The first failing lookup throws and names its field, which leaves the fields after it
    // unbound.
    target.rv_my_release = Utils.findRequiredViewAsType(source, R.id.rv_my_release, "field 'rv_my_release'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on any second unbind(), because the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_my_release = null;
    target.ll_empty = null;
    target.ll_error = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
