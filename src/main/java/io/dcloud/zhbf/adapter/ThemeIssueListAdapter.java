/*
 * Adapter for a ListView of theme issue comments. Each row shows the poster's username, the
 * creation time and the content taken from a map in the list. Rows are reused through a ViewHolder
 * stored in the view's tag. The list is read directly on each call, so changes to it appear after
 * the adapter is notified.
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

import java.util.List;

public class ThemeIssueListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ExtendMap<String, Object>> list;


    public ThemeIssueListAdapter(Context context, List<ExtendMap<String, Object>> list) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        // A row is inflated only when there is no view to reuse; a reused row's child views come
        // from the holder, so findViewById is not called again.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_theme_issue_item, null, false);
            holder.tvName = view.findViewById(R.id.adapter_theme_issue_item_tv_name);
            holder.tvDatetime = view.findViewById(R.id.adapter_theme_issue_item_tv_datetime);
            holder.tvContent = view.findViewById(R.id.adapter_theme_issue_item_tv_content);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        // Every field is set again on each bind, so a reused row shows only the current item's
        // values.
        ExtendMap<String, Object> itemInfo = list.get(i);

        holder.tvName.setText(itemInfo.getString("username"));
        holder.tvContent.setText(itemInfo.getString("content"));
        holder.tvDatetime.setText(itemInfo.getString("createTime"));

        return view;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvDatetime;
        TextView tvContent;
    }

}
