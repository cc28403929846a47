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

/**
 * Rows showing title, read count and last update date.
 */
public class KnowledgeOfThePartyAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public KnowledgeOfThePartyAdapter(Context context , List<ExtendMap<String, Object>> list) {
        super(R.layout.adapter_knowledge_of_the_party_item, list);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        final int position = helper.getAdapterPosition();

        TextView tvContent = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_author);
        TextView tvDate = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_date);

        tvContent.setText(item.getString("title"));
        // readNum is shown as given, so "12" becomes "12 观看".
        tvAuthor.setText(item.getString("readNum")+" 观看");
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
        // The date comes from updateTime, not createTime. It must be an epoch-millisecond string,
        // or Long.parseLong throws.
        tvDate.setText(formatter.format(new Date(Long.parseLong(item.getString("updateTime")))));

    }
}
