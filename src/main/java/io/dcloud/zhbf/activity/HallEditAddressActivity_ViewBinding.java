/*
 * Wires the edit-address screen's views into a HallEditAddressActivity and routes taps on the save
 * control to its onSave method. The constructor fills the target's view fields. unbind clears
 * those fields, detaches the click listener and drops the target, so the binding can be used only
 * once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class HallEditAddressActivity_ViewBinding<T extends HallEditAddressActivity>
        implements Unbinder {
    protected T target;

    private View saveView;

    /**
     * Each lookup uses Butterknife's required-view helpers, which throw when the id is absent from
     * the layout or the view has the wrong type. The quoted description names the field or method
     * in that error.
     */
    public HallEditAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.activity_hall_edit_address_et_name, "field 'etName'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.activity_hall_edit_address_et_telephone, "field 'etTelephone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_hall_edit_address_et_address, "field 'etAddress'", EditText.class);
        // The save view is looked up only for its click handler and is kept in saveView so unbind
        // can remove the listener later.
        view = Utils.findRequiredView(source, R.id.activity_hall_edit_address_tv_save, "method 'onSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call hits this guard, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvTitle = null;
        target.etName = null;
        target.etTelephone = null;
        target.etAddress = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
