/*
 * Binds notification records into rows with a rounded cover, title, source, viewer count and date,
 * and keeps the remark hidden. Each bind starts a Glide load from the fixed base address plus the
 * record's "coverimg" path. It then checks the local DBManager for the record's id and title to
 * choose a grey or black title. The colour depends on the database at bind time, so it changes
 * only when the row is rebound.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import io.dcloud.zhbf.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreNotificationAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_home_notification_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView imgThumb = helper.getView(R.id.adapter_home_notification_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_notification_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_notification_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_notification_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_notification_item_tv_person_num);
        TextView tvDate = helper.getView(R.id.adapter_home_notification_item_tv_datetime);

        // 15-pixel corner radius for the thumbnail, applied after the image options.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // The string passed to load is never null, so an empty or bad path shows the error
        // drawable and never the fallback.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//设置占位图
                .fallback(R.drawable.def_qiye)
                //加载url为null时显示的图片
                .error(R.drawable.def_qiye)//加载异常时显示的图片
                .dontAnimate();
        builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imgThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark is bound and then hidden, so this layout's content view collapses in this
        // list.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        // Appends the viewer label with no space, e.g. readNum "12" shows as "12人观看".
        tvPersonNum.setText(item.getString("readNum") + "人观看");

        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");//转成时间格式
        // updateTime is expected as epoch milliseconds in a decimal string. A missing or
        // non-numeric value makes parseLong throw.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));

        String id = item.getString("id");
        String title = item.getString("title");
        // A true result means the id and title pair is in the local database, and the title is
        // shown grey.
        boolean queryIsExist = DBManager.getInstance(mContext).queryIsExist(id, title);

        // Both colours are set so a recycled row never keeps the previous item's colour.
        if (queryIsExist) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
