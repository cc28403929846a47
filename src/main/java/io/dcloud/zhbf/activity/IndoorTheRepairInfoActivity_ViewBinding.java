/*
 * Connects IndoorTheRepairInfoActivity's view fields to its layout through ButterKnife. The
 * constructor looks up each id in the given source view and stores the result in the matching
 * activity field. unbind clears those fields and the stored target, so it can run once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class IndoorTheRepairInfoActivity_ViewBinding<T extends IndoorTheRepairInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  public IndoorTheRepairInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type. The quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_type, "field 'tvType'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_tel, "field 'tvTel'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_areaName, "field 'tvAreaName'", TextView.class);
    target.tvBuildingNum = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_buildingNum, "field 'tvBuildingNum'", TextView.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_unitNum, "field 'tvUnitNum'", TextView.class);
    target.tvDoorplate = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_doorplate, "field 'tvDoorplate'", TextView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_describe1, "field 'tvDescribe1'", TextView.class);
    // The two NoScrollListview lists receive the reported images and the handling images.
    target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_result, "field 'tvResult'", TextView.class);
    target.tvDatetime2 = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_datetime2, "field 'tvDatetime2'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_tv_describe2, "field 'tvDescribe2'", TextView.class);
    target.noScrollListview2 = Utils.findRequiredViewAsType(source, R.id.activity_indoor_the_repair_info_no_scroll_lv2, "field 'noScrollListview2'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of nulling an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops holding the activity even though
    // the local copy is still used below.
    this.target = null;

    // Nulling each field releases the activity's references to its views after unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDatetime = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAreaName = null;
    target.tvBuildingNum = null;
    target.tvUnitNum = null;
    target.tvDoorplate = null;
    target.tvDescribe1 = null;
    target.noScrollListview1 = null;
    target.tvResult = null;
    target.tvDatetime2 = null;
    target.tvDescribe2 = null;
    target.noScrollListview2 = null;
  }
}
