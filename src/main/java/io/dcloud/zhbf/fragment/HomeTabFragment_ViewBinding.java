/*
 * Connects a HomeTabFragment to its inflated layout. The constructor looks up each view by id
 * inside source and assigns it to the target's fields. It also hooks three "more" views so that
 * their clicks call target.toMore. unbind reverses all of this and can run only once per instance.
 */
package io.dcloud.zhbf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.AlwaysMarqueeTextView;
import io.dcloud.zhbf.view.NoScrollGridView;
import io.dcloud.zhbf.view.NoScrollListview;
import io.dcloud.zhbf.view.TextSwitchView;

/**
 * The type parameter lets the same binding fill the fields of HomeTabFragment or of a subclass.
 */
public class HomeTabFragment_ViewBinding<T extends HomeTabFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View dynamicMoreView;

  private View notificationMoreView;

  private View activityMoreView;

  @UiThread
  public HomeTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup searches within source for the id and casts the view to the given class. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_economy_banner, "field 'mBanner'", Banner.class);
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    target.clRead = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_cl_red_click, "field 'clRead'", LinearLayout.class);
    target.tvRedText = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_tv_red_text, "field 'tvRedText'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_gv_type, "field 'gridView'", NoScrollGridView.class);
    target.lvDynamic = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_dynamic, "field 'lvDynamic'", NoScrollListview.class);
    target.lvNotification = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_notification, "field 'lvNotification'", NoScrollListview.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_lv_activity, "field 'lvActivity'", NoScrollListview.class);
    target.rViewItem = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_rv_item, "field 'rViewItem'", RecyclerView.class);
    // The three selection views are bound as plain View, with no cast.
    target.selView1 = Utils.findRequiredView(source, R.id.fragment_home_tab_view1, "field 'selView1'");
    target.selView2 = Utils.findRequiredView(source, R.id.fragment_home_tab_view2, "field 'selView2'");
    target.selView3 = Utils.findRequiredView(source, R.id.fragment_home_tab_view3, "field 'selView3'");
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_tv_marquee, "field 'tvMarquee'", AlwaysMarqueeTextView.class);
    target.tsvText = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_tsv, "field 'tsvText'", TextSwitchView.class);
    View view;
    // The three "more" views all call the same toMore method, which gets the clicked view and so
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_dynamic_more, "method 'toMore'");
    dynamicMoreView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_notification_more, "method 'toMore'");
    notificationMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_tab_tv_activity_more, "method 'toMore'");
    activityMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the last line of this method clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field on the fragment is nulled so it no longer refers to views of the old
    // layout.
    target.refreshLayout = null;
    target.mBanner = null;
    target.llBannerIndicator = null;
    target.clRead = null;
    target.tvRedText = null;
    target.gridView = null;
    target.lvDynamic = null;
    target.lvNotification = null;
    target.lvActivity = null;
    target.rViewItem = null;
    target.selView1 = null;
    target.selView2 = null;
    target.selView3 = null;
    target.tvMarquee = null;
    target.tsvText = null;

    // Each listener captures target, so it is detached before the stored view reference is
    // dropped.
    dynamicMoreView.setOnClickListener(null);
    dynamicMoreView = null;
    notificationMoreView.setOnClickListener(null);
    notificationMoreView = null;
    activityMoreView.setOnClickListener(null);
    activityMoreView = null;

    this.target = null;
  }
}
