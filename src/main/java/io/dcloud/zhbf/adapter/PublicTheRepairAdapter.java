/*
 * Binds each owner-reported repair record, held as a string-keyed map, into one row of a
 * BaseQuickAdapter list. Each row shows the place, the creation time and a colour-coded status
 * label. The library calls convert once per visible row, passing a recycled holder and that row's
 * map.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 业主报事
 */
public class PublicTheRepairAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public PublicTheRepairAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_public_the_repair_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tv_address = helper.getView(R.id.adapter_public_the_repair_item_tv_address);
        TextView tv_datetime = helper.getView(R.id.adapter_public_the_repair_item_tv_datetime);
        TextView tv_state = helper.getView(R.id.adapter_public_the_repair_item_tv_state);

        tv_address.setText(item.getString("repairPlace"));
        // createTime must hold epoch milliseconds as a decimal string. Long.parseLong turns it
        // into a Date, which is shown in the device's default time zone as yyyy-MM-dd HH:mm:ss. A
        // non-numeric value makes parseLong throw NumberFormatException.
        String datetimeString = item.getString("createTime");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_datetime.setText(sdf.format(new Date(Long.parseLong(datetimeString))));

        String status = item.getString("status");
        // Status codes "0", "1" and "2" each set both the label and its colour. A switch on a
        // String compares with equals, so a null status throws.
        switch (status){
            case "0":
                tv_state.setText("处理中");
                tv_state.setTextColor(Color.parseColor("#FE525B"));
                break;
            case "1":
                tv_state.setText("处理完成");
                tv_state.setTextColor(Color.parseColor("#1AA946"));
                break;
            case "2":
                tv_state.setText("不处理");
                tv_state.setTextColor(Color.parseColor("#363636"));
                break;
        }
    }

}
