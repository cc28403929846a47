/*
 * Binds each reporting unit map to a single-line row showing its orgName; no other key is read.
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
 * 工信报表：单位列表
 */
public class GongXinStatementAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public GongXinStatementAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The view is fetched through BaseViewHolder, which caches it after the first lookup in
        // that row.
        TextView tvOrgName = helper.getView(R.id.adapter_gong_xin_statement_item_tv_orgName);
        tvOrgName.setText(item.getString("orgName"));
    }
}
