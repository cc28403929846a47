/*
 * Lists policy reports, each row showing only the item's "title" in a single text view.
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
 * 政策报告  adapter
 */
public class PolicyPaperAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PolicyPaperAdapter(Context context, List<ExtendMap<String, Object>> list) {
        // Rows inflate adapter_policy_paper_item, and the base adapter reads items from the given
        // list.
        super(R.layout.adapter_policy_paper_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView name = helper.getView(R.id.adapter_policy_paper_item_tv_name);
        // The title is shown as-is. No click handling is set here, so taps are left to listeners
        // registered on the adapter.
        name.setText(item.getString("title"));
    }

}
