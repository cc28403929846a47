/*
 * Connects AddHouseRentingActivity to its inflated layout. The constructor fills the activity's
 * view fields by resource id. It also attaches debounced click listeners that send the
 * upload-image view to onAddImage and the commit view to onCommit. unbind reverses this by
 * clearing the fields and listeners, and it may only run once.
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

public class AddHouseRentingActivity_ViewBinding<T extends AddHouseRentingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230777;

  private View view2131230779;

  public AddHouseRentingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail binding with an error naming the field, rather than leaving a null
    // field, when the id is missing or has the wrong view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_address, "field 'etAddress'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_tv_message, "field 'tvMessage'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_message, "field 'etMessage'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast into the field, and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage'", ImageView.class);
    view2131230777 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onAddImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    // The commit view only gets a listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_tv_commit, "method 'onCommit'");
    view2131230779 = view;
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
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvMessage = null;
    target.etMessage = null;
    target.ivImage = null;
    target.rvImage = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;

    this.target = null;
  }
}
