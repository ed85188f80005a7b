/*
 * Binds a SearchHtActivity's toolbar, result list, keyword box and search button from a root view
 * through ButterKnife. unbind() nulls the same four fields and then the target, and throws
 * IllegalStateException if it is called again.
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

public class SearchHtActivity_ViewBinding<T extends SearchHtActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchHtActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view under rv_ss_ht must be a RecyclerView; any other type makes the cast inside this
    // lookup fail with an exception naming the field.
    target.rv_ss_ht = Utils.findRequiredViewAsType(source, R.id.rv_ss_ht, "field 'rv_ss_ht'", RecyclerView.class);
    target.et_key_word = Utils.findRequiredViewAsType(source, R.id.et_key_word, "field 'et_key_word'", EditText.class);
    target.but_do_ss = Utils.findRequiredViewAsType(source, R.id.but_do_ss, "field 'but_do_ss'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rv_ss_ht = null;
    target.et_key_word = null;
    target.but_do_ss = null;

    this.target = null;
  }
}
