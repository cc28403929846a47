/*
 * Binds one text per row: the title value of each map goes into the single title view of the
 * adapter_guide_to_item layout, which the constructor passes to the base adapter.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class GuideToAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public GuideToAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView adapter_guide_to_item_tv_title = helper.getView(R.id.adapter_guide_to_item_tv_title);
        // Nothing else from the map is shown.
        adapter_guide_to_item_tv_title.setText(item.getString("title"));
    }
}
