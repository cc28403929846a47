/*
 * Reuses the home dynamics row layout for civilisation-practice news, filling cover, title,
 * source, view count and date from each map while hiding the summary view. The context is used
 * only to start Glide loads.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
 * Rows of the civilisation-practice news (CivilizationFragment): cover, title, source, view count
 * and last update date, in the news row layout.
 */
public class CivilizationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public CivilizationAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        // Shares the home dynamic item layout, so its view ids come from that layout rather than
        // one of its own.
        super(R.layout.adapter_home_dynamic_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        ImageView imgThumb = helper.getView(R.id.adapter_home_dynamic_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_dynamic_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_dynamic_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_dynamic_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_dynamic_item_tv_person_num);
        TextView tvDate = helper.getView(R.id.adapter_home_dynamic_item_tv_datetime);

        // The 15-pixel corner rounding is the base of these options, and def_qiye is shown while
        // loading and when the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15))
                .placeholder(R.drawable.def_qiye)
                .error(R.drawable.def_qiye);
        Glide.with(mContext).load("https://static.example/" + item.getString("coverimg")).apply(options).into(imgThumb);

        tvTitle.setText(item.getString("title"));
        // This list has no summary, so the shared layout's summary view is removed from the layout
        // rather than left blank.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        // readNum is joined with two spaces and the label, so a value of 120 shows as "120  观看".
        tvPersonNum.setText(item.getString("readNum") + "  观看");
        // updateTime is epoch milliseconds as text, like the other news rows.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
