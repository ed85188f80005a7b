// Stand-in for DragFlowLayout's DragAdapter (not served here): makes and binds the item views of a DragFlowLayout.
package com.heaven7.android.dragflowlayout;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class DragAdapter<T> {

    @LayoutRes
    public abstract int getItemLayoutId();

    /**
     * dragState is always DragFlowLayout.DRAG_STATE_IDLE here (no dragging).
     */
    public abstract void onBindData(View itemView, int dragState, T data);

    @NonNull
    public abstract T getData(View itemView);
}
