/*
 * Binds the toolbar, title and grid of the institution service screen, and routes clicks on the
 * commit, register and activity image views to one handler, btnTo. btnTo tells the three apart by
 * view id. Each view is kept in its own field so unbind can detach its listener, and unbind then
 * clears the bound fields and the target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

public class AgencyServiceActivity_ViewBinding<T extends AgencyServiceActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view. unbind needs each of them to remove the listener, since every
   * listener holds target.
   */
  private View view2131230861;

  private View view2131230862;

  private View view2131230860;

  public AgencyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.noServiceGV = Utils.findRequiredViewAsType(source, R.id.activity_agency_service_noGV, "field 'noServiceGV'", NoScrollGridView.class);
    // The same local variable is reused for each lookup. Each view is stored in its field before
    // the variable moves on to the next view.
    View view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_commit, "method 'btnTo'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_register, "method 'btnTo'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_agency_service_iv_activity, "method 'btnTo'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so a double unbind is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.noServiceGV = null;

    // Listeners are removed so the views no longer point back to the activity after unbind.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;

    this.target = null;
  }
}
