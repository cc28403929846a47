/*
 * Connects the merchant certification screen's views to the fields and click handlers of a
 * MerchantsCertificationActivity. The constructor looks up each view by id in the given source
 * view, assigns it to the target's fields and attaches click listeners that forward to the
 * target's handler methods. The clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners and null every reference. Call unbind exactly once,
 * after construction, when the screen's views are no longer needed.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * T lets the same binding serve MerchantsCertificationActivity or any subclass, and the listeners
 * call handlers declared on that type.
 */
public class MerchantsCertificationActivity_ViewBinding<T extends MerchantsCertificationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so a null value marks a binding that
   * has already been released.
   */
  protected T target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind can remove
   * exactly those listeners without looking the views up again.
   */
  private View viewSelMapPosition;

  private View viewSelType;

  private View viewAuthImage;

  private View viewAuthImage2;

  private View viewAuthImage3;

  private View viewClientWx;

  private View viewCommit;

  public MerchantsCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the id under source and casts it to the given class; the quoted
    // text names the field in the error that is thrown if the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etMerName = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_mer_name, "field 'etMerName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_address, "field 'etAddress'", EditText.class);
    target.etOrgCode = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_orgCode, "field 'etOrgCode'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_et_intro, "field 'etIntro'", EditText.class);
    // The view is looked up once as a plain View, then cast for the field and also wired for
    // clicks, so the field and the handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_tv_sel_map_position, "field 'tvMapPosition' and method 'selMapPosition'");
    target.tvMapPosition = Utils.castView(view, R.id.activity_merchants_certification_tv_sel_map_position, "field 'tvMapPosition'", TextView.class);
    viewSelMapPosition = view;
    // The debouncing listener drops a second click arriving before the first has been dispatched,
    // so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selMapPosition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_tv_sel_type, "field 'tvSelType' and method 'selServiceType'");
    target.tvSelType = Utils.castView(view, R.id.activity_merchants_certification_tv_sel_type, "field 'tvSelType'", TextView.class);
    viewSelType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selServiceType(v);
      }
    });
    // The three image views all call onAddImage, so that handler must tell them apart from the
    // View argument it receives.
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_iv_auth_image, "field 'ivAuthImage' and method 'onAddImage'");
    target.ivAuthImage = Utils.castView(view, R.id.activity_merchants_certification_iv_auth_image, "field 'ivAuthImage'", ImageView.class);
    viewAuthImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_iv_auth_image2, "field 'ivAuthImage2' and method 'onAddImage'");
    target.ivAuthImage2 = Utils.castView(view, R.id.activity_merchants_certification_iv_auth_image2, "field 'ivAuthImage2'", ImageView.class);
    viewAuthImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_iv_auth_image3, "field 'ivAuthImage3' and method 'onAddImage'");
    target.ivAuthImage3 = Utils.castView(view, R.id.activity_merchants_certification_iv_auth_image3, "field 'ivAuthImage3'", ImageView.class);
    viewAuthImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImage(v);
      }
    });
    target.rvImage2 = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_rv_image_list2, "field 'rvImage2'", RecyclerView.class);
    target.rvImage3 = Utils.findRequiredViewAsType(source, R.id.activity_merchants_certification_rv_image_list3, "field 'rvImage3'", RecyclerView.class);
    // This view and the commit view only get click handlers; the target has no field for them, and
    // they are reached again only through viewClientWx and viewCommit.
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_tv_client_wx, "method 'onClientWx'");
    viewClientWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientWx(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchants_certification_tv_commit, "method 'onCommit'");
    viewCommit = view;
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
    // Reading target into a local first lets a second unbind fail fast with this exception before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from holding on to views it should no longer
    // use once bindings are released.
    target.toolbar = null;
    target.tvTitle = null;
    target.etMerName = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etOrgCode = null;
    target.etIntro = null;
    target.tvMapPosition = null;
    target.tvSelType = null;
    target.ivAuthImage = null;
    target.ivAuthImage2 = null;
    target.ivAuthImage3 = null;
    target.rvImage2 = null;
    target.rvImage3 = null;

    // The anonymous listeners capture target, so removing them from the views breaks that
    // reference; each view field is then nulled as well.
    viewSelMapPosition.setOnClickListener(null);
    viewSelMapPosition = null;
    viewSelType.setOnClickListener(null);
    viewSelType = null;
    viewAuthImage.setOnClickListener(null);
    viewAuthImage = null;
    viewAuthImage2.setOnClickListener(null);
    viewAuthImage2 = null;
    viewAuthImage3.setOnClickListener(null);
    viewAuthImage3 = null;
    viewClientWx.setOnClickListener(null);
    viewClientWx = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Clearing target last is what makes any further unbind call throw.
    this.target = null;
  }
}
