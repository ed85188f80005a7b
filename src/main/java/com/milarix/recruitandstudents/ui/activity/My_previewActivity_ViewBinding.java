/*
 * Supplies a My_previewActivity with its ViewPager and its page-counter TextView from source, and
 * nulls both in unbind. Only one unbind per binding is allowed.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class My_previewActivity_ViewBinding<T extends My_previewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public My_previewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in source with the stated type, or construction stops with an error
    // naming the field.
    target.vp_preview = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'vp_preview'", ViewPager.class);
    target.tv_preview_num = Utils.findRequiredViewAsType(source, R.id.tv_preview_num, "field 'tv_preview_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_preview = null;
    target.tv_preview_num = null;

    this.target = null;
  }
}
