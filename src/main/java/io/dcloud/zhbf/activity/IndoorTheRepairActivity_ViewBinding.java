/*
 * Binds IndoorTheRepairActivity's views and click handlers for ButterKnife. The constructor finds
 * each required view in source, writes it into the activity's fields, and installs debouncing
 * click listeners that forward to selServiceType, selectType, selectDatetime and onCommit. The
 * clicked views are kept in fields so unbind can remove their listeners and null every bound
 * field; unbind works only once per binding.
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

/**
 * The type parameter lets the same binding serve any subclass of the activity.
 */
public class IndoorTheRepairActivity_ViewBinding<T extends IndoorTheRepairActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields keep each clicked view only so unbind can remove its listener later.
   */
  private View view2131231433;

  private View view2131231434;

  private View view2131231081;

  private View view2131231080;

  private View view2131231103;

  public IndoorTheRepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_tv_type_text, "field 'tvTypeText'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_et_content, "field 'etContent'", EditText.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_et_tel, "field 'etTel'", EditText.class);
    // Both the area and building labels forward to selServiceType, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea' and method 'selServiceType'");
    target.tvSelArea = Utils.castView(view, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea'", TextView.class);
    view2131231433 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selServiceType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_building, "field 'tvSelBuilding' and method 'selServiceType'");
    target.tvSelBuilding = Utils.castView(view, R.id.activity_property_certification_tv_sel_building, "field 'tvSelBuilding'", TextView.class);
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selServiceType(p0);
      }
    });
    target.etAuthUnit = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_et_authUnit, "field 'etAuthUnit'", EditText.class);
    target.etAuthDoorplate = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_et_authDoorplate, "field 'etAuthDoorplate'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    // The type and datetime rows get a listener only, with no activity field.
    view = Utils.findRequiredView(source, R.id.activity_indoor_the_repair_cl_type, "method 'selectType'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_indoor_the_repair_cl_datetime, "method 'selectDatetime'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDatetime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_indoor_the_repair_tv_commit, "method 'onCommit'");
    view2131231103 = view;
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
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before fields are nulled, so a failure part way still marks the
    // binding as released.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvTypeText = null;
    target.etContent = null;
    target.tvDatetime = null;
    target.etName = null;
    target.etTel = null;
    target.tvSelArea = null;
    target.tvSelBuilding = null;
    target.etAuthUnit = null;
    target.etAuthDoorplate = null;
    target.rvImage = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
  }
}
