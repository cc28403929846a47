/*
 * Binds the fragment's view fields from its inflated root, routes clicks on the "more" view to
 * onToPage, and clears all of it again on unbind. Binding must come before the fragment uses these
 * fields, and unbind may run only once.
 */
package io.dcloud.zhbf.fragment.uf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class UfHomeFragment_ViewBinding<T extends UfHomeFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  private View viewActivityMore;

  public UfHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the layout, naming the field in its
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_uf_home_banner, "field 'mBanner'", Banner.class);
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_uf_home_ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    target.rViewItem = Utils.findRequiredViewAsType(source, R.id.fragment_uf_home_rv_item, "field 'rViewItem'", RecyclerView.class);
    target.selView1 = Utils.findRequiredView(source, R.id.fragment_uf_home_view1, "field 'selView1'");
    target.selView2 = Utils.findRequiredView(source, R.id.fragment_uf_home_view2, "field 'selView2'");
    target.selView3 = Utils.findRequiredView(source, R.id.fragment_uf_home_view3, "field 'selView3'");
    target.lvList1 = Utils.findRequiredViewAsType(source, R.id.fragment_uf_home_lv_1, "field 'lvList1'", NoScrollListview.class);
    // Kept in a field so unbind can detach its click listener later.
    viewActivityMore = Utils.findRequiredView(source, R.id.fragment_uf_home_tv_activity_more, "method 'onToPage'");
    // ButterKnife's debouncing listener drops a repeat click that lands before the first one is
    // handled.
    viewActivityMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mBanner = null;
    target.llBannerIndicator = null;
    target.rViewItem = null;
    target.selView1 = null;
    target.selView2 = null;
    target.selView3 = null;
    target.lvList1 = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    viewActivityMore.setOnClickListener(null);
    viewActivityMore = null;

    this.target = null;
  }
}
