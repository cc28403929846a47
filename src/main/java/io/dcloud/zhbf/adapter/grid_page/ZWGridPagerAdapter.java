/*
 * Feeds a RecyclerView with a fixed set of twelve service entries, each shown as a text view with
 * an icon drawn above its label. The constructor fills two parallel public lists of names and icon
 * resources, whose indexes must line up. A row click reports its position to the supplied callback
 * and then rebinds that row.
 */
package io.dcloud.zhbf.adapter.grid_page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

public class ZWGridPagerAdapter extends RecyclerView.Adapter<ZWGridPagerAdapter.MyViewHolder> {

    /**
     * The item count comes from this list, so dataPic must hold at least as many entries or
     * binding a row throws IndexOutOfBoundsException.
     */
    public List<String> dataName = new ArrayList<>();
    public List<Integer> dataPic = new ArrayList<>();
    private ItemClickCallback mCallback;
    private Activity mContext;

    public ZWGridPagerAdapter(Activity context, ItemClickCallback callback) {
        this.mContext = context;
        this.mCallback = callback;

        // The order of these entries sets the positions passed to the callback, and each name
        // pairs with the icon added at the same index below.
        dataName.add("居住证办理");
        dataName.add("宠物登记");
        dataName.add("在职党员");
        dataName.add("医保办理");
        dataName.add("老年优待");
        dataName.add("高龄津贴");
        dataName.add("党组织关系");
        dataName.add("生育证办理");
        dataName.add("求职登记");
        dataName.add("残疾人补贴");
        dataName.add("失业登记");
        dataName.add("养老保险");

        dataPic.add(R.mipmap.juzhuzheng);
        dataPic.add(R.mipmap.chongwu);
        dataPic.add(R.mipmap.dangzuzhi);
        dataPic.add(R.mipmap.yibao);
        dataPic.add(R.mipmap.laonianyoudai);
        dataPic.add(R.mipmap.gaoling);
        dataPic.add(R.mipmap.dangyuan);
        dataPic.add(R.mipmap.shengyu);
        dataPic.add(R.mipmap.qiuzhi);
        dataPic.add(R.mipmap.kunnan);
        dataPic.add(R.mipmap.shiye);
        dataPic.add(R.mipmap.yanglao);
    }

    @Override
    public ZWGridPagerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_pager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ZWGridPagerAdapter.MyViewHolder holder, final int position) {

        holder.tv_title.setText(dataName.get(position));
        holder.tv_title.setCompoundDrawables(null, changeBtnTop(dataPic.get(position)), null, null);

        // The listener captures the position from bind time, and notifyItemChanged after the
        // callback rebinds the row, which also installs a new listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback may be null, in which case a click only rebinds the row.
                if (mCallback != null) {
                    mCallback.onItemClick(position);
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataName.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tv_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.adapter_grid_pager_ac_tv);
        }
    }

    public interface ItemClickCallback {
        void onItemClick(int p);
    }

    /**
     * 按钮上方图片
     */
    private Drawable changeBtnTop(int resTop) {
        // setBounds is needed because setCompoundDrawables draws with the drawable's current
        // bounds, and without them the icon has zero size and does not show. The 145 by 145 size
        // is in pixels, so the icon's size on screen varies with density.
        Drawable drawable = ContextCompat.getDrawable(mContext.getApplicationContext(), resTop);
        drawable.setBounds(0, 0, 145, 145);
        return drawable;
    }
}
