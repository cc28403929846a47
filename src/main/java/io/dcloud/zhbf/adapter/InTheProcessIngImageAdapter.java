/*
 * Shows an image-picker grid in which an empty string marks the add slot and every other string is
 * a relative image path loaded from a fixed base address. Taps go to an ImageCallback: the add
 * slot asks for a new image, a filled slot asks for a preview, and its close badge asks for
 * removal. The host owns the list, so after these callbacks it must insert or remove entries and
 * refresh.
 */
package io.dcloud.zhbf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.zhbf.R;

import java.util.List;

public class InTheProcessIngImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ImageCallback mCallback;
    /**
     * Holds the same list reference that is passed to the superclass.
     */
    private List<String> mData;
    private Activity activity;
    public InTheProcessIngImageAdapter(Activity mActivity, List<String> list, ImageCallback callback) {
        super(R.layout.adapter_in_the_process_ing_image, list);
        this.activity = mActivity;
        this.mData = list;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout position is captured for the preview and remove callbacks below.
        final int position = helper.getLayoutPosition();

        ImageView add = helper.getView(R.id.adapter_in_the_process_ing_image_iv_add);
        ImageView close = helper.getView(R.id.adapter_in_the_process_ing_image_iv_close);

        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_add);
        helper.addOnClickListener(R.id.adapter_in_the_process_ing_image_iv_close);

        // An empty or null item is the add slot. The plus icon replaces any image, and the close
        // badge is hidden so it cannot be tapped.
        if(TextUtils.isEmpty(item)){
            add.setImageResource(R.mipmap.add_image);
            close.setVisibility(View.GONE);

            add.setOnClickListener(v->{
                if (mCallback!=null){
                    mCallback.addImage();
                }

            });
        }else {
            String url = "https://static.example/"+item;
            Glide.with(activity).load(url).into(add);
            close.setVisibility(View.VISIBLE);

            // One ImageView serves as both the add button and the thumbnail. Each branch sets its
            // own click action, so a recycled view does not keep the other role's action.
            add.setOnClickListener(v->{
                if (mCallback!=null){
                    mCallback.review(position);
                }

            });

            close.setOnClickListener(v->{
                if (mCallback!=null){
                    mCallback.removeImage(position);
                }
            });
        }
    }

    public interface ImageCallback{
        void addImage();
        void removeImage(int position);
        void review(int position);
    }
}
