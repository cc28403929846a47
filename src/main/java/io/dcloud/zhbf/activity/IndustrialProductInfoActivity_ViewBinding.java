/*
 * Connects IndustrialProductInfoActivity to its layout. The constructor finds each required view
 * by id, stores it in the matching field of the activity, and wires debounced click handlers to
 * tvCall and ivBack. unbind reverses this by clearing the fields and listeners and dropping the
 * target, so it can run only once per binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

public class IndustrialProductInfoActivity_ViewBinding<T extends IndustrialProductInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvContactMobileView;

  private View viewRequiredView;

  public IndustrialProductInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'llLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_rl_banner_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_banner, "field 'mBanner'", Banner.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_productName, "field 'tvProductName'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_otherName, "field 'tvOtherName'", TextView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_entName, "field 'tvEntName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_intro, "field 'tvIntro'", TextView.class);
    target.tvContactor = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_contactor, "field 'tvContactor'", TextView.class);
    // The contact number view is both a field and a click target, so it is found once, then cast
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_industrial_product_info_tv_contactMobile, "field 'tvContactMobile' and method 'tvCall'");
    target.tvContactMobile = Utils.castView(view, R.id.activity_industrial_product_info_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    tvContactMobileView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession before passing the click
    // to tvCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCall(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_tv_address, "field 'tvAddress'", TextView.class);
    // The back view is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_industrial_product_info_iv_back, "method 'ivBack'");
    viewRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.rlBg = null;
    target.mBanner = null;
    target.tvProductName = null;
    target.tvOtherName = null;
    target.tvEntName = null;
    target.tvIntro = null;
    target.tvContactor = null;
    target.tvContactMobile = null;
    target.tvAddress = null;

    // Removing the listeners means the views no longer reach the activity through these handlers.
    tvContactMobileView.setOnClickListener(null);
    tvContactMobileView = null;
    viewRequiredView.setOnClickListener(null);
    viewRequiredView = null;

    this.target = null;
  }
}
