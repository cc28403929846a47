/*
 * Backs a grid of news cells with a BaseAdapter: counts and items come from the list held by
 * reference, and getView recycles cells through a tagged holder before loading the cover from the
 * static host and setting the title. Ids are the positions themselves.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 工业布局 grid: one cell per work news item, its cover over its title.
 */
public class ExpoDispositionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;
    private Context mContext;

    public ExpoDispositionAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh cell looks up its two views; recycled cells get them back from the tag,
        // which is why the tag is set before the cell is returned.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_expo_disposition_item, null, false);
            holder.ivCover = convertView.findViewById(R.id.adapter_expo_disposition_item_iv);
            holder.tvTitle = convertView.findViewById(R.id.adapter_expo_disposition_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExtendMap<String, Object> map = dataList.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // Each bind starts a new request on the same ImageView, and Glide drops the previous
        // request for that view, so a quickly scrolled cell does not end up with an older cover.
        Glide.with(mContext).load("https://static.app.example/" + map.getString("coverimg")).apply(options).into(holder.ivCover);
        holder.tvTitle.setText(map.getString("title"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
    }
}
