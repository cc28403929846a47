/*
 * Binds each key/value record to a list row that shows a rounded cover thumbnail, title, remark,
 * source, view count and update date. BaseQuickAdapter inflates the layout passed to the
 * constructor and calls convert once for each row it binds, with the record at that row's
 * position. convert reads every field by string key and writes it straight into the row's views.
 * The stored context is used only to start Glide image loads.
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

public class MajorProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MajorProjectAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_major_project_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView imgThumb = helper.getView(R.id.adapter_major_project_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_major_project_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_major_project_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_major_project_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_major_project_item_tv_person_num);
        TextView tvDate = helper.getView(R.id.adapter_major_project_item_tv_datetime);

        // Corner radius of 10 pixels. It is applied after the placeholder and error options, so
        // the loaded bitmap is cropped to rounded corners.
        RoundedCorners roundedCorners = new RoundedCorners(10);

        // The cover path is appended to a fixed base address. Concatenation always gives a
        // non-null string, so the fallback image (which is for a null model) is not used here, and
        // a bad path shows the error image instead.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.example/" + item.getString("coverImg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//设置占位图
                .fallback(R.drawable.def_qiye)
                //加载url为null时显示的图片
                .error(R.drawable.def_qiye)//加载异常时显示的图片
                .dontAnimate();
        builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imgThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));
        tvPersonNum.setText(item.getString("readNum") + "人观看");

        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");//转成时间格式
        // updateTime must be a decimal string of epoch milliseconds. A missing or non-numeric
        // value makes parseLong throw and the row fails to bind. The date is formatted in the
        // device's default time zone.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
