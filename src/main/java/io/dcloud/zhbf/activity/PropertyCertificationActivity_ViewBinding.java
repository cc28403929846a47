/*
 * Wires PropertyCertificationActivity to its layout. It fills the form fields by id, and for the
 * two selector labels and the image view it fills the field and attaches a click listener to the
 * same view. Those clicks go to selServiceType and onAddImage, and the commit button goes to
 * onCommit. unbind clears every field and detaches all four listeners, and a second call throws.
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

public class PropertyCertificationActivity_ViewBinding<T extends PropertyCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Each saved view is kept only so unbind can remove its click listener later.
   */
  private View view2131231435;

  private View view2131231436;

  private View view2131231427;

  private View view2131231432;

  public PropertyCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has the wrong type, so a layout change is caught on open rather than at first use.
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_property_certification_et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.activity_property_certification_rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_property_certification_et_phone, "field 'etPhone'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_property_certification_et_intro, "field 'etIntro'", EditText.class);
    // One lookup serves two roles: the view becomes tvSelCommunity, and it also forwards clicks to
    // selServiceType, which tells the two selectors apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_community, "field 'tvSelCommunity' and method 'selServiceType'");
    // castView checks that the view already found is a TextView without searching the layout
    // again.
    target.tvSelCommunity = Utils.castView(view, R.id.activity_property_certification_tv_sel_community, "field 'tvSelCommunity'", TextView.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selServiceType(p0);
      }
    });
    // Same pattern as the community selector; both labels share one handler, so a new selector
    // needs its own case in selServiceType.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_property, "field 'tvSelProperty' and method 'selServiceType'");
    target.tvSelProperty = Utils.castView(view, R.id.activity_property_certification_tv_sel_property, "field 'tvSelProperty'", TextView.class);
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selServiceType(p0);
      }
    });
    // The image view is both the preview that Glide fills after upload and the button that starts
    // picking an image.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_iv_auth_image, "field 'ivAuthImage' and method 'onAddImage'");
    target.ivAuthImage = Utils.castView(view, R.id.activity_property_certification_iv_auth_image, "field 'ivAuthImage'", ImageView.class);
    view2131231427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    // The commit button gets only a click listener; the activity keeps no field for it, although
    // onCommit receives it to disable it briefly.
    view = Utils.findRequiredView(source, R.id.activity_property_certification_tv_commit, "method 'onCommit'");
    view2131231432 = view;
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
    // A cleared binding has a null target, so unbinding twice throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.etPhone = null;
    target.etIntro = null;
    target.tvSelCommunity = null;
    target.tvSelProperty = null;
    target.ivAuthImage = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views no longer
    // keep the activity reachable.
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;

    this.target = null;
  }
}
