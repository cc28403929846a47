/*
 * Binds each finance news map to a row showing its title and its source, both taken as text from
 * the map unchanged.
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
 * 金融快讯列表
 */
public class FinancialExpressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public FinancialExpressAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // Uses its own layout, so its ids carry the financial_express prefix rather than the chain
        // list ones.
        super(R.layout.adapter_financial_express_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvTitle = helper.getView(R.id.adapter_financial_express_item_tv_title);
        TextView tvSource = helper.getView(R.id.adapter_financial_express_item_tv_source);
        // Title and source are set as getString returns them, with no formatting or default text
        // added here.
        tvTitle.setText(item.getString("title"));
        tvSource.setText(item.getString("source"));
    }
}
