/*
 * Wires HouseRentingInfoEditActivity's layout to its package-private view fields and click
 * handlers with ButterKnife. The constructor looks up each required view by id and fails, naming
 * the field, if a view is absent or of the wrong type. It then attaches debounced click listeners
 * that forward to onAddImage and onCommit. unbind undoes this once: it nulls the fields and
 * detaches both listeners, and a second call throws.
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

public class HouseRentingInfoEditActivity_ViewBinding<T extends HouseRentingInfoEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the upload image's click listener.
   */
  private View viewUploadImage;

  /**
   * Kept so that unbind can detach the commit button's click listener.
   */
  private View viewCommit;

  public HouseRentingInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_title, "field 'etTitle'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_address, "field 'etAddress'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_tv_message, "field 'tvMessage'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_et_message, "field 'etMessage'", EditText.class);
    // One view is both the ivImage field and the onAddImage click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.activity_add_house_renting_iv_upload_image, "field 'ivImage'", ImageView.class);
    viewUploadImage = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddImage(clicked);
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_add_house_renting_tv_commit, "method 'onCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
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

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    viewUploadImage.setOnClickListener(null);
    viewUploadImage = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
