/*
 * Gives a ReleaseConversationActivity its title and content inputs, its category text, its release
 * button and its image grid from source, and nulls all five in unbind. Every lookup is required.
 * unbind works once: after it target is null and a further call throws.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class ReleaseConversationActivity_ViewBinding<T extends ReleaseConversationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseConversationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches only within source, so ids shared with other screens, such as
    // et_content, still resolve to this screen's views.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.but_release = Utils.findRequiredViewAsType(source, R.id.but_release, "field 'but_release'", Button.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_title = null;
    target.tv_class = null;
    target.et_content = null;
    target.but_release = null;
    target.gv_image = null;

    this.target = null;
  }
}
