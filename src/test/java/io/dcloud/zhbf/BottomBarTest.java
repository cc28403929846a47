/*
 * Exercises BaseActivity.setBottomFun on a MainActivity. The test first logs in through
 * LoginPresenter against StubServer and stores the returned token as the current user, so that
 * later backend calls are authorised. Four bare LinearLayouts then serve as the back, share,
 * text-size and link buttons. Clicks on them are recorded through the callback. The test checks
 * the text-size cycle, the copied link and the order of the callbacks. Last, it taps collect in
 * the share popup and waits for StubServer to store a collection record with the page's id and
 * type.
 */
package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.LinearLayout;

import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.login.LoginPresenter;
import io.dcloud.zhbf.mvp.login.LoginView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.DbUserData;

import com.taltelor.mvp.utils.ExtendMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The bottom bar of the detail pages (BaseActivity.setBottomFun): text size, copy link, and the
 * share popup's collect button reaching the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void theBottomBarZoomsCopiesTheLinkAndCollects() {
        StubServer server = StandIn.start();
        StandIn.Recorder<LoginView> login = new StandIn.Recorder<>(LoginView.class);
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(login.view);
        // The presenter reports its result through the recorded LoginView; await below blocks
        // until loginSuccess arrives.
        presenter.login("13800000000", "123456");
        T_User user = new T_User();
        user.setJwtToken(((ExtendMap<String, Object>) login.await("loginSuccess")).getString("jwtToken"));
        DbUserData.setT_user(user);

        MainActivity page = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout back = new LinearLayout(page), share = new LinearLayout(page), aa = new LinearLayout(page), link = new LinearLayout(page);
        // Only the share view is added to the screen; the other three are clicked directly and
        // need no place in the layout.
        page.addContentView(share, new LinearLayout.LayoutParams(10, 10));
        List<String> heard = new ArrayList<>();
        List<Integer> collected = new ArrayList<>();
        page.setBottomFun(page, "6", "42", "标题", "摘要", back, share, aa, link, new BaseActivity.BottomFunCallback() {
            public void onBack() {
                heard.add("back");
            }

            public void onShare() {
                heard.add("share");
            }

            public void onAa(int textZoom) {
                heard.add("aa" + textZoom);
            }

            public void onLink(String text) {
                heard.add(text);
            }
        }, collected::add);

        // Starting from 140, the first tap raises the zoom to 160 and the second wraps it back to
        // 100, as the heard list confirms with "aa160" then "aa100".
        CSGXApplication.textZoom = 140;
        aa.performClick();
        aa.performClick();
        assertEquals(100, CSGXApplication.textZoom);
        link.performClick();
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The link ends with the type "6" and id "42" that were passed to setBottomFun.
        assertTrue(copied.endsWith("openApp.html?type=6&id=42"));
        back.performClick();
        share.performClick();
        // onLink receives exactly the text that was put on the clipboard, and the callbacks fire
        // in the order the views were clicked.
        assertEquals(java.util.Arrays.asList("aa160", "aa100", copied, "back", "share"), heard);

        // The share popup is the newest window, so its collect button is found there and not in
        // the activity.
        ScreenTest.latestWindow().findViewById(R.id.myCollect).performClick();
        // The collect callback is given 1 once.
        assertEquals(java.util.Collections.singletonList(1), collected);
        // The stand-in adds the record on its own thread, so the list is read under its lock.
        StandIn.await(() -> {
            synchronized (server) {
                return server.records("collection").stream().anyMatch(r -> "42".equals(r.get("infoId")));
            }
        });
        // The same record the wait above found is read out to check that it kept the type as well
        // as the id.
        Map<String, Object> record = server.records("collection").stream().filter(r -> "42".equals(r.get("infoId"))).findFirst().get();
        assertEquals("6", record.get("infoType"));
        // Runs any work still queued on the main looper before the test ends.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
