/*
 * Connects the repair-detail activity's view fields to the views in its layout and later clears
 * them. The constructor looks up each view by resource id in the given root view and stores it on
 * the target. unbind sets every field back to null and drops the target reference, so it may be
 * called only once for each binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

/**
 * Holds on to the activity only between construction and unbind.
 */
public class PublicTheRepairInfoActivity_ViewBinding<T extends PublicTheRepairInfoActivity> implements Unbinder {
    protected T target;

    public PublicTheRepairInfoActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at once, naming the field in its message, when the id is
        // missing from the layout or the view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_type, "field 'tvType'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_address, "field 'tvAddress'", TextView.class);
        target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_describe1, "field 'tvDescribe1'", TextView.class);
        target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_result, "field 'tvResult'", TextView.class);
        target.tvDatetime2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_datetime2, "field 'tvDatetime2'", TextView.class);
        target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_tv_describe2, "field 'tvDescribe2'", TextView.class);
        target.noScrollListview2 = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_info_no_scroll_lv2, "field 'noScrollListview2'", NoScrollListview.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;

        target.tvType = null;
        target.tvDatetime = null;
        target.tvAddress = null;
        target.tvDescribe1 = null;
        target.noScrollListview1 = null;

        target.tvResult = null;
        target.tvDatetime2 = null;
        target.tvDescribe2 = null;
        target.noScrollListview2 = null;

        // Clearing the reference lets the activity be collected even if the binding object
        // outlives it.
        this.target = null;
    }
}
