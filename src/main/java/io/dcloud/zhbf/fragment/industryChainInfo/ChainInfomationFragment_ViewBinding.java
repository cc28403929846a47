/*
 * Assigns the list, refresh layout and search box found by id in source to the target, and unbind
 * clears them so the fragment keeps no view references afterwards.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Assigns the views of fragment_chain_infomation to the fragment's fields, so those fields must
 * stay non-private.
 */
public class ChainInfomationFragment_ViewBinding<T extends ChainInfomationFragment> implements Unbinder {
    protected T target;

    public ChainInfomationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Ids share the fragment_chain_infomation prefix; a missing one or a view of another class
        // throws IllegalStateException at that line.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_infomation_rvList, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chain_infomation_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.fragment_chain_infomation_etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is the only state; once null, unbind refuses to run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.etSearch = null;

        this.target = null;
    }
}
