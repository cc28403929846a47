/*
 * Binds the order list, its refresh layout and an image view from ids under the fragment_my_order
 * prefix, and unbind nulls all three and the target so it cannot run twice.
 */
package io.dcloud.zhbf.fragment.my_order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  public MyOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException on a missing id or wrong class, stopping before later
    // fields are set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_rvList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.fragment_my_order_ivQueSheng, "field 'ivQueSheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard for a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivQueSheng = null;

    this.target = null;
  }
}
