/*
 * Feeds a ListView with content cards built from maps. getView reuses a cached ViewHolder, loads a
 * rounded cover image with Glide, and fills the title, the view count and a yyyy-MM-dd date taken
 * from the updateTime milliseconds. It greys the title when DBManager reports the id and title as
 * already stored. The original title colours are captured once when a row is inflated, so a
 * recycled row can be switched back from grey to its normal colour.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.db.DBManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the caller's list show up after notifyDataSetChanged.
     */
    private List<ExtendMap<String, Object>> list;
    private LayoutInflater layoutInflater; //创建XML对象
    private Context context;

    public HomeActivityAdapter(Context context, List<ExtendMap<String, Object>> list) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_home_activity_item, null, false);
            holder.ivThumb = convertView.findViewById(R.id.adapter_home_activity_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_activity_item_tv_title);
            // Read before any setTextColor call on this view, so it keeps the layout's own colours
            // for restoring titles later.
            holder.titleColors = holder.tvTitle.getTextColors();
            holder.tvContent = convertView.findViewById(R.id.adapter_home_activity_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_activity_item_tv_author);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_activity_item_tv_datetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExtendMap<String, Object> info = list.get(position);
        String coverimg = info.getString("coverimg");
        RequestOptions options = new RequestOptions();
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // A null or empty coverimg loads default_icon directly, still with 15-pixel rounded
        // corners.
        if (TextUtils.isEmpty(coverimg)) {
            Glide.with(context)
                    .load(R.drawable.default_icon)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))//应用圆角
                    .into(holder.ivThumb);
        } else {
            // The placeholder shows while loading, the fallback if the model is null and the error
            // image if the load fails; dontAnimate skips the fade-in.
            options.placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            // coverimg is treated as a path appended to the fixed base address; the rounding
            // transform is applied after these options, and Glide merges both.
            Glide.with(context)
                    .load("https://static.example/" + coverimg)
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))//应用圆角
                    .into(holder.ivThumb);
        }
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        holder.tvContent.setVisibility(View.GONE);
        holder.tvAuthor.setText(info.getString("readNum") + "观看");
        //对时间进行处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a numeric epoch-millisecond string, because Long.parseLong throws on
        // null or non-digits. The date is formatted in the device's default time zone, e.g.
        // 86400000 gives 1970-01-02 where that zone is UTC.
        String yearMonthDate = sdf.format(new Date(Long.parseLong(info.getString("updateTime"))));
        holder.tvDatetime.setText(yearMonthDate);

        String id = info.getString("id");
        String title = info.getString("title");
        // One database lookup runs for every row bound; a hit greys the title.
        boolean queryIsExist = DBManager.getInstance(context).queryIsExist(id, title);
        if (queryIsExist) {
            holder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            // Restoring the saved colours is needed because a recycled view may still carry the
            // grey from another item.
            holder.tvTitle.setTextColor(holder.titleColors);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        ColorStateList titleColors;
        TextView tvContent;
        TextView tvAuthor;
        TextView tvDatetime;
    }
}
