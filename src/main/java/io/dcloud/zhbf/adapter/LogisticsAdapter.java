/*
 * Renders a logistics tracking timeline in a ListView, with one row per map holding a status text
 * and a time. Row 0 gets a distinct dot drawable and red text, and every later row gets grey
 * styling, so the first map in the list is the highlighted step. Both constructors go through
 * initAdapter, and the three-argument form passes true for state.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 物流适配器
 */
public class LogisticsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;
    private boolean hiddenFun = true;
    private boolean state = true;

    public LogisticsAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun) {
        initAdapter(context, list, hiddenFun, true);
    }

    public LogisticsAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun, boolean state) {
        initAdapter(context, list, hiddenFun, state);
    }

    /**
     * Shared by both constructors so that field setup is written only once.
     */
    private void initAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun, boolean state) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.hiddenFun = hiddenFun;
        this.state = state;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so each call reads the current size of the caller's list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent. The holder is stored in the tag so recycled
            // views skip the view lookups.
            convertView = layoutInflater.inflate(R.layout.adapter_logistics_item, null, false);
            holder.ivPoint = convertView.findViewById(R.id.adapter_logistics_item_iv_point);
            holder.tvText = convertView.findViewById(R.id.adapter_logistics_item_iv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> map = list.get(position);

        String status = map.getString("status");
        String time = map.getString("time");

        // The status and time appear on two lines of one TextView.
        holder.tvText.setText(status+"\n"+time);
        // Both branches set the dot and the colour, so a recycled view that last showed row 0 does
        // not keep the highlight at another position.
        if (position == 0) {
            holder.ivPoint.setImageResource(R.drawable.shape_over2);
            holder.tvText.setTextColor(Color.parseColor("#F45868"));
        } else {
            holder.ivPoint.setImageResource(R.drawable.shape_over3);
            holder.tvText.setTextColor(Color.parseColor("#999999"));
        }


        return convertView;
    }

    class ViewHolder {
        ImageView ivPoint;
        TextView tvText;
    }

}
