/*
 * Binds information items to a BaseQuickAdapter list in one of two layouts chosen at construction.
 * The two-argument constructor uses the full layout and leaves isExistDate true, so convert fills
 * cover, title, source, read count, date and a seen or unseen title color from DBManager. The
 * three-argument constructor uses the no-date layout and stores the flag it is given, and that
 * flag alone picks which branch convert runs; with false, only cover, title and intro are filled.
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

import java.util.List;

/**
 * 信息列表
 */
public class UfInfomationListAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * Defaults to true so the two-argument constructor takes the full binding branch; convert
     * reads only this flag, not which layout was inflated.
     */
    private boolean isExistDate = true;

    public UfInfomationListAdapter(Context context, List<ExtendMap<String, Object>> datas) {
        super(R.layout.adapter_uf_infomation_list_item, datas);
        this.mContext = context;
    }

    public UfInfomationListAdapter(Context context, List<ExtendMap<String, Object>> datas, boolean isExistDate) {
        // The no-date layout is used whatever flag value is passed; the flag only decides which
        // views convert looks up and fills.
        super(R.layout.adapter_uf_infomation_list_item_no_date, datas);
        this.mContext = context;
        this.isExistDate = isExistDate;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtendMap<String, Object> item) {

        int position = holder.getAdapterPosition();
        if (isExistDate) {
            ImageView adapterUfInfomationListItemIvThumb = holder.getView(R.id.adapter_uf_infomation_list_item_iv_thumb);
            TextView adapterUfInfomationListItemTvTitle = holder.getView(R.id.adapter_uf_infomation_list_item_tv_title);
            TextView adapterUfInfomationListItemTvContent = holder.getView(R.id.adapter_uf_infomation_list_item_tv_content);
            TextView adapterUfInfomationListItemTvAuthor = holder.getView(R.id.adapter_uf_infomation_list_item_tv_author);
            TextView adapterUfInfomationListItemTvPersonNum = holder.getView(R.id.adapter_uf_infomation_list_item_tv_person_num);
            TextView adapterUfInfomationListItemTvDatetime = holder.getView(R.id.adapter_uf_infomation_list_item_tv_datetime);

            // Both branches load the cover the same way: coverImg appended to the file host's base
            // address, corners rounded to 15 pixels, default_icon as placeholder, fallback and
            // error, and no crossfade; there is no separate branch for an empty coverImg here.
            RoundedCorners roundedCorners = new RoundedCorners(15);

            RequestBuilder<Drawable> rb = Glide.with(mContext).load("https://files.example/" + item.getString("coverImg"));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            rb.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(adapterUfInfomationListItemIvThumb);

            adapterUfInfomationListItemTvTitle.setText(item.getString("title"));
            // The full branch takes the content text from "remark" and then hides it; the no-date
            // branch takes it from "intro" and leaves its visibility as the layout sets it.
            adapterUfInfomationListItemTvContent.setText(item.getString("remark"));
            adapterUfInfomationListItemTvContent.setVisibility(View.GONE);
            adapterUfInfomationListItemTvAuthor.setText(item.getString("source"));
            // For example a readNum of "35" displays as "35人浏览".
            adapterUfInfomationListItemTvPersonNum.setText(item.getString("readNum") + "人浏览");
            // Only the text before the first space is shown, so a date followed by a time appears
            // as just the date.
            adapterUfInfomationListItemTvDatetime.setText(item.getString("createTime").split(" ")[0]);

            String id = item.getString("id");
            String title = item.getString("title");
            // The title turns gray when DBManager has a record with this id and title and is set
            // to black otherwise; both colors are set explicitly because BaseQuickAdapter reuses
            // holders and a reused row could still be gray.
            boolean isExist = DBManager.getInstance(mContext).queryIsExist(id, title);
            if (isExist) {
                adapterUfInfomationListItemTvTitle.setTextColor(Color.parseColor("#737373"));
            } else {
                adapterUfInfomationListItemTvTitle.setTextColor(Color.parseColor("#000000"));
            }

        } else {
            // This branch looks up only the thumb, title and content views, using the same view
            // ids as the full branch.
            ImageView adapterUfInfomationListItemIvThumb = holder.getView(R.id.adapter_uf_infomation_list_item_iv_thumb);
            TextView adapterUfInfomationListItemTvTitle = holder.getView(R.id.adapter_uf_infomation_list_item_tv_title);
            TextView adapterUfInfomationListItemTvContent = holder.getView(R.id.adapter_uf_infomation_list_item_tv_content);

            RoundedCorners roundedCorners = new RoundedCorners(15);

            RequestBuilder<Drawable> rb = Glide.with(mContext).load("https://files.example/" + item.getString("coverImg"));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            rb.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(adapterUfInfomationListItemIvThumb);


            adapterUfInfomationListItemTvTitle.setText(item.getString("title"));
            adapterUfInfomationListItemTvContent.setText(item.getString("intro"));
        }

    }
}
