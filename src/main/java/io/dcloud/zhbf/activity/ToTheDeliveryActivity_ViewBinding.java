/*
 * Binds the layout's views to the fields of ToTheDeliveryActivity and wires three click handlers,
 * using ButterKnife helpers. The constructor looks up each view by id in source and assigns it to
 * the activity. The company label, the commit button and the scan button get debouncing listeners
 * that call selDelivery, addCommit and scanCode. unbind reverses this by nulling every field and
 * removing those listeners, and it may be called only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ToTheDeliveryActivity_ViewBinding<T extends ToTheDeliveryActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View tvSelDeliveryView;

  private View tvCommitView;

  private View tvScanCodeView;

  public ToTheDeliveryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or has the wrong view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_state, "field 'tvState'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_rv_logistics, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_address, "field 'tvAddress'", TextView.class);
    // The view is looked up once and then cast, because the same view serves as a field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.activity_to_the_delivery_tv_sel_delivery, "field 'tvSelDelivery' and method 'selDelivery'");
    target.tvSelDelivery = Utils.castView(view, R.id.activity_to_the_delivery_tv_sel_delivery, "field 'tvSelDelivery'", TextView.class);
    tvSelDeliveryView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not open two
    // picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selDelivery(p0);
      }
    });
    target.etDelivery = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_et_delivery, "field 'etDelivery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_to_the_delivery_tv_add_commit, "field 'tvCommit' and method 'addCommit'");
    target.tvCommit = Utils.castView(view, R.id.activity_to_the_delivery_tv_add_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced for the same reason, so one burst of taps leads to a single call to addCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCommit(p0);
      }
    });
    target.llZhiQuType1 = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_ll_zhiqu_type1, "field 'llZhiQuType1'", LinearLayout.class);
    target.llZhiQuType2 = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_ll_zhiqu_type2, "field 'llZhiQuType2'", LinearLayout.class);
    target.tvZhiQuType = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_zhiqu_type, "field 'tvZhiQuType'", TextView.class);
    target.tvZhiQuText = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_zhiqu_text, "field 'tvZhiQuText'", TextView.class);
    target.tvZhiQuDatetime = Utils.findRequiredViewAsType(source, R.id.activity_to_the_delivery_tv_zhiqu_datetime, "field 'tvZhiQuDatetime'", TextView.class);
    // The scan button is only a click target with no field on the activity, so just the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.activity_to_the_delivery_tv_scan_code, "method 'scanCode'");
    tvScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of acting on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvState = null;
    target.recyclerView = null;
    target.tvOrderNum = null;
    target.tvActivityName = null;
    target.tvDatetime = null;
    target.ivThumb = null;
    target.tvContent = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvSelDelivery = null;
    target.etDelivery = null;
    target.tvCommit = null;
    target.llZhiQuType1 = null;
    target.llZhiQuType2 = null;
    target.tvZhiQuType = null;
    target.tvZhiQuText = null;
    target.tvZhiQuDatetime = null;

    // The listeners are removed so these views no longer hold callbacks into the activity after
    // unbinding.
    tvSelDeliveryView.setOnClickListener(null);
    tvSelDeliveryView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvScanCodeView.setOnClickListener(null);
    tvScanCodeView = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
