/*
 * Shows each volunteer team as one row with its name, reusing the guide-to layout and its title
 * view in a BaseQuickAdapter list.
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
 * 义工队伍
 */
public class TheVolunteerTeamAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public TheVolunteerTeamAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tv_title = helper.getView(R.id.adapter_guide_to_item_tv_title);

        // The "name" key fills the title view here, while TheNewspaperAdapter fills the same
        // layout from "title".
        tv_title.setText(item.getString("name"));
    }

}
