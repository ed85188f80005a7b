/*
 * Connects a RecruitDetailActivity to the nineteen views of its detail layout and clears the same
 * nineteen fields in unbind. They are a toolbar, four action buttons, two DragFlowLayouts, job and
 * organisation text, a round avatar, a home-page row and two icons. Construction requires every id
 * to be present with the stated type. unbind runs once, and a repeat call throws.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.milarix.recruitandstudents.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecruitDetailActivity_ViewBinding<T extends RecruitDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecruitDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run top to bottom, so if one fails, the fields after it stay unset and the activity
    // is left partly bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.but_call = Utils.findRequiredViewAsType(source, R.id.but_call, "field 'but_call'", Button.class);
    target.but_apply = Utils.findRequiredViewAsType(source, R.id.but_apply, "field 'but_apply'", Button.class);
    target.but_report = Utils.findRequiredViewAsType(source, R.id.but_report, "field 'but_report'", Button.class);
    target.but_chat = Utils.findRequiredViewAsType(source, R.id.but_chat, "field 'but_chat'", Button.class);
    // Two DragFlowLayouts are bound to separate fields, and each id must refer to that library's
    // view type or binding fails.
    target.drag_flowlayout = Utils.findRequiredViewAsType(source, R.id.drag_flowlayout, "field 'drag_flowlayout'", DragFlowLayout.class);
    target.drag_flowlayout2 = Utils.findRequiredViewAsType(source, R.id.drag_flowlayout2, "field 'drag_flowlayout2'", DragFlowLayout.class);
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.tv_job_salary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tv_job_salary'", TextView.class);
    target.tv_job_demand = Utils.findRequiredViewAsType(source, R.id.tv_job_demand, "field 'tv_job_demand'", TextView.class);
    target.tv_job_time = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tv_job_time'", TextView.class);
    target.tv_job_explain = Utils.findRequiredViewAsType(source, R.id.tv_job_explain, "field 'tv_job_explain'", TextView.class);
    // The avatar field is typed CircleImageView, so a plain ImageView under civ_image would not
    // pass the type check.
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_company_off = Utils.findRequiredViewAsType(source, R.id.tv_company_off, "field 'tv_company_off'", TextView.class);
    // ll_go_home_page is bound as a LinearLayout, so the layout must use that container or a
    // subclass of it.
    target.ll_go_home_page = Utils.findRequiredViewAsType(source, R.id.ll_go_home_page, "field 'll_go_home_page'", LinearLayout.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a new view field needs a line in both
    // places.
    target.toolbar = null;
    target.but_call = null;
    target.but_apply = null;
    target.but_report = null;
    target.but_chat = null;
    target.drag_flowlayout = null;
    target.drag_flowlayout2 = null;
    target.tv_job_name = null;
    target.tv_job_salary = null;
    target.tv_job_demand = null;
    target.tv_job_time = null;
    target.tv_job_explain = null;
    target.civ_image = null;
    target.tv_company_name = null;
    target.tv_company_address = null;
    target.tv_company_off = null;
    target.ll_go_home_page = null;
    target.iv_sc = null;
    target.iv_share = null;

    // Nulling target last marks the binding as spent for the check above.
    this.target = null;
  }
}
