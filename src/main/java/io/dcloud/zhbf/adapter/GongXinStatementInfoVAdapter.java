/*
 * Lists tasks as collapsible rows. Each row is titled 任务 plus its one-based position and holds the
 * jobContent, jobGoal, progress, details and remarks strings from its map. Every bind first hides
 * the detail block, the divider line and the jobContent text, and sets the collapsed arrow image.
 * A tap on the header row flips all of them together and swaps the arrow. The open or closed state
 * lives only in view visibility and is reset in convert, so a row that is scrolled away and
 * rebound, or refreshed, comes back collapsed.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class GongXinStatementInfoVAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public GongXinStatementInfoVAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_v, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int adapterPosition = helper.getAdapterPosition();
        RelativeLayout adapter_gong_xin_statement_info_item_v_rl = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_rl);
        TextView adapter_gong_xin_statement_info_item_v_tv = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv);
        View adapter_gong_xin_statement_info_item_v_view_line = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_view_line);
        // These resets are needed because recycled holders keep the visibility left by an earlier
        // tap; the three hidden views and the arrow form one state that the click handler later
        // reads.
        adapter_gong_xin_statement_info_item_v_view_line.setVisibility(View.GONE);

        TextView adapter_gong_xin_statement_info_item_v_tv_jobContent = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent);
        adapter_gong_xin_statement_info_item_v_tv_jobContent.setVisibility(View.GONE);

        LinearLayout adapter_gong_xin_statement_info_item_v_ll_state = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_ll_state);
        adapter_gong_xin_statement_info_item_v_ll_state.setVisibility(View.GONE);

        ImageView adapter_gong_xin_statement_info_item_v_iv_state = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_iv_state);
        adapter_gong_xin_statement_info_item_v_iv_state.setImageResource(R.mipmap.sanjiaoxing2);

        TextView adapter_gong_xin_statement_info_item_v_tv_jobGoal = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobGoal);
        TextView adapter_gong_xin_statement_info_item_v_tv_progress = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_progress);
        TextView adapter_gong_xin_statement_info_item_v_tv_details = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_details);
        TextView adapter_gong_xin_statement_info_item_v_tv_remarks = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_remarks);
        // Position 0 yields 任务1, position 4 yields 任务5.
        adapter_gong_xin_statement_info_item_v_tv.setText("任务" + (adapterPosition + 1));
        // The listener decides from ll_state alone, so ll_state, the line, jobContent and the
        // arrow are always changed together to stay in step; it is replaced on each bind, so it
        // acts on this holder's current views.
        adapter_gong_xin_statement_info_item_v_rl.setOnClickListener(v -> {
            if (adapter_gong_xin_statement_info_item_v_ll_state.getVisibility() == View.GONE) {
                adapter_gong_xin_statement_info_item_v_ll_state.setVisibility(View.VISIBLE);

                adapter_gong_xin_statement_info_item_v_iv_state.setImageResource(R.mipmap.sanijaoxing);

                adapter_gong_xin_statement_info_item_v_view_line.setVisibility(View.VISIBLE);
                adapter_gong_xin_statement_info_item_v_tv_jobContent.setVisibility(View.VISIBLE);
            } else {
                adapter_gong_xin_statement_info_item_v_ll_state.setVisibility(View.GONE);

                adapter_gong_xin_statement_info_item_v_iv_state.setImageResource(R.mipmap.sanjiaoxing2);
                adapter_gong_xin_statement_info_item_v_view_line.setVisibility(View.GONE);
                adapter_gong_xin_statement_info_item_v_tv_jobContent.setVisibility(View.GONE);
            }
        });
        // Texts are filled in even while their views are hidden, so expanding a row shows them
        // without another bind.
        adapter_gong_xin_statement_info_item_v_tv_jobContent.setText(item.getString("jobContent"));
        adapter_gong_xin_statement_info_item_v_tv_jobGoal.setText(item.getString("jobGoal"));
        adapter_gong_xin_statement_info_item_v_tv_progress.setText(item.getString("progress"));
        adapter_gong_xin_statement_info_item_v_tv_details.setText(item.getString("details"));
        adapter_gong_xin_statement_info_item_v_tv_remarks.setText(item.getString("remarks"));
    }
}
