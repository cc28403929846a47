/*
 * Binds the fragment's empty-state image, refresh layout and RecyclerView from the inflated
 * layout, and routes taps on the add button to addTheRepair. The constructor fills the target's
 * fields, and unbind clears them together with the click listener. unbind can succeed only once.
 */
package io.dcloud.zhbf.fragment.the_repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class IndoorTheRepairFragment_ViewBinding<T extends IndoorTheRepairFragment> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View view2131231453;

    public IndoorTheRepairFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.iv_quesheng, "field 'ivQueSheng'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_more_notification_rvList, "field 'recyclerView'", RecyclerView.class);

        view2131231453 = Utils.findRequiredView(source, R.id.activity_public_the_repair_list_tv_add, "method 'addTheRepair'");
        // The debouncing listener ignores rapid repeat taps, so addTheRepair is not triggered
        // twice by one burst of clicks.
        view2131231453.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTheRepair(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivQueSheng = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        view2131231453.setOnClickListener(null);
        view2131231453 = null;

        this.target = null;
    }
}
