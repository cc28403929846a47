/*
 * Binds entrusted-request rows in a RecyclerView through BaseQuickAdapter. Each map supplies a
 * title, its appealpoint as the body text, the company name and a creation date formatted as
 * yyyy-MM-dd.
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
 * 添加委托适配器
 */
public class AddAgencyServiceAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public AddAgencyServiceAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_add_agency_service_item, dataList);
        mContext = context;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds; the four text views are fetched through
     * the holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_add_agency_service_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_add_agency_service_item_tv_content);
        TextView tvCom = helper.getView(R.id.adapter_add_agency_service_item_tv_com);
        TextView tvDate = helper.getView(R.id.adapter_add_agency_service_item_tv_date);
        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("appealpoint"));
        tvCom.setText(item.getString("entName"));

        // createTime is parsed as epoch milliseconds. A missing or non-numeric value makes
        // parseLong throw NumberFormatException, and the date is shown in the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = item.getString("createTime");
        tvDate.setText(format.format(new Date(Long.parseLong(createTime))));
    }

}
