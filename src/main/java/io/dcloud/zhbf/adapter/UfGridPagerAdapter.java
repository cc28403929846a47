/*
 * Shows a fixed grid of three cells, each a label with an icon drawn above it, and reports taps to
 * the host through ItemClickCallback. The constructor fills three parallel lists in step, so
 * position p takes its name, icon and reported index from the same slot. onBindViewHolder reads
 * them by position, and getItemCount follows the size of dataName.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

public class UfGridPagerAdapter extends RecyclerView.Adapter<UfGridPagerAdapter.MyViewHolder> {
    /**
     * These three public lists must stay the same length and order; adding to one without the
     * others leaves a position with no matching entry in the other lists.
     */
    public List<String> dataName = new ArrayList<>();
    public List<Integer> dataPic = new ArrayList<>();
    public List<Integer> dataIndex = new ArrayList<>();
    private Activity mContext;
    private ItemClickCallback mCallback = null;

    public UfGridPagerAdapter(Activity mContext, ItemClickCallback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;

        // Indexes are added as 0, 1, 2 in the same order as the cells, so here the reported index
        // equals the cell's position.
        dataName.add("思想引领");
        dataPic.add(R.mipmap.new2_wojia);
        dataIndex.add(0);

        dataName.add("圆桌议事会");
        dataPic.add(R.mipmap.new2_baogao);
        dataIndex.add(1);

        dataName.add("同心朋友圈");
        dataPic.add(R.mipmap.new2_dangjian);
        dataIndex.add(2);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_grid_pager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tv_title.setText(dataName.get(position));
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size,
        // which is why changeBtnTop sets bounds first; the icon goes in the top slot.
        holder.tv_title.setCompoundDrawables(null,changeBtnTop(dataPic.get(position)),null,null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCallback != null) {
                    // The host receives the dataIndex value for the tapped cell, e.g. tapping the
                    // second cell reports 1.
                    int index = dataIndex.get(position);
                    mCallback.onItemClick(index);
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

    /**
     * 更改 drawableTop 的大小
     */
    private Drawable changeBtnTop(int imgId) {
        Drawable drawable = ContextCompat.getDrawable(
                mContext.getApplicationContext(),
                imgId);
        // The size is in raw pixels, 145 by 145, whatever the resource's own size, so the icon
        // looks smaller on denser screens.
        drawable.setBounds(0, 0,  145, 145);
        return drawable;
    }

    /**
     * Implemented by the host to receive the dataIndex value of a tapped cell; with a null
     * callback a tap only rebinds that cell.
     */
    public interface ItemClickCallback {
        void onItemClick(int index);
    }
}
