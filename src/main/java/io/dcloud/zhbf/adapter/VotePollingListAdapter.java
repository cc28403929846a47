/*
 * Lists the options of a vote and lets the user pick up to maxNum of them. Each row shows the
 * option's cover, three labels, intro and vote count; tapping the cover opens
 * VoteViewPollingDetailsDialog for that option's id, and tapping the vote button toggles the id in
 * selIdList. The selection lives only in this adapter: each toggle rebinds all rows so button
 * states follow selIdList, and the optional AdapterCallback receives the new selection count. The
 * host reads the chosen ids through getSelIdList.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.dialog.VoteViewPollingDetailsDialog;

import java.util.ArrayList;
import java.util.List;

public class VotePollingListAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Activity mContext;
    /**
     * Ids of the options picked so far, never more than maxNum; an id is not added twice, since a
     * tap on a chosen id removes it instead.
     */
    private List<String> selIdList = new ArrayList<>();

    /**
     * A maxNum of 0 blocks every selection, because the first tap already gives 0 + 1 > 0.
     */
    private int maxNum = 0;//允许最大的投票总数

    //回调
    private AdapterCallback adapterCallback = null;


    public VotePollingListAdapter(Activity context, List<ExtendMap<String, Object>> datas, int maxNum) {
        super(R.layout.adapter_vote_polling_list_item, datas);
        this.mContext = context;
        this.maxNum = maxNum;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it also change which rows
     * bind as voted.
     */
    public List<String> getSelIdList() {
        return selIdList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtendMap<String, Object> item) {

        int position = holder.getAdapterPosition();

        String id = item.getString("id");
        String pollingImg = item.getString("pollingImg");
        String labelTitle1 = item.getString("labelTitle1");
        String labelTitle2 = item.getString("labelTitle2");
        String labelTitle3 = item.getString("labelTitle3");
        String pollingIntro = item.getString("pollingIntro");
        String pollingCount = item.getString("pollingCount");

        ImageView ivCover = holder.getView(R.id.adapter_vote_polling_list_item_iv_cover);
        TextView tvLabel1 = holder.getView(R.id.adapter_vote_polling_list_item_tv_label_1);
        TextView tvLabel2 = holder.getView(R.id.adapter_vote_polling_list_item_tv_label_2);
        TextView tvLabel3 = holder.getView(R.id.adapter_vote_polling_list_item_tv_label_3);
        TextView tvIntro = holder.getView(R.id.adapter_vote_polling_list_item_tv_intro);
        TextView tvNumber = holder.getView(R.id.adapter_vote_polling_list_item_tv_number);
        TextView tvVote = holder.getView(R.id.adapter_vote_polling_list_item_tv_vote);

        RoundedCorners roundedCorners = new RoundedCorners(10);

        RequestBuilder<Drawable> rb = Glide.with(mContext).load("https://files.example/" + pollingImg);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_icon)
                .fallback(R.drawable.default_icon)
                .error(R.drawable.default_icon)
                .dontAnimate();
        rb.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

        // Each bind sets a new listener capturing this row's id, so a reused holder opens the
        // details of the option it now shows.
        ivCover.setOnClickListener(view -> {

            VoteViewPollingDetailsDialog dialog = new VoteViewPollingDetailsDialog(mContext, id);
            dialog.show();
        });

        tvLabel1.setText(labelTitle1);
        tvLabel2.setText(labelTitle2);
        tvLabel3.setText(labelTitle3);
        tvIntro.setText("简介：" + pollingIntro);
        tvNumber.setText(pollingCount + "票");

        tvVote.setOnClickListener(view -> {

            // Example with maxNum 3: with two ids chosen a new tap gives 2 + 1 = 3, which is
            // allowed; with three chosen it gives 4, so only a toast is shown and neither the list
            // nor the callback changes.
            if (!selIdList.contains(id)) {

                //检查是否已达到最大投票数
                if (selIdList.size() + 1 > maxNum) {
                    Toast.makeText(mContext, "已达到最大投票数", Toast.LENGTH_SHORT).show();
                    return;
                }

                selIdList.add(id);
            } else {
                selIdList.remove(id);
            }
            // Rebinding all rows is what redraws the tapped button, since its look is set only
            // during binding from selIdList.
            notifyDataSetChanged();

            //更新总票数
            if (adapterCallback != null) {
                // Runs after the change and the rebind and passes the total chosen, e.g. 2 after
                // picking two options.
                adapterCallback.selCall(selIdList.size());
            }
        });

        // The button look depends only on selIdList: chosen ids get the gray background and "已投票"
        // (voted), others the red one and "投票" (vote); both are set on each bind because holders
        // are reused.
        if (selIdList.contains(id)) {
            tvVote.setBackgroundResource(R.drawable.shape_btn_vote_gray);
            tvVote.setText("已投票");
        } else {
            tvVote.setBackgroundResource(R.drawable.shape_btn_vote_red);
            tvVote.setText("投票");
        }

    }

    /**
     * May be set at any time; while it is unset or null, toggles still update the selection but
     * report no count.
     */
    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Receives the selection size after each toggle that changes selIdList.
     */
    public interface AdapterCallback {
        void selCall(int num);
    }
}
