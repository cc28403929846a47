/*
 * Fragment that shows the fragment_run_page2 layout with no views wired and no behaviour of its
 * own.
 */
package io.dcloud.zhbf.fragment.run_page;

import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

public class RunPageFragment2 extends BaseFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_run_page2;
    }

    @Override
    protected void initView(View rootView) {

    }
}
