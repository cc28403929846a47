/*
 * Shows the fragment_uf_my layout through BaseFragment and adds no view setup, data loading or
 * click handling.
 */
package io.dcloud.zhbf.fragment.uf;

import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

public class UfMyFragment extends BaseFragment {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_uf_my;
    }

    @Override
    protected void initView(View view) {

    }
}
