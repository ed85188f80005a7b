/*
 * Binds a ConversationFragment's topic list, refresh container, top banner pager and category grid
 * from its root view through ButterKnife. unbind() clears the four fields and then the target,
 * once.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.milarix.recruitandstudents.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ConversationFragment_ViewBinding<T extends ConversationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_conversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rv_conversation'", RecyclerView.class);
    // The view under refreshLayout is cast to the RefreshLayout interface, so the layout may use
    // any view class that implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.image_sq_top = Utils.findRequiredViewAsType(source, R.id.image_sq_top, "field 'image_sq_top'", RollPagerView.class);
    target.gv_fl = Utils.findRequiredViewAsType(source, R.id.gv_fl, "field 'gv_fl'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_conversation = null;
    target.refreshLayout = null;
    target.image_sq_top = null;
    target.gv_fl = null;

    this.target = null;
  }
}
