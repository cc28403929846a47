/*
 * Shows each collected item as a row with its title, a fixed source label and its update date.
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

public class MyCollectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MyCollectAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_my_collect_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_my_collect_item_tv_title);
        TextView tvSource = helper.getView(R.id.adapter_my_collect_item_tv_source);
        TextView tvDate = helper.getView(R.id.adapter_my_collect_item_tv_date);

        tvTitle.setText(item.getString("title"));
        // The source is a constant label and is not read from the record.
        tvSource.setText("示例机构");

        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");//转成时间格式
        // updateTime must be epoch milliseconds as a decimal string. Otherwise parseLong throws
        // and the row fails to bind.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
