/*
 * Fills the detail screen's toolbar, title and five text fields, one per business-need field, from
 * the inflated view, and clears them on unbind. Only fields are bound here, with no click
 * handlers.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the toolbar and the business need's fields.
 */
public class AgencyServiceInfoActivity_ViewBinding<T extends AgencyServiceInfoActivity> implements Unbinder {
  protected T target;

  public AgencyServiceInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, and the quoted field name appears in the
    // error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Unit, area, person, phone and info each map to the matching agency_service_info id.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_info_tv_unit, "field 'tvUnit'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_info_tv_area, "field 'tvArea'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_info_tv_person, "field 'tvPerson'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_info_tv_tel, "field 'tvTel'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_info_tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.tvInfo = null;

    // Releases the activity, so the binder no longer keeps it reachable.
    this.target = null;
  }
}
