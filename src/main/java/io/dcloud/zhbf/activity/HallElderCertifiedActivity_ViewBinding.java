/*
 * Binds the elder-certification layout's views into a HallElderCertifiedActivity and links three
 * clickable views to its selImage, onRecording and onCommit handlers. The constructor sets the
 * target's view fields and attaches debounced listeners. unbind reverses this and can run only
 * once.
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

public class HallElderCertifiedActivity_ViewBinding<T extends HallElderCertifiedActivity>
        implements Unbinder {
    protected T target;

    private View ivCertifiedView;
    private View tvRecordingView;
    private View tvCommitView;

    /**
     * The constructor throws as soon as any required id is missing or has the wrong type, so the
     * layout must contain all seven views.
     */
    public HallElderCertifiedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The image, face-recording and commit views each serve two roles: they are cast into a
        // target field, and they also carry a click listener. Each is kept in a private field as
        // well, so unbind can detach its listener after the target fields are cleared.
        view = Utils.findRequiredView(source, R.id.activity_hall_elder_certified_iv_image, "field 'ivCertified' and method 'selImage'");
        target.ivCertified = Utils.castView(view, R.id.activity_hall_elder_certified_iv_image, "field 'ivCertified'", ImageView.class);
        ivCertifiedView = view;
        // DebouncingOnClickListener lets through only one click among rapid repeats, before the
        // call reaches the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selImage(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_hall_elder_certified_et_phone, "field 'etPhone'", EditText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_hall_elder_certified_tv_statue, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_hall_elder_certified_tv_face_recording, "field 'tvFaceRecordding' and method 'onRecording'");
        target.tvFaceRecordding = Utils.castView(view, R.id.activity_hall_elder_certified_tv_face_recording, "field 'tvFaceRecordding'", TextView.class);
        tvRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecording(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_hall_elder_certified_tv_commit, "field 'tvCommit' and method 'onCommit'");
        target.tvCommit = Utils.castView(view, R.id.activity_hall_elder_certified_tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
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
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.ivCertified = null;
        target.etPhone = null;
        target.tvStatus = null;
        target.tvFaceRecordding = null;
        target.tvCommit = null;

        // Detaching the listeners releases the anonymous listeners, which hold the final target
        // reference from the constructor.
        ivCertifiedView.setOnClickListener(null);
        ivCertifiedView = null;
        tvRecordingView.setOnClickListener(null);
        tvRecordingView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
