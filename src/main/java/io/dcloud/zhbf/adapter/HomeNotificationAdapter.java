/*
 * Drives a ListView of notification-style cards from maps. Each row shows a rounded cover, the
 * title, source, view count and a yyyy-MM-dd date derived from updateTime. Views are inflated only
 * when the ListView passes no convertView; otherwise they are fetched from the ViewHolder stored
 * in the tag, and every field is then rebound. DBManager is asked whether the item's id and title
 * are stored: a hit greys the title, while a miss restores the colours captured at inflation.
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

public class HomeNotificationAdapter extends BaseAdapter {
    /**
     * Not copied; the adapter reflects the list instance passed in.
     */
    private List<ExtendMap<String, Object>> list;
    private LayoutInflater layoutInflater; //创建XML对象
    private Context context;

    public HomeNotificationAdapter(Context context, List<ExtendMap<String, Object>> list) {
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
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // resolved against the ListView.
            convertView = layoutInflater.inflate(R.layout.adapter_home_notification_item, null, false);
            holder.ivThumb = convertView.findViewById(R.id.adapter_home_notification_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_notification_item_tv_title);
            // Saved once per inflated view, before any recolouring, as the colours to return to.
            holder.titleColors = holder.tvTitle.getTextColors();
            holder.tvContent = convertView.findViewById(R.id.adapter_home_notification_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_notification_item_tv_author);
            holder.tvPersonNum = convertView.findViewById(R.id.adapter_home_notification_item_tv_person_num);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_notification_item_tv_datetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExtendMap<String, Object> info = list.get(position);
        String coverimg = info.getString("coverimg");
        RequestOptions options = new RequestOptions();
        RoundedCorners roundedCorners = new RoundedCorners(15);
        if (TextUtils.isEmpty(coverimg)) {
            Glide.with(context)
                    .load(R.drawable.default_icon)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))//应用圆角
                    .into(holder.ivThumb);
        } else {
            // The same options object gets the default_icon placeholder, fallback and error
            // images, and dontAnimate turns off the fade-in.
            options.placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            Glide.with(context)
                    .load("https://static.example/" + coverimg)
                    .apply(options.transform(roundedCorners))//应用圆角
                    .into(holder.ivThumb);
        }
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        // The remark text is set but the view stays gone.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvAuthor.setText(info.getString("source"));
        holder.tvPersonNum.setText(info.getString("readNum") + "观看");
        //对时间进行处理
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is read as epoch milliseconds, e.g. 0 gives 1970-01-01 in a UTC zone; a null
        // or non-numeric value makes Long.parseLong throw.
        String yearMonthDate = sdf.format(new Date(Long.parseLong(info.getString("updateTime"))));
        holder.tvDatetime.setText(yearMonthDate);

        String id = info.getString("id");
        String title = info.getString("title");
        // One lookup per bound row; the else branch is required so reused views lose the grey set
        // for an earlier item.
        boolean queryIsExist = DBManager.getInstance(context).queryIsExist(id, title);
        if (queryIsExist) {
            holder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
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
        TextView tvPersonNum;
        TextView tvDatetime;
    }
}
