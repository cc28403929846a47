/*
 * ListView-style adapter that lists membership plans with name, price and introduction, and
 * highlights one position with a different background. Callers move the highlight with setSel and
 * must refresh the list themselves. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag, so child views are looked up only once per inflated row.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.List;

public class MembersPayAdapter extends BaseAdapter {
    private List<ExtendMap<String, Object>> list;
    private Context context;
    private LayoutInflater layoutInflater;

    public MembersPayAdapter(Context context, List<ExtendMap<String, Object>> dataList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = dataList;
    }

    /**
     * Only stores the index and does not call notifyDataSetChanged, so the new highlight appears
     * after the caller refreshes. An index outside 0..count-1 leaves no row highlighted.
     */
    public void setSel(int selectIndex){
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the plan.
        return position;
    }
    /**
     * Starts at 0, so the first plan is highlighted until setSel is called.
     */
    private int selectIndex = 0;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its children are looked up. A recycled row gets its holder
        // back from the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_members_pay_item,null,false);
            viewHolder.clBg = convertView.findViewById(R.id.adapter_members_pay_cl_type);
            viewHolder.tvName = convertView.findViewById(R.id.adapter_members_pay_tv_name);
            viewHolder.tvPrice = convertView.findViewById(R.id.adapter_members_pay_tv_price);
            viewHolder.tvIntro = convertView.findViewById(R.id.adapter_members_pay_tv_intro);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> extendMap = list.get(position);
        // Both branches set a background, so a recycled row that was highlighted is reset.
        if (position == selectIndex){
            viewHolder.clBg.setBackgroundResource(R.mipmap.members_type1);
        }else{
            viewHolder.clBg.setBackgroundResource(R.mipmap.members_type2);
        }

        viewHolder.tvName.setText(extendMap.getString("configName"));
        // The amount string gets a yuan sign and no number formatting, e.g. amount "99" shows as
        // "￥99".
        viewHolder.tvPrice.setText("￥"+extendMap.getString("amount"));
        viewHolder.tvIntro.setText(extendMap.getString("introduce"));
        return convertView;
    }
    class ViewHolder{
        ConstraintLayout clBg;
        TextView tvName;
        TextView tvPrice;
        TextView tvIntro;
    }
}
