/*
 * Shows the fragment_run_page3 layout; onToHome, hooked to its button through the view binding,
 * moves on to the main screen.
 */
package io.dcloud.zhbf.fragment.run_page;

import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.fragment.base.BaseFragment;

public class RunPageFragment3 extends BaseFragment {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_run_page3;
    }

    @Override
    protected void initView(View rootView) {

    }

    /**
     * Opens MainActivity and then finishes the host activity, so going back does not return here.
     */
    public void onToHome(View view) {
        forward(MainActivity.class);
        getActivity().finish();
    }


}
