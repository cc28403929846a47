/*
 * Binds four views from the inflated layout into fields of a FaceRecordingSuccessActivity: the
 * constructor looks each one up by id and casts it to the field's type, and unbind nulls those
 * fields again. The target reference is cleared last, which is what makes a second unbind call
 * fail.
 */
package io.dcloud.zhbf.activity.bdfacerecording;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.idl.face.platform.ui.widget.CircleImageView;

import io.dcloud.zhbf.R;

public class FaceRecordingSuccessActivity_ViewBinding<T extends FaceRecordingSuccessActivity> implements Unbinder {
  protected T target;

  public FaceRecordingSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mCircleHead = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'mCircleHead'", CircleImageView.class);
    target.mImageCircle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'mImageCircle'", ImageView.class);
    target.mImageStar = Utils.findRequiredViewAsType(source, R.id.image_star, "field 'mImageStar'", ImageView.class);
    target.btnRecollect = Utils.findRequiredViewAsType(source, R.id.btn_recollect, "field 'btnRecollect'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleHead = null;
    target.mImageCircle = null;
    target.mImageStar = null;
    target.btnRecollect = null;

    this.target = null;
  }
}
