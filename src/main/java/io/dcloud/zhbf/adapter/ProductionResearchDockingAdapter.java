/*
 * Binds industry–research docking items to rows showing a logo, a title and a remark. Glide loads
 * the logo from a fixed base URL plus the item's "logo", with no placeholder or transform options.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 产研对接 adapter
 */
public class ProductionResearchDockingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ProductionResearchDockingAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_production_research_docking_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView cover = helper.getView(R.id.adapter_production_research_docking_item_iv_cover);
        TextView title = helper.getView(R.id.adapter_production_research_docking_item_tv_title);
        TextView content = helper.getView(R.id.adapter_production_research_docking_item_tv_content);
        // Glide is bound to the application context, so the load follows the application's
        // lifecycle rather than the screen's. The logo path is appended to the base URL unchanged.
        Glide.with(mContext.getApplicationContext()).load("https://cdn.example/" + item.getString("logo")).into(cover);
        title.setText(item.getString("title"));
        // Title and remark are set straight from the map with no formatting.
        content.setText(item.getString("remark"));
    }

}
