/*
 * Binds each listing map into an editable row showing its title and its publish date after a fixed
 * prefix. The delete and edit labels report taps to an EditCallback supplied by the host. The
 * adapter neither deletes nor edits anything itself; it only passes back the row position so the
 * owner can change its list and refresh.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HouseRentingEditAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;
    private EditCallback mCallback;
    public HouseRentingEditAdapter(Context context , List<ExtendMap<String, Object>> list,EditCallback callback) {
        super(R.layout.adapter_house_renting_edit_item, list);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The position is read once at bind time and captured by both click lambdas below.
        final int position = helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_neighborhood_edit_item_tv_title);
        TextView tvDate = helper.getView(R.id.adapter_neighborhood_edit_item_tv_date);
        TextView tvDelete = helper.getView(R.id.adapter_house_renting_edit_item_tv_delete);
        TextView tvEdit = helper.getView(R.id.adapter_house_renting_edit_item_tv_edit);

        tvTitle.setText(item.getString("title"));
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        // createTime is parsed as epoch milliseconds and shown as yyyy-MM-dd after the
        // publish-time prefix. A non-numeric value makes parseLong throw.
        tvDate.setText("发布时间："+formatter.format(new Date(Long.parseLong(item.getString("createTime")))));

        tvDelete.setOnClickListener(v->{
            // With a null callback, both labels do nothing when tapped instead of throwing.
            if (mCallback!=null){
                mCallback.itemDelete(position);
            }
        });

        tvEdit.setOnClickListener(v->{
            if (mCallback!=null){
                mCallback.itemEdit(position);
            }
        });
    }

    /**
     * Implemented by the screen that hosts the list. Each method receives the adapter position of
     * the tapped row.
     */
    public interface EditCallback{
        void itemDelete(int position);
        void itemEdit(int position);
    }
}
