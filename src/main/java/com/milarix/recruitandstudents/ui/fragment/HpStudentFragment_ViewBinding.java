/*
 * Attaches an HpStudentFragment's one RecyclerView field through ButterKnife and detaches it in
 * unbind(), which refuses to run twice.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class HpStudentFragment_ViewBinding<T extends HpStudentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HpStudentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed rv_hp_students view makes this lookup throw with the quoted field
    // name.
    target.rv_hp_students = Utils.findRequiredViewAsType(source, R.id.rv_hp_students, "field 'rv_hp_students'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_hp_students = null;

    this.target = null;
  }
}
