/*
 * Binds each topic entry, held as a string-keyed map, to one row of adapter_theme_issue_item2 by
 * copying its username, content and createTime values into three text views; BaseQuickAdapter
 * keeps the list, recycles holders and calls convert once per bound row.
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
 * 主题活动 话题 区域
 */
public class ThemeIssueListAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ThemeIssueListAdapter2(Context context, List<ExtendMap<String, Object>> datas) {
        super(R.layout.adapter_theme_issue_item2, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtendMap<String, Object> item) {

        int position = holder.getAdapterPosition();

        TextView adapterThemeIssueItemTvName = holder.getView(R.id.adapter_theme_issue_item_tv_name);
        TextView adapterThemeIssueItemTvDatetime = holder.getView(R.id.adapter_theme_issue_item_tv_datetime);
        TextView adapterThemeIssueItemTvContent = holder.getView(R.id.adapter_theme_issue_item_tv_content);

        // Values are shown exactly as getString returns them, with no formatting, so createTime
        // appears in whatever text form the map holds.
        adapterThemeIssueItemTvName.setText(item.getString("username"));
        adapterThemeIssueItemTvContent.setText(item.getString("content"));
        adapterThemeIssueItemTvDatetime.setText(item.getString("createTime"));
    }
}
