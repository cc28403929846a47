package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 区县产业 / 园区巡礼: one row per county industry or park tour, its name over its summary (the
 * fields its detail screen shows as title and shares as summary).
 */
public class AreaCountyIndustrialAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public AreaCountyIndustrialAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_area_county_industrial_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView name = helper.getView(R.id.adapter_area_county_industrial_item_tv_name);
        TextView about = helper.getView(R.id.adapter_area_county_industrial_item_tv_about);
        name.setText(item.getString("countyName"));
        about.setText(item.getString("about"));
    }
}
