/*
 * Binds the one text view that shows the expo information and nulls it on unbind; a missing id or
 * a repeated unbind throws IllegalStateException.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ExpoInfomationFragment_ViewBinding<T extends ExpoInfomationFragment> implements Unbinder {
  protected T target;

  public ExpoInfomationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // tvContent must exist under this id, since the fragment renders into it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    this.target = null;
  }
}
