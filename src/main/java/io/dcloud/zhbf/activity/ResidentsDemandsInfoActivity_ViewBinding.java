/*
 * Connects ResidentsDemandsInfoActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's field of the same name, and unbind sets every one of them
 * back to null. This binding only sets fields and attaches no click handlers.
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
 * T is the detail activity type, whose package-visible view fields this class writes.
 */
public class ResidentsDemandsInfoActivity_ViewBinding<T extends ResidentsDemandsInfoActivity> implements Unbinder {
    protected T target;



    public ResidentsDemandsInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws at construction if its id is absent or has the wrong view type, and
        // the quoted field name appears in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_address, "field 'tvAddress'", TextView.class);
        target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_describe1, "field 'tvDescribe1'", TextView.class);
        target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_result, "field 'tvResult'", TextView.class);
        target.tvDatetime2 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_datetime2, "field 'tvDatetime2'", TextView.class);
        target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_tv_describe2, "field 'tvDescribe2'", TextView.class);
        target.noScrollListview2 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_info_no_scroll_lv2, "field 'noScrollListview2'", NoScrollListview.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvDescribe1 = null;
        target.noScrollListview1 = null;
        target.tvResult = null;
        target.tvDatetime2 = null;
        target.tvDescribe2 = null;
        target.noScrollListview2 = null;

        // Dropping the target reference means this binding no longer keeps the activity reachable.
        this.target = null;
    }
}
