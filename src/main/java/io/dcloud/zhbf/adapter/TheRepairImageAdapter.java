/*
 * Shows each path of a photo array as an image row: getCount and getItem read the array directly,
 * and getView reuses a holder stored in the row's tag and starts a Glide load of the path from the
 * static host.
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
 * Photo rows of a repair or demand: one image per path, each a path on the static host.
 */
public class TheRepairImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private String[] images;

    public TheRepairImageAdapter(Context context, String[] images) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is created only when a row is inflated; a recycled row returns its holder
        // from the tag, so the tag set here must stay on the view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_the_repair_image, null, false);
            viewHolder.ivImage = convertView.findViewById(R.id.adapter_the_repair_image_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // No request options are applied, so the image loads with Glide's defaults and no
        // placeholder.
        Glide.with(context).load("https://static.example/" + images[position]).into(viewHolder.ivImage);
        return convertView;
    }

    private class ViewHolder {
        private ImageView ivImage;
    }
}
