/*
 * Binds the fragment's annotated view fields by looking up each id in the inflated layout and
 * checking its type, and clears them again on unbind. The constructor runs on the UI thread with
 * the root view. unbind can succeed only once, because a second call finds target null and throws.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.widget.MyGridView;

/**
 * The generic bound lets this binding serve MyReceiveFragment and its subclasses.
 */
public class MyReceiveFragment_ViewBinding<T extends MyReceiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyReceiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or the view has
    // another type, so the layout must contain all nine views.
    target.dl_layout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dl_layout'", DrawerLayout.class);
    target.rv_receive = Utils.findRequiredViewAsType(source, R.id.rv_receive, "field 'rv_receive'", RecyclerView.class);
    target.cb_qx = Utils.findRequiredViewAsType(source, R.id.cb_qx, "field 'cb_qx'", CheckBox.class);
    target.but_ty = Utils.findRequiredViewAsType(source, R.id.but_ty, "field 'but_ty'", Button.class);
    target.but_sx = Utils.findRequiredViewAsType(source, R.id.but_sx, "field 'but_sx'", Button.class);
    target.mygv_jcsj = Utils.findRequiredViewAsType(source, R.id.mygv_jcsj, "field 'mygv_jcsj'", MyGridView.class);
    target.mygv_ssbm = Utils.findRequiredViewAsType(source, R.id.mygv_ssbm, "field 'mygv_ssbm'", MyGridView.class);
    target.but_reset = Utils.findRequiredViewAsType(source, R.id.but_reset, "field 'but_reset'", Button.class);
    target.but_screen = Utils.findRequiredViewAsType(source, R.id.but_screen, "field 'but_screen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // instance itself lives on.
    target.dl_layout = null;
    target.rv_receive = null;
    target.cb_qx = null;
    target.but_ty = null;
    target.but_sx = null;
    target.mygv_jcsj = null;
    target.mygv_ssbm = null;
    target.but_reset = null;
    target.but_screen = null;

    // Clearing target marks this binding as used, which makes the check above throw on a repeat
    // call.
    this.target = null;
  }
}
