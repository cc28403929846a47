/*
 * Draws the same timeline row as LogisticsAdapter, built on BaseQuickAdapter. Each map's status
 * and time share one TextView. The row at adapter position 0 gets the shape_over2 dot and red
 * text, and all other rows get the grey style.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class LogisticsAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public LogisticsAdapter2(Context context , List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_logistics_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The adapter position read here decides below whether the row is highlighted.
        final int position = helper.getAdapterPosition();

        ImageView ivPoint = helper.getView(R.id.adapter_logistics_item_iv_point);
        TextView tvText = helper.getView(R.id.adapter_logistics_item_iv_text);

        String status = item.getString("status");
        String time = item.getString("time");

        tvText.setText(status+"\n"+time);
        // Both branches set the icon and the colour, so every bind restyles a recycled row instead
        // of leaving its earlier look.
        if (position == 0) {
            ivPoint.setImageResource(R.drawable.shape_over2);
            tvText.setTextColor(Color.parseColor("#F45868"));
        } else {
            ivPoint.setImageResource(R.drawable.shape_over3);
            tvText.setTextColor(Color.parseColor("#999999"));
        }
    }
}
