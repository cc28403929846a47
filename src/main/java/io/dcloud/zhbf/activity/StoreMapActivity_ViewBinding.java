/*
 * Fills a store map screen's fields: toolbar, title, the map view, and four text views
 * (tvStoreName, tvName, tvTel, tvAddress). No click handlers are bound, so unbind only sets the
 * seven fields to null and then drops the activity.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import io.dcloud.zhbf.R;

public class StoreMapActivity_ViewBinding<T extends StoreMapActivity> implements Unbinder {
  protected T target;

  public StoreMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The map here comes from the id activity_store_map_map_view, not from the mMapView id used by
    // the single-map screen, so each layout needs its own id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_store_map_map_view, "field 'mMapView'", MapView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.activity_store_map_tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_store_map_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_store_map_tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_store_map_tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mMapView = null;
    target.tvStoreName = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;

    this.target = null;
  }
}
