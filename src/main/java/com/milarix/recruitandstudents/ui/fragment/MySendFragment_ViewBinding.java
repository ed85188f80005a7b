/*
 * Binds a MySendFragment's swipe-menu list and its empty and error containers through ButterKnife.
 * unbind() clears all three and then the target, and it throws if repeated.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MySendFragment_ViewBinding<T extends MySendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MySendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list id must hold a SwipeMenuRecyclerView, not a plain RecyclerView, because the lookup
    // casts to that class.
    target.rv_my_rend = Utils.findRequiredViewAsType(source, R.id.rv_my_rend, "field 'rv_my_rend'", SwipeMenuRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Both container ids must exist in the layout, or binding stops here with an exception.
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_my_rend = null;
    target.ll_empty = null;
    target.ll_error = null;

    this.target = null;
  }
}
