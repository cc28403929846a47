/*
 * Lists attachment names as plain text rows; the String list is held by reference, so the owner
 * must call notifyDataSetChanged after changing it.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.zhbf.R;

import java.util.List;

/**
 * 附件列表: one row per attachment name.
 */
public class OfficeFileListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> list;

    public OfficeFileListAdapter(Context context, List<String> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when offered, but the text view is looked up again on every
        // call because no holder is kept in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_office_file_list_item, null, false);
        }
        ((TextView) convertView.findViewById(R.id.adapter_office_file_list_item_tv_name)).setText(list.get(position));
        return convertView;
    }
}
