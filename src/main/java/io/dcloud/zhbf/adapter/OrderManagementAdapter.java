/*
 * Binds the merchant's order list to rows of adapter_order_management_item. Every row gets the
 * same order details, a cover image loaded with Glide and a creation date. Then all four action
 * bars are hidden, and at most one is shown again. Which bar appears is chosen first by mStatus, a
 * list-wide code fixed at construction and shared by every row, and then by per-order fields such
 * as entryType, deliverType and returnStatus. Taps on the bars go through FunctionCallBack with
 * the order's id or serial number.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 订单管理 (商家)
 */
public class OrderManagementAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * Status code for the whole list, not per item. Only "1", "3" and "10" select action bars; any
     * other value leaves all four hidden. It must be non-null for the switch in convert.
     */
    private String mStatus;
    /**
     * May be null, in which case each click listener does nothing.
     */
    private FunctionCallBack mFunctionCallBack;

    public OrderManagementAdapter(Context context, List<ExtendMap<String, Object>> list, String status, FunctionCallBack functionCallBack) {
        super(R.layout.adapter_order_management_item, list);
        mContext = context;
        mStatus = status;
        mFunctionCallBack = functionCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView order_num = helper.getView(R.id.adapter_order_management_item_tv_order_num);
        TextView activity_name = helper.getView(R.id.adapter_order_management_item_tv_activity_name);
        ImageView thumb = helper.getView(R.id.adapter_order_management_item_iv_thumb);
        TextView intro = helper.getView(R.id.adapter_order_management_item_tv_intro);
        TextView datetime = helper.getView(R.id.adapter_order_management_item_tv_datetime);
        TextView total_price = helper.getView(R.id.adapter_order_management_item_tv_total_price);
        TextView total_number = helper.getView(R.id.adapter_order_management_item_tv_total_number);
        TextView name_phone = helper.getView(R.id.adapter_order_management_item_tv_name_phone);
        TextView address = helper.getView(R.id.adapter_order_management_item_tv_address);
        LinearLayout state1 = helper.getView(R.id.adapter_order_management_item_ll_state1);
        LinearLayout state2 = helper.getView(R.id.adapter_order_management_item_ll_state2);
        LinearLayout state3 = helper.getView(R.id.adapter_order_management_item_ll_state3);
        LinearLayout state4 = helper.getView(R.id.adapter_order_management_item_ll_state4);


        // id and serialNo are read once, so the click lambdas below capture these values for this
        // row's order.
        String id = item.getString("id");
        String serialNo = item.getString("serialNo");
        order_num.setText("订单号：" + serialNo);
        activity_name.setText("活  动：" + item.getString("title"));
        intro.setText(item.getString("detailName"));
        total_price.setText("合计:  ￥" + item.getString("totalAmount"));
        total_number.setText("X" + item.getString("num"));
        // Contact lines appear only when userName is non-empty, and mobile and address are shown
        // with it. For example, userName "A" and mobile "100" give "A：100".
        if (!TextUtils.isEmpty(item.getString("userName"))) {
            name_phone.setText(item.getString("userName") + "：" + item.getString("mobile"));
            address.setText(item.getString("address"));
            name_phone.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
        } else {
            name_phone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }
        // Corner radius of 10 pixels, applied as a bitmap transform after the placeholder options.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // coverImg is appended to a fixed base URL. default_icon serves as the placeholder,
        // fallback and error image, and dontAnimate skips the transition when the image arrives.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load("https://cdn.example/" + item.getString("coverImg"));
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .fallback(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .dontAnimate();
        requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(thumb);
        // createTime must be a numeric string of epoch milliseconds, otherwise Long.parseLong
        // throws NumberFormatException. It is shown as year-month-day in the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(Long.parseLong(item.getString("createTime")));
        datetime.setText(formatter.format(date));

        // All four bars are hidden first because row views are recycled; without this, a bar shown
        // for an earlier order would stay visible.
        state1.setVisibility(View.GONE);
        state2.setVisibility(View.GONE);
        state3.setVisibility(View.GONE);
        state4.setVisibility(View.GONE);

        switch (mStatus) {
            case "1":
                // Under list status "1", only entryType "2" (ship bar) and "5" (verify bar) show
                // anything; other entry types leave every bar hidden.
                String entryType = item.getString("entryType");
                switch (entryType) {
                    case "2":
                        state1.setVisibility(View.VISIBLE);
                        TextView fahuo = helper.getView(R.id.adapter_order_management_item_tv_state1_fun1);
                        fahuo.setOnClickListener(v -> {
                            if (mFunctionCallBack != null)
                                mFunctionCallBack.fahuo(id);
                        });
                        String deliverType = item.getString("deliverType");
                        // The ship button's label depends on deliverType, but it calls fahuo with
                        // the id whatever the label. An unmatched deliverType keeps whatever text
                        // the view already has.
                        switch (deliverType) {
                            case "1":
                                fahuo.setText("去发货");
                                break;
                            case "2":
                                fahuo.setText("自取");
                                break;
                            case "3":
                                fahuo.setText("去配送");
                                break;
                        }
                        break;
                    case "5":
                        state2.setVisibility(View.VISIBLE);
                        TextView hexiao = helper.getView(R.id.adapter_order_management_item_tv_state2_fun1);
                        // Verification passes both the serial number and the id.
                        hexiao.setOnClickListener(v -> {
                            if (mFunctionCallBack != null)
                                mFunctionCallBack.hexiao(serialNo, id);
                        });
                        break;
                }
                break;
            case "3":
                // List status "3" shows the change-shipping bar on every row, and its button calls
                // gengaifahuo with the id.
                state3.setVisibility(View.VISIBLE);
                TextView gaishouhuo = helper.getView(R.id.adapter_order_management_item_tv_state3_fun1);
                gaishouhuo.setOnClickListener(v -> {
                    if (mFunctionCallBack != null)
                        mFunctionCallBack.gengaifahuo(id);
                });
                break;
            case "10": //售后
                // In the after-sales list, only returnStatus "1" shows the refund bar. It displays
                // the return reason from returnDesc and offers reject and approve, both keyed by
                // serialNo rather than id.
                String returnStatus = item.getString("returnStatus");
                switch (returnStatus) {
                    case "1":
                        state4.setVisibility(View.VISIBLE);
                        //申请理由
                        TextView delivery = helper.getView(R.id.adapter_order_management_item_tv_state4_delivery);
                        delivery.setText(item.getString("returnDesc"));
                        //拒绝退款
                        TextView jujue = helper.getView(R.id.adapter_order_management_item_tv_state4_fun1);
                        jujue.setOnClickListener(v -> {
                            if (mFunctionCallBack != null)
                                mFunctionCallBack.jujuetuikuan(serialNo);
                        });
                        //同意退款
                        TextView tongyi = helper.getView(R.id.adapter_order_management_item_tv_state4_fun2);
                        tongyi.setOnClickListener(v -> {
                            if (mFunctionCallBack != null)
                                mFunctionCallBack.tongyituikuan(serialNo);
                        });
                        break;
                }
                break;
        }
    }

    /**
     * 本地回调
     */
    public interface FunctionCallBack {

        /**
         * Called from the verify button in list status "1" when entryType is "5".
         */
        void hexiao(String serialNo, String id);

        /**
         * Called from the ship button in list status "1" when entryType is "2", whichever label
         * deliverType gave it.
         */
        void fahuo(String id);

        /**
         * Called from the change-shipping button shown in list status "3".
         */
        void gengaifahuo(String id);

        /**
         * Called from the reject button of the refund bar (list status "10", returnStatus "1").
         */
        void jujuetuikuan(String serialNo);

        /**
         * Called from the approve button of the same refund bar, with the same serial number.
         */
        void tongyituikuan(String serialNo);

    }

}
