/*
 * Shows supply and demand posts in a ListView-style widget, with three text lines per row: the
 * issuer, the intro and the creation date. It holds the caller's list without copying it, so
 * counts and rows follow that list once notifyDataSetChanged is called. Rows are recycled through
 * a ViewHolder kept in each view's tag. SupplyDemandAdapter2 binds the same layout and fields for
 * a RecyclerView.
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

public class SupplyDemandAdapter extends BaseAdapter {
    private Context context;
    private List<ExtendMap<String, Object>> list;
    private LayoutInflater layoutInflater;

    public SupplyDemandAdapter(Context context, List<ExtendMap<String, Object>> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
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
        // The position serves as the id, so ids do not stay with a post when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for its three text views. A recycled row
        // brings its holder back through getTag, so the tag and the holder must be set together.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_supply_demand_item, null, false);
            viewHolder.tvText1 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text1);
            viewHolder.tvText2 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text2);
            viewHolder.tvText3 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> map = list.get(position);
        viewHolder.tvText1.setText(map.getString("issuer"));
        viewHolder.tvText2.setText(map.getString("intro"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime is read as epoch milliseconds and shown as yyyy-MM-dd in the default time
        // zone. A value such as "abc" makes parseLong throw NumberFormatException.
        viewHolder.tvText3.setText(sdf.format(new Date(Long.parseLong(map.getString("createTime")))));

        return convertView;
    }

    class ViewHolder {
        private TextView tvText1, tvText2, tvText3;
    }
}
