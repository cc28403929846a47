/*
 * Fills each recruitment row of a BaseQuickAdapter list from a string-keyed map. The head image is
 * loaded with Glide from the remake path, then the station, issuer and remuneration texts are set.
 * convert runs for each visible row on a recycled holder, so every view is set on each call to
 * keep the previous item's values from showing.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 招聘列表
 */
public class RecruitmentAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public RecruitmentAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView iv_head = helper.getView(R.id.adapter_recruitment_item_iv_head);
        TextView tv_title = helper.getView(R.id.adapter_recruitment_item_tv_title);
        TextView tv_name = helper.getView(R.id.adapter_recruitment_item_tv_name);
        TextView tv_money = helper.getView(R.id.adapter_recruitment_item_tv_money);

        // remake is a path appended to the static image host. When it is empty, the head image is
        // cleared so a recycled row does not keep the image it showed before.
        if (!TextUtils.isEmpty(item.getString("remake"))){
            // Glide.with(mContext) ties the request to the lifecycle of the context passed in.
            // Loading into iv_head replaces any earlier request still pending on that view.
            Glide.with(mContext).load("https://static.community.example/" + item.getString("remake")).into(iv_head);
        } else {
            Glide.with(mContext).load((String) null).into(iv_head);
        }
        // The title view shows station, the name view shows issuer and the money view shows
        // remuneration, as raw strings with no formatting.
        tv_title.setText(item.getString("station"));
        tv_name.setText(item.getString("issuer"));
        tv_money.setText(item.getString("remuneration"));
    }

}
