/*
 * Binds one news item map per row of a RecyclerView through BaseQuickAdapter, which inflates the
 * fixed item layout and calls convert for each row; the row shows the title, the remark as the
 * intro and the update time as a yyyy-MM-dd date.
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
 * 关于资讯列表
 */
public class AboutInformationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public AboutInformationAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_about_information_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.adapter_about_information_item_tv_name);
        TextView tvIntro = helper.getView(R.id.adapter_about_information_item_tv_intro);
        TextView tvDatetime = helper.getView(R.id.adapter_about_information_item_tv_datetime);
        tvName.setText(item.getString("title"));
        tvIntro.setText(item.getString("remark"));
        // updateTime must hold epoch milliseconds as decimal text; anything else, null included,
        // makes Long.parseLong throw NumberFormatException and the bind fails. The date is
        // rendered in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String updateTime = item.getString("updateTime");
        tvDatetime.setText(format.format(new Date(Long.parseLong(updateTime))));
    }

}
