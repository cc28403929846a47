/*
 * Feeds a ListView-style widget a list of usage records, each shown as a numbered label and its
 * creation time. The adapter keeps a reference to the caller's list rather than a copy, so
 * getCount and getView read it live; after changing that list the caller has to call
 * notifyDataSetChanged. ViewHolder caches the row's two text views in the view's tag, so recycled
 * rows skip findViewById.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 使用记录
 */
public class RecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public RecordAdapter(Context context, List<ExtendMap<String, Object>> list) {
        initAdapter(context, list);
    }

    /**
     * The inflater is built once here from the context, so getView does not look it up for every
     * row.
     */
    private void initAdapter(Context context, List<ExtendMap<String, Object>> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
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
        // The row index doubles as the id, so an id follows the position, not the record, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are cached in the tag. Otherwise the cached holder is taken back from the tag, so tag
        // and holder must always be set together.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_order_used_record_item, null, false);
            viewHolder.tvNum = convertView.findViewById(R.id.adapter_order_used_record_item_tv_num);
            viewHolder.tvDatetime = convertView.findViewById(R.id.adapter_order_used_record_item_tv_datetime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> map = list.get(position);
        // The label numbers rows from one: position 0 shows 记录1 and position 4 shows 记录5.
        viewHolder.tvNum.setText("记录" + (position + 1));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("createTime")))));

        return convertView;
    }

    class ViewHolder {
        private TextView tvNum, tvDatetime;
    }
}
