/*
 * Binds each investment project map to a row with the project name and its investable amount, both
 * shown as text.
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
 * 投融资项目列表
 */
public class FinancingProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public FinancingProjectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // The layout's two text views are the only ones convert fills.
        super(R.layout.adapter_financing_project_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvProjectName = helper.getView(R.id.adapter_financing_project_item_tv_projectName);
        TextView tvAmount = helper.getView(R.id.adapter_financing_project_item_tv_investableAmountStr);
        tvProjectName.setText(item.getString("projectName"));
        // investableAmountStr is shown exactly as it arrives, so any unit or separators come from
        // the data, not from this adapter.
        tvAmount.setText(item.getString("investableAmountStr"));
    }
}
