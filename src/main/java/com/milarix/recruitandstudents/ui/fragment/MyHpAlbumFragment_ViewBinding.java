/*
 * Binds and clears a MyHpAlbumFragment's single album list through ButterKnife, allowing unbind()
 * only once.
 */
package com.milarix.recruitandstudents.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.recruitandstudents.R;

public class MyHpAlbumFragment_ViewBinding<T extends MyHpAlbumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyHpAlbumFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if rv_my_album is missing from source or is not a
    // RecyclerView.
    target.rv_my_album = Utils.findRequiredViewAsType(source, R.id.rv_my_album, "field 'rv_my_album'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_my_album = null;

    this.target = null;
  }
}
