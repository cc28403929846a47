/*
 * Shows a row of string labels in which at most one adapter position is drawn as selected. convert
 * compares each row's adapter position with curSel. The matching row gets the mipmap background
 * and white text, and every other row gets no background and grey text. curSel starts at 1, and
 * setCurSel only stores the new index without redrawing, so the caller has to refresh the adapter
 * afterwards for the highlight to move.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.zhbf.R;

import java.util.List;

public class GongXinStatementInfoHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private int curSel = 1; //默认选中第二个Item

    public GongXinStatementInfoHAdapter(Context context, List<String> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_h, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        LinearLayout adapter_gong_xin_statement_info_item_h_ll_bg = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_ll_bg);
        TextView adapter_gong_xin_statement_info_item_h_tv_num = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_num);
        TextView adapter_gong_xin_statement_info_item_h_tv_text = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_text);
        if (curSel == adapterPosition) {
            adapter_gong_xin_statement_info_item_h_ll_bg.setBackgroundResource(R.mipmap.juxing);

            adapter_gong_xin_statement_info_item_h_tv_num.setTextColor(Color.WHITE);
            adapter_gong_xin_statement_info_item_h_tv_text.setTextColor(Color.WHITE);
        } else {
            // Clearing the background matters because holders are recycled; a row that was once
            // selected would otherwise keep its highlight.
            adapter_gong_xin_statement_info_item_h_ll_bg.setBackground(null);
            adapter_gong_xin_statement_info_item_h_tv_num.setTextColor(0xFF555555);
            adapter_gong_xin_statement_info_item_h_tv_text.setTextColor(0xFF999999);
        }
        // Only the number view receives the item text; the second text view keeps whatever its
        // layout defines and only changes colour.
        adapter_gong_xin_statement_info_item_h_tv_num.setText(item);
    }

    public void setCurSel(int curSel) {
        this.curSel = curSel;
    }

    public int getCurSel() {
        return curSel;
    }
}
