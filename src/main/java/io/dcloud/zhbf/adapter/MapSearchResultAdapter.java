/*
 * Shows each map search hit as a row with an enterprise name and address, plus a go view that
 * opens a single-location map screen for that hit. The hosting Activity is kept because it is
 * needed to start that screen. Each bind captures the current record in a fresh click listener.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.SingleMapActivity;

import java.util.List;

public class MapSearchResultAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Activity mContext;

    public MapSearchResultAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_map_search_result_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tvEntName = helper.getView(R.id.adapter_map_search_result_item_tv_ent_name);
        TextView tvEntAddress = helper.getView(R.id.adapter_map_search_result_item_tv_ent_address);
        TextView tvEntGoto = helper.getView(R.id.adapter_map_search_result_item_tv_ent_goto);

        tvEntName.setText(item.getString("entName"));
        tvEntAddress.setText(item.getString("entAddress"));

        // A new listener is set on every bind and replaces the one left on a recycled row, so a
        // tap always acts on the record bound last.
        tvEntGoto.setOnClickListener(v->{
            String entName = item.getString("entName");
            // The name and coordinates are read when the user taps, not when the row is bound, and
            // are passed as Bundle extras.
            double lat = item.getDouble("lat");
            double lon = item.getDouble("lon");
            Bundle bundle = new Bundle();
            bundle.putString("entName",entName);
            bundle.putDouble("lat",lat);
            bundle.putDouble("lon",lon);
            Intent intent = new Intent(mContext, SingleMapActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

    }
}
