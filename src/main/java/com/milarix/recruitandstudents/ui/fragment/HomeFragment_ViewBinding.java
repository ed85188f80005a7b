/*
 * Binds ten views of the home screen into HomeFragment fields through ButterKnife: containers,
 * labels, a nested scroll view, the home list, a refresh layout, a banner pager and an image.
 * unbind() nulls the same ten fields in the same order, then drops the target, and throws if it
 * has already run.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.milarix.recruitandstudents.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, whose quoted field
    // name appears in the thrown exception; the fields set before it stay set.
    target.rl_ss = Utils.findRequiredViewAsType(source, R.id.rl_ss, "field 'rl_ss'", RelativeLayout.class);
    target.tv_zp_zs = Utils.findRequiredViewAsType(source, R.id.tv_zp_zs, "field 'tv_zp_zs'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_zp_zs = Utils.findRequiredViewAsType(source, R.id.ll_zp_zs, "field 'll_zp_zs'", LinearLayout.class);
    target.nsl_view = Utils.findRequiredViewAsType(source, R.id.nsl_view, "field 'nsl_view'", NestedScrollView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    // This field is cast to the concrete SmartRefreshLayout class, so the view under this id must
    // be that class or a subclass of it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.image_home_top = Utils.findRequiredViewAsType(source, R.id.image_home_top, "field 'image_home_top'", RollPagerView.class);
    target.ll_ss = Utils.findRequiredViewAsType(source, R.id.ll_ss, "field 'll_ss'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_ss = null;
    target.tv_zp_zs = null;
    target.tv_city = null;
    target.ll_zp_zs = null;
    target.nsl_view = null;
    target.rv_home = null;
    target.refreshLayout = null;
    target.image_home_top = null;
    target.ll_ss = null;
    target.iv_msg = null;

    // Clearing the target last is what makes a repeated unbind() throw at the check above.
    this.target = null;
  }
}
