/*
 * Lists sign-up choices by detailName. The row at curSelIndex gets white text on the selected
 * shape; every other row gets black text on the plain shape. The index starts at 0, so the first
 * row looks selected until the caller changes it.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 报名分组: the goods / time-slot choices of a sign-up form; the chosen one is drawn selected.
 */
public class ApplyDetailAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * This is an adapter position compared with getAdapterPosition, so a value outside the list
     * leaves no row selected.
     */
    private int curSelIndex = 0;

    public ApplyDetailAdapter(Context context, List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_apply_detail_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvName = helper.getView(R.id.adapter_apply_detail_item_tv_name);
        tvName.setText(item.getString("detailName"));
        // Both branches set the color and the background, because a recycled row view keeps the
        // look of the row it last showed.
        if (helper.getAdapterPosition() == curSelIndex) {
            tvName.setTextColor(Color.parseColor("#ffffff"));
            tvName.setBackgroundResource(R.drawable.shape_new_login_btn);
        } else {
            tvName.setTextColor(Color.parseColor("#000000"));
            tvName.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        }
    }

    /**
     * Only stores the index; the caller notifies the adapter to move the selection.
     */
    public void setCurSelIndex(int curSelIndex) {
        this.curSelIndex = curSelIndex;
    }
}
