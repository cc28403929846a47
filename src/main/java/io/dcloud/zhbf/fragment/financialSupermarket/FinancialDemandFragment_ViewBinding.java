/*
 * Butter Knife view binding for FinancialDemandFragment. The constructor finds the five input
 * fields by id and assigns them to the fragment, then routes clicks on the commit view to
 * onCommit. unbind undoes both steps.
 */
package io.dcloud.zhbf.fragment.financialSupermarket;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class FinancialDemandFragment_ViewBinding<T extends FinancialDemandFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the commit view.
   */
  private View tvCommit;

  public FinancialDemandFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_address, "field 'etAddress'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_money, "field 'etMoney'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.fragment_financial_demand_et_intro, "field 'etIntro'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.fragment_financial_demand_tv_commit, "method 'onCommit'");
    tvCommit = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which limits double submissions from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.etMoney = null;
    target.etIntro = null;

    // Removing the listener drops the anonymous listener's hold on target along with the view
    // reference.
    tvCommit.setOnClickListener(null);
    tvCommit = null;

    this.target = null;
  }
}
