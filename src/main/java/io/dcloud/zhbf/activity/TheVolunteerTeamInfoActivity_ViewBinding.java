/*
 * Connects TheVolunteerTeamInfoActivity's view fields to the views found by id under the source
 * view, and routes clicks on the second phone number to onCall. unbind undoes this by clearing
 * every field, removing the click listener and dropping the target. The target must not be used
 * through these fields after that.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

public class TheVolunteerTeamInfoActivity_ViewBinding<T extends TheVolunteerTeamInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can take the click listener off the same view it was set on.
     */
    private View tvTel2View;

    public TheVolunteerTeamInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_banner, "field 'mBanner'", Banner.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_intro, "field 'tvIntro'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_open, "field 'tvOpen'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_tel, "field 'tvTel'", TextView.class);
        // The view is looked up once and used both for the tvTel2 field and as the click source.
        // The description string covers both uses.
        View view = Utils.findRequiredView(source, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2' and method 'onCall'");
        target.tvTel2 = Utils.castView(view, R.id.activity_the_volunteer_team_info_tv_tel2, "field 'tvTel2'", TextView.class);
        tvTel2View = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls onCall
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_address, "field 'tvAddress'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.activity_the_volunteer_team_info_tv_email, "field 'tvEmail'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind, so a second call lands here and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.toolbar = null;
        target.tvTitle = null;
        target.mBanner = null;
        target.tvIntro = null;
        target.tvOpen = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvTel2 = null;
        target.tvAddress = null;
        target.tvEmail = null;

        // Removing the listener drops the anonymous listener's hold on target. The view reference
        // is then cleared as well.
        tvTel2View.setOnClickListener(null);
        tvTel2View = null;

        this.target = null;
    }
}
