/*
 * Butter Knife view binding for EFEnterpriseProductFragment. The constructor looks up two required
 * views in the source view and stores them in the fragment's fields, and unbind sets those fields
 * and the target back to null so the fragment stops holding the views.
 */
package io.dcloud.zhbf.fragment.enterprise_features;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

public class EFEnterpriseProductFragment_ViewBinding<T extends EFEnterpriseProductFragment> implements Unbinder {
  protected T target;

  public EFEnterpriseProductFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llNo = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_enterprise_product_ll_no, "field 'llNo'", LinearLayout.class);
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.fragment_e_f_enterprise_product_gv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNo = null;
    target.noScrollGridView = null;

    this.target = null;
  }
}
