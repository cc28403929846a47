/*
 * Connects HallLongTimeFragment to its layout: each required view is found by id, stored in the
 * fragment's fields, and its clicks are routed to the fragment's handlers. The three delivery-type
 * icons share onSelCatType, which tells them apart by view id. The edit-address icon and the order
 * button go to editAddress and onToOrderInfo. Because every lookup is required, the constructor
 * must run on the inflated layout, and unbind must be called exactly once when the views are torn
 * down.
 */
package io.dcloud.zhbf.fragment.dining_hall.cate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.dcloud.zhbf.R;

public class HallLongTimeFragment_ViewBinding<T extends HallLongTimeFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept separately from the fragment fields because the edit-address icon
     * and the order button have no field, and unbind must still detach their listeners.
     */
    private View ivCatType1View;
    private View ivCatType2View;
    private View ivCatType3View;
    private View editAddressView;
    private View toOrderView;

    public HallLongTimeFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field and method if the id is absent
        // from the layout; castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.fragment_hall_long_time_iv_cat_type1, "field 'ivCatType1' and method 'onSelCatType'");
        target.ivCatType1 = Utils.castView(view, R.id.fragment_hall_long_time_iv_cat_type1, "field 'ivCatType1'", ImageView.class);
        ivCatType1View = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelCatType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_hall_long_time_iv_cat_type2, "field 'ivCatType2' and method 'onSelCatType'");
        target.ivCatType2 = Utils.castView(view, R.id.fragment_hall_long_time_iv_cat_type2, "field 'ivCatType2'", ImageView.class);
        ivCatType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelCatType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_hall_long_time_iv_cat_type3, "field 'ivCatType3' and method 'onSelCatType'");
        target.ivCatType3 = Utils.castView(view, R.id.fragment_hall_long_time_iv_cat_type3, "field 'ivCatType3'", ImageView.class);
        ivCatType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelCatType(p0);
            }
        });
        // These text views and the calendar have no click handler, so only their fields are
        // assigned.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_address, "field 'tvAddress'", TextView.class);
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvMenuPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_menu_price, "field 'tvMenuPrice'", TextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_send_price, "field 'tvSendPrice'", TextView.class);
        target.tvJmPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_jm_price, "field 'tvJmPrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.materialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'materialCalendarView'", MaterialCalendarView.class);

        view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_iv_edit_address, "method 'editAddress'");
        editAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editAddress(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_tv_to_order, "method 'onToOrderInfo'");
        toOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToOrderInfo(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because target is nulled at the end. Fields are cleared and
        // listeners removed so the views no longer hold handlers that reach the fragment.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivCatType1 = null;
        target.ivCatType2 = null;
        target.ivCatType3 = null;
        target.tvAddress = null;
        target.tvNamePhone = null;
        target.tvMenuPrice = null;
        target.tvSendPrice = null;
        target.tvJmPrice = null;
        target.tvTotalPrice = null;
        target.materialCalendarView = null;

        ivCatType1View.setOnClickListener(null);
        ivCatType1View = null;
        ivCatType2View.setOnClickListener(null);
        ivCatType2View = null;
        ivCatType3View.setOnClickListener(null);
        ivCatType3View = null;
        editAddressView.setOnClickListener(null);
        editAddressView = null;
        toOrderView.setOnClickListener(null);
        toOrderView = null;

        this.target = null;
    }
}
