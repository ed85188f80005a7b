/*
 * Connects the view fields of RecruitFragment to the views in its inflated layout and later
 * releases them. The constructor looks up each view by resource id in source, checks it against
 * the expected class and stores it directly in the fragment's field. unbind sets each of those
 * fields back to null. Because the fields are assigned directly, they must be reachable from this
 * package, and each binding can be unbound only once after it is built.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.widget.MyGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RecruitFragment_ViewBinding<T extends RecruitFragment> implements Unbinder {
  /**
   * Holds the bound fragment; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public RecruitFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the given class, so a layout change that drops or retypes one of these views fails
    // here at binding time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.dl_layout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dl_layout'", DrawerLayout.class);
    target.rl_ss = Utils.findRequiredViewAsType(source, R.id.rl_ss, "field 'rl_ss'", RelativeLayout.class);
    target.ll_advanced_search = Utils.findRequiredViewAsType(source, R.id.ll_advanced_search, "field 'll_advanced_search'", LinearLayout.class);
    target.rv_recruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rv_recruit'", RecyclerView.class);
    target.mygv_class = Utils.findRequiredViewAsType(source, R.id.mygv_class, "field 'mygv_class'", MyGridView.class);
    target.mygv_class02 = Utils.findRequiredViewAsType(source, R.id.mygv_class02, "field 'mygv_class02'", MyGridView.class);
    target.mygv_settlement_type = Utils.findRequiredViewAsType(source, R.id.mygv_settlement_type, "field 'mygv_settlement_type'", MyGridView.class);
    target.et_xs_min = Utils.findRequiredViewAsType(source, R.id.et_xs_min, "field 'et_xs_min'", EditText.class);
    target.et_xs_max = Utils.findRequiredViewAsType(source, R.id.et_xs_max, "field 'et_xs_max'", EditText.class);
    target.mygv_welfare = Utils.findRequiredViewAsType(source, R.id.mygv_welfare, "field 'mygv_welfare'", MyGridView.class);
    target.mygv_wages_time = Utils.findRequiredViewAsType(source, R.id.mygv_wages_time, "field 'mygv_wages_time'", MyGridView.class);
    target.et_age_min = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'et_age_min'", EditText.class);
    target.et_age_max = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'et_age_max'", EditText.class);
    target.but_reset = Utils.findRequiredViewAsType(source, R.id.but_reset, "field 'but_reset'", Button.class);
    target.but_screen = Utils.findRequiredViewAsType(source, R.id.but_screen, "field 'but_screen'", Button.class);
    target.iv_fwzs = Utils.findRequiredViewAsType(source, R.id.iv_fwzs, "field 'iv_fwzs'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of quietly nulling fields on an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the bound views, so the fragment no longer holds them
    // after unbinding.
    target.refreshLayout = null;
    target.dl_layout = null;
    target.rl_ss = null;
    target.ll_advanced_search = null;
    target.rv_recruit = null;
    target.mygv_class = null;
    target.mygv_class02 = null;
    target.mygv_settlement_type = null;
    target.et_xs_min = null;
    target.et_xs_max = null;
    target.mygv_welfare = null;
    target.mygv_wages_time = null;
    target.et_age_min = null;
    target.et_age_max = null;
    target.but_reset = null;
    target.but_screen = null;
    target.iv_fwzs = null;

    // Clearing target last marks this binding as used, for the check at the top.
    this.target = null;
  }
}
