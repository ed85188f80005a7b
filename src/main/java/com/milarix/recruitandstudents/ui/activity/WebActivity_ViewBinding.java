/*
 * Binds and clears a WebActivity's single WebView field through ButterKnife, and unbind() is
 * allowed once per binding.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field removes the activity's hold on the WebView, so the view can be released
    // even if the activity object lives on.
    target.web_content = null;

    this.target = null;
  }
}
