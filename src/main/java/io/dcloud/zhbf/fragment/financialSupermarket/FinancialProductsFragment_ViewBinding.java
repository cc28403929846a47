/*
 * Looks up the search box, list and refresh layout of the products screen in source by id and
 * assigns them to the target's fields; unbind sets them back to null and forgets the target, so it
 * may be called once.
 */
package io.dcloud.zhbf.fragment.financialSupermarket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the search box and the list with its refresh layout.
 */
public class FinancialProductsFragment_ViewBinding<T extends FinancialProductsFragment> implements Unbinder {
  protected T target;

  public FinancialProductsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so a missing or mistyped view
    // stops construction at its line.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.fragment_financial_products_et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_financial_products_recyclerv_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_financial_products_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing target here is what makes any later unbind throw IllegalStateException.
    this.target = null;
  }
}
