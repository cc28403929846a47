/*
 * Connects the demand-detail activity's fields to its layout views and connects the back icon to
 * ivBack. The constructor looks up fourteen views by resource id and stores each one on the
 * target. It also keeps the back icon so that unbind can remove its click listener. unbind sets
 * each field to null, removes that listener and drops the target. It may run only once for each
 * binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

/**
 * Keeps the activity reachable only until unbind is called.
 */
public class RDDemandBaseActivity_ViewBinding<T extends RDDemandBaseActivity> implements Unbinder {
    protected T target;

    public RDDemandBaseActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the layout lacks the id or the view has
        // another type.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.lllayout, "field 'llLayout'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_rl_banner_bg, "field 'rlBg'", RelativeLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_industrial_product_info_banner, "field 'mBanner'", Banner.class);
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_general, "field 'tvGeneral'", TextView.class);
        target.tvExploitingEntity = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_exploitingEntity, "field 'tvExploitingEntity'", TextView.class);
        target.tvOfficeSpace = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_officeSpace, "field 'tvOfficeSpace'", TextView.class);
        target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contacts, "field 'tvContacts'", TextView.class);
        target.tvContactMobile = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
        target.tvContactMobile2 = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile2, "field 'tvContactMobile2'", TextView.class);
        target.tvContactMobile3 = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_contactMobile3, "field 'tvContactMobile3'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_technology_screen_tv_intro, "field 'tvIntro'", TextView.class);

        View view;
        // The back icon is looked up as a plain View, because only its click matters here.
        view = Utils.findRequiredView(source, R.id.activity_industrial_product_info_iv_back, "method 'ivBack'");
        // Kept in a field because unbind must reach this same view again to remove the listener.
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls ivBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBack(v);
            }
        });
    }

    /**
     * Set only in the constructor and cleared in unbind after its listener is removed.
     */
    private View ivBackView;

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llLayout = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvProjectTitle = null;
        target.rlBg = null;
        target.mBanner = null;
        target.tvGeneral = null;
        target.tvExploitingEntity = null;
        target.tvOfficeSpace = null;
        target.tvContacts = null;
        target.tvContactMobile = null;
        target.tvContactMobile2 = null;
        target.tvContactMobile3 = null;
        target.tvIntro = null;

        // Removing the listener before dropping the view ends the view's reference, held through
        // the listener, to this binding and its target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
