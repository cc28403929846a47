/*
 * Fills the industrial map activity's Baidu MapView, search box, toolbar and title fields, and
 * makes the search button call onSearch through a debounced listener. The button is stored only in
 * this binding, so unbind can remove its listener; unbind then clears the fields and target, and a
 * second call throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mapapi.map.MapView;

import io.dcloud.zhbf.R;

public class IndustrialMapActivity_ViewBinding<T extends IndustrialMapActivity> implements Unbinder {
  protected T target;

  /**
   * Search button reference, used only so unbind can detach its click listener.
   */
  private View view2131231121;

  public IndustrialMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_industrial_map_map_view, "field 'mMapView'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.activity_industrial_map_et_search, "field 'etSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.activity_industrial_map_tv_search, "method 'onSearch'");
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This binding clears mMapView as well, so the activity cannot reach the map through that
    // field after unbind.
    target.mMapView = null;
    target.etSearch = null;
    target.toolbar = null;
    target.tvTitle = null;

    view2131231121.setOnClickListener(null);
    view2131231121 = null;

    this.target = null;
  }
}
