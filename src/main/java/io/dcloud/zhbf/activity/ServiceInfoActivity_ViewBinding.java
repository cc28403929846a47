/*
 * Binds ServiceInfoActivity's annotated view fields and click methods to the views inside a source
 * view. The constructor looks up each required id, stores the views in the target's fields, and
 * attaches debounced click listeners that call onToMap for the address view and onCallPhone for
 * the call view. It keeps those two clickable views so that unbind can detach their listeners.
 * unbind also clears every bound field and the target. unbind may be called once; a second call
 * throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class ServiceInfoActivity_ViewBinding<T extends ServiceInfoActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on the address view.
   */
  private View view2131231485;

  /**
   * Kept so unbind can remove the click listener it set on the call view.
   */
  private View view2131231486;

  public ServiceInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds whichever view is about to get a click listener.
    View view;
    // A missing id or a view of another type makes the lookup throw, using the description string
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.activity_service_info_ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.activity_service_info_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.activity_service_info_tv_entName, "field 'tvEntName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_service_info_tv_intro, "field 'tvIntro'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_service_info_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_service_info_tv_tel, "field 'tvTel'", TextView.class);
    // The address view is both a field and a click target, so it is found once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_address, "field 'tvAddress' and method 'onToMap'");
    target.tvAddress = Utils.castView(view, R.id.activity_service_info_tv_address, "field 'tvAddress'", TextView.class);
    view2131231485 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToMap(p0);
      }
    });
    target.noScrollLv1 = Utils.findRequiredViewAsType(source, R.id.activity_service_info_no_scroll_lv1, "field 'noScrollLv1'", NoScrollListview.class);
    target.noScrollLv2 = Utils.findRequiredViewAsType(source, R.id.activity_service_info_no_scroll_lv2, "field 'noScrollLv2'", NoScrollListview.class);
    target.tvProvide = Utils.findRequiredViewAsType(source, R.id.activity_service_info_tv_provide, "field 'tvProvide'", TextView.class);
    // The call view has only a click method and no field, so it is found but not cast.
    view = Utils.findRequiredView(source, R.id.activity_service_info_tv_call_phone, "method 'onCallPhone'");
    view2131231486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to the views.
    target.toolbar = null;
    target.tvTitle = null;
    target.llBg = null;
    target.ivLogo = null;
    target.tvEntName = null;
    target.tvIntro = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.noScrollLv1 = null;
    target.noScrollLv2 = null;
    target.tvProvide = null;

    // Listeners are removed so the views no longer refer to the activity through them.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    this.target = null;
  }
}
