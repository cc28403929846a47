/*
 * Opens the screen for a tapped banner, choosing the branch by the bean's integer "type". Type 3
 * opens an in-app detail screen picked by op, with link as the item id. Type 2 opens link as an
 * external page titled from the bean, and type 1 shows the bean's "pictures" value as an image.
 * Any other type does nothing. Every branch builds a Bundle and passes it to forward, which copies
 * it into an explicit intent started from the given activity.
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.ServiceInfoActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

public class BannerGoTOTools {

    /**
     * bean must be non-null because getInt is called on it. op matters only for type 3, and link
     * is used as the id in type 3 and as the url in type 2.
     */
    public static void toActivity(Activity activity, int op, String link, ExtendMap<String, Object> bean) {
        switch (bean.getInt("type")) {
            case 3:
                Bundle bundle = new Bundle();
                // Every type-3 screen receives the link as "id" together with the fixed site "8".
                bundle.putString("id", link);
                bundle.putString("site", "8");

                // op is translated into the "type" extra the target screen reads, and the number
                // often differs from op: op 5 sends type "8" to NotificationInfoActivity and op 7
                // sends "5". Ops 8 and 9 send no type, and an op outside 1 to 10 starts nothing.
                switch (op) {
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
                        bundle.putString("type","8");
                        forward(activity, NotificationInfoActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putString("type","6");
                        forward(activity, ActivityInfoActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putString("type","5");
                        forward(activity, WorkDynamicInfoActivity.class, bundle);
                        break;
                    case 8:
                        forward(activity, VideoPlayActivity.class, bundle);
                        break;
                    case 9:
                        forward(activity, ServiceInfoActivity.class, bundle);
                        break;
                    case 10:
                        bundle.putString("type","9");
                        forward(activity, ActivityInfoActivity.class, bundle);
                        break;
                }
                break;

            case 2:
                // The bean's "id" must be non-null, because equals is called on it. Site "247"
                // opens OutsideLinkActivity and every other site opens X5WebViewActivity (the same screen).
                String siteid = bean.getString("id");
                Bundle linkBundle = new Bundle();
                linkBundle.putString("title", bean.getString("title"));
                linkBundle.putString("url", link);
                // Both branches start OutsideLinkActivity with linkBundle.
                if (siteid.equals("247"))
                    forward(activity, OutsideLinkActivity.class, linkBundle);
                else
                    forward(activity, OutsideLinkActivity.class, linkBundle);
                break;
            case 1:
                // An empty or missing pictures value returns without starting anything.
                if (TextUtils.isEmpty(bean.getString("pictures"))) return;
                Bundle imageBundle = new Bundle();
                imageBundle.putString("banner", bean.getString("pictures"));
                forward(activity, SimpleImageActivity.class, imageBundle);
                break;
        }
    }

    /**
     * The raw Class lets each caller pass any activity class; the bundle's entries become the
     * intent extras.
     */
    private static void forward(Activity activity, Class aClass, Bundle bundle) {
        Intent intent = new Intent(activity, aClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
