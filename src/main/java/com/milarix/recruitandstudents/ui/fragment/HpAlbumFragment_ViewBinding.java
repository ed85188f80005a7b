/*
 * Binds and clears the single RecyclerView field of an HpAlbumFragment through ButterKnife;
 * unbind() works once and throws on a second call.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class HpAlbumFragment_ViewBinding<T extends HpAlbumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HpAlbumFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if rv_hp_album is absent from source or is not a
    // RecyclerView.
    target.rv_hp_album = Utils.findRequiredViewAsType(source, R.id.rv_hp_album, "field 'rv_hp_album'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_hp_album = null;

    this.target = null;
  }
}
