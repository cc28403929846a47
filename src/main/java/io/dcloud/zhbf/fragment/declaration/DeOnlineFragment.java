/*
 * Shows an image that, on a long press, opens a confirmation dialog asking whether to save it
 * locally. Confirming takes the bitmap from the image view and hands it, with the activity, to
 * SaveImgTools.saveImageToGallery; cancelling only closes the dialog.
 */
package io.dcloud.zhbf.fragment.declaration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.tools.SaveImgTools;

public class DeOnlineFragment extends BaseFragment {
    @BindView(R.id.iv_re_code)
    ImageView ivReCode;

    @Override
    protected void initView(View rootView) {
        ivReCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否保存图片到本地");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requires the image's drawable to be a BitmapDrawable; any other drawable
                        // type makes this cast throw ClassCastException.
                        Bitmap bitmap = ((BitmapDrawable) ivReCode.getDrawable()).getBitmap();
                        SaveImgTools.saveImageToGallery(getActivity(), bitmap);
                    }
                });
                // AlertDialog buttons dismiss the dialog themselves, so the empty listener is
                // enough for cancel.
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_online;
    }
}
