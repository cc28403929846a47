/*
 * Lists verification records, labelling each row with its one-based position and showing its
 * creation time to the second.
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

/**
 * 核销记录 adapter
 */
public class OrderUsedRecordAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public OrderUsedRecordAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_order_used_record_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The position comes from the holder and is zero-based, so the first row is labelled "记录1"
        // and the third "记录3".
        int position = helper.getAdapterPosition();
        TextView num = helper.getView(R.id.adapter_order_used_record_item_tv_num);
        TextView datetime = helper.getView(R.id.adapter_order_used_record_item_tv_datetime);
        num.setText("记录" + (position + 1));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime must be a numeric string of epoch milliseconds. It is formatted with hours,
        // minutes and seconds in the device's default time zone.
        Date date_reg = new Date(Long.parseLong(item.getString("createTime")));
        datetime.setText(formatter.format(date_reg));
    }
}
