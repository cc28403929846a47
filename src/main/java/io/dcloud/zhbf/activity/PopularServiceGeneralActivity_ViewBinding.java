/*
 * Fills the activity's image, toolbar and title fields from the layout and routes taps on the call
 * button to onCall. unbind undoes both, and it may run only once per binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;

/**
 * Binds the illustrated guide's image and toolbar, and sends taps on the call button to onCall.
 */
public class PopularServiceGeneralActivity_ViewBinding<T extends PopularServiceGeneralActivity> implements Unbinder {
  protected T target;

  /**
   * The call button has no field on the activity; this reference is kept only so unbind can detach
   * its listener.
   */
  private View callView;

  public PopularServiceGeneralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_popular_service_general_tv_call, "method 'onCall'");
    callView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run the reset it
    // posts after a handled tap, so a quick double tap reaches onCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetails = null;
    target.toolbar = null;
    target.tvTitle = null;

    // Removing the listener takes away the button's reference to target before this binding
    // forgets the view.
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
