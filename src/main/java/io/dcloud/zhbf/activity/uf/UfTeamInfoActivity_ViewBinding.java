/*
 * Binds the views of UfTeamInfoActivity in ButterKnife's generated style. The constructor finds
 * each required view by id in the source view and assigns it to the activity's package-visible
 * field, and it wires the phone number view's click to onCall. unbind clears every field and
 * removes that click listener, so it must be called at most once.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

public class UfTeamInfoActivity_ViewBinding<T extends UfTeamInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View viewTel2;

  public UfTeamInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_banner, "field 'mBanner'", Banner.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_intro, "field 'tvIntro'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_open, "field 'tvOpen'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_tel, "field 'tvTel'", TextView.class);
    // One lookup serves both the field and the onCall click, so the description string names both
    // for the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2' and method 'onCall'");
    target.tvTel2 = Utils.castView(view, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2'", TextView.class);
    viewTel2 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
    // dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.tvIntro = null;
    target.tvOpen = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvTel2 = null;
    target.tvAddress = null;
    target.tvEmail = null;

    // Detaching the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    viewTel2.setOnClickListener(null);
    viewTel2 = null;
    this.target = null;
  }
}
