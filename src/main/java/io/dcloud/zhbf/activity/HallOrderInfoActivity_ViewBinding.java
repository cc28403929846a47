/*
 * Binds the order-info layout's views into a HallOrderInfoActivity and sends taps on the pay
 * control to its onOkPay method. The constructor fills eleven view fields and attaches one
 * debounced listener. unbind clears them and can run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class HallOrderInfoActivity_ViewBinding<T extends HallOrderInfoActivity>
        implements Unbinder {
    protected T target;

    private View okPayView;

    /**
     * Every lookup is required, so a layout missing any of these ids, or holding a view of another
     * type, fails here with an exception that names the field.
     */
    public HallOrderInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_price_total, "field 'tvPriceTotal'", TextView.class);
        target.tvPriceFlags = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_price_flags, "field 'tvPriceFlags'", TextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_order_info, "field 'tvOrderInfo'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_send_price, "field 'tvSendPrice'", TextView.class);
        target.tvJmPrice = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_jm_price, "field 'tvJmPrice'", TextView.class);
        target.tvInfoDatetime = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_info_datetime, "field 'tvInfoDatetime'", TextView.class);
        target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_info_address, "field 'tvInfoAddress'", TextView.class);
        target.tvInfoNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_info_tv_info_name_phone, "field 'tvInfoNamePhone'", TextView.class);
        // The pay view is not stored on the target. It is kept in okPayView only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.activity_hall_order_info_tv_ok_pay, "method 'onOkPay'");
        okPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.tvPriceTotal = null;
        target.tvPriceFlags = null;
        target.tvOrderInfo = null;
        target.tvOrderPrice = null;
        target.tvSendPrice = null;
        target.tvJmPrice = null;
        target.tvInfoDatetime = null;
        target.tvInfoAddress = null;
        target.tvInfoNamePhone = null;

        // The listener is cleared before the reference is dropped, so the view stops holding the
        // anonymous listener and, through it, the activity.
        okPayView.setOnClickListener(null);
        okPayView = null;

        this.target = null;
    }
}
