/*
 * ButterKnife binding for TheOldManFragment that binds no fields. It only routes clicks on the
 * fragment_the_old_man_tv_call view to onCall, through a debouncing listener that drops rapid
 * repeated clicks. unbind removes that listener and clears the target, and throws
 * IllegalStateException if it is called a second time.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class TheOldManFragment_ViewBinding<T extends TheOldManFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the call view's click listener.
   */
  private View view2131231555;

  public TheOldManFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_the_old_man_tv_call, "method 'onCall'");
    view2131231555 = view;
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

    view2131231555.setOnClickListener(null);
    view2131231555 = null;

    this.target = null;
  }
}
