/*
 * Shows one image per path in the given array, each loaded through Glide from the static assets
 * host into a recycled or newly inflated row.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.dcloud.zhbf.R;

/**
 * 商家图片: one image row per path.
 */
public class ServiceInfoAdapter extends BaseAdapter {
    private Context context;
    private String[] list;

    public ServiceInfoAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The array length is the row count, so an empty array gives an empty list.
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_service_info_item, null, false);
        }
        // No placeholder or error drawable is set, unlike the other image adapters, so nothing is
        // drawn in a row while its load is pending or after it fails.
        Glide.with(context).load("https://static.assets.example/" + list[position])
                .into((ImageView) convertView.findViewById(R.id.adapter_service_info_item_iv_image));
        return convertView;
    }
}
