/*
 * Binds DifficultToAppealActivity's views from the given root view and routes clicks on the image
 * view and the commit view to onAddImage and onCommit through DebouncingOnClickListener. The
 * constructor fills the activity's package-visible fields and keeps the two clickable views so
 * unbind can detach their listeners. unbind clears all of them and throws if it is called a second
 * time.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class DifficultToAppealActivity_ViewBinding<T extends DifficultToAppealActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are held only so unbind can remove their listeners.
   */
  private View view2131230989;

  private View view2131230990;

  public DifficultToAppealActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an ID is missing or has the wrong type, so a layout
    // mismatch fails here at bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_address, "field 'etAddress'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.activity_difficult_to_appeal_et_message, "field 'etMessage'", EditText.class);
    // The upload view is both a field and a click target, so it is found once and then cast into
    // ivImage.
    view = Utils.findRequiredView(source, R.id.activity_difficult_to_appeal_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.activity_difficult_to_appeal_iv_upload_image, "field 'ivImage'", ImageView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    // The commit view gets no field; it is only wired to onCommit.
    view = Utils.findRequiredView(source, R.id.activity_difficult_to_appeal_tv_commit, "method 'onCommit'");
    view2131230990 = view;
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
    // this.target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etMessage = null;
    target.ivImage = null;

    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;

    this.target = null;
  }
}
