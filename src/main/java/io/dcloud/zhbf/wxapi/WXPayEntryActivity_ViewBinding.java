/*
 * Connects a WXPayEntryActivity to its views. The constructor looks up the title, toolbar, result
 * image and result text by id and stores them in the activity's fields. It also routes clicks on
 * the back-home view to the activity's onBtn. unbind reverses this and may be called only once.
 */
package io.dcloud.zhbf.wxapi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
  protected T target;

  private View btnView;

  public WXPayEntryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time if the view is absent from the layout or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_w_x_pay_entry_tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.activity_w_x_pay_entry_iv_img, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.activity_w_x_pay_entry_tv_payResult, "field 'tvPayResult'", TextView.class);
    btnView = Utils.findRequiredView(source, R.id.activity_w_x_pay_entry_tv_back_home, "method 'onBtn'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onBtn does not run twice for a double tap.
    btnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolbar = null;
    target.ivPayResult = null;
    target.tvPayResult = null;

    // Removing the listener stops the view's click handler from holding on to the activity after
    // unbinding.
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
