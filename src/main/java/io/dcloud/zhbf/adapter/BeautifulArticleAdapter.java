/*
 * Binds article maps to cards in a BaseQuickAdapter list: each convert call looks up the five
 * views of the item layout, starts a Glide load of the cover from the static host and fills the
 * texts from the title, remark, source and updateTime keys. The held context is used only to start
 * Glide requests.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Article card for work news and reference info: cover, title, summary, source and the day of
 * updateTime (epoch milliseconds as text).
 */
public class BeautifulArticleAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public BeautifulArticleAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_beautiful_article_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        ImageView ivCover = helper.getView(R.id.adapter_beautiful_article_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_beautiful_article_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_beautiful_article_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_beautiful_article_item_tv_author);
        TextView tvDate = helper.getView(R.id.adapter_beautiful_article_item_tv_date);

        // Cover paths are relative to the static host and are appended after its trailing slash;
        // the request is only built here and starts when into is called below.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // The second apply adds a 15-pixel corner radius on top of the placeholder options; the
        // rounding is applied to the decoded cover, while the def_qiye placeholder and error
        // images are drawn as they are.
        builder.apply(options).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(ivCover);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a numeric millisecond string; it is rendered as a day in the device's
        // default time zone, so 0 shows 1970-01-01 at UTC but 1969-12-31 west of it.
        tvDate.setText(formatter.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
