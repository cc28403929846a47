/*
 * Binds EarningsFragment's list and empty-state image onto target by id, throwing if either is
 * missing. unbind nulls both and then target, and throws if run twice.
 */
package io.dcloud.zhbf.fragment.earnings;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class EarningsFragment_ViewBinding<T extends EarningsFragment> implements Unbinder {
  protected T target;

  public EarningsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The image that EarningsFragment shows when its filtered list is empty.
    target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.iv_que_sheng, "field 'ivQueSheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivQueSheng = null;

    this.target = null;
  }
}
