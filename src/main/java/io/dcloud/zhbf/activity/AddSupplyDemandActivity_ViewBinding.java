/*
 * Attaches the supply and demand form's views to the activity's fields and sends clicks on the
 * commit view to onCommit, following ButterKnife's Unbinder contract. The constructor looks up
 * every view under source by id, so each listed id must exist in the layout with the stated type
 * or the lookup throws. unbind reverses that work: it clears the fields, detaches the click
 * listener and drops the target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class AddSupplyDemandActivity_ViewBinding<T extends AddSupplyDemandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the commit listener, because the anonymous listener holds a
   * reference to target.
   */
  private View view2131230853;

  public AddSupplyDemandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_name, "field 'etName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_title, "field 'etTitle'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_intro, "field 'etIntro'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_in_the_processing_rv_image_list, "field 'rvImage'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.activity_add_supply_demand_tv_commit, "method 'onCommit'");
    view2131230853 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted, so a fast double tap calls onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // The array holds the same five EditText instances as the single fields, in form order: name,
    // title, tel, address, intro. This lets code loop over every input.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_title, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_supply_demand_et_intro, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of writing to fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etTitle = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.rvImage = null;
    target.etInputs = null;

    // The listener is detached before the field is nulled, because afterwards the view can no
    // longer be reached.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;

    this.target = null;
  }
}
