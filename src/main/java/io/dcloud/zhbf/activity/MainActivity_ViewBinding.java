/*
 * Wires MainActivity's views for a five-tab bottom bar. The constructor looks up the pager and
 * each tab's icon and label, and stores these eleven views into fields of the target. It also
 * routes clicks on all five tab containers to the target's onViewClicked. The five containers are
 * kept in this object's own fields so that unbind can detach their listeners. The calls must come
 * in order: construct once with the inflated root, then call unbind once, because a second unbind
 * throws IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the click listener, since the target has no field for the tab
   * containers.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  private View viewTab5;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, if the id is absent from source or the
    // view has another type, so the layout must contain every one of these ids.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.activity_main_mvp, "field 'vpMain'", ViewPager.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab3, "field 'ivTab3'", ImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab4, "field 'ivTab4'", ImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab4, "field 'tvTab4'", TextView.class);
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab5, "field 'ivTab5'", ImageView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab5, "field 'tvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab1, "method 'onViewClicked'");
    viewTab1 = view;
    // The debouncing listener drops clicks that follow too closely on one already handled, so a
    // quick double tap reaches onViewClicked once. All five tabs share that handler, which
    // receives the clicked container, and the container's id tells the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab2, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab3, "method 'onViewClicked'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab4, "method 'onViewClicked'");
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab5, "method 'onViewClicked'");
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.ivTab1 = null;
    target.tvTab1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.ivTab3 = null;
    target.tvTab3 = null;
    target.ivTab4 = null;
    target.tvTab4 = null;
    target.ivTab5 = null;
    target.tvTab5 = null;

    // Each anonymous listener holds the target activity, so leaving the listeners set would keep
    // the activity reachable through these views.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;

    this.target = null;
  }
}
