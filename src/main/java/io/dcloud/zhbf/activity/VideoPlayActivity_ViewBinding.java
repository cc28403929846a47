/*
 * Binds the video page: toolbar, title, the rlIsShow layout, refresh layout, recycler view, the
 * app's MyVideoView, a full-screen icon, the name text and an X5 WebView. Taps on the full-screen
 * icon go to onFull and taps on the share text go to onShare. unbind nulls the nine fields,
 * removes both listeners and then drops target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.MyVideoView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  /**
   * These two views are click targets kept only for unbind. Nulling the activity fields does not
   * remove their listeners.
   */
  private View fullView;

  private View shareView;

  public VideoPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlIsShow = Utils.findRequiredViewAsType(source, R.id.activity_video_play_rl_is_show, "field 'rlIsShow'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_video_play_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_video_play_rv, "field 'recyclerView'", RecyclerView.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.activity_video_play_video_view, "field 'myVideoView'", MyVideoView.class);
    // ivFull and fullView are the same view, found twice by the same id: once stored as an
    // ImageView field, once given the onFull listener.
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.activity_video_play_iv_full, "field 'ivFull'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_video_play_tv_name, "field 'tvName'", TextView.class);
    // The field expects com.tencent.smtt.sdk.WebView rather than the platform WebView, so the
    // layout must use the X5 class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_video_play_web_view, "field 'webView'", com.tencent.smtt.sdk.WebView.class);
    fullView = Utils.findRequiredView(source, R.id.activity_video_play_iv_full, "method 'onFull'");
    fullView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFull(p0);
      }
    });
    shareView = Utils.findRequiredView(source, R.id.activity_video_play_tv_share, "method 'onShare'");
    // DebouncingOnClickListener keeps one debounce state for all its instances, so a tap on share
    // right after a tap on full screen may be ignored.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.rlIsShow = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.myVideoView = null;
    target.ivFull = null;
    target.tvName = null;
    target.webView = null;

    // Both listeners are removed before target is cleared, so neither can call onFull or onShare
    // on the activity after unbind.
    fullView.setOnClickListener(null);
    fullView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
