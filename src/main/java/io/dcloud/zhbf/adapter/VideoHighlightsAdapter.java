package io.dcloud.zhbf.adapter;

import android.app.Activity;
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
 * GridView adapter for the video highlights: each tile shows the video's cover and name. The list
 * is the screen's own, so the screen changes it and calls notifyDataSetChanged.
 */
public class VideoHighlightsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;
    private Activity mContext;

    public VideoHighlightsAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_video_column_item, null, false);
            holder.ivCover = convertView.findViewById(R.id.adapter_video_column_item_iv);
            holder.tvText = convertView.findViewById(R.id.adapter_video_column_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExtendMap<String, Object> map = dataList.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.color.main_theme_color);
        Glide.with(mContext).load("https://static.app.example/" + map.getString("logo")).apply(options).into(holder.ivCover);
        holder.tvText.setText(map.getString("entName"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvText;
    }
}
