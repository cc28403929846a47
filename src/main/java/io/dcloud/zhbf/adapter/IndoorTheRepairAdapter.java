/*
 * Binds repair records into rows showing a location or category label, the creation time and a
 * coloured status. The type string given to the constructor decides, for every row, which field
 * fills the first label.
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

public class IndoorTheRepairAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;
    /**
     * "1" shows repairPlace; any other value shows classifyName. The constructor always overwrites
     * this default with the caller's value.
     */
    private String type = "1";

    public IndoorTheRepairAdapter(Context context , List<ExtendMap<String, Object>> list,String mType) {
        super(R.layout.adapter_public_the_repair_item, list);
        this.mContext = context;
        this.type = mType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        final int position = helper.getAdapterPosition();


        TextView tvAddress = helper.getView(R.id.adapter_public_the_repair_item_tv_address);
        TextView tvDateTime = helper.getView(R.id.adapter_public_the_repair_item_tv_datetime);
        TextView tvState = helper.getView(R.id.adapter_public_the_repair_item_tv_state);
        if (type.equals("1")){
            tvAddress.setText(item.getString("repairPlace"));
        }else {

            tvAddress.setText(item.getString("classifyName"));
        }

        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime is parsed as epoch milliseconds and shown down to the second as yyyy-MM-dd
        // HH:mm:ss. A non-numeric string makes parseLong throw.
        tvDateTime.setText(formatter.format(new Date(Long.parseLong(item.getString("createTime")))));

        String status = item.getString("status");
        // Status codes map to a label and colour: "0" is red (in progress), "1" is green
        // (completed) and "2" is dark grey (not handled). Other codes change neither text nor
        // colour, and a null status makes the String switch throw NullPointerException.
        switch (status){
            case "0":
                //处理中
                tvState.setText("处理中");
                tvState.setTextColor(Color.parseColor("#FE525B"));
                break;
            case "1":
                //处理完成
                tvState.setText("处理完成");
                tvState.setTextColor(Color.parseColor("#1AA946"));
                break;
            case "2":
                //不处理
                tvState.setText("不处理");
                tvState.setTextColor(Color.parseColor("#363636"));
                break;
        }
    }
}
