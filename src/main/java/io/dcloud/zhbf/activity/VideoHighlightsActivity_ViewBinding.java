/*
 * Fills the highlights screen's toolbar, title, search box, grid and refresh layout fields. unbind
 * clears them and then the target, and it may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the search box, the video grid and its refresh layout onto target.
 */
public class VideoHighlightsActivity_ViewBinding<T extends VideoHighlightsActivity> implements Unbinder {
  protected T target;

  public VideoHighlightsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // etSearch and refreshLayout come from the shared ids etSearch and refreshLayout, while the
    // grid uses an id named for this screen.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // This grid is bound as a plain GridView, unlike the NoScrollGridView on the column screen.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_video_highlights_grid_view, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.gridView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
