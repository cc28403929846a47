/*
 * Connects ApplySelTheGoodsActivity's view fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * declared type and assigns it to the target. It keeps the clickable views in private fields and
 * gives each a debouncing listener that forwards to selType or onCommit. unbind nulls the target's
 * view fields, removes the listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ApplySelTheGoodsActivity_ViewBinding<T extends ApplySelTheGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields are kept only so unbind can remove the listeners attached here.
   */
  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View commitView;

  public ApplySelTheGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view must exist, or the lookup fails. The quoted text names the field and method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.activity_apply_sel_the_goods_tv_type1, "field 'tvType1' and method 'selType'");
    target.tvType1 = Utils.castView(view, R.id.activity_apply_sel_the_goods_tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // selType does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_sel_the_goods_tv_type2, "field 'tvType2' and method 'selType'");
    target.tvType2 = Utils.castView(view, R.id.activity_apply_sel_the_goods_tv_type2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_sel_the_goods_tv_type3, "field 'tvType3' and method 'selType'");
    target.tvType3 = Utils.castView(view, R.id.activity_apply_sel_the_goods_tv_type3, "field 'tvType3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selType(v);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_the_goods_tv_text, "field 'tvText'", TextView.class);
    // The commit button is not stored on the target. It is only given a click handler.
    view = Utils.findRequiredView(source, R.id.activity_apply_sel_the_goods_tv_commit, "method 'onCommit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvText = null;

    // Removing the listeners stops the views from keeping the activity alive through these
    // anonymous classes.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
