/*
 * Lists service phone contacts as rows with a name, a number and a call button. Tapping the button
 * opens a confirmation AlertDialog built on the activity. Choosing 拨号 launches the system dialer
 * with the row's number filled in, and 取消 only dismisses the dialog. ACTION_DIAL places no call;
 * the user still has to press call in the dialer.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class ServiceTelAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Activity mContext;

    public ServiceTelAdapter(Activity mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_service_tel_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.adapter_service_tel_item_tv_name);
        TextView tv_tel = helper.getView(R.id.adapter_service_tel_item_tv_tel);
        TextView tv_call = helper.getView(R.id.adapter_service_tel_item_tv_call);

        tv_name.setText(item.getString("name"));
        tv_tel.setText(item.getString("tel"));
        // The listener captures this row's item, so the dialog text and the dialled number both
        // come from the row bound when the listener was set.
        tv_call.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示");
            builder.setMessage("是否拔打 " + item.getString("name"));
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("拨号", (dialog, which) -> {
                Intent phone = new Intent();
                //指定action
                phone.setAction(Intent.ACTION_DIAL);
                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //指定uri
                phone.setData(Uri.parse("tel:" + item.getString("tel")));
                //启动
                mContext.startActivity(phone);
            });
            builder.show();
        });
    }
}
