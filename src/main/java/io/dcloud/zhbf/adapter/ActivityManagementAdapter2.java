/*
 * Binds activity rows for a RecyclerView through BaseQuickAdapter, using the same row layout as
 * the list-based activity adapter but always showing the function bar. convert loads a rounded
 * cover with Glide and fills the text and creation date. It then hides the first two function
 * buttons and wires the third to open OrderManagementActivity for that row's entryId.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.OrderManagementActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 活动管理适配器
 */
public class ActivityManagementAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    /**
     * Held as an Activity because the row click handler calls startActivity on it.
     */
    private Activity mContext;

    public ActivityManagementAdapter2(Activity context, List<ExtendMap<String, Object>> dataList) {
        super(R.layout.adapter_activity_management_item, dataList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_activity_management_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_activity_management_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_activity_management_item_tv_content);
        TextView tvNumber = helper.getView(R.id.adapter_activity_management_item_tv_number);
        TextView tvDatetime = helper.getView(R.id.adapter_activity_management_item_tv_datetime);
        helper.getView(R.id.adapter_activity_management_item_view_line);
        LinearLayout llFun = helper.getView(R.id.adapter_activity_management_item_ll_fun);
        TextView tvFun1 = helper.getView(R.id.adapter_activity_management_item_tv_fun1);
        TextView tvFun2 = helper.getView(R.id.adapter_activity_management_item_tv_fun2);
        TextView tvFun3 = helper.getView(R.id.adapter_activity_management_item_tv_fun3);

        String url = item.getString("coverimg");
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // Rounding is folded into the same options object via transform, so placeholder, error,
        // fallback and rounding are applied together in one apply.
        if (TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            Glide.with(mContext)
                    .load(R.drawable.default_icon)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(ivThumb);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_icon)
                    .fallback(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .dontAnimate();
            Glide.with(mContext)
                    .load("https://static.example/" + url)
                    .apply(options.transform(roundedCorners))
                    .into(ivThumb);
        }

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvNumber.setText(item.getString("readNum") + "观看");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String createTime = item.getString("createTime");
        // createTime must be epoch milliseconds as decimal text; otherwise parseLong throws
        // NumberFormatException during the bind.
        tvDatetime.setText(format.format(new Date(Long.parseLong(createTime))));
        // The first two function buttons are hidden on every bind, leaving only the third
        // tappable.
        tvFun1.setVisibility(View.GONE);
        tvFun2.setVisibility(View.GONE);
        // A new listener is built on every bind and captures this item, so a recycled row opens
        // the order screen for the entry it currently shows rather than an earlier one.
        View.OnClickListener onClickListener = v -> {
            int id = v.getId();
            switch (id) {
                case R.id.adapter_activity_management_item_tv_fun1:
                    break;
                case R.id.adapter_activity_management_item_tv_fun2:
                    break;
                case R.id.adapter_activity_management_item_tv_fun3:
                    // Passes the row's entryId as a string extra under the key entryId, for the
                    // order management screen to read.
                    Bundle bundle = new Bundle();
                    bundle.putString("entryId", item.getString("entryId"));
                    Intent intent = new Intent(mContext, OrderManagementActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
            }
        };
        tvFun1.setOnClickListener(onClickListener);
        tvFun2.setOnClickListener(onClickListener);
        tvFun3.setOnClickListener(onClickListener);
    }
}
