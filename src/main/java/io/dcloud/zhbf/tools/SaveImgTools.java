package io.dcloud.zhbf.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

public class SaveImgTools {

    /**
     * Adds the bitmap to the device's pictures and tells the user whether that worked.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "zhbf_" + System.currentTimeMillis(), null);
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
