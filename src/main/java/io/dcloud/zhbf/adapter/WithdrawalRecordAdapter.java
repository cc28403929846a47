/*
 * Shows one withdrawal request per row: the requested amount inside a fixed sentence, the creation
 * time as a date-time string, and a status label whose text and color depend on a status code.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public WithdrawalRecordAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_withdrawal_record_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int adapterPosition = helper.getAdapterPosition();

        TextView tv_text = helper.getView(R.id.adapter_withdrawal_record_item_tv_text);
        TextView tv_datetime = helper.getView(R.id.adapter_withdrawal_record_item_tv_datetime);
        TextView tv_state = helper.getView(R.id.adapter_withdrawal_record_item_tv_state);

        // applyAmount is inserted unchanged, so "50" produces the sentence with 50 before the yuan
        // unit.
        tv_text.setText("发起提现" + item.getString("applyAmount") + "元");

        // A new formatter is built on each bind. createTime must be a numeric string of epoch
        // milliseconds, or Long.parseLong throws NumberFormatException, and the time is shown in
        // the device's default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tv_datetime.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

        final String status = item.getString("status");
        // Only the codes "0", "1" and "2" set the label, with "0" and "1" sharing one color and
        // "2" using another. Any other code leaves the view as it was last bound, and a null
        // status throws at the switch.
        switch (status) {
            case "0":
                // 审核中
                tv_state.setText("审核中");
                tv_state.setTextColor(Color.parseColor("#10BE2C"));
                break;
            case "1":
                // 已完成
                tv_state.setText("已完成");
                tv_state.setTextColor(Color.parseColor("#10BE2C"));
                break;
            case "2":
                // 已失败
                tv_state.setText("已失败");
                tv_state.setTextColor(Color.parseColor("#FF2525"));
                break;
        }
    }
}
