/*
 * Binds CommunityProfileFragment's views. The constructor looks up each view in the inflated
 * source by id, assigns it to the fragment's fields and attaches debounced click listeners that
 * forward to onPlay and onFullScroll. unbind reverses this by nulling the fields and detaching
 * both listeners. It may run only once, because a second call finds target null and throws.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.MyVideoView;

import me.codeboy.android.aligntextview.AlignTextView;

public class CommunityProfileFragment_ViewBinding<T extends CommunityProfileFragment> implements Unbinder {
  protected T target;

  /**
   * Click view kept so unbind can remove its listener.
   */
  private View view2131232069;

  private View view2131232068;

  public CommunityProfileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout mismatch fails here at bind time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_tv_content, "field 'tvContent'", AlignTextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_video_view, "field 'mVideoView'", MyVideoView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.activity_play_video_tv_loading, "field 'tvLoading'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.fragment_community_profile_rl_play, "field 'rlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_community_profile_iv_play, "method 'onPlay'");
    view2131232069 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlay(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_community_profile_iv_full, "method 'onFullScroll'");
    view2131232068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFullScroll(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the null check and the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.mVideoView = null;
    target.llLoading = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.rlPlay = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    view2131232069.setOnClickListener(null);
    view2131232069 = null;
    view2131232068.setOnClickListener(null);
    view2131232068 = null;

    // Cleared last, so any later unbind call throws.
    this.target = null;
  }
}
