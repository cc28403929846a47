/*
 * Looks up CommunityCertificationActivity's views in the inflated layout and assigns them to its
 * fields. It wires the credential image to onAddImage and the commit button to onCommit. unbind
 * nulls every field and listener, and a second unbind throws IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class CommunityCertificationActivity_ViewBinding<T extends CommunityCertificationActivity> implements Unbinder {
  protected T target;

  /**
   * The two listener views are kept so unbind can detach them.
   */
  private View view2131230962;

  private View view2131230967;

  /**
   * Each required lookup throws if the id is missing or has an unexpected type, so the layout must
   * contain every id used here.
   */
  public CommunityCertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_community_certification_et_name, "field 'etName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.activity_community_certification_rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_community_certification_et_phone, "field 'etPhone'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_community_certification_et_intro, "field 'etIntro'", EditText.class);
    // The credential image is both a field and a click target, so one lookup serves both; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_community_certification_iv_auth_image, "field 'ivAuthImage' and method 'onAddImage'");
    target.ivAuthImage = Utils.castView(view, R.id.activity_community_certification_iv_auth_image, "field 'ivAuthImage'", ImageView.class);
    view2131230962 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_community_certification_tv_commit, "method 'onCommit'");
    view2131230967 = view;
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
    // A null target means the bindings were already cleared; a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.rgSex = null;
    target.etPhone = null;
    target.etIntro = null;
    target.ivAuthImage = null;

    // Clearing the listeners releases their references to the activity.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;

    this.target = null;
  }
}
