/*
 * Connects the important-chain fragment to five views found by id in source, namely list, refresh
 * layout, search box and two state panels, and unbind nulls them in the same order and drops the
 * target.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Assigns the views of fragment_chain_important to the fragment's fields, so those fields must stay
 * non-private.
 */
public class ChainImportantFragment_ViewBinding<T extends ChainImportantFragment> implements Unbinder {
    protected T target;

    public ChainImportantFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Every id carries the fragment_chain_important prefix, so source must come from that
        // layout; any absent id or class mismatch throws IllegalStateException and leaves later
        // fields unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_important_rvList, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chain_important_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.fragment_chain_important_etSearch, "field 'etSearch'", EditText.class);
        // Both state panels are bound as LinearLayout, so the fragment's fields must accept that
        // class.
        target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_important_ll_state1, "field 'llState1'", LinearLayout.class);
        target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_important_ll_state2, "field 'llState2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.etSearch = null;
        target.llState1 = null;
        target.llState2 = null;

        // Nulled last, turning any later unbind into an IllegalStateException.
        this.target = null;
    }
}
