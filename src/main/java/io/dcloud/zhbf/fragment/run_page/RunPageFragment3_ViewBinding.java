/*
 * Connects the to-home view in fragment_run_page3 to RunPageFragment3.onToHome and later
 * disconnects it. The constructor finds the view in source, throwing if it is absent, and attaches
 * a debouncing click listener that forwards each click to the target. unbind removes that listener
 * and drops both references, so a second call throws.
 */
package io.dcloud.zhbf.fragment.run_page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class RunPageFragment3_ViewBinding<T extends RunPageFragment3> implements Unbinder {
    protected T target;

    private View view2131232188;

    public RunPageFragment3_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_run_page3_tv_to_home, "method 'onToHome'");
        view2131232188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToHome(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131232188.setOnClickListener(null);
        view2131232188 = null;

        this.target = null;
    }
}
