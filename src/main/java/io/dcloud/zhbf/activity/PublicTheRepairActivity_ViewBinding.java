/*
 * Connects PublicTheRepairActivity to its layout with ButterKnife's Utils. The constructor fills
 * the activity's view fields from the source view and attaches debouncing click listeners. The
 * community selector goes to selServiceType, the category row to selectType and the submit button
 * to onCommit. It must run before initView uses those fields. unbind clears the fields and
 * listeners, and calling it twice throws.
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

public class PublicTheRepairActivity_ViewBinding<T extends PublicTheRepairActivity> implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The three click targets are kept only so that unbind can detach their listeners.
     */
    private View viewSelArea;
    private View viewType;
    private View viewCommit;


    public PublicTheRepairActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvTypeText = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_tv_type_text, "field 'tvTypeText'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_content, "field 'etContent'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_tel, "field 'etTel'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_public_the_repair_et_address, "field 'etAddress'", EditText.class);
        // One view serves as both the tvSelArea field and a click target, so it is looked up once
        // and then cast to TextView.
        viewSelArea = Utils.findRequiredView(source, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea' and method 'selServiceType'");
        target.tvSelArea = Utils.castView(viewSelArea, R.id.activity_property_certification_tv_sel_area, "field 'tvSelArea'", TextView.class);
        viewSelArea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selServiceType(p0);
            }
        });

        target.rvImage = Utils.findRequiredViewAsType(source, R.id.activity_add_house_renting_rv_image_list, "field 'rvImage'", RecyclerView.class);

        // The whole category row, not just its text, opens the category dialog.
        viewType = Utils.findRequiredView(source, R.id.activity_public_the_repair_cl_type, "method 'selectType'");
        viewType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectType(p0);
            }
        });


        // The debouncing listener drops rapid repeat clicks before onCommit applies its own
        // 2-second disable.
        viewCommit = Utils.findRequiredView(source, R.id.activity_public_the_repair_tv_commit, "method 'onCommit'");
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once per binding; the null target marks it as already done.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.tvTitle = null;
        target.tvTypeText = null;
        target.etContent = null;
        target.etName = null;
        target.etTel = null;
        target.etAddress = null;
        target.tvSelArea = null;
        target.rvImage = null;

        // Removing the listeners stops late clicks from reaching an activity whose view fields are
        // now null.
        viewSelArea.setOnClickListener(null);
        viewSelArea = null;
        viewType.setOnClickListener(null);
        viewType = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        this.target = null;
    }
}
