/*
 * Binds the WebView and the two choice buttons of an XY_Dialog from the inflated layout, throwing
 * right away if a required id is missing or has another type. unbind clears those fields and the
 * target, and a repeat call throws IllegalStateException instead of clearing twice.
 */
package com.milarix.recruitandstudents.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class XY_Dialog_ViewBinding<T extends XY_Dialog> implements Unbinder {
  protected T target;

  @UiThread
  public XY_Dialog_ViewBinding(T target, View source) {
    this.target = target;

    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.butBty = Utils.findRequiredViewAsType(source, R.id.but_bty, "field 'butBty'", Button.class);
    target.butTy = Utils.findRequiredViewAsType(source, R.id.but_ty, "field 'butTy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webContent = null;
    target.butBty = null;
    target.butTy = null;

    this.target = null;
  }
}
