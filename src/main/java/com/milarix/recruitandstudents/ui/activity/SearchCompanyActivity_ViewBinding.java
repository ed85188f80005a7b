/*
 * Binds a SearchCompanyActivity's toolbar, company list, keyword box and search button from a root
 * view through ButterKnife. unbind() clears those four fields before dropping the target, and
 * calling it twice throws IllegalStateException.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class SearchCompanyActivity_ViewBinding<T extends SearchCompanyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchCompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw with the quoted field name in
    // its message, and the lookups after it never run.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_company = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rv_company'", RecyclerView.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    target.but_do_ss = Utils.findRequiredViewAsType(source, R.id.but_do_ss, "field 'but_do_ss'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copied into a local so the fields are cleared through one reference while this.target is
    // reset last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_company = null;
    target.et_key_word = null;
    target.but_do_ss = null;

    this.target = null;
  }
}
