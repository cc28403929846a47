/*
 * Binds HouseRentingInfoActivity's views in the ButterKnife style. The constructor finds each view
 * by id in source, writes it into the matching target field and sends share-icon clicks to
 * target.onShare. unbind nulls those fields, removes the click listener and drops target, so
 * calling unbind a second time throws.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

public class HouseRentingInfoActivity_ViewBinding<T extends HouseRentingInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener it sets on the share icon.
     */
    private View view2131231074;

    @UiThread
    public HouseRentingInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_banner, "field 'mBanner'", Banner.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_type, "field 'tvType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_content, "field 'tvContent'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_info_tv_address, "field 'tvAddress'", TextView.class);
        view2131231074 = Utils.findRequiredView(source, R.id.activity_house_renting_info_iv_share, "method 'onShare'");
        // DebouncingOnClickListener ignores quick repeat taps, so onShare cannot fire twice from
        // one double tap.
        view2131231074.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks an earlier unbind, so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.tvTitle = null;
        target.mBanner = null;
        target.tvType = null;
        target.tvContent = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;

        // Removing the listener stops the share view from keeping a reference to the destroyed
        // activity.
        view2131231074.setOnClickListener(null);
        view2131231074 = null;

        this.target = null;
    }
}
