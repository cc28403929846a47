/*
 * Connects ChainStandingFragment's three view fields to the views in the layout passed as source,
 * and clears them again in unbind. The constructor needs the layout to be inflated already. unbind
 * may run only once.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ChainStandingFragment_ViewBinding<T extends ChainStandingFragment> implements Unbinder {
    protected T target;

    public ChainStandingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id inside source and casts the view. The quoted
        // field name is used in the error it raises when the view is missing or has the wrong
        // type.
        target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_ll_state1, "field 'llState1'", LinearLayout.class);
        target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_ll_state2, "field 'llState2'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_standing_rvList, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end of the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llState1 = null;
        target.llState2 = null;
        target.recyclerView = null;

        // Dropping the reference marks the binding as cleared.
        this.target = null;
    }
}
