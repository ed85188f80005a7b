/*
 * Wires a MyFragment's view fields to the views of its inflated layout, and later clears them. The
 * constructor looks up each id in the source view, casts it to the field's declared type and
 * stores it on the target. unbind nulls the same eighteen fields and drops the target reference.
 * Binding happens once per constructor call, and unbind may succeed only once after it.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binding class serve MyFragment and its subclasses without casts on
 * the field assignments.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, and that null is the
   * signal that unbinding already happened.
   */
  protected T target;

  /**
   * Must run on the UI thread with a source view that already contains every listed id.
   */
  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is "required": Butter Knife throws if the id is missing or the view is not of
    // the given class, and uses the quoted field name in the message.
    target.civ_header = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civ_header'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
    target.rl_ye = Utils.findRequiredViewAsType(source, R.id.rl_ye, "field 'rl_ye'", RelativeLayout.class);
    target.rl_cz = Utils.findRequiredViewAsType(source, R.id.rl_cz, "field 'rl_cz'", RelativeLayout.class);
    target.rl_tx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
    target.ll_my_rz = Utils.findRequiredViewAsType(source, R.id.ll_my_rz, "field 'll_my_rz'", LinearLayout.class);
    target.ll_my_fb = Utils.findRequiredViewAsType(source, R.id.ll_my_fb, "field 'll_my_fb'", LinearLayout.class);
    target.ll_my_vip = Utils.findRequiredViewAsType(source, R.id.ll_my_vip, "field 'll_my_vip'", LinearLayout.class);
    target.ll_my_sq = Utils.findRequiredViewAsType(source, R.id.ll_my_sq, "field 'll_my_sq'", LinearLayout.class);
    target.ll_my_msg = Utils.findRequiredViewAsType(source, R.id.ll_my_msg, "field 'll_my_msg'", LinearLayout.class);
    target.ll_my_yj = Utils.findRequiredViewAsType(source, R.id.ll_my_yj, "field 'll_my_yj'", LinearLayout.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    target.tv_open_fb = Utils.findRequiredViewAsType(source, R.id.tv_open_fb, "field 'tv_open_fb'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_go_my_company = Utils.findRequiredViewAsType(source, R.id.tv_go_my_company, "field 'tv_go_my_company'", TextView.class);
    target.tv_my_rz = Utils.findRequiredViewAsType(source, R.id.tv_my_rz, "field 'tv_my_rz'", TextView.class);
    target.ll_my_sc = Utils.findRequiredViewAsType(source, R.id.ll_my_sc, "field 'll_my_sc'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast here instead of silently nulling fields on a fragment that may
    // already hold new bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, so none keeps a reference to the
    // destroyed view tree.
    target.civ_header = null;
    target.tv_user_name = null;
    target.iv_set = null;
    target.rl_ye = null;
    target.rl_cz = null;
    target.rl_tx = null;
    target.ll_my_rz = null;
    target.ll_my_fb = null;
    target.ll_my_vip = null;
    target.ll_my_sq = null;
    target.ll_my_msg = null;
    target.ll_my_yj = null;
    target.tv_open_vip = null;
    target.tv_open_fb = null;
    target.tv_yue = null;
    target.tv_go_my_company = null;
    target.tv_my_rz = null;
    target.ll_my_sc = null;

    // Cleared last, after the fields, so the null check above only trips on a later call.
    this.target = null;
  }
}
