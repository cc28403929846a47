/*
 * Binds recruitment rows with a second layout. It shows the same head image, station, issuer and
 * remuneration as RecruitmentAdapter and adds an address line. Each convert call takes one row's
 * map and either starts a Glide load from the remake path or clears the image. It then writes all
 * four text fields, so a recycled holder does not keep the previous row's values.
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
public class RecruitmentAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public RecruitmentAdapter2(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item2, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView iv_head = helper.getView(R.id.adapter_recruitment_item2_iv_head);
        TextView tv_title = helper.getView(R.id.adapter_recruitment_item2_tv_title);
        // Although this view's id names a job field, it is filled with the issuer value below.
        TextView tv_name = helper.getView(R.id.adapter_recruitment_item2_tv_job);
        TextView tv_address = helper.getView(R.id.adapter_recruitment_item2_tv_address);
        TextView tv_money = helper.getView(R.id.adapter_recruitment_item2_tv_money);

        // remake is a path on the static image host. If it is empty, the row's previous image is
        // cleared.
        if (!TextUtils.isEmpty(item.getString("remake"))){
            // The remake value is appended unchanged after the host's trailing slash, so it is
            // expected to be a relative path.
            Glide.with(mContext).load("https://static.community.example/" + item.getString("remake")).into(iv_head);
        } else {
            Glide.with(mContext).load((String) null).into(iv_head);
        }
        tv_title.setText(item.getString("station"));
        tv_name.setText(item.getString("issuer"));
        tv_address.setText(item.getString("address"));
        tv_money.setText(item.getString("remuneration"));
    }

}
