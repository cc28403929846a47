/*
 * Connects the fragment's grid field and five clickable views to its handler methods, and keeps
 * each clickable view so unbind can remove its listener and release it. Each click goes through a
 * debouncing listener before the matching handler runs.
 */
package io.dcloud.zhbf.fragment.government;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class IWantToDoFragment_ViewBinding<T extends IWantToDoFragment> implements Unbinder {
  /**
   * Fragment receiving the bindings; set to null on unbind so that a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener.
   */
  private View view2131232138;

  private View view2131232139;

  private View view2131232140;

  private View view2131232141;

  private View view2131232143;

  public IWantToDoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the layout lacks the view, rather than leaving
    // the field null.
    target.rViewItem = Utils.findRequiredViewAsType(source, R.id.fragment_i_want_to_do_rv_item, "field 'rViewItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_i_want_to_do_iv, "method 'onGoToApp'");
    view2131232138 = view;
    // The debouncing listener drops a click that repeats too quickly before the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToApp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_i_want_to_do_iv2, "method 'onGoToWeb2'");
    view2131232139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToWeb2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_i_want_to_do_iv3, "method 'onGoToWeb3'");
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToWeb3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_i_want_to_do_iv4, "method 'onGoToApp4'");
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToApp4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_i_want_to_do_tv_call, "method 'onCall'");
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rViewItem = null;

    // Removing each listener stops the views from holding the fragment after unbinding.
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131232139.setOnClickListener(null);
    view2131232139 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;

    this.target = null;
  }
}
