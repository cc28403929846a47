/*
 * Supplies the layout for a fragment holding a product grid and an empty-state panel, whose two
 * views are bound by annotation.
 */
package io.dcloud.zhbf.fragment.enterprise_features;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.view.NoScrollGridView;

/**
 * 企业产品: the product grid of an enterprise, with an empty-state panel.
 */
public class EFEnterpriseProductFragment extends BaseFragment {
    @BindView(R.id.fragment_e_f_enterprise_product_ll_no)
    LinearLayout llNo;
    @BindView(R.id.fragment_e_f_enterprise_product_gv)
    NoScrollGridView noScrollGridView;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_e_f_enterprise_product;
    }

    /**
     * No data, adapter or visibility is set here, so both views stay as the layout declares them.
     */
    @Override
    protected void initView(View view) {
    }
}
