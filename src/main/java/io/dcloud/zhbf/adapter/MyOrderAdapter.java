/*
 * Binds a buyer's order list to rows of adapter_my_order_item, where each row is an ExtendMap of
 * string fields. convert fills the text views from the map. It then uses the "status" code to
 * choose which of two action bars to show: the unpaid bar with pay and cancel buttons, or the bar
 * with a delete button. Taps are not handled here; they go through OrderBtnCallback to whoever
 * built the adapter, carrying the order's serial number, amount or id.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 我的订单adapter
 */
public class MyOrderAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * Receives pay, cancel and delete taps; may be null, in which case every click listener set
     * below does nothing.
     */
    private OrderBtnCallback mCallBack;

    public MyOrderAdapter(Context context, List<ExtendMap<String, Object>> list, OrderBtnCallback callback) {
        // Passing the layout id lets the base adapter inflate each row itself, and the list is the
        // data it reads items from.
        super(R.layout.adapter_my_order_item, list);
        mContext = context;
        mCallBack = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView order_no = helper.getView(R.id.adapter_my_order_item_tv_order_no);
        TextView name = helper.getView(R.id.adapter_my_order_item_tv_name);
        TextView type = helper.getView(R.id.adapter_my_order_item_tv_type);
        TextView price = helper.getView(R.id.adapter_my_order_item_tv_price);
        TextView num = helper.getView(R.id.adapter_my_order_item_tv_num);
        TextView status = helper.getView(R.id.adapter_my_order_item_tv_status);
        LinearLayout no_pay = helper.getView(R.id.adapter_my_order_item_ll_no_pay);
        LinearLayout cancel = helper.getView(R.id.adapter_my_order_item_ll_cancel);
        TextView cancel_text = helper.getView(R.id.adapter_my_order_item_tv_cancel);
        TextView to_pay = helper.getView(R.id.adapter_my_order_item_tv_to_pay);
        TextView del_order = helper.getView(R.id.adapter_my_order_item_tv_del_order);
        // Order number, amount and count get fixed prefixes, so a serialNo of "A1" shows as
        // "订单A1", a totalAmount of "9.9" as "￥9.9" and a num of "2" as "x2".
        order_no.setText("订单" + item.getString("serialNo"));
        name.setText(item.getString("title"));
        type.setText(item.getString("detailName"));
        price.setText("￥" + item.getString("totalAmount"));
        num.setText("x" + item.getString("num"));
        status.setText(item.getString("statusDesc"));
        // The status must be non-null, because a switch on a null String throws
        // NullPointerException. A code outside "0" to "4" matches no case and changes neither
        // bar's visibility.
        String statusCode = item.getString("status");
        switch (statusCode) {
            case "0": //未付款
                no_pay.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                // Pay passes the serial number and the total amount, while cancel and delete pass
                // the order's "id".
                to_pay.setOnClickListener(v -> {
                    if (mCallBack != null)
                        mCallBack.orderToPay(item.getString("serialNo"), item.getString("totalAmount"));
                });
                cancel_text.setOnClickListener(v -> {
                    if (mCallBack != null)
                        mCallBack.orderCancel(item.getString("id"));
                });
                break;
            // Codes "1" and "3" hide both action bars.
            case "1":
                no_pay.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                break;
            // Code "2" shows only the delete bar.
            case "2":
                no_pay.setVisibility(View.GONE);
                cancel.setVisibility(View.VISIBLE);
                del_order.setOnClickListener(v -> {
                    if (mCallBack != null)
                        mCallBack.orderDel(item.getString("id"));
                });
                break;
            case "3":
                no_pay.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                break;
            case "4":
                // For code "4" the choice moves to "returnStatus": "0" shows the delete bar, "1"
                // to "3" hide both bars, and any other value leaves visibility unchanged.
                String returnStatus = item.getString("returnStatus");
                switch (returnStatus) {
                    case "0":
                        no_pay.setVisibility(View.GONE);
                        cancel.setVisibility(View.VISIBLE);
                        del_order.setOnClickListener(v -> {
                            if (mCallBack != null)
                                mCallBack.orderDel(item.getString("id"));
                        });
                        break;
                    case "1":
                    case "2":
                    case "3":
                        no_pay.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    /**
     * 订单按钮回调
     */
    public interface OrderBtnCallback {

        /**
         * Receives the order's "id" from the cancel button of an unpaid row.
         */
        void orderCancel(String id);

        /**
         * The first argument receives the order's serialNo and the second its totalAmount string.
         */
        void orderToPay(String id, String price);

        /**
         * Receives the order's "id" from the delete button, which is shown for status "2" or for
         * status "4" with returnStatus "0".
         */
        void orderDel(String id);

    }

}
