/*
 * Drives the share sheet of a photography detail opened with the arguments 531 and 1, as a
 * logged-in user. With no WeChat app installed, the WeChat choice only toasts. The QQ choice
 * starts an activity aimed at the QQ package that carries the item's app link. The collect entry
 * toggles a row in the collection store, and the steps must run in this order: the sheet reopened
 * after collecting has to show the cancel label, so the same entry then removes the row.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.system.CSGXApplication;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareCollectTest extends ContentTestBase {

    @Test
    public void sharesAskTheAppsAndTheBottomBarCollectsAndUncollects() throws Exception {
        logIn("13800000000");
        // the WeChat api the app registers at start (CSGXApplication.initSDK)
        CSGXApplication.mWxApi = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WX_APP_ID", false);
        PhotographyInfoActivity photo = detail(PhotographyInfoActivity.class, "531", "1", R.id.activity_work_dynamic_info_tv_title);

        // no WeChat here: it says so and nothing is sent; QQ is asked with the link
        click(photo, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.weixinghaoyou));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(photo, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.qqhaoyou));
        Intent qq = shadowOf(photo).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The shared link ends with type=10 and id=531, and the same 10 turns up below as the
        // stored infoType.
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).endsWith("openApp.html?type=10&id=531"));

        click(photo, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The toast alone does not show that the row was written, so the row's fields are read
        // only once it exists.
        waitFor(() -> stored("collection", "infoId", "531") != null);
        Map<String, Object> collected = stored("collection", "infoId", "531");
        assertEquals("10", collected.get("infoType"));
        assertEquals("秋日摄影作品", collected.get("title"));

        click(photo, R.id.view_bottom_info_function_ll_share);
        // Reopening the sheet after collecting must show the cancel-collect label, so the same
        // myCollect tap below now uncollects.
        assertEquals("取消收藏", ((TextView) latestWindow().findViewById(R.id.popupwindow_share_tv_coll)).getText().toString());
        tap(latestWindow().findViewById(R.id.myCollect));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        waitFor(() -> stored("collection", "infoId", "531") == null);
        assertNull(stored("collection", "infoId", "531"));
    }
}
