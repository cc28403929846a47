/*
 * Opens a detail screen for an item whose type code and id are held in the CSGXApplication static
 * fields tempType and tempId, which must be set before toActivity is called. The numeric type
 * picks the target activity and the "type" extra it receives, and the id is passed through as
 * "id". forward then starts the explicit intent. If either field is empty the method returns
 * without navigating, and an unlisted code such as 13 starts nothing.
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.HouseRentingInfoActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.TheNewspaperInfoActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.system.CSGXApplication;

public class HttpLinkToTools {



    // Opens the detail screen matching the type and id stored in the application
    public static void toActivity(Activity activity) {
        // Both checks must pass before parsing. tempType must also hold a decimal integer, because
        // Integer.parseInt throws NumberFormatException otherwise.
        if (TextUtils.isEmpty(CSGXApplication.tempType)) return;
        if (TextUtils.isEmpty(CSGXApplication.tempId)) return;

        Bundle bundle = new Bundle();
        bundle.putString("id",CSGXApplication.tempId);
        // Codes often map to extras that differ from the code: 5 sends type "6" to
        // ActivityInfoActivity while 6 sends "5" to WorkDynamicInfoActivity, and 10, 11 and 12
        // send "1", "3" and "2" to PhotographyInfoActivity.
        switch ( Integer.parseInt(CSGXApplication.tempType)) {
            case 1:
                bundle.putString("type","1");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type","2");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 3:
                bundle.putString("type","3");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type","4");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 5:
                bundle.putString("type","6");
                forward(activity, ActivityInfoActivity.class, bundle);
                break;
            case 6:
                bundle.putString("type","5");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putString("type","7");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 8:
                bundle.putString("type","8");
                forward(activity, NotificationInfoActivity.class, bundle);
                break;
            case 9:
                bundle.putString("type","9");
                forward(activity, ActivityInfoActivity.class, bundle);
                break;
            case 10:
                bundle.putString("type","1");
                forward(activity, PhotographyInfoActivity.class, bundle);
                break;
            case 11:
                bundle.putString("type","3");
                forward(activity, PhotographyInfoActivity.class, bundle);
                break;
            case 12:
                bundle.putString("type","2");
                forward(activity, PhotographyInfoActivity.class, bundle);
                break;
            case 14:
                bundle.putString("type","14");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 15:
                bundle.putString("type","15");
                forward(activity, TheNewspaperInfoActivity.class, bundle);
                break;
            case 16:
                bundle.putString("type","16");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 17:
                bundle.putString("type","17");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            // Codes 18 and 19 share HouseRentingInfoActivity and are told apart by type "1" and
            // "2".
            case 18:
                bundle.putString("type","1");
                forward(activity, HouseRentingInfoActivity.class, bundle);
                break;
            case 19:
                bundle.putString("type","2");
                forward(activity, HouseRentingInfoActivity.class, bundle);
                break;
            case 20:
                bundle.putString("type","20");
                forward(activity, VideoPlayActivity.class, bundle);
                break;
        }
    }

    /**
     * Copies the bundle into an explicit intent and starts it from the given activity.
     */
    private static void forward(Activity activity, Class aClass, Bundle bundle) {
        Intent intent = new Intent(activity, aClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
