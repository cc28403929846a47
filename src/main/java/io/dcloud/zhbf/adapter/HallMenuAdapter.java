/*
 * Adapter for a ListView of menu dishes that lets the user select up to maxNum of them. getView
 * shows each dish's image, name and keywords, and shows a check mark when its id is in selIdList.
 * selectId toggles a selection but does not refresh the list, so the caller must notify the
 * adapter for the marks to change. getIds, getNames and getCurNum report the current selection for
 * the caller.
 */
package io.dcloud.zhbf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

public class HallMenuAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ExtendMap<String, Object>> list;

    /**
     * selIdList and selNameList are kept in parallel: each add or remove in selectId touches both
     * lists, in the same order.
     */
    private List<String> selIdList = new ArrayList<>();   //被选择类别的id列表
    private List<String> selNameList = new ArrayList<>();   //被选择类别的name列表
    /**
     * Upper limit on the number of selections, enforced only by selectId.
     */
    private int maxNum;


    public HallMenuAdapter(Context context, List<ExtendMap<String, Object>> list, int maxNum) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.maxNum = maxNum;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; recycled rows get their
        // ViewHolder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_hall_menu_item, null, false);
            holder.ivCover = view.findViewById(R.id.adapter_hall_menu_item_iv_cover);
            holder.tvName = view.findViewById(R.id.adapter_hall_menu_item_tv_name);
            holder.tvLable = view.findViewById(R.id.adapter_hall_menu_item_tv_label);
            holder.ivSel = view.findViewById(R.id.adapter_hall_menu_item_iv_sel);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        ExtendMap<String, Object> itemInfo = list.get(i);
        String dishesImg = itemInfo.getString("dishesImg");
        // Rounds the image corners with a radius of 5 pixels, in both branches below.
        RoundedCorners roundedCorners = new RoundedCorners(5);
        // Dishes without an image name show the default icon; otherwise the name is appended to
        // the static host, with the default icon as placeholder, fallback and error image.
        if (TextUtils.isEmpty(dishesImg)) {
            Glide.with(context).load(R.drawable.default_icon).apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivCover);
        }
        else {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon).fallback(R.drawable.default_icon).error(R.drawable.default_icon).dontAnimate();
            Glide.with(context).load("https://static.example/" + dishesImg).apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivCover);
        }

        holder.tvName.setText(itemInfo.getString("dishesName"));
        holder.tvLable.setText(itemInfo.getString("dishesKeyword"));

        // Reset on every bind, so a recycled row never keeps the previous dish's check mark.
        if (selIdList.contains(itemInfo.getString("id"))) {
            holder.ivSel.setImageResource(R.mipmap.menu_sel);
        }
        else {
            holder.ivSel.setImageResource(R.mipmap.menu_nosel);
        }

        return view;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvLable;
        ImageView ivSel;
    }

    /*
     * 切换类别的选中状态，超出可选上限时提示
     */
    public void selectId(String idStr, String nameStr) {
        // An id already selected is removed (deselected); the name is removed by value, so the
        // first equal name in selNameList is taken out.
        if (selIdList.contains(idStr)) {
            selIdList.remove(idStr);
            selNameList.remove(nameStr);
        }
        else {
            // With maxNum 3 and three ids selected, a fourth call only shows the toast and leaves
            // both lists unchanged.
            if (selIdList.size() < maxNum) {
                selIdList.add(idStr);
                selNameList.add(nameStr);
            }
            else {
                Toast.makeText(context, "最多可选" + maxNum + "类", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Joins the ids with commas and no trailing comma: ids "3" and "7" give "3,7"; with nothing
     * selected the buffer is empty.
     */
    public StringBuffer getIds() {
        StringBuffer idsStr = new StringBuffer();
        for (int i = 0; i < selIdList.size(); i++) {
            String d = selIdList.get(i);
            if (i != selIdList.size() - 1) {
                idsStr.append(d);
                idsStr.append(",");
            }
            else {
                idsStr.append(d);
            }
        }
        return idsStr;
    }

    /**
     * Same join as getIds but with "、" as the separator, in the order the items were selected.
     */
    public StringBuffer getNames() {
        StringBuffer namesStr = new StringBuffer();
        for (int i = 0; i < selNameList.size(); i++) {
            String d = selNameList.get(i);
            if (i != selNameList.size() - 1) {
                namesStr.append(d);
                namesStr.append("、");
            }
            else {
                namesStr.append(d);
            }

        }
        return namesStr;
    }

    /**
     * The number of selected items, always between 0 and maxNum.
     */
    public int getCurNum() {
        return selIdList.size();
    }

}
