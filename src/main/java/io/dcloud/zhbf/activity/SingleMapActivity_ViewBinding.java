/*
 * Fills the toolbar, title and map view fields of a single-map screen, taking the map from the
 * mMapView id. unbind sets the three fields back to null and then forgets the activity.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;

import io.dcloud.zhbf.R;

public class SingleMapActivity_ViewBinding<T extends SingleMapActivity> implements Unbinder {
  protected T target;

  public SingleMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Binding only stores the reference. Nothing here starts, pauses or destroys the map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mMapView = null;

    this.target = null;
  }
}
