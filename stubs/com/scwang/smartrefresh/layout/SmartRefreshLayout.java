/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * a layout around one scrolling child. Pulling the child down while it is at its top calls the
 * refresh listener; pulling it up at its end, or scrolling it to its end, calls the load-more
 * listener. Each stays busy, as getState tells, until finishRefresh/finishLoadMore; the enable flags
 * switch them off.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private final int slop;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 not pulling

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    @Override
    public void finishRefresh() {
        // This clears the busy flag at once. The real layout first animates its header closed
        // before leaving the Refreshing state.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    /** success only changes the real layout's animation. */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /**
     * This stub only ever reports None, Refreshing or Loading. The real layout also reports the
     * pulling and release states in between.
     */
    public RefreshState getState() {
        return refreshing ? RefreshState.Refreshing : loading ? RefreshState.Loading : RefreshState.None;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (v.canScrollVertically(-1) && !v.canScrollVertically(1)) loadMore();
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (pull == 0 && e.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            float dy = e.getY() - downY;
            View child = getChildAt(0);
            if (dy > slop && enableRefresh && !child.canScrollVertically(-1)) pull = 1;
            else if (dy < -slop && enableLoadMore && !child.canScrollVertically(1)) pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!onInterceptTouchEvent(e)) return true;
        View child = getChildAt(0);
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The child itself moves by half the drag. The real layout instead shows a header
                // or footer view in the opened gap.
                child.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (dy * pull > slop) {
                    if (pull > 0) refresh();
                    else loadMore();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                child.setTranslationY(0);
                pull = 0;
        }
        return true;
    }

    private void refresh() {
        if (!refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (enableLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}
