/*
 * Renders store orders in a ListView-style widget. Each row shows the serial number, title, detail
 * name, total amount, quantity, order date and a rounded cover image. The adapter reads the
 * caller's list directly and recycles rows through a ViewHolder kept in the view's tag, so only
 * new rows pay for inflation and findViewById. Each getView call looks up the map at its position,
 * writes every text field, starts a Glide load for the cover and formats createTime as a date.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商城订单列表
 */
public class StoreCenterOrderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The list is held by reference, so additions or removals by the caller show up only after
     * notifyDataSetChanged.
     */
    private List<ExtendMap<String, Object>> list;

    public StoreCenterOrderAdapter(Context context, List<ExtendMap<String, Object>> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExtendMap<String, Object> map;
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for its seven views. A recycled row brings its
        // holder back through getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_store_center_order_item, null, false);
            viewHolder.tvOrderNum = convertView.findViewById(R.id.adapter_store_center_order_item_tv_order_num);
            viewHolder.tvActivityName = convertView.findViewById(R.id.adapter_store_center_order_item_tv_activity_name);
            viewHolder.ivThumb = convertView.findViewById(R.id.adapter_store_center_order_item_iv_thumb);
            viewHolder.tvContent = convertView.findViewById(R.id.adapter_store_center_order_item_tv_intro);
            viewHolder.tvDatetime = convertView.findViewById(R.id.adapter_store_center_order_item_tv_datetime);
            viewHolder.tvTotalPrice = convertView.findViewById(R.id.adapter_store_center_order_item_tv_total_price);
            viewHolder.tvTotalNum = convertView.findViewById(R.id.adapter_store_center_order_item_tv_total_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        map = list.get(position);

        viewHolder.tvOrderNum.setText(map.getString("serialNo"));
        viewHolder.tvActivityName.setText(map.getString("title"));
        viewHolder.tvContent.setText(map.getString("detailName"));
        // The amount and quantity are shown as received strings with a prefix. For example,
        // totalAmount "25.00" gives 合计:  ￥25.00 and num "3" gives X3.
        viewHolder.tvTotalPrice.setText("合计:  ￥" + map.getString("totalAmount"));
        viewHolder.tvTotalNum.setText("X" + map.getString("num"));
        // Glide's RoundedCorners takes its radius in pixels, so 10 means 10 px whatever the screen
        // density.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load("https://static.community.example/" + map.getString("coverImg"));
        // The same default icon stands in while the image loads (placeholder), when the model is
        // null (fallback) and when the load fails (error). dontAnimate drops the cross-fade, so a
        // recycled row switches straight to its new image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .fallback(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .dontAnimate();
        // The rounding goes in through the options, so the loaded cover is cropped to rounded
        // corners before it reaches ivThumb.
        requestBuilder.apply(options.transform(roundedCorners)).into(viewHolder.ivThumb);
        // Only the date part is shown here. createTime still has to be an epoch-millisecond
        // string, or parseLong throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        viewHolder.tvDatetime.setText(sdf.format(new Date(Long.parseLong(map.getString("createTime")))));

        return convertView;
    }


    class ViewHolder {
        private TextView tvOrderNum, tvActivityName, tvContent, tvDatetime, tvTotalPrice, tvTotalNum;
        private ImageView ivThumb;
    }
}
