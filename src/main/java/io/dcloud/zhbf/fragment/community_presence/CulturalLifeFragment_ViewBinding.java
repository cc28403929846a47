/*
 * Binds CulturalLifeFragment's views. The constructor finds the ViewPager, attaches a debounced
 * click listener to each of the four tab views that forwards to selectTab, and gathers the same
 * four views into the tvText array in tab order. unbind nulls both fields and detaches the four
 * listeners, and throws if called a second time.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class CulturalLifeFragment_ViewBinding<T extends CulturalLifeFragment> implements Unbinder {
  protected T target;

  /**
   * Each tab view is held separately so unbind can clear its listener.
   */
  private View view2131230974;

  private View view2131230975;

  private View view2131230976;

  private View view2131230977;

  public CulturalLifeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text1, "method 'selectTab'");
    view2131230974 = view;
    // All four listeners call the same selectTab, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text2, "method 'selectTab'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text3, "method 'selectTab'");
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text4, "method 'selectTab'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The array order, text1 to text4, fixes the mapping of tvText[i] to page i that
    // onPageSelected uses. Each lookup by id returns the same view the matching listener was set
    // on.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text4, "field 'tvText'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainViewPager = null;
    // Nulling the array drops all four tab references at once, and the tab views held here are
    // cleared below along with their listeners.
    target.tvText = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;

    // Done last, so a repeated call hits the null check and throws.
    this.target = null;
  }
}
