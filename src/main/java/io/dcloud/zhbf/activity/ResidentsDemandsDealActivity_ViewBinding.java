/*
 * Connects ResidentsDemandsDealActivity to its layout. The constructor looks up each required view
 * by id, stores it in the matching activity field, and routes clicks on the submit view to
 * onCommit. unbind reverses all of this and can only be called once.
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

/**
 * T is the activity type whose package-visible view fields are written directly.
 */
public class ResidentsDemandsDealActivity_ViewBinding<T extends ResidentsDemandsDealActivity> implements Unbinder {
    protected T target;

    /**
     * The submit view is kept so unbind can remove its click listener.
     */
    private View tvCommit;

    public ResidentsDemandsDealActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and the string names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_tv_address, "field 'tvAddress'", TextView.class);
        target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_tv_describe1, "field 'tvDescribe1'", TextView.class);
        target.noScrollListview1 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_no_scroll_lv1, "field 'noScrollListview1'", NoScrollListview.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_tv_result, "field 'tvResult'", TextView.class);
        target.etDescribe2 = Utils.findRequiredViewAsType(source, R.id.activity_residents_demands_deal_et_describe2, "field 'etDescribe2'", EditText.class);
        // The image strip uses an id named for another screen's layout, so the layout file has to
        // define that id.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_residents_demands_deal_tv_commit, "method 'onCommit'");
        tvCommit = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to onCommit.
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.tvDescribe1 = null;
        target.noScrollListview1 = null;
        target.tvResult = null;
        target.etDescribe2 = null;
        target.rvImage = null;

        // Removing the listener releases the lambda's reference to the activity.
        tvCommit.setOnClickListener(null);
        tvCommit = null;


        this.target = null;
    }
}
