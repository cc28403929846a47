/*
 * Lets the user pick one of three registration paths, and offers to save the image in ivRecode to
 * the gallery on a long press. The first two options both open EnterpriseRegisterActivity and
 * differ only in an enterType of 1 or 2; the third opens PersonRegisterActivity. Each choice
 * finishes this screen after forwarding, so going back from a registration form does not return
 * here.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.tools.SaveImgTools;

public class RegisterSelectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_register_select_iv_code)
    ImageView ivRecode;

    /**
     * Holds this activity so the dialog's inner click listener can pass a Context to SaveImgTools;
     * it is set in initView before any long press can happen.
     */
    Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_select;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "注册");
        mContext = this;
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // A long press opens a save/cancel dialog. Returning false reports the long click as not
        // consumed.
        ivRecode.setOnLongClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否保存图片到本地");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The cast requires the image view's current drawable to be a BitmapDrawable;
                    // any other drawable type throws ClassCastException here.
                    Bitmap bitmap = ((BitmapDrawable)ivRecode.getDrawable()).getBitmap();
                    SaveImgTools.saveImageToGallery(mContext, bitmap);
                }
            });
            // The cancel handler is empty because the dialog dismisses itself after any button
            // press.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
            return false;
        });

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
    }


    @OnClick({R.id.activity_register_select_1, R.id.activity_register_select_2, R.id.activity_register_select_3})
    public void selectRegister(View view){
        // The @OnClick binding routes all three option views here, and the clicked view's id picks
        // the target screen and enterType.
        switch (view.getId()) {
            case R.id.activity_register_select_1:
                Bundle bundle = new Bundle();
                bundle.putInt("enterType", 1);
                forward(EnterpriseRegisterActivity.class, bundle);
                // Calling finish() after forward takes this selector off the back stack.
                finish();
                break;
            case R.id.activity_register_select_2:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("enterType", 2);
                forward(EnterpriseRegisterActivity.class, bundle2);
                finish();
                break;
            case R.id.activity_register_select_3:
                forward(PersonRegisterActivity.class);
                finish();
                break;
        }
    }

}
