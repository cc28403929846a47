/*
 * Binds the single grid view of the disposition fragment by id and clears it on unbind; a missing
 * id or a second unbind throws IllegalStateException.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ExpoDispositionFragment_ViewBinding<T extends ExpoDispositionFragment> implements Unbinder {
  protected T target;

  public ExpoDispositionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    // Nulling target marks the binding as spent.
    this.target = null;
  }
}
