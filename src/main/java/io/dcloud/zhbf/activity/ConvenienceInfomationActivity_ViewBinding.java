/*
 * Connects the activity's fields and its call icon to the layout. The constructor needs a view
 * tree that holds all four ids, because every lookup is required: it throws on a missing id, and
 * for the three fields also on a wrong view type. unbind undoes everything the constructor set,
 * and a second unbind throws because target is already null.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the toolbar and the hotline list onto target, and the station's call icon to ivCall.
 */
public class ConvenienceInfomationActivity_ViewBinding<T extends ConvenienceInfomationActivity> implements Unbinder {
  protected T target;

  /**
   * The call icon has no activity field, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View ivCallView;

  public ConvenienceInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.activity_convenience_infomation_iv_call, "method 'ivCall'");
    ivCallView = view;
    // The debouncing listener ignores a repeat tap that comes before the first click has been
    // handled, so fast repeat taps call ivCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCall(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;

    ivCallView.setOnClickListener(null);
    ivCallView = null;

    this.target = null;
  }
}
