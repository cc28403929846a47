/*
 * Binds each blue-book or decision-reference map to a two-line row; convert copies title and
 * remark straight into the text views, with no parsing or date formatting unlike the dated lists.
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
 * 工业博览 蓝皮书 / 决策参考: one row per item, its title over its remark.
 */
public class ExpoBlueprintAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ExpoBlueprintAdapter(Context context, List<ExtendMap<String, Object>> list) {
        // Its own row layout, not the chain list row, so its view ids differ.
        super(R.layout.adapter_expo_blueprint_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView title = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView content = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);
        title.setText(item.getString("title"));
        content.setText(item.getString("remark"));
    }
}
