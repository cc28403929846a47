/*
 * Stand-in for the pager grid (com.gcssloop.widget), which no registry serves: makes a
 * RecyclerView laid out by PagerGridLayoutManager stop on whole pages. A fling goes one page in
 * its direction; a drag that ends between pages settles on the nearest one.
 */
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;

public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView view) {
        recyclerView = view;
        view.setOnFlingListener(this);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView v, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) snap(0);
            }
        });
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        snap(Integer.signum(velocityX));
        return true;
    }

    private void snap(int direction) {
        recyclerView.smoothScrollBy(((PagerGridLayoutManager) recyclerView.getLayoutManager()).distanceToPage(direction), 0);
    }
}
