/*
 * Feeds a ListView with cards from maps, showing the title, source, view count and a yyyy-MM-dd
 * date. Titles whose id and title DBManager finds stored are greyed. getView inflates a row only
 * when no convertView is supplied and caches its views in a ViewHolder set as the tag. It then
 * rebinds every field on each call. The title's default colours are saved at inflation so recycled
 * rows can leave the grey state.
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

public class HomeDynamicAdapter extends BaseAdapter {
    /**
     * Kept by reference; getCount and getView read the caller's list directly.
     */
    private List<ExtendMap<String, Object>> list;
    private LayoutInflater layoutInflater; //创建XML对象
    private Context context;

    public HomeDynamicAdapter(Context context, List<ExtendMap<String, Object>> list) {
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
            convertView = layoutInflater.inflate(R.layout.adapter_home_dynamic_item, null, false);
            holder.ivThumb = convertView.findViewById(R.id.adapter_home_dynamic_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_title);
            // Captured before this view is ever recoloured, giving the baseline that the not-found
            // branch restores.
            holder.defaultTitleColors = holder.tvTitle.getTextColors();
            holder.tvContent = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_author);
            holder.tvPersonNum = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_person_num);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_datetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExtendMap<String, Object> info = list.get(position);
        String coverimg = info.getString("coverimg");
        RequestOptions options = new RequestOptions();
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // A null or empty coverimg skips the network and loads default_icon with rounded corners.
        if (TextUtils.isEmpty(coverimg)) {
            Glide.with(context)
                    .load(R.drawable.default_icon)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))//应用圆角
                    .into(holder.ivThumb);
        } else {
            options.placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            // The rounding options are applied first and the placeholder options second; Glide
            // merges them, and since the second set carries no transform the 15-pixel rounding
            // survives.
            Glide.with(context)
                    .load("https://static.example/" + coverimg)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))//应用圆角
                    .apply(options)
                    .into(holder.ivThumb);
        }
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        // remark is bound but the content view is always hidden.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvAuthor.setText(info.getString("source"));
        // Concatenation yields e.g. 25观看 for readNum 25, and a null value would print as null观看.
        holder.tvPersonNum.setText(info.getString("readNum") + "观看");
        //对时间进行处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Long.parseLong needs updateTime as a numeric millisecond string and throws otherwise,
        // breaking the row; the result uses the default time zone.
        String yearMonthDate = sdf.format(new Date(Long.parseLong(info.getString("updateTime"))));
        holder.tvDatetime.setText(yearMonthDate);

        String id = info.getString("id");
        String title = info.getString("title");
        // Looked up on every bind: true greys the title, and false restores the saved colours so a
        // reused row does not keep another item's grey.
        boolean queryIsExist = DBManager.getInstance(context).queryIsExist(id, title);
        if (queryIsExist) {
            holder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            holder.tvTitle.setTextColor(holder.defaultTitleColors);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        ColorStateList defaultTitleColors;
        TextView tvContent;
        TextView tvAuthor;
        TextView tvPersonNum;
        TextView tvDatetime;
    }
}
