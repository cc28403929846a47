/*
 * Binds photography items to rows showing a rounded cover image, its source and the date it was
 * last updated. Glide fetches the image from a fixed base URL plus the item's "coverimg". def_qiye
 * is shown while loading, as the fallback and on error, and the image gets a 5-pixel corner
 * radius.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 摄影 adapter
 */
public class PhotographyAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PhotographyAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_photography_item, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView thumb = helper.getView(R.id.adapter_photography_item_iv);
        TextView author = helper.getView(R.id.adapter_photography_item_tv_author);
        TextView time = helper.getView(R.id.adapter_photography_item_tv_time);
        RoundedCorners roundedCorners = new RoundedCorners(5);
        // Glide.with(mContext) ties the request to the lifecycle of the context given at
        // construction.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load("https://cdn.example/" + item.getString("coverimg"));
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // The placeholder options are applied before the rounding transform, and the result is
        // loaded into the row's image view.
        requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(thumb);
        author.setText(item.getString("source"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The date comes from updateTime, which must be a numeric string of epoch milliseconds,
        // and is shown as year-month-day.
        Date date_reg = new Date(Long.parseLong(item.getString("updateTime")));
        time.setText(formatter.format(date_reg));
    }
}
