/*
 * Wires the statement screen's toolbar, title, two lists and empty-state image onto the activity's
 * fields by resource id, and clears them again. The constructor must run on the inflated layout
 * before the activity uses those fields. unbind is the reverse step and works once: it nulls
 * target, so a second call throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the month strip, the report rows and the empty image.
 */
public class GongXinStatementInfoActivity_ViewBinding<T extends GongXinStatementInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails here, at bind time, if the layout lacks the id or holds a different view
   * class there, so a layout change shows up at once rather than as a later null.
   */
  public GongXinStatementInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerViewH = Utils.findRequiredViewAsType(source, R.id.recycler_view_h, "field 'recyclerViewH'", RecyclerView.class);
    target.recyclerViewV = Utils.findRequiredViewAsType(source, R.id.recycler_view_v, "field 'recyclerViewV'", RecyclerView.class);
    target.ivNot = Utils.findRequiredViewAsType(source, R.id.iv_not, "field 'ivNot'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and checking it for null makes the binding single-use.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerViewH = null;
    target.recyclerViewV = null;
    target.ivNot = null;

    this.target = null;
  }
}
