/*
 * Pairs each request's onStart and onFinish with showing and closing a KProgressHUD; parsing and
 * error logging come from JsonCallback, and subclasses add onSuccess.
 */
package com.milarix.recruitandstudents.callbck;

import android.app.Activity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.request.base.Request;

/**
 * JsonCallback that shows a progress dialog on the activity while the request runs.
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final Activity activity;
    private KProgressHUD hud;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A new HUD is created on each onStart and kept in hud so onFinish can close it.
        hud = KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("请稍候...")
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void onFinish() {
        // The null check covers onFinish arriving without onStart having run.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
