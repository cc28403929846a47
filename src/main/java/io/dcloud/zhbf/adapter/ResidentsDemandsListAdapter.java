/*
 * Binds each resident demand into a row showing its content text, its creation time and a status
 * button. For pending demands, tapping that button opens ResidentsDemandsDealActivity with the
 * demand's id. The activity passed to the constructor serves both as the Intent's context and as
 * the starter of that screen. Because holders are recycled, every status branch sets the label,
 * colour, background and click listener together, so nothing carries over from the row shown
 * before.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ResidentsDemandsDealActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 居民需求列表
 */
public class ResidentsDemandsListAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Activity mActivity;

    public ResidentsDemandsListAdapter(Activity mActivity, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_residents_demands_list_item, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tv_address = helper.getView(R.id.adapter_property_public_repair_item_tv_address);
        TextView tv_datetime = helper.getView(R.id.adapter_property_public_repair_item_tv_datetime);
        TextView tv_state = helper.getView(R.id.adapter_property_public_repair_item_tv_state);

        tv_address.setText(item.getString("context"));
        String datetimeString = item.getString("createTime");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime is a decimal epoch-millisecond string, formatted in the default time zone. A
        // non-numeric value makes parseLong throw.
        tv_datetime.setText(sdf.format(new Date(Long.parseLong(datetimeString))));

        String status = item.getString("status");
        switch (status){
            case "0":
                tv_state.setText("立即处理");
                tv_state.setTextColor(Color.parseColor("#F45868"));
                tv_state.setBackgroundResource(R.drawable.shape_not_deal_bg);
                // The lambda captures this row's item, so the id sent is the one bound now. A
                // later rebind of the recycled view replaces this listener.
                tv_state.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The id travels as a String extra under the key "id", so the receiving screen
                    // has to read it by that key and type.
                    bundle.putString("id", item.getString("id"));
                    Intent intent = new Intent(mActivity, ResidentsDemandsDealActivity.class);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                });
                break;
            case "1":
                tv_state.setText("处理完成");
                tv_state.setTextColor(Color.parseColor("#1AA946"));
                // Clearing the background and the listener undoes what status "0" may have set on
                // this recycled view, so finished rows cannot be tapped.
                tv_state.setBackground(null);
                tv_state.setOnClickListener(null);
                break;
            case "2":
                tv_state.setText("不处理");
                tv_state.setTextColor(Color.parseColor("#363636"));
                tv_state.setBackground(null);
                tv_state.setOnClickListener(null);
                break;
        }
    }

}
