/*
 * Binds the address form's views into an ApplyAddAddressActivity and sends taps on the save view
 * to its onSave(View). The constructor fills the target's fields from the source view, so those
 * fields can be used only after the binding is built and until unbind() sets them back to null.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ApplyAddAddressActivity_ViewBinding<T extends ApplyAddAddressActivity> implements Unbinder {
  protected T target;

  private View saveView;

  public ApplyAddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_consignee, "field 'etConsignee'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_cb_default, "field 'cbDefault'", CheckBox.class);
    // The save view has no field on the target. It is kept here only so that unbind can take its
    // listener off again.
    saveView = Utils.findRequiredView(source, R.id.activity_apply_add_address_tv_save, "method 'onSave'");
    // ButterKnife's DebouncingOnClickListener debounces taps, so a quick double tap on save does
    // not reach onSave twice.
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etConsignee = null;
    target.etMobile = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Removing the listener drops the view's last reference to the activity through this binding.
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
