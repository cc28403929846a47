/*
 * Renders a numbered list in which the entry whose id equals the current id gets a highlight text
 * color and state icon, while every other entry gets the default color and icon. The current id is
 * set in the constructor and can be replaced later through setCurId.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class VideoPlayAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    private String mCurId = "";

    public VideoPlayAdapter(Context context, List<ExtendMap<String, Object>> data, String curId) {
        super(R.layout.adapter_video_play_item, data);
        this.mContext = context;
        this.mCurId = curId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int adapterPosition = helper.getAdapterPosition();

        TextView tv_name = helper.getView(R.id.adapter_video_play_item_tv_name);
        ImageView iv_state = helper.getView(R.id.adapter_video_play_item_iv_state);

        // The label joins rowNo and entName with a dot; for example, rowNo "3" and entName "Intro"
        // gives "3.Intro".
        tv_name.setText(item.getString("rowNo") + "." + item.getString("entName"));

        final String itemId = item.getString("id");
        if (mCurId.equals(itemId)) {
            tv_name.setTextColor(Color.parseColor("#FF6262"));
            iv_state.setImageResource(R.mipmap.yinpin);
        } else {
            tv_name.setTextColor(Color.parseColor("#9A9A9A"));
            iv_state.setImageResource(R.mipmap.bofang);
        }
    }

    /**
     * Only stores the id, so rows keep their old highlight until the adapter rebinds them, for
     * example after a notify call.
     */
    public void setCurId(String curId) {
        mCurId = curId;
    }
}
