/*
 * Connects WithdrawalRecordActivity's annotated fields and its selectTab handler to views inside
 * source, and undoes that in unbind. The constructor first looks up the toolbar, title and pager
 * one by one. It then finds the four tab texts and gives each a DebouncingOnClickListener that
 * forwards the clicked view to target.selectTab. Last, it fills the llTab, tvText and viewLine
 * arrays in id order 1 to 4, which is the order the activity indexes them by. Any id absent from
 * source makes the required-view lookup throw IllegalStateException, with a message naming the
 * field or method from the description string.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class WithdrawalRecordActivity_ViewBinding<T extends WithdrawalRecordActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners. These are the same views that are later
     * stored in target.tvText.
     */
    private View tvText1View;
    private View tvText2View;
    private View tvText3View;
    private View tvText4View;

    public WithdrawalRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_vp, "field 'mainViewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_record_tv_text1, "method 'selectTab'");
        tvText1View = view;
        // The debouncing listener drops any further click that arrives before its posted re-enable
        // step runs on the main thread, so rapid taps call selectTab only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_record_tv_text2, "method 'selectTab'");
        tvText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_record_tv_text3, "method 'selectTab'");
        tvText3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_withdrawal_record_tv_text4, "method 'selectTab'");
        tvText4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        // Array order decides the index: ll_1, text1 and line1 land at index 0, which must match
        // pager page 0.
        target.llTab = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_ll_1, "field 'llTab'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_ll_2, "field 'llTab'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_ll_3, "field 'llTab'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_ll_4, "field 'llTab'", LinearLayout.class));
        target.tvText = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_tv_text1, "field 'tvText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_tv_text2, "field 'tvText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_tv_text3, "field 'tvText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_tv_text4, "field 'tvText'", TextView.class));
        target.viewLine = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.activity_withdrawal_record_view_line1, "field 'viewLine'"),
                Utils.findRequiredView(source, R.id.activity_withdrawal_record_view_line2, "field 'viewLine'"),
                Utils.findRequiredView(source, R.id.activity_withdrawal_record_view_line3, "field 'viewLine'"),
                Utils.findRequiredView(source, R.id.activity_withdrawal_record_view_line4, "field 'viewLine'"));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.mainViewPager = null;
        target.llTab = null;
        target.tvText = null;
        target.viewLine = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity after unbinding.
        tvText1View.setOnClickListener(null);
        tvText1View = null;
        tvText2View.setOnClickListener(null);
        tvText2View = null;
        tvText3View.setOnClickListener(null);
        tvText3View = null;
        tvText4View.setOnClickListener(null);
        tvText4View = null;

        this.target = null;
    }
}
