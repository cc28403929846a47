/*
 * Stand-in for the pager grid (com.gcssloop.widget), which no registry serves: a RecyclerView
 * layout manager that lays its items out in pages of rows x columns, side by side, and scrolls
 * horizontally (the only orientation callers use). The page listener hears the page count and the
 * page the grid settles on.
 */
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;

    private final int rows, columns;
    private int offset, pageCount, page = -1;
    private PageListener pageListener;

    /**
     * The orientation argument is ignored, so this stub always pages sideways. The real manager
     * also takes a vertical orientation and pages up and down with it.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A grid whose height is not fixed gets rows times the height of its first item. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec), height = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View item = recycler.getViewForPosition(0);
            item.measure(View.MeasureSpec.makeMeasureSpec((width - getPaddingLeft() - getPaddingRight()) / columns, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = item.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(item);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int w = pageWidth(), perPage = rows * columns;
        int itemW = w / columns, itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        offset = Math.max(0, Math.min(offset, maxOffset()));
        for (int i = 0; i < getItemCount(); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            item.measure(View.MeasureSpec.makeMeasureSpec(itemW, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemH, View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + i / perPage * w + i % columns * itemW - offset;
            int top = getPaddingTop() + i % perPage / columns * itemH;
            layoutDecorated(item, left, top, left + itemW, top + itemH);
        }
        report();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int d = Math.max(-offset, Math.min(dx, maxOffset() - offset));
        offset += d;
        offsetChildrenHorizontal(-d);
        return d;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) report();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pages() * pageWidth();
    }

    /** Distance to the nearest page (direction 0), or to the next page in the given direction. */
    int distanceToPage(int direction) {
        int w = pageWidth();
        if (w <= 0) return 0;
        int target = direction == 0 ? Math.round((float) offset / w)
                : direction > 0 ? offset / w + 1 : (offset + w - 1) / w - 1;
        return Math.max(0, Math.min(target * w, maxOffset())) - offset;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pages() {
        return (getItemCount() + rows * columns - 1) / (rows * columns);
    }

    private int maxOffset() {
        return Math.max(0, (pages() - 1) * pageWidth());
    }

    private void report() {
        int w = pageWidth();
        if (pageListener == null || w <= 0) return;
        if (pages() != pageCount) pageListener.onPageSizeChanged(pageCount = pages());
        int current = Math.round((float) offset / w);
        if (current != page) pageListener.onPageSelect(page = current);
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
