/*
 * Assigns each annotated view field of WithdrawalRecordInfoActivity from source in the constructor
 * and clears them all in unbind. No click handlers are wired, so unlike the list screen's binding
 * there are no listener views to keep or detach. A lookup for an id absent from source throws
 * IllegalStateException with a message that names the field.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class WithdrawalRecordInfoActivity_ViewBinding<T extends WithdrawalRecordInfoActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are gone.
     */
    protected T target;

    public WithdrawalRecordInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_datetime, "field 'tvDatetime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_balance, "field 'tvBalance'", TextView.class);
        target.tvServiceAmount = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_service_amount, "field 'tvServiceAmount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_amount, "field 'tvAmount'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_status, "field 'tvState'", TextView.class);
        target.tvDatetime2Text = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_datetime2_text, "field 'tvDatetime2Text'", TextView.class);
        target.tvDatetime2 = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_datetime2, "field 'tvDatetime2'", TextView.class);
        target.llCheckDesc = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_ll_checkDesc, "field 'llCheckDesc'", LinearLayout.class);
        target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_record_info_tv_checkDesc, "field 'tvCheckDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of nulling fields on an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines the activity's view fields are null, so any later access to them
        // through the activity throws NullPointerException.
        target.toolbar = null;
        target.tvTitle = null;
        target.tvTotalPrice = null;
        target.tvDatetime = null;
        target.tvOrderNo = null;
        target.tvBalance = null;
        target.tvServiceAmount = null;
        target.tvAmount = null;
        target.tvState = null;
        target.tvDatetime2Text = null;
        target.tvDatetime2 = null;
        target.llCheckDesc = null;
        target.tvCheckDesc = null;

        this.target = null;
    }
}
