/*
 * Connects MyCertificationTypeActivity's view fields to layout views by id and routes clicks on
 * the four certification rows to toCertification, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor fills the target's fields and keeps each clickable
 * row, so that unbind can later remove its listener. unbind nulls every reference so the activity
 * and its views can be released. Calling it a second time throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyCertificationTypeActivity_ViewBinding<T extends MyCertificationTypeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  protected T target;

  /**
   * The four row references are kept only so unbind can remove their click listeners.
   */
  private View viewCl1;

  private View viewCl2;

  private View viewCl3;

  private View viewCl4;

  public MyCertificationTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, and
    // the quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivMin1 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_iv_min_1, "field 'ivMin1'", ImageView.class);
    target.ivMin2 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_iv_min_2, "field 'ivMin2'", ImageView.class);
    target.ivMin3 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_iv_min_3, "field 'ivMin3'", ImageView.class);
    target.ivMin4 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_iv_min_4, "field 'ivMin4'", ImageView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_tv_text_1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_tv_text_2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_tv_text_3, "field 'tvText3'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.activity_my_certification_type_tv_text_4, "field 'tvText4'", TextView.class);
    // All four rows call the same toCertification, which tells them apart by the clicked view's
    // id. The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so one tap cannot open a page twice.
    view = Utils.findRequiredView(source, R.id.activity_my_certification_type_cl_1, "method 'toCertification'");
    viewCl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCertification(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_certification_type_cl_2, "method 'toCertification'");
    viewCl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCertification(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_certification_type_cl_3, "method 'toCertification'");
    viewCl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCertification(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_certification_type_cl_4, "method 'toCertification'");
    viewCl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCertification(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on rows that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivMin1 = null;
    target.ivMin2 = null;
    target.ivMin3 = null;
    target.ivMin4 = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;

    // Each listener is detached before its row reference is dropped, so the views stop holding
    // listeners that still point at the activity.
    viewCl1.setOnClickListener(null);
    viewCl1 = null;
    viewCl2.setOnClickListener(null);
    viewCl2 = null;
    viewCl3.setOnClickListener(null);
    viewCl3 = null;
    viewCl4.setOnClickListener(null);
    viewCl4 = null;

    this.target = null;
  }
}
