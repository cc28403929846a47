/*
 * Lists saved delivery addresses, showing recipient and phone, the full address, a default marker,
 * and edit and delete actions. Edit opens the address form screen for a result and passes every
 * field of the record as extras so the form opens pre-filled. Delete is handed to the callback
 * given at construction, together with the record id, so removing the address and refreshing the
 * list are left to the host.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ApplyAddAddressActivity;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Activity mContext;
    private MyAddressCallback mCallback;

    public MyAddressAdapter(Activity context, List<ExtendMap<String, Object>> dataList,MyAddressCallback callback) {
        super(R.layout.adapter_my_address_item, dataList);
        mContext = context;
        mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tvNameTel = helper.getView(R.id.adapter_my_address_item_tv_name_tel);
        TextView tvAddress = helper.getView(R.id.adapter_my_address_item_tv_address);
        TextView tvDef = helper.getView(R.id.adapter_my_address_item_tv_def);
        TextView tvEdit = helper.getView(R.id.adapter_my_address_item_tv_edit);
        TextView tvDel = helper.getView(R.id.adapter_my_address_item_tv_del);

        // The name and mobile number are joined with two spaces on one line.
        tvNameTel.setText(item.getString("consignee") + "  " + item.getString("mobile"));
        tvAddress.setText(item.getString("address"));

        // The marker shows only when isDefault is exactly 1. Setting both states resets recycled
        // rows.
        int def = item.getInt("isDefault");
        if (def == 1) {
            tvDef.setVisibility(View.VISIBLE);
        } else {
            tvDef.setVisibility(View.GONE);
        }

        tvEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The title extra is the edit-address heading shown by the form. Every other extra is
            // copied from the record under the same key.
            bundle.putString("title", "编辑地址");
            bundle.putString("id", item.getString("id"));
            bundle.putString("provinceCode", item.getString("provinceCode"));
            bundle.putString("provinceName", item.getString("provinceName"));
            bundle.putString("cityCode", item.getString("cityCode"));
            bundle.putString("cityName", item.getString("cityName"));
            bundle.putString("areaCode", item.getString("areaCode"));
            bundle.putString("areaName", item.getString("areaName"));
            bundle.putString("address", item.getString("address"));
            bundle.putString("consignee", item.getString("consignee"));
            bundle.putString("mobile", item.getString("mobile"));
            // isDefault is passed as a string here, while it is read as an int above.
            bundle.putString("isDefault", item.getString("isDefault"));

            Intent intent = new Intent(mContext, ApplyAddAddressActivity.class);
            intent.putExtras(bundle);
            // 301 is the request code the host activity must match in onActivityResult to react to
            // the finished edit.
            mContext.startActivityForResult(intent, 301);
        });

        tvDel.setOnClickListener(v->{
            // With a null callback, tapping delete does nothing.
            if (mCallback !=null) {
                mCallback.delAddress(item.getString("id"));
            }
        });
    }

    /**
     * Implemented by the host. It receives the id of the address whose delete view was tapped.
     */
    public interface MyAddressCallback {
        void delAddress(String id);
    }
}
