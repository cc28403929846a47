/*
 * Declaration-project rows on the shared chain list item, filled from title, remark and
 * updateTime; no other key in the map is read.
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
 * 申报项目列表
 */
public class DeProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public DeProjectAdapter(Context context, List<ExtendMap<String, Object>> list) {
        // Registers the row layout with BaseQuickAdapter, which inflates it and hands convert a
        // holder for each row it binds.
        super(R.layout.adapter_chain_list_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvTitle = helper.getView(R.id.adapter_chain_list_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_chain_list_item_tv_content);
        TextView tvDate = helper.getView(R.id.adapter_chain_list_item_tv_datetime);
        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // A negative updateTime such as -86400000 is accepted and shows 1969-12-31 at UTC, because
        // parseLong keeps the sign and Date takes any long.
        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is epoch milliseconds as a numeric string.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
