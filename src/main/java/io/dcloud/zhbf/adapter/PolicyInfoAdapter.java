/*
 * Shows policy entries as a title and a remark, reusing the adapter_expo_blueprint_item row layout
 * and its view ids.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 政策信息
 */
public class PolicyInfoAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PolicyInfoAdapter(Context context, List<ExtendMap<String, Object>> list) {
        // The row layout is shared with the expo blueprint list, so the view ids below come from
        // that layout.
        super(R.layout.adapter_expo_blueprint_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView title = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView content = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);
        // Values come straight from "title" and "remark", with no prefix or formatting.
        title.setText(item.getString("title"));
        content.setText(item.getString("remark"));
    }

}
