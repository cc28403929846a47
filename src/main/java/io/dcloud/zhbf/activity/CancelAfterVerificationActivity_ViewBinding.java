/*
 * Connects CancelAfterVerificationActivity's view fields to their layout ids and sends taps on the
 * commit view to cavCommit. unbind later clears every field and the listener. The constructor
 * needs a source view in which the layout is already inflated, because every lookup is required,
 * and unbind may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Keeps the target generic so that a subclass of the activity can reuse the same bindings.
 */
public class CancelAfterVerificationActivity_ViewBinding<T extends CancelAfterVerificationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the commit view.
   */
  private View view2131230894;

  public CancelAfterVerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvCavNumber = Utils.findRequiredViewAsType(source, R.id.activity_cancel_after_verification_tv_cav_number, "field 'tvCavNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because only its click is needed.
    view2131230894 = Utils.findRequiredView(source, R.id.activity_cancel_after_verification_tv_cav_commit, "method 'cavCommit'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one confirmation
    // dialog instead of two.
    view2131230894.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cavCommit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvActivityName = null;
    target.tvDatetime = null;
    target.ivThumb = null;
    target.tvContent = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.tvCavNumber = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;

    this.target = null;
  }
}
