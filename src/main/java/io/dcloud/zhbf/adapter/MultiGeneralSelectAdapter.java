/*
 * Multi-select list of plain strings that shows selected rows in a highlight colour with a visible
 * marker image. The selection is kept as row positions in string form, separate from the names.
 * addSelItem and removeSelItem change the selection and redraw at once. setData replaces the names
 * in place and clears the selection, because old positions would point at different names.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

public class MultiGeneralSelectAdapter extends BaseAdapter {
    private Context mContext;

    private List<String> mNameList;
    /**
     * Positions are stored as strings, e.g. "3", and getView matches them with position+"". Adding
     * "3" twice and removing it once leaves row 3 selected, since remove drops only the first
     * match.
     */
    private List<String> selItem = new ArrayList<>();

    public MultiGeneralSelectAdapter(Context context, List<String> nameList) {
        mContext = context;
        mNameList = nameList;
    }

    /**
     * The argument is a row position in string form, not a name.
     */
    public void addSelItem(String position) {
        selItem.add(position);
        notifyDataSetChanged();
    }

    public void removeSelItem(String position) {
        selItem.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<String> list) {
        // The list given to the constructor is cleared and refilled, so the caller sees the
        // change. The argument must be a different list object, or clearing empties it before
        // addAll copies anything.
        mNameList.clear();
        mNameList.addAll(list);
        selItem.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView=View.inflate(mContext, R.layout.adapter_dialog_multi_general_select_item,null);
            holder.tvText = convertView.findViewById(R.id.adapter_dialog_multi_general_item_tv);
            holder.ivImage = convertView.findViewById(R.id.adapter_dialog_multi_general_item_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the colour and visibility so recycled rows do not keep an earlier
        // selection look.
        if (selItem.contains(position+"")) {
            holder.tvText.setTextColor(Color.parseColor("#fe525b"));
            holder.ivImage.setVisibility(View.VISIBLE);
        } else {
            holder.tvText.setTextColor(Color.parseColor("#333333"));
            holder.ivImage.setVisibility(View.GONE);
        }
        holder.tvText.setText(mNameList.get(position));

        return convertView;
    }

    private class ViewHolder {
        TextView tvText;
        ImageView ivImage;
    }

}
