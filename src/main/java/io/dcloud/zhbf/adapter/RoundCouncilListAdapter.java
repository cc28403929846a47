/*
 * Binds each council theme record to its row for BaseQuickAdapter: the title, the status text and
 * a date range built from the start and end times.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class RoundCouncilListAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public RoundCouncilListAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_round_council_list_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_round_council_list_item_tv_title);
        TextView tvStatus = helper.getView(R.id.adapter_round_council_list_item_tv_status);
        TextView tvDatetime = helper.getView(R.id.adapter_round_council_list_item_tv_datetime);

        String themeName = item.getString("themeName");
        String themeStatusDesc = item.getString("themeStatusDesc");
        String startTime = item.getString("startTime");
        String endTime = item.getString("endTime");

        // Keeps the text before the first space, so a value in the form "yyyy-MM-dd HH:mm:ss"
        // shows only its date part; a value with no space is kept whole.
        String startYMD = startTime.split(" ")[0];
        String endYMD = endTime.split(" ")[0];

        tvTitle.setText(themeName);
        tvStatus.setText(themeStatusDesc);
        // The two dates are joined by "至" with two spaces on each side.
        tvDatetime.setText(startYMD + "  至  " + endYMD);
    }
}
