package io.dcloud.zhbf.view.dialog;

import android.content.Context;

/**
 * The repair types of an indoor (home) repair.
 */
public class IndoorTheRepairDialog extends PublicTheRepairDialog {

    public IndoorTheRepairDialog(Context context) {
        super(context, new String[]{"水电维修", "门窗维修", "墙面地面", "厨卫设施", "燃气设施", "家用电器", "其他室内维修"});
    }
}
