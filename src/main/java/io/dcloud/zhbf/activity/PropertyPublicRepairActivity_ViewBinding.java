/*
 * Connects PropertyPublicRepairActivity to its layout with ButterKnife's Utils. The constructor
 * looks up the toolbar, title, pager, both tab labels and both underlines, and stores them in the
 * activity's fields. It also routes clicks on the two tab labels to selectTab through debouncing
 * listeners. The constructor must run before the activity touches those fields. unbind clears them
 * and removes the listeners, and a second call throws.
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

public class PropertyPublicRepairActivity_ViewBinding<T extends PropertyPublicRepairActivity> implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View viewTextOne;
    private View viewTextTwo;

    public PropertyPublicRepairActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_vp, "field 'mainViewPager'", ViewPager.class);

        // A required lookup fails if the layout lacks this id. The description string names the
        // failing binding.
        viewTextOne = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text1, "method 'selectTab'");
        viewTextOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });
        viewTextTwo = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text2, "method 'selectTab'");
        viewTextTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectTab(p0);
            }
        });

        // The same two tab views registered for clicks above, stored again in tab order so that
        // tvText[i] is the label for page i.
        target.tvText = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text1, "field 'tvText'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text2, "field 'tvText'", TextView.class));

        // Underlines in the same order as tvText, so index 0 and 1 line up with the two pages.
        target.viewLine = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.activity_the_repair_view_line1, "field 'viewLine'"),
                Utils.findRequiredView(source, R.id.activity_the_repair_view_line2, "field 'viewLine'")
        );
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once per binding; the null target marks it as already done.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.tvTitle = null;
        target.mainViewPager = null;
        target.tvText = null;
        target.viewLine = null;

        // Removing the listeners stops late clicks from calling selectTab on an activity whose
        // fields are now null.
        viewTextOne.setOnClickListener(null);
        viewTextOne = null;
        viewTextTwo.setOnClickListener(null);
        viewTextTwo = null;

        this.target = null;
    }
}
