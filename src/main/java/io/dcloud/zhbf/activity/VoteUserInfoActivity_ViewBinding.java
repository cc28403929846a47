/*
 * Connects VoteUserInfoActivity's view fields and its two click handlers to the inflated layout.
 * The constructor looks up each view by id and stores it on the target. It also wires the
 * send-code and commit views to onClickSendCode and onClickCommit through debounced listeners.
 * unbind reverses this: it clears every view field, detaches both listeners and drops the target,
 * so it can succeed only once per binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Generic over T so a subclass of the activity can be bound with the same field assignments.
 */
public class VoteUserInfoActivity_ViewBinding<T extends VoteUserInfoActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks a binding that has already
     * been cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the send-code listener; the commit field below serves the
     * same role.
     */
    private View view2131231700;
    private View view2131231697;

    public VoteUserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. A layout change therefore fails here rather than later as a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llcStatue1 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_llc_statue1, "field 'llcStatue1'", LinearLayoutCompat.class);
        target.llcStatue2 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_llc_statue2, "field 'llcStatue2'", LinearLayoutCompat.class);
        target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_tv_show1, "field 'tvShow1'", TextView.class);
        target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_tv_show2, "field 'tvShow2'", TextView.class);
        target.tvShow3 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_tv_show3, "field 'tvShow3'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_et_phone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_et_sms_code, "field 'etSmsCode'", EditText.class);
        // One local is reused for both clickable views, since each needs a listener set as well as
        // a cast field.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_vote_user_info_tv_send_code, "field 'tvSendCode' and method 'onClickSendCode'");
        target.tvSendCode = Utils.castView(view, R.id.activity_vote_user_info_tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131231700 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the handler, which
        // limits duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendCode(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_vote_user_info_tv_commit, "field 'tvCommit' and method 'onClickCommit'");
        target.tvCommit = Utils.castView(view, R.id.activity_vote_user_info_tv_commit, "field 'tvCommit'", TextView.class);
        view2131231697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommit(v);
            }
        });
        target.tvCommunityPhone = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_tv_community_phone, "field 'tvCommunityPhone'", TextView.class);
        target.tvCommunityPhone2 = Utils.findRequiredViewAsType(source, R.id.activity_vote_user_info_tv_community_phone2, "field 'tvCommunityPhone2'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.tvTitle = null;
        target.llcStatue1 = null;
        target.llcStatue2 = null;
        target.tvShow1 = null;
        target.tvShow2 = null;
        target.tvShow3 = null;
        target.etName = null;
        target.etPhone = null;
        target.etSmsCode = null;
        target.tvSendCode = null;
        target.tvCommit = null;
        target.tvCommunityPhone = null;
        target.tvCommunityPhone2 = null;

        // Removing the listeners drops their references to the target, so the views no longer hold
        // the activity.
        view2131231700.setOnClickListener(null);
        view2131231700 = null;
        view2131231697.setOnClickListener(null);
        view2131231697 = null;

        this.target = null;
    }
}
