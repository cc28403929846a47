/*
 * Binds each item map into an article-style card: a cover image with rounded corners, the title, a
 * fixed author label and the creation date, with the content text hidden. The item's adjunct value
 * picks the image source. When it is empty, a bundled drawable is used instead of a remote path.
 * The recycler calls convert once for each row it binds, using the list and context passed to the
 * constructor.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HouseRentingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public HouseRentingAdapter(Context context , List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_beautiful_article_item, list);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        final int position = helper.getAdapterPosition();
        ImageView ivCover = helper.getView(R.id.adapter_beautiful_article_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_beautiful_article_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_beautiful_article_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_beautiful_article_item_tv_author);
        TextView tvDate = helper.getView(R.id.adapter_beautiful_article_item_tv_date);

        // The radius of 15 is in pixels. The same transformation is used in both image branches,
        // so default and remote covers share the rounded shape.
        RoundedCorners r = new RoundedCorners(15);//参数为圆角半径

        String adjunct = item.getString("adjunct");
        // An empty or null adjunct means the item has no uploaded image, so the bundled default
        // icon is decoded and loaded as a Bitmap rather than a URL.
        if (TextUtils.isEmpty(adjunct)){
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon);
            RequestBuilder<Drawable> myDrawableRequestBuilder = Glide.with(mContext).load(bitmap);

            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();

            myDrawableRequestBuilder
                    .apply(RequestOptions.bitmapTransform(r))
                    .into(ivCover);
        }else {
            // Only the text before the first hyphen is used as the path. An adjunct such as
            // "a.jpg-b.jpg" loads just "a.jpg" under the fixed base address.
            RequestBuilder<Drawable> myDrawableRequestBuilder = Glide.with(mContext).load("https://static.example/"+adjunct.split("-")[0]);

            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();

            // The placeholder, fallback and error images are all the default icon, so the cover is
            // never blank while loading or after a failed request. dontAnimate skips Glide's
            // fade-in.
            myDrawableRequestBuilder
                    .apply(RequestOptions.bitmapTransform(r))
                    .apply(myOptions)
                    .into(ivCover);
        }

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("content"));
        // The content text is filled and then hidden, so the card shows only the title, author and
        // date.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText("八方社区");
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        // createTime must be a numeric string of epoch milliseconds, which is formatted as
        // yyyy-MM-dd in the device's default time zone. A non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        tvDate.setText(formatter.format(new Date(Long.parseLong(item.getString("createTime")))));

    }
}
