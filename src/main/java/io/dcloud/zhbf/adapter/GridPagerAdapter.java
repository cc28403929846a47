/*
 * Builds a fixed grid of 16 menu entries, each a label with its icon drawn above it. The
 * constructor fills dataName and dataPic in step, so index i in both lists describes one entry.
 * onBindViewHolder reads both lists at the bound position. A tap passes that position to the
 * ItemClickCallback and then asks the adapter to rebind the item.
 */
package io.dcloud.zhbf.adapter;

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

public class GridPagerAdapter extends RecyclerView.Adapter<GridPagerAdapter.MyViewHolder> {
    private Activity mContext;
    private ItemClickCallback mCallback;
    /**
     * Public parallel lists: getItemCount follows dataName only, so dataPic must stay at least as
     * long as dataName or binding fails with an index error.
     */
    public List<String> dataName = new ArrayList<>();
    public List<Integer> dataPic = new ArrayList<>();

    /**
     * The order of these additions fixes which position the callback reports for each entry, e.g.
     * position 6 is 房屋租售.
     */
    public GridPagerAdapter(Activity mContext, ItemClickCallback callback) {
        this.mContext = mContext;
        this.mCallback = callback;
        dataName.add("八方简介");
        dataPic.add(R.mipmap.new2_wojia);
        dataName.add("政务在线");
        dataPic.add(R.mipmap.new2_zhengwu);
        dataName.add("八方党建");
        dataPic.add(R.mipmap.new2_dangjian);
        dataName.add("新闻公告");
        dataPic.add(R.mipmap.new2_baogao);
        dataName.add("文明实践站");
        dataPic.add(R.mipmap.new2_wenming);
        dataName.add("悦心学院");
        dataPic.add(R.mipmap.new2_guangjiaojing);
        dataName.add("房屋租售");
        dataPic.add(R.mipmap.zushou);
        dataName.add("公区报修");
        dataPic.add(R.mipmap.gongqu);
        dataName.add("文化生活");
        dataPic.add(R.mipmap.new_guangjiaojing);
        dataName.add("室内报修");
        dataPic.add(R.mipmap.new_shinei);
        dataName.add("居民诉求");
        dataPic.add(R.mipmap.new_suqiu);
        dataName.add("惠民活动");
        dataPic.add(R.mipmap.new_huimin);
        dataName.add("旧物交换");
        dataPic.add(R.mipmap.new_jiuwu);
        dataName.add("便民信息");
        dataPic.add(R.mipmap.new_bianmin);
        dataName.add("视频集锦");
        dataPic.add(R.mipmap.new_shipin);
        dataName.add("生活百科");
        dataPic.add(R.mipmap.new_baike);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_pager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(dataName.get(position));
        // setCompoundDrawables draws a drawable only within bounds that have already been set,
        // which is why changeBtnTop sets them before returning.
        holder.tv_title.setCompoundDrawables(null, changeBtnTop(dataPic.get(position)), null, null); //适配时适当修改size
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onItemClick(position);
                }
                // Runs after the callback, so the tapped cell is rebound even when mCallback is
                // null.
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

    /**
     * Loads the icon resource through the application context and gives it a fixed 145 by 145
     * square; the size is in raw pixels, so it is not scaled by screen density.
     */
    private Drawable changeBtnTop(int imgId) {

        Drawable drawable = ContextCompat.getDrawable(mContext.getApplicationContext(), imgId);
        /** 设置能够被显示的范围，修改right和bottom即可调整size **/
        drawable.setBounds(0, 0, 145, 145);//left,top,right,bottom
        return drawable;
    }

    /**
     * Implemented by the host; it receives the index into dataName of the tapped cell.
     */
    public interface ItemClickCallback {
        void onItemClick(int position);
    }
}
