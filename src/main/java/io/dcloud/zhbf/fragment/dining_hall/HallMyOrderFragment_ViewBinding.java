/*
 * Looks up the four views of HallMyOrderFragment's layout by id and assigns each to the matching
 * fragment field. A missing id or a view of the wrong type makes the constructor fail. unbind
 * clears those fields and may run only once.
 */
package io.dcloud.zhbf.fragment.dining_hall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class HallMyOrderFragment_ViewBinding<T extends HallMyOrderFragment> implements Unbinder {
    protected T target;

    public HallMyOrderFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hall_my_order_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_hall_my_order_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_hall_my_order_tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.fragment_hall_my_order_tv_no_content, "field 'tvNoContent'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target reference is nulled as the last step, so a second unbind finds null here and
        // throws instead of clearing fields that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvTitle = null;
        target.tvNoContent = null;

        this.target = null;
    }
}
