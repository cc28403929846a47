/*
 * Fills each service organisation row from its map: the logo loads through Glide from the static
 * host, with def_qiye shown while loading and on failure, and the three text views take orgName,
 * introduction and address as they are.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * Rows of the convenience services tab: a service organisation's logo, name, introduction and
 * address.
 */
public class BianMingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    /**
     * Kept only to scope Glide requests to this context.
     */
    private Context mContext;

    public BianMingAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_bian_ming_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        ImageView ivLogo = helper.getView(R.id.adapter_bian_ming_item_iv_logo);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // The logo key is a relative path appended to the static host; dontAnimate makes the
        // loaded image replace the placeholder without a transition when a row is rebound.
        Glide.with(mContext).load("https://static.example/" + item.getString("logo")).apply(options).into(ivLogo);
        ((TextView) helper.getView(R.id.adapter_bian_ming_item_tv_name)).setText(item.getString("orgName"));
        ((TextView) helper.getView(R.id.adapter_bian_ming_item_tv_introduction)).setText(item.getString("introduction"));
        ((TextView) helper.getView(R.id.adapter_bian_ming_item_tv_address)).setText(item.getString("address"));
    }
}
