/*
 * ChainEnterpriseInfoActivity's binding. The constructor writes sixteen individually named views
 * into the activity. It then attaches four debounced tab listeners and fills two four-element
 * arrays. unbind nulls all eighteen fields and removes the four listeners in the same pattern.
 * Clearing the target last makes a repeated unbind throw.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

/**
 * Binds the chain enterprise page's views, and routes clicks on the four tab labels to onSelItem.
 * Tab i and panel i share index i of tvItems and llItems.
 */
public class ChainEnterpriseInfoActivity_ViewBinding<T extends ChainEnterpriseInfoActivity> implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared marker.
   */
  protected T target;

  /**
   * The four item views are kept only so that unbind can detach their listeners.
   */
  private View viewItem1;

  private View viewItem2;

  private View viewItem3;

  private View viewItem4;

  public ChainEnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws with its quoted description when the id is missing or the type differs,
    // so any layout change that drops one of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    // The WebView and the two NoScrollGridView instances are bound as plain fields. They are not
    // part of the tab arrays.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_webView, "field 'mWebView'", WebView.class);
    target.noScrollGridView2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_gv2, "field 'noScrollGridView2'", NoScrollGridView.class);
    target.noScrollGridView3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_gv3, "field 'noScrollGridView3'", NoScrollGridView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_iv_cover, "field 'ivCover'", ImageView.class);
    // The five views after the logo are bound as separate TextView fields, not as an array.
    target.ivItem4Logo = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_iv_item4_logo, "field 'ivItem4Logo'", ImageView.class);
    target.tvItem4Person = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4_person, "field 'tvItem4Person'", TextView.class);
    target.tvItem4Phone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4_phone, "field 'tvItem4Phone'", TextView.class);
    target.tvItem4WorkPhone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4_work_phone, "field 'tvItem4WorkPhone'", TextView.class);
    target.tvItem4Address = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4_address, "field 'tvItem4Address'", TextView.class);
    target.tvItem4Email = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4_email, "field 'tvItem4Email'", TextView.class);
    // These two layouts are bound on their own and are not part of llItems.
    target.llNoContent2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_no_content2, "field 'llNoContent2'", LinearLayout.class);
    target.llNoContent3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_no_content3, "field 'llNoContent3'", LinearLayout.class);
    // Each tab label is found once here as a plain View for its click, and again below as a
    // TextView for tvItems. Both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item1, "method 'onSelItem'");
    viewItem1 = view;
    // Each tab gets its own debounced listener. A rapid tap on a second tab while a first
    // debounced click is still pending is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item2, "method 'onSelItem'");
    viewItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item3, "method 'onSelItem'");
    viewItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item4, "method 'onSelItem'");
    viewItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    // The order item1 to item4 fixes the array indices, so reordering these lines changes which
    // index onSelItem sees for each tab.
    target.tvItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item1, "field 'tvItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item2, "field 'tvItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item3, "field 'tvItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4, "field 'tvItems'", TextView.class));
    // Keep the same item1 to item4 order as tvItems so that tab i and panel i stay paired.
    target.llItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item1, "field 'llItems'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item2, "field 'llItems'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item3, "field 'llItems'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item4, "field 'llItems'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvVideoIntro = null;
    target.mWebView = null;
    target.noScrollGridView2 = null;
    target.noScrollGridView3 = null;
    target.tvArticleTitle = null;
    target.ivCover = null;
    target.ivItem4Logo = null;
    target.tvItem4Person = null;
    target.tvItem4Phone = null;
    target.tvItem4WorkPhone = null;
    target.tvItem4Address = null;
    target.tvItem4Email = null;
    target.llNoContent2 = null;
    target.llNoContent3 = null;
    // Nulling the arrays drops the activity's references to all eight elements at once.
    target.tvItems = null;
    target.llItems = null;

    // Each tab's listener is removed before its reference is dropped, so the views no longer point
    // back to the activity.
    viewItem1.setOnClickListener(null);
    viewItem1 = null;
    viewItem2.setOnClickListener(null);
    viewItem2 = null;
    viewItem3.setOnClickListener(null);
    viewItem3 = null;
    viewItem4.setOnClickListener(null);
    viewItem4 = null;

    // This last step arms the guard at the top of unbind.
    this.target = null;
  }
}
