/*
 * Binds activity records into rows with a rounded thumbnail, title, view count and date, and hides
 * the remark line. It chooses between a bundled default image and a remote cover depending on
 * whether coverimg is empty. After the text is set, it asks the local DBManager whether the
 * record's id and title exist there and greys the title when they do. That lookup runs on every
 * bind, so the colour follows the database state at bind time.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

public class MoreActivityAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreActivityAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_home_activity_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView imgThumb = helper.getView(R.id.adapter_home_activity_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_activity_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_activity_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_activity_item_tv_author);
        TextView tvDate = helper.getView(R.id.adapter_home_activity_item_tv_datetime);

        // The key is lowercase "coverimg", unlike "coverImg" in MajorProjectAdapter.
        String coverImg = item.getString("coverimg");
        RoundedCorners roundedCorners = new RoundedCorners(15);

        // A null or empty path skips the network and shows the default icon directly, still with
        // rounded corners.
        if (TextUtils.isEmpty(coverImg)) {
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(R.drawable.default_icon);
            RequestOptions options = new RequestOptions();
            builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(imgThumb);
        } else {
            // A non-empty path is appended to the fixed base address, and the default icon covers
            // both the loading state and a failed load.
            RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.example/" + coverImg);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)//设置占位图
                    .fallback(R.drawable.default_icon)
                    //加载url为null时显示的图片
                    .error(R.drawable.default_icon)//加载异常时显示的图片
                    .dontAnimate();
            builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(imgThumb);
        }

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark is set and then hidden, so the content view takes no space in this list.
        tvContent.setVisibility(View.GONE);
        // The view count is followed directly by the label, e.g. readNum "12" shows as "12观看".
        // Here the count goes into the author view.
        tvAuthor.setText(item.getString("readNum") + "观看");

        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");//转成时间格式
        // updateTime must be epoch milliseconds as a decimal string, or parseLong throws during
        // binding.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));

        String id = item.getString("id");
        String title = item.getString("title");
        // The query runs each time the row is bound, so a record stored elsewhere turns grey the
        // next time its row is rebound.
        boolean queryIsExist = DBManager.getInstance(mContext).queryIsExist(id, title);

        // Both colours are set explicitly so a recycled row from a grey item does not stay grey.
        if (queryIsExist) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
