/*
 * Binds the search fragment's list and refresh layout from its inflated view into the target's
 * fields, and clears them again in unbind, which may run only once for each binding.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchRecruitFragment_ViewBinding<T extends SearchRecruitFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchRecruitFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class.
    // The quoted field name labels the error raised when the view is absent.
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_all = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
