/*
 * Connects ToApplyAfterSalesActivity's view fields to the views found by id under the source view.
 * It also sends taps on the commit button to onCommit. unbind clears every field, removes the
 * commit listener and drops the target. Calling it a second time throws because the target is
 * already null.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ToApplyAfterSalesActivity_ViewBinding<T extends ToApplyAfterSalesActivity> implements Unbinder {
    protected T target;

    /**
     * The commit button has no field of its own on the activity, so this reference is the only way
     * unbind can reach it.
     */
    private View commitView;

    public ToApplyAfterSalesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_activity_name, "field 'tvActivityName'", TextView.class);
        target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_datetime, "field 'tvDatetime'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_intro, "field 'tvContent'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_total_number, "field 'tvTotalNum'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_tv_address, "field 'tvAddress'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_to_apple_after_sales_et_content, "field 'etContent'", EditText.class);
        View view;
        // The button is looked up only to attach onCommit. It is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.activity_to_apple_after_sales_tv_after_sales_commit, "method 'onCommit'");
        commitView = view;
        // Debouncing drops rapid repeat taps, so a double tap opens just one confirmation dialog.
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
        // A second unbind finds target already null and fails here instead of clearing fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvTitle = null;
        target.tvOrderNum = null;
        target.tvActivityName = null;
        target.tvDatetime = null;
        target.ivThumb = null;
        target.tvContent = null;
        target.tvTotalPrice = null;
        target.tvTotalNum = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.etContent = null;

        // Removing the listener drops its hold on target, so the activity can be freed once the
        // binding is gone.
        commitView.setOnClickListener(null);
        commitView = null;

        this.target = null;
    }
}
