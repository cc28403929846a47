/*
 * Connects TheRepairProcessActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields, and it routes clicks on the commit
 * view to onCommit. unbind reverses all of this and can succeed only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class TheRepairProcessActivity_ViewBinding<T extends TheRepairProcessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the commit view.
   */
  private View view7f080319;

  public TheRepairProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or has the wrong type, so the layout must contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_tv_type, "field 'tvType'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_tv_describe1, "field 'tvDescribe1'", TextView.class);
    target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_tv_result, "field 'tvResult'", TextView.class);
    target.etDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_process_et_describe2, "field 'etDescribe2'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_the_repair_process_tv_commit, "method 'onCommit'");
    view7f080319 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one; this works alongside onCommit's own two-second disable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDatetime = null;
    target.tvAddress = null;
    target.tvDescribe1 = null;
    target.noScrollListview1 = null;
    target.tvResult = null;
    target.etDescribe2 = null;
    target.rvImage = null;

    view7f080319.setOnClickListener(null);
    view7f080319 = null;

    // target is cleared last, so the check above catches any later call.
    this.target = null;
  }
}
