/*
 * ButterKnife binding for DifficultToAppealFragment. The constructor looks up the four EditText
 * fields and the image view in the inflated layout and attaches debouncing click listeners that
 * call onAddImage and onCommit. unbind reverses this by nulling the fields and detaching both
 * listeners, and it can succeed only once.
 */
package io.dcloud.zhbf.fragment.unclassified;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class DifficultToAppealFragment_ViewBinding<T extends DifficultToAppealFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the image view's click listener.
   */
  private View view2131231338;

  /**
   * The commit view, kept only for unbind; the target has no field for it.
   */
  private View view2131231137;

  public DifficultToAppealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must keep these ids and widget types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_address, "field 'etAddress'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.fragment_difficult_to_appeal_et_message, "field 'etMessage'", EditText.class);
    // One view is both the ivImage field and the onAddImage click target, so it is found once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.fragment_difficult_to_appeal_iv_upload_image, "field 'ivImage' and method 'onAddImage'");
    target.ivImage = Utils.castView(view, R.id.fragment_difficult_to_appeal_iv_upload_image, "field 'ivImage'", ImageView.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_difficult_to_appeal_tv_commit, "method 'onCommit'");
    view2131231137 = view;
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
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etMessage = null;
    target.ivImage = null;

    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
