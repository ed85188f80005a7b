/*
 * Connects Qy_RZActivity's annotated view fields to the inflated layout. The constructor finds
 * each view by id and casts it to the field's type; a missing view or a wrong type throws at once.
 * unbind nulls every field and drops the target, so a second unbind fails.
 */
package com.milarix.recruitandstudents.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class Qy_RZActivity_ViewBinding<T extends Qy_RZActivity> implements Unbinder {
    protected T target;

    @UiThread
    public Qy_RZActivity_ViewBinding(T target, View view) {
        this.target = target;

        // The description string names the field in the exception that follows a failed lookup.
        target.et_jg_name = Utils.findRequiredViewAsType(view, R.id.et_jg_name, "field 'et_jg_name'", EditText.class);
        target.et_yyzzh = Utils.findRequiredViewAsType(view, R.id.et_yyzzh, "field 'et_yyzzh'", EditText.class);
        target.et_tel_name = Utils.findRequiredViewAsType(view, R.id.et_tel_name, "field 'et_tel_name'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(view, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_web = Utils.findRequiredViewAsType(view, R.id.et_web, "field 'et_web'", EditText.class);
        target.tv_lx_address = Utils.findRequiredViewAsType(view, R.id.tv_lx_address, "field 'tv_lx_address'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'et_address'", EditText.class);
        target.iv_yyzz = Utils.findRequiredViewAsType(view, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
        target.but_tj = Utils.findRequiredViewAsType(view, R.id.but_tj, "field 'but_tj'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target reference is null once unbind has run, so this detects repeated unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_jg_name = null;
        target.et_yyzzh = null;
        target.et_tel_name = null;
        target.et_tel = null;
        target.et_web = null;
        target.tv_lx_address = null;
        target.et_address = null;
        target.iv_yyzz = null;
        target.but_tj = null;

        this.target = null;
    }
}
