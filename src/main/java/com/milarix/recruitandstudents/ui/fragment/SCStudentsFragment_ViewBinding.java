/*
 * Attaches an SCStudentsFragment's one list field through ButterKnife and detaches it in unbind(),
 * which works only once.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class SCStudentsFragment_ViewBinding<T extends SCStudentsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SCStudentsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed rv_sc_zs view makes this lookup throw and name the field.
    target.rv_sc_zs = Utils.findRequiredViewAsType(source, R.id.rv_sc_zs, "field 'rv_sc_zs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_sc_zs = null;

    this.target = null;
  }
}
