/*
 * Binds each map item in the list to one row of the committee member layout, loading a portrait
 * image and filling three text views; BaseQuickAdapter inflates the row layout and calls convert
 * once for each row it binds.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class TwoCommitteeMembersAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * The context is kept only so that Glide can load images in convert.
     */
    public TwoCommitteeMembersAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_two_committee_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int adapterPosition = helper.getAdapterPosition();

        ImageView iv_thumb = helper.getView(R.id.adapter_two_committee_item_iv_thumb);
        TextView tv_name = helper.getView(R.id.adapter_two_committee_item_tv_name);
        TextView tv_intro = helper.getView(R.id.adapter_two_committee_item_tv_intro);
        TextView tv_phone = helper.getView(R.id.adapter_two_committee_item_tv_phone);

        // The headPortrait value is appended to a fixed base URL, so it must be a relative path;
        // Glide loads the image asynchronously into the thumbnail.
        Glide.with(mContext).load("https://static.app.example/" + item.getString("headPortrait")).into(iv_thumb);

        tv_name.setText(item.getString("name"));
        tv_intro.setText(item.getString("position"));
        tv_phone.setText(item.getString("unit"));
    }
}
