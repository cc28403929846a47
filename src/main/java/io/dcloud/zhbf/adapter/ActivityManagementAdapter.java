/*
 * Feeds a ListView-style BaseAdapter with activity rows taken from a list of maps, reusing each
 * inflated row through a ViewHolder kept in the view's tag. getView loads a rounded cover image
 * with Glide, fills title, remark, view count and creation date, and then either hides the
 * function bar or shows only its third button, depending on hiddenFun. The list is stored by
 * reference, so later changes to it appear only after the caller notifies the adapter.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 活动管理适配器
 */
public class ActivityManagementAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;
    /**
     * When true, every row hides its divider and function bar. It is set once in initAdapter, so
     * every recycled row gets the same visibility treatment.
     */
    private boolean hiddenFun = true;// 隐藏功能
    private boolean state = true;// 列表 和 发布， 已完成状态

    /**
     * Leaves state at its default of true.
     */
    public ActivityManagementAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun) {
        initAdapter(context, list, hiddenFun, true);
    }

    public ActivityManagementAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun, boolean state) {
        initAdapter(context, list, hiddenFun, state);
    }

    /**
     * Shared by both constructors. The inflater is created once here from the given context rather
     * than on each getView call.
     */
    private void initAdapter(Context context, List<ExtendMap<String, Object>> list, boolean hiddenFun, boolean state) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.hiddenFun = hiddenFun;
        this.state = state;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A null view means no recycled row is available. In that case a new row is inflated and its
     * child views are looked up once and cached in the tag. Otherwise the cached holder is reused
     * and only the data is rebound.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_activity_management_item, null, false);

            holder.ivThumb = view.findViewById(R.id.adapter_activity_management_item_iv_thumb);
            holder.tvTitle = view.findViewById(R.id.adapter_activity_management_item_tv_title);
            holder.tvContent = view.findViewById(R.id.adapter_activity_management_item_tv_content);
            holder.tvNumber = view.findViewById(R.id.adapter_activity_management_item_tv_number);
            holder.tvDatetime = view.findViewById(R.id.adapter_activity_management_item_tv_datetime);
            holder.viewLine = view.findViewById(R.id.adapter_activity_management_item_view_line);
            holder.llFun = view.findViewById(R.id.adapter_activity_management_item_ll_fun);
            holder.tvFun1 = view.findViewById(R.id.adapter_activity_management_item_tv_fun1);
            holder.tvFun2 = view.findViewById(R.id.adapter_activity_management_item_tv_fun2);
            holder.tvFun3 = view.findViewById(R.id.adapter_activity_management_item_tv_fun3);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ExtendMap<String, Object> map = list.get(i);
        String url = map.getString("coverimg");
        // Corner radius of 10 pixels, applied in both branches so that the default icon and a
        // loaded cover have the same corners.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // With no cover path, the bundled default icon is loaded directly. Otherwise the path is
        // appended to a fixed static host, and the default icon is shown while loading, when the
        // model is null and on a load error.
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(R.drawable.default_icon)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(holder.ivThumb);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            Glide.with(context)
                    .load("https://static.example/" + url)
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(holder.ivThumb);
        }

        holder.tvTitle.setText(map.getString("title"));
        holder.tvContent.setText(map.getString("remark"));
        // readNum is shown as-is, followed by the views label.
        holder.tvNumber.setText(map.getString("readNum") + "观看");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = map.getString("createTime");
        // createTime must be epoch milliseconds as decimal text, or parseLong throws
        // NumberFormatException while the row is bound.
        holder.tvDatetime.setText(format.format(new Date(Long.parseLong(createTime))));
        if (hiddenFun) {
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.llFun.setVisibility(View.GONE);
        } else {
            // Only the third function button stays visible when the function bar is shown.
            holder.tvFun1.setVisibility(View.GONE);
            holder.tvFun2.setVisibility(View.GONE);
            View.OnClickListener onClickListener = v -> {
                int id = v.getId();
                switch (id) {
                    case R.id.adapter_activity_management_item_tv_fun1:
                        break;
                    case R.id.adapter_activity_management_item_tv_fun2:
                        break;
                    case R.id.adapter_activity_management_item_tv_fun3:
                        break;
                }
            };
            holder.tvFun1.setOnClickListener(onClickListener);
            holder.tvFun2.setOnClickListener(onClickListener);
            holder.tvFun3.setOnClickListener(onClickListener);
        }
        return view;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        TextView tvContent;
        TextView tvNumber;
        TextView tvDatetime;
        View viewLine;
        LinearLayout llFun;
        TextView tvFun1;
        TextView tvFun2;
        TextView tvFun3;
    }

}
