/*
 * Shows vote entries in a BaseQuickAdapter list. convert turns the voteStatue text into a status
 * label with its own background, fills the name and intro, and shows either the cover image or the
 * intro depending on whether voteImage is set. Start and end times are joined into a single range
 * line.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 列表
 */
public class VoteListAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public VoteListAdapter(Context context, List<ExtendMap<String, Object>> datas) {
        super(R.layout.adapter_vote_list_item, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtendMap<String, Object> item) {

        int position = holder.getAdapterPosition();

        TextView tvTitle = holder.getView(R.id.adapter_vote_list_item_tv_title);
        TextView tvStatue = holder.getView(R.id.adapter_vote_list_item_tv_statue);
        ImageView ivCover = holder.getView(R.id.adapter_vote_list_item_iv_cover);
        TextView tvDatetime = holder.getView(R.id.adapter_vote_list_item_tv_datetime);
        TextView tvIntro = holder.getView(R.id.adapter_vote_list_item_tv_intro);

        // The status text is first mapped to an int so the second switch holds only the display
        // choices; any value other than "0", "1" or "2" becomes -1.
        int state = -1;
        String statue = item.getString("voteStatue");
        switch (statue) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
            default:
                state = -1;
                break;
        }

        // 0 shows "进行中" (in progress), 1 "未开始" (not started) and 2 "已结束" (ended), each with its
        // own label background shape.
        switch (state) {
            case 0:
                tvStatue.setText("进行中");
                tvStatue.setBackgroundResource(R.drawable.shape_label_bg3);
                break;
            case 1:
                tvStatue.setText("未开始");
                tvStatue.setBackgroundResource(R.drawable.shape_label_bg2);
                break;
            case 2:
                tvStatue.setText("已结束");
                tvStatue.setBackgroundResource(R.drawable.shape_label_bg);
                break;
            // For -1 the label is not touched, so a reused holder keeps the text and background of
            // the entry it last showed.
            default:
                break;
        }

        tvTitle.setText(item.getString("voteName"));
        tvIntro.setText(item.getString("voteIntro"));

        // Cover and intro are exclusive: with an image the cover shows and the intro hides,
        // without one the reverse; both visibilities are set each time because holders are reused.
        // Glide gets the application context, so the load is tied to the application's lifetime
        // rather than the screen's.
        if (!TextUtils.isEmpty(item.getString("voteImage"))) {
            Glide.with(mContext.getApplicationContext())
                    .load("https://files.example/" + item.getString("voteImage")).into(ivCover);
            ivCover.setVisibility(View.VISIBLE);
            tvIntro.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.GONE);
            tvIntro.setVisibility(View.VISIBLE);
        }

        // For example a start of "A" and an over time of "B" appear as "A  ~  B", with two spaces
        // on each side of the tilde.
        tvDatetime.setText(item.getString("startTime") + "  ~  " + item.getString("overTime"));
    }
}
