/*
 * Butter Knife binding that writes the list, its refresh layout and the ImageView kept in
 * ivQueSheng from source into the fragment, and clears them in unbind.
 */
package io.dcloud.zhbf.fragment.withdrawal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class WithdrawalRecordFragment_ViewBinding<T extends WithdrawalRecordFragment> implements Unbinder {
  protected T target;

  public WithdrawalRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is of another class; the quoted text names the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivQueSheng = Utils.findRequiredViewAsType(source, R.id.iv_queSheng, "field 'ivQueSheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivQueSheng = null;

    this.target = null;
  }
}
