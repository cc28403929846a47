/*
 * Binds supply and demand posts into a BaseQuickAdapter list, using the same row layout and fields
 * as SupplyDemandAdapter: issuer, intro and creation date. The library supplies a recycled holder
 * for each row, and convert overwrites all three texts on every call.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SupplyDemandAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public SupplyDemandAdapter2(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_supply_demand_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tv_text1 = helper.getView(R.id.adapter_supply_demand_item_tv_text1);
        TextView tv_text2 = helper.getView(R.id.adapter_supply_demand_item_tv_text2);
        TextView tv_text3 = helper.getView(R.id.adapter_supply_demand_item_tv_text3);

        tv_text1.setText(item.getString("issuer"));
        tv_text2.setText(item.getString("intro"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime must be a decimal epoch-millisecond string. It is shown as yyyy-MM-dd in the
        // device's default time zone.
        tv_text3.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));
    }

}
