/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no
 * registry serves: the row holder that BaseQuickAdapter.convert fills.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** Marks the child clickable; no caller sets an item-child listener, so nothing more is routed. */
    public void addOnClickListener(int viewId) {
        getView(viewId).setClickable(true);
    }
}
