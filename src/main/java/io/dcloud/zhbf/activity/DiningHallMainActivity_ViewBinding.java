/*
 * Binds DiningHallMainActivity's pager, tab labels and tab icons from the layout and sends clicks
 * on the three tab containers to onViewClicked. Every lookup is required, so a missing id fails at
 * bind time. unbind nulls the activity's fields, detaches all three listeners and drops the
 * target. A second unbind throws instead of acting on cleared state.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class DiningHallMainActivity_ViewBinding<T extends DiningHallMainActivity> implements Unbinder {
    protected T target;

    /**
     * Each tab container is held here because unbind clears the activity's fields first but must
     * still reach these views to remove their listeners.
     */
    private View rlTab1View;

    private View rlTab2View;

    private View rlTab3View;

    public DiningHallMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The text and icon views are bound as fields only; the clickable targets are the separate
        // container views bound below.
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.dining_hall_activity_main_mvp, "field 'vpMain'", ViewPager.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.dining_hall_tv_tab1, "field 'tvTab1'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.dining_hall_tv_tab2, "field 'tvTab2'", TextView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.dining_hall_tv_tab3, "field 'tvTab3'", TextView.class);
        target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.dining_hall_iv_tab1, "field 'ivTab1'", ImageView.class);
        target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.dining_hall_iv_tab2, "field 'ivTab2'", ImageView.class);
        target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.dining_hall_iv_tab3, "field 'ivTab3'", ImageView.class);
        // All three containers share one handler, which tells them apart by view id, so these ids
        // must match the switch cases in onViewClicked.
        view = Utils.findRequiredView(source, R.id.dining_hall_rl_tab1, "method 'onViewClicked'");
        rlTab1View = view;
        // The debouncing listener drops rapid repeated taps, so one double tap does not trigger
        // two page switches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dining_hall_rl_tab2, "method 'onViewClicked'");
        rlTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dining_hall_rl_tab3, "method 'onViewClicked'");
        rlTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Prevents a double unbind, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.vpMain = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.ivTab1 = null;
        target.ivTab2 = null;
        target.ivTab3 = null;

        // Removing the listeners frees the anonymous classes, each of which holds the activity.
        rlTab1View.setOnClickListener(null);
        rlTab1View = null;

        rlTab2View.setOnClickListener(null);
        rlTab2View = null;

        rlTab3View.setOnClickListener(null);
        rlTab3View = null;


        // Clearing target last marks the binding as spent, which the check at the start of unbind
        // uses.
        this.target = null;
    }
}
