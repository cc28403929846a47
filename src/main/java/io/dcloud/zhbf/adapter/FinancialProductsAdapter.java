/*
 * Binds each finance product map to a row showing the entity that offers it and its fund class,
 * read from exploitingEntity and fundClass.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 金融产品列表
 */
public class FinancialProductsAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public FinancialProductsAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // Row layout specific to products; BaseViewHolder caches its views after the first lookup
        // in each row.
        super(R.layout.adapter_financial_products_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvEntity = helper.getView(R.id.adapter_financial_products_item_tv_exploitingEntity);
        TextView tvFundClass = helper.getView(R.id.adapter_financial_products_item_tv_fundClass);
        // The key strings must match the field names in each map exactly.
        tvEntity.setText(item.getString("exploitingEntity"));
        tvFundClass.setText(item.getString("fundClass"));
    }
}
