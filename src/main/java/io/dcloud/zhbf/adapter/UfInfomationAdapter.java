/*
 * Fills a ListView-style list of information items from string-keyed maps, using the convertView
 * plus tag holder pattern so each inflated row keeps its looked-up views. For each row it loads a
 * rounded cover with Glide, writes the title, source, read count and date, and asks DBManager
 * whether the item's id and title are already recorded, greying the title when they are. The
 * title's own colors are saved once when a row is created, so a recycled row that was greyed can
 * be switched back.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import io.dcloud.zhbf.db.DBManager;

import java.util.List;

public class UfInfomationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;

    /**
     * The list is kept by reference, not copied, so the caller's later changes to it are what
     * getCount and getView see.
     */
    public UfInfomationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = data;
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
        // The row id is simply the position, so ids do not follow an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its views
        // are looked up once and stored as its tag; otherwise the holder from an earlier call is
        // taken back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_uf_infomation_item, null, false);

            holder.ivThumb = convertView.findViewById(R.id.adapter_uf_infomation_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_uf_infomation_item_tv_title);
            // The default title colors are captured before any greying so the unseen branch below
            // can restore them on a recycled row.
            holder.titleColors = holder.tvTitle.getTextColors();
            holder.tvContent = convertView.findViewById(R.id.adapter_uf_infomation_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_uf_infomation_item_tv_author);
            holder.tvPersonNum = convertView.findViewById(R.id.adapter_uf_infomation_item_tv_person_num);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_uf_infomation_item_tv_datetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> item = list.get(position);

        String coverImg = item.getString("coverImg");
        // A 15-pixel corner radius is applied through bitmapTransform in both branches.
        RoundedCorners roundedCorners = new RoundedCorners(15);

        // An empty or missing coverImg loads the bundled default icon directly; otherwise coverImg
        // is appended to the file host's base address, with default_icon as placeholder, fallback
        // and error image and no crossfade.
        if (TextUtils.isEmpty(coverImg)) {
            RequestBuilder<Drawable> rb = Glide.with(context).load(R.drawable.default_icon);
            RequestOptions options = new RequestOptions();
            rb.apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivThumb);
        } else {
            RequestBuilder<Drawable> rb = Glide.with(context).load("https://files.example/" + coverImg);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            rb.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivThumb);
        }

        holder.tvTitle.setText(item.getString("title"));
        holder.tvContent.setText(item.getString("intro"));
        // The intro text is set but the view is hidden, so it never shows in this list.
        holder.tvContent.setVisibility(View.GONE);
        holder.tvAuthor.setText(item.getString("source"));
        // For example a readNum of "12" displays as "12人浏览" (12 people viewed).
        holder.tvPersonNum.setText(item.getString("readNum") + "人浏览");
        // Only the text before the first space is kept, so a createTime holding a date and a time
        // shows only the date.
        holder.tvDatetime.setText(item.getString("createTime").split(" ")[0]);

        String id = item.getString("id");
        String title = item.getString("title");

        // An item counts as seen when DBManager holds a record matching both its id and title;
        // seen titles turn gray (#737373) and others get back their saved colors, which is needed
        // because a reused row may still be gray.
        boolean isExist = DBManager.getInstance(context).queryIsExist(id, title);
        if (isExist) {
            holder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            holder.tvTitle.setTextColor(holder.titleColors);
        }

        return convertView;
    }

    /**
     * Holds one row's view lookups plus the title's original colors; one is created per inflated
     * row and attached as that row's tag.
     */
    class ViewHolder {
        private ImageView ivThumb;
        private TextView tvTitle;
        private ColorStateList titleColors;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvPersonNum;
        private TextView tvDatetime;
    }
}
