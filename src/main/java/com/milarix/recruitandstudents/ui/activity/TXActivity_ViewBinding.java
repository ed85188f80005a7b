/*
 * Attaches TXActivity's eight form views to its fields and later detaches them. The constructor
 * must run on the UI thread once the layout is in source, and each lookup throws if an id is
 * missing or of another type. unbind nulls the same eight fields and the stored target.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class TXActivity_ViewBinding<T extends TXActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  protected T target;

  @UiThread
  public TXActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_txje = Utils.findRequiredViewAsType(source, R.id.et_txje, "field 'et_txje'", EditText.class);
    target.et_txzh = Utils.findRequiredViewAsType(source, R.id.et_txzh, "field 'et_txzh'", EditText.class);
    target.et_tx_num = Utils.findRequiredViewAsType(source, R.id.et_tx_num, "field 'et_tx_num'", EditText.class);
    target.et_khzh = Utils.findRequiredViewAsType(source, R.id.et_khzh, "field 'et_khzh'", EditText.class);
    target.et_tt = Utils.findRequiredViewAsType(source, R.id.et_tt, "field 'et_tt'", EditText.class);
    target.et_sh = Utils.findRequiredViewAsType(source, R.id.et_sh, "field 'et_sh'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.but_tx = Utils.findRequiredViewAsType(source, R.id.but_tx, "field 'but_tx'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_txje = null;
    target.et_txzh = null;
    target.et_tx_num = null;
    target.et_khzh = null;
    target.et_tt = null;
    target.et_sh = null;
    target.et_email = null;
    target.but_tx = null;

    this.target = null;
  }
}
