/*
 * Binds HallCateActivity's toolbar, title and pager. It routes clicks on both tab labels to
 * selectTab and also collects the same two labels into the tvText array in page order. Each lookup
 * is required, so a missing id fails at bind time. unbind nulls the fields, detaches both
 * listeners and rejects a second call.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class HallCateActivity_ViewBinding<T extends HallCateActivity> implements Unbinder {
    protected T target;

    /**
     * The click-bound views are held separately because unbind nulls tvText before it removes
     * their listeners.
     */
    private View tvText1View;

    private View tvText2View;

    public HallCateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_hall_cate_mvp, "field 'mainViewPager'", ViewPager.class);
        // Both tabs share selectTab, which switches on these ids, so the ids must stay in step
        // with its cases.
        view = Utils.findRequiredView(source, R.id.activity_hall_cate_tv_text1, "method 'selectTab'");
        tvText1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_hall_cate_tv_text2, "method 'selectTab'");
        tvText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        // Looks up the same two label views again for the array; text1 first and text2 second
        // gives the index-to-page mapping that onPageSelected uses.
        target.tvText = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.activity_hall_cate_tv_text1, "field 'tvText'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.activity_hall_cate_tv_text2, "field 'tvText'", TextView.class));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.tvTitle = null;
        target.mainViewPager = null;
        target.tvText = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        tvText1View.setOnClickListener(null);
        tvText1View = null;

        tvText2View.setOnClickListener(null);
        tvText2View = null;


        this.target = null;
    }
}
