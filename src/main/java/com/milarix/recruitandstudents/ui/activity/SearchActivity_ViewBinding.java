/*
 * Binds the search screen's views into fields of a SearchActivity through ButterKnife and clears
 * them again. The constructor fills the tab strip, pager, keyword box, search button and toolbar
 * from the given root view. unbind() nulls exactly those five fields and then drops its target, so
 * each binding can be unbound only once.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view has another type, so the layout must contain all five views.
    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", TabLayout.class);
    target.vp_search = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vp_search'", ViewPager.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    target.but_do_ss = Utils.findRequiredViewAsType(source, R.id.but_do_ss, "field 'but_do_ss'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab_top = null;
    target.vp_search = null;
    target.et_key_word = null;
    target.but_do_ss = null;
    target.toolbar = null;

    this.target = null;
  }
}
