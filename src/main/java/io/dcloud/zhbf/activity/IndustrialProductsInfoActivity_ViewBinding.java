/*
 * Binds the nine view fields of IndustrialProductsInfoActivity by id in the constructor and clears
 * them in unbind; it sets no click handlers.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class IndustrialProductsInfoActivity_ViewBinding<T extends IndustrialProductsInfoActivity> implements Unbinder {
  protected T target;

  public IndustrialProductsInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_code, "field 'tvCode'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_com, "field 'tvCom'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_person, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_industrial_products_info_tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvCom = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvIntro = null;

    // Clearing target marks the binding as used up for the check above.
    this.target = null;
  }
}
