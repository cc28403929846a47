/*
 * Binds each order record to the order row layout for BaseQuickAdapter. convert maps the type code
 * to a package name and the status code to a label, a color and which of the cancel and buy again
 * buttons is visible. Cancel passes the order id to the callback given at construction, and buy
 * again opens HallCateActivity.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallCateActivity;

import java.util.List;

/**
 * Description: 我的订单列表
 */
public class HallMyOrderAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    private CancelOrderCallback mCancelOrderCallback;

    public HallMyOrderAdapter(Context context, List<ExtendMap<String, Object>> data, CancelOrderCallback cancelOrderCallback) {
        super(R.layout.adapter_hall_my_order_item, data);
        mContext = context;
        mCancelOrderCallback = cancelOrderCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvOrderName = helper.getView(R.id.adapter_hall_my_order_tv_order_name);
        TextView tvOrderStatus = helper.getView(R.id.adapter_hall_my_order_tv_order_status);
        ImageView ivOrderCover = helper.getView(R.id.adapter_hall_my_order_iv_order_cover);
        TextView tvOrderDatetime = helper.getView(R.id.adapter_hall_my_order_tv_order_datetime);
        TextView tvOrderTotalPrice = helper.getView(R.id.adapter_hall_my_order_tv_order_total_price);
        TextView tvCancel = helper.getView(R.id.adapter_hall_my_order_item_tv_cancel);
        TextView tvRepay = helper.getView(R.id.adapter_hall_my_order_item_tv_repay);
        String id = item.getString("id");
        String orderType = item.getString("orderType");         //订单类型 1 标准套餐 2 长期订单
        String orderStatus = item.getString("orderStatus");     //订单状态 1 未支付 2 已取消 3 已支付 4 申请退款 5 已退款
        String orderTime = item.getString("orderTime");
        String orderTotalPrice = item.getString("orderTotalPrice");
        String deliveryNum = item.getString("deliveryNum");

        // Any type other than "1" is shown as a long-term order.
        if (orderType.equals("1")) {
            tvOrderName.setText("标准套餐（两荤一素一汤）");
        }
        else {
            tvOrderName.setText("长期订单");
        }
        tvOrderDatetime.setText("下单时间：" + orderTime);
        tvOrderTotalPrice.setText("总价：" + orderTotalPrice + "元");

        // Only unpaid orders (status "1") show the cancel button and only paid orders (status "3")
        // show buy again. An unknown status hits the default branch and changes nothing, so a
        // recycled row keeps the label and buttons from its previous item.
        switch (orderStatus) {
            case "1":
                tvOrderStatus.setText("未支付");
                tvOrderStatus.setTextColor(Color.parseColor("#FE525B"));
                tvCancel.setVisibility(View.VISIBLE);
                tvRepay.setVisibility(View.GONE);
                break;
            case "2":
                tvOrderStatus.setText("已取消");
                tvOrderStatus.setTextColor(Color.parseColor("#666666"));
                tvCancel.setVisibility(View.GONE);
                tvRepay.setVisibility(View.GONE);
                break;
            case "3":
                tvOrderStatus.setTextColor(Color.parseColor("#666666"));
                tvOrderStatus.setText("已支付");
                tvCancel.setVisibility(View.GONE);
                tvRepay.setVisibility(View.VISIBLE);
                break;
            case "4":
                tvOrderStatus.setText("申请退款");
                tvOrderStatus.setTextColor(Color.parseColor("#666666"));
                tvCancel.setVisibility(View.GONE);
                tvRepay.setVisibility(View.GONE);
                break;
            case "5":
                tvOrderStatus.setText("已退款");
                tvOrderStatus.setTextColor(Color.parseColor("#666666"));
                tvCancel.setVisibility(View.GONE);
                tvRepay.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        //取消
        tvCancel.setOnClickListener(view -> {
            // Without a callback the click does nothing.
            if (mCancelOrderCallback != null) {
                mCancelOrderCallback.cancelOrderById(id);
            }
        });


        //再次购买
        tvRepay.setOnClickListener(view -> {
            // Opens the dish category page without passing any data from this order.
            mContext.startActivity(new Intent(mContext, HallCateActivity.class));

        });
    }

    /**
     * 取消订单
     */
    public interface CancelOrderCallback {
        /**
         * Implemented by the list's owner to cancel the order with the given id; the adapter does
         * not change the row itself.
         */
        void cancelOrderById(String orderId);
    }

}
