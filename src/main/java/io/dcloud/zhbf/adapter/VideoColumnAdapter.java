/*
 * Supplies rows for an AdapterView from a list of maps, each row showing a cover image with
 * rounded corners, a caption and a play icon. getView reuses recycled row views through a holder
 * stored in the view's tag. It then rebinds every field, because a recycled view still shows the
 * previous item's image, text and icon state.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.RoundedCornersTransform;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class VideoColumnAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;
    private Activity mContext;

    public VideoColumnAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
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
            // With a null root, the inflater does not apply the layout parameters declared on the
            // row's root element, and the AdapterView attaches the returned row itself.
            convertView = inflater.inflate(R.layout.adapter_video_column_item, null, false);

            holder.ivCover = convertView.findViewById(R.id.adapter_video_column_item_iv);
            holder.tvText = convertView.findViewById(R.id.adapter_video_column_item_tv);
            holder.ivPlay = convertView.findViewById(R.id.adapter_video_column_item_iv_play);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The corner radius is 5 dp converted to pixels for the device density, so the rounding
        // keeps its size across screen densities.
        RoundedCornersTransform transformation = new RoundedCornersTransform(mContext, DensityUtil.dip2px(5.0F));
        //只设置顶部圆角
        transformation.setNeedCorner(true, true, false, false);

        RequestOptions options = new RequestOptions().placeholder(R.color.main_theme_color).transform(transformation);
        Glide.with(mContext).asBitmap().load("https://static.app.example/" + dataList.get(position).getString("logo")).apply(options).into(holder.ivCover);

        final ExtendMap<String, Object> map = dataList.get(position);

        final String entName = map.getString("entName");
        // The caption falls back to title when entName is null or empty; for example, entName ""
        // and title "Intro" gives "Intro".
        final String name = TextUtils.isEmpty(entName) ? map.getString("title") : entName;

        holder.tvText.setText(name);

        // Both branches are needed because the row may be recycled: type 1 hides the play icon,
        // and any other type shows it.
        if (map.getInt("type") == 1) {
            holder.ivPlay.setVisibility(View.GONE);
        } else {
            holder.ivPlay.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvText;
        ImageView ivPlay;
    }
}
