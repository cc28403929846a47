/*
 * Binds the position-picking screen: the toolbar, title and Baidu map view go into activity
 * fields, and the confirm button gets a debounced listener that calls onConfirmPosition with the
 * tapped view. Only the confirm button is kept in this binding, so unbind can remove its listener
 * before dropping target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import io.dcloud.zhbf.R;

public class MapPositioningActivity_ViewBinding<T extends MapPositioningActivity> implements Unbinder {
  protected T target;

  /**
   * Confirm button reference, needed only by unbind.
   */
  private View viewConfirm;

  public MapPositioningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // Looked up without a type check, since binding a click needs only a View for
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.activity_map_positioning_tv_confirm, "method 'onConfirmPosition'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPosition(p0);
      }
    });
  }

  /**
   * mMapView stays set: the activity's onDestroy releases the map after super.onDestroy(), which is
   * where this runs.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
