/*
 * Binds dynamic-news records into rows with a rounded cover, title, source, view count and date,
 * and hides the remark line. The cover is always requested from the remote base address, with a
 * bundled image shown while loading or on error. After binding, each row asks the local DBManager
 * whether the record's id and title are stored and greys the title when they are. The database is
 * consulted on every bind, so the colour reflects the state at that moment.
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

public class MoreDynamicAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreDynamicAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_home_dynamic_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView imgThumb = helper.getView(R.id.adapter_home_dynamic_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_dynamic_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_dynamic_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_dynamic_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_dynamic_item_tv_person_num);
        TextView tvDate = helper.getView(R.id.adapter_home_dynamic_item_tv_datetime);

        // 15-pixel radius, applied after the placeholder and error options so the final bitmap is
        // rounded.
        RoundedCorners roundedCorners = new RoundedCorners(15);

        // There is no empty check on the lowercase "coverimg" key. The concatenated string is
        // never null, so a missing path ends in the error image rather than the fallback.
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
        // The remark is written but hidden, so that line takes no space in this list.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        // Two spaces separate the count from the label, e.g. "12  观看".
        tvPersonNum.setText(item.getString("readNum") + "  观看");

        SimpleDateFormat sdfDateStyle = new SimpleDateFormat("yyyy-MM-dd");//转成时间格式
        // updateTime must parse as epoch milliseconds. Otherwise parseLong throws and this row
        // fails to bind.
        tvDate.setText(sdfDateStyle.format(new Date(Long.parseLong(item.getString("updateTime")))));

        String id = item.getString("id");
        String title = item.getString("title");
        // A database lookup on every bind decides whether the title is shown as already seen.
        boolean queryIsExist = DBManager.getInstance(mContext).queryIsExist(id, title);

        // Setting both colours resets titles on recycled rows.
        if (queryIsExist) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
