/*
 * Shows each system notification as a row with its creation time and its content, which is taken
 * from a nested value stored as a string.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MyNotificationAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_my_notification_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tvDate = helper.getView(R.id.adapter_my_notification_item_tv_date);
        TextView tvContent = helper.getView(R.id.adapter_my_notification_item_tv_content);

        // createTime is epoch milliseconds. It is shown to the second in the device's default time
        // zone.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(item.getString("createTime")))));

        // sysNotify holds a serialized map as a string. It is parsed again on every bind, and only
        // its content key is shown.
        tvContent.setText(ResponseParse.parseMapData(item.getString("sysNotify")).getString("content"));
    }
}
