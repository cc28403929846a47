/*
 * Connects RegisterSelectActivity's annotated fields and click method to views found by id in a
 * source view tree, and undoes that on unbind. The constructor looks up the toolbar, the title and
 * the image view and casts each one to its field type. It then gives each of the three option
 * views a debouncing click listener that passes the clicked view to selectRegister. The option
 * views are kept in private fields only so unbind can detach their listeners. unbind can run once;
 * a second call finds target null and throws.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class RegisterSelectActivity_ViewBinding<T extends RegisterSelectActivity> implements Unbinder {
  protected T target;

  private View activityRegisterSelect1View;

  private View activityRegisterSelect2View;

  private View activityRegisterSelect3View;

  public RegisterSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRecode = Utils.findRequiredViewAsType(source, R.id.activity_register_select_iv_code, "field 'ivRecode'", ImageView.class);
    // The description "method 'selectRegister'" appears in the error raised if this required view
    // is missing.
    view = Utils.findRequiredView(source, R.id.activity_register_select_1, "method 'selectRegister'");
    activityRegisterSelect1View = view;
    // The debouncing listener drops clicks that follow another too closely, which keeps a double
    // tap from calling selectRegister twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_select_2, "method 'selectRegister'");
    activityRegisterSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_select_3, "method 'selectRegister'");
    activityRegisterSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of dereferencing the
    // cleared option views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivRecode = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    activityRegisterSelect1View.setOnClickListener(null);
    activityRegisterSelect1View = null;
    activityRegisterSelect2View.setOnClickListener(null);
    activityRegisterSelect2View = null;
    activityRegisterSelect3View.setOnClickListener(null);
    activityRegisterSelect3View = null;

    // Clearing target last is what makes the guard above trip on any later unbind call.
    this.target = null;
  }
}
