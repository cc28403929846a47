/*
 * Lists an array of choices for a dialog and shows one selected entry in red, with the rest in
 * dark grey. The selection is held in curItem, starts at -1 so nothing is highlighted, and changes
 * through setCurItem. setData swaps the array and moves the selection to the first entry. Both
 * setters call notifyDataSetChanged so the list redraws with the new colours.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.zhbf.R;

public class TheRepairDialogAdapter extends BaseAdapter {
    private Context mContext;
    private String[] texts;
    /**
     * -1 matches no position, so no row is highlighted until setCurItem or setData is called.
     */
    private int curItem = -1;

    public TheRepairDialogAdapter(Context mContext, String[] texts) {
        this.mContext = mContext;
        this.texts = texts;
    }

    public void setCurItem(int curItem) {
        this.curItem = curItem;
        notifyDataSetChanged();
    }

    public void setData(String[] texts) {
        this.texts = texts;
        // After new data arrives, the first entry is highlighted. With an empty array, index 0
        // matches no row, so nothing shows as selected.
        curItem = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_dialog_the_repair_item, null);
            viewHolder.tvText = convertView.findViewById(R.id.adapter_dialog_the_repair_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both colour branches set a colour on every bind, so a recycled row that was highlighted
        // is reset when it shows another position. For example, with curItem 2 only the third row
        // is red.
        if (position == curItem) {
            viewHolder.tvText.setTextColor(Color.parseColor("#fe525b"));
        } else {
            viewHolder.tvText.setTextColor(Color.parseColor("#333333"));
        }

        viewHolder.tvText.setText(texts[position]);
        return convertView;
    }

    private class ViewHolder {
        private TextView tvText;
    }

}
