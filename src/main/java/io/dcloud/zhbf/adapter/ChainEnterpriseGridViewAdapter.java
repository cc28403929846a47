/*
 * Feeds a grid through the BaseAdapter view-holder pattern: getCount and getItem read straight
 * from the list passed in, and getView inflates a cell only when no recycled view is offered, then
 * loads the image path at that position through Glide. The list is held by reference, so the owner
 * must call notifyDataSetChanged after changing it.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * Image grid of a chain enterprise (its products, its pictures): one image path per cell, appended
 * to the image host.
 */
public class ChainEnterpriseGridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> dataList;
    private Context mContext;

    public ChainEnterpriseGridViewAdapter(Context context, List<String> dataList) {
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
        // Ids are the positions themselves, so they do not stay with an image when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell caches its ImageView in the tag so recycled cells skip findViewById;
        // inflating with a null parent drops the layout params on the root of the item XML.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_chain_enterprise_grid_item, null, false);
            holder.ivImg = convertView.findViewById(R.id.adapter_chain_enterprise_grid_item_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // Each bind issues a new Glide request into the same ImageView, which replaces any earlier
        // load still pending for a recycled cell; corners are rounded to 4 pixels.
        Glide.with(mContext).load("https://static.cdn.example/" + dataList.get(position))
                .apply(options.transform(new RoundedCorners(4))).into(holder.ivImg);
        return convertView;
    }

    class ViewHolder {
        ImageView ivImg;
    }
}
