/*
 * Lists property repair reports with their place, creation time and a status badge. The "status"
 * code sets the badge's text, colour and background. Only unprocessed reports ("0") get a tap that
 * opens TheRepairProcessActivity with the report's id. The other two codes clear the listener and
 * background, so a recycled row does not keep them.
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
import io.dcloud.zhbf.activity.TheRepairProcessActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 物业报修 adapter
 */
public class PropertyPulibcRepairAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    /**
     * Held as an Activity rather than a plain Context because the badge tap starts the repair
     * process screen directly from it.
     */
    private Activity mActivity;

    public PropertyPulibcRepairAdapter(Activity activity, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_property_public_repair_item, list);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView address = helper.getView(R.id.adapter_property_public_repair_item_tv_address);
        TextView datetime = helper.getView(R.id.adapter_property_public_repair_item_tv_datetime);
        TextView state = helper.getView(R.id.adapter_property_public_repair_item_tv_state);
        address.setText(item.getString("repairPlace"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime must be a numeric string of epoch milliseconds; it is shown to the second in
        // the device's default time zone.
        Date date_reg = new Date(Long.parseLong(item.getString("createTime")));
        datetime.setText(formatter.format(date_reg));
        String status = item.getString("status"); //状态 0 未处理 1 处理完成 2 不处理
        // The status must be non-null for this switch. A code other than "0", "1" or "2" leaves
        // the badge's text, colour, background and listener as they were.
        switch (status) {
            case "0": //未处理
                state.setText("立即处理");
                state.setTextColor(Color.parseColor("#F45868"));
                state.setBackgroundResource(R.drawable.shape_not_deal_bg);
                // The report's id is read when the badge is tapped and passed in a Bundle under
                // the key "id".
                state.setOnClickListener(v -> {
                    //跳转
                    Bundle bundle = new Bundle();
                    //id是该报修主键
                    bundle.putString("id", item.getString("id"));
                    Intent intent = new Intent(mActivity, TheRepairProcessActivity.class);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                });
                break;
            case "1": //处理完成
                state.setText("处理完成");
                state.setTextColor(Color.parseColor("#1AA946"));
                // Clearing the background and listener undoes what case "0" sets when the same
                // view was last bound to an unprocessed report.
                state.setBackground(null);
                state.setOnClickListener(null);
                break;
            case "2": //不处理
                state.setText("不处理");
                state.setTextColor(Color.parseColor("#363636"));
                // Same reset as the completed case, with a grey text colour.
                state.setBackground(null);
                state.setOnClickListener(null);
                break;
        }

    }

}
