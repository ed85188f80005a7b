/*
 * Wires the views of a ConversationDetailActivity to its fields and clears them again. The
 * constructor finds each view in the source hierarchy by resource id and casts it to the field's
 * type, and unbind nulls those same ten fields. The two lists must stay in step, so a view field
 * added to the constructor also needs a null assignment in unbind. A binding can be unbound only
 * once.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;
import com.milarix.recruitandstudents.ui.widget.MyEditText;
import com.milarix.recruitandstudents.ui.widget.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationDetailActivity_ViewBinding<T extends ConversationDetailActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ConversationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error, so a layout missing any of
    // these ids fails here rather than later.
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
    target.civ_image = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'civ_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_before_time = Utils.findRequiredViewAsType(source, R.id.tv_before_time, "field 'tv_before_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_ht_content = Utils.findRequiredViewAsType(source, R.id.tv_ht_content, "field 'tv_ht_content'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", MyEditText.class);
    target.but_qr = Utils.findRequiredViewAsType(source, R.id.but_qr, "field 'but_qr'", Button.class);
    target.mlv_detail_img = Utils.findRequiredViewAsType(source, R.id.mlv_detail_img, "field 'mlv_detail_img'", MyListView.class);
  }

  /**
   * Subclasses overriding unbind must call this version so these fields still get cleared.
   */
  @Override
  @CallSuper 
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, since the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slv = null;
    target.civ_image = null;
    target.tv_name = null;
    target.tv_before_time = null;
    target.tv_type = null;
    target.tv_ht_content = null;
    target.rv_comment = null;
    target.et_content = null;
    target.but_qr = null;
    target.mlv_detail_img = null;

    this.target = null;
  }
}
