package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * The service classes of the convenience services tab; the chosen one is highlighted (the first,
 * "全部服务", until another is chosen).
 */
public class ConveniencePeopleSeviceAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExtendMap<String, Object>> list;
    private int curItem = 0;

    public ConveniencePeopleSeviceAdapter(Context context, List<ExtendMap<String, Object>> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setCurItem(int curItem) {
        this.curItem = curItem;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_convenience_people_service_item, null);
        }
        TextView tvName = convertView.findViewById(R.id.adapter_convenience_people_service_item_tv_name);
        tvName.setText(list.get(position).getString("className"));
        // Both branches set the colour because a recycled row keeps the previous row's colour.
        tvName.setTextColor(Color.parseColor(position == curItem ? "#F08300" : "#333333"));
        return convertView;
    }
}
