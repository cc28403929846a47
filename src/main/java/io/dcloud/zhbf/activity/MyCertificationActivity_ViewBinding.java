/*
 * Connects MyCertificationActivity's view fields to layout views and routes clicks to its
 * handlers, using ButterKnife's Utils lookups, which throw when a required view is missing or of
 * the wrong type. The constructor does all binding; unbind reverses it. The four clickable views
 * are kept in fields so unbind can remove their listeners. Every click goes through ButterKnife's
 * DebouncingOnClickListener, which drops clicks that follow one another too quickly.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyCertificationActivity_ViewBinding<T extends MyCertificationActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Community picker view, kept so unbind can remove its listener.
   */
  private View view2131231433;

  private View view2131231434;

  private View view2131231185;

  private View view2131231194;

  public MyCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_rg_sex, "field 'rgSex'", RadioGroup.class);
    // The same view is both a field and a click source: it is found once, cast to TextView for the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea' and method 'selServiceType'");
    target.tvSelArea = Utils.castView(view, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea'", TextView.class);
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selServiceType(v);
      }
    });
    // Both pickers call the same selServiceType, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_building, "field 'tvSelBuilding' and method 'selServiceType'");
    target.tvSelBuilding = Utils.castView(view, R.id.activity_property_certification_tv_sel_building, "field 'tvSelBuilding'", TextView.class);
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selServiceType(v);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_et_unit, "field 'etUnit'", EditText.class);
    target.etDoorplate = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_et_doorplate, "field 'etDoorplate'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_et_phone, "field 'etPhone'", EditText.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_rg_type, "field 'rgType'", RadioGroup.class);
    // The image view is also the button that starts image selection through onAddImage.
    view = Utils.findRequiredView(source, R.id.activity_my_certification_iv_auth_image, "field 'ivAuthImage' and method 'onAddImage'");
    target.ivAuthImage = Utils.castView(view, R.id.activity_my_certification_iv_auth_image, "field 'ivAuthImage'", ImageView.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImage(v);
      }
    });
    // The commit button is not assigned to a field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.activity_my_certification_tv_commit, "method 'onCommit'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to the views.
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.tvSelArea = null;
    target.tvSelBuilding = null;
    target.etUnit = null;
    target.etDoorplate = null;
    target.etPhone = null;
    target.rgType = null;
    target.ivAuthImage = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;

    this.target = null;
  }
}
