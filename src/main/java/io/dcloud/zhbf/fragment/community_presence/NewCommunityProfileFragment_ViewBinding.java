/*
 * Fills NewCommunityProfileFragment's view fields from the inflated layout and sends taps on the
 * play image to onPlay. unbind reverses both steps. Each lookup uses a required-view helper, which
 * fails when the id is missing or has the wrong type.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class NewCommunityProfileFragment_ViewBinding<T extends NewCommunityProfileFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the play image so unbind can detach its click listener.
   */
  private View view2131232180;

  public NewCommunityProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_new_community_profile_tv_content, "field 'tvContent'", AlignTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'webView'", WebView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.fragment_new_community_profile_rl_play, "field 'rlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_new_community_profile_iv_play, "method 'onPlay'");
    view2131232180 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a double tap
    // does not call onPlay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlay(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvContent = null;
    target.webView = null;
    target.rlPlay = null;

    // Removing the listener means the play image no longer keeps the fragment reachable.
    view2131232180.setOnClickListener(null);
    view2131232180 = null;

    this.target = null;
  }
}
