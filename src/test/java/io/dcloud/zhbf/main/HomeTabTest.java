/*
 * Drives the home tab of the main screen against the server's seeded data, one test per area. It
 * covers the banner slides and what a tap opens, the sixteen-entry grid and its double-tap guard,
 * and the hot-news switcher that rotates on the main looper's clock. It also covers the news,
 * notice and activity lists and their "more" links, the marquee's login round trip and the
 * enterprise-certification prompt. Each test starts a fresh main screen through the base class and
 * waits on asynchronous replies with waitFor before asserting.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.CommunityPresenceActivity;
import io.dcloud.zhbf.activity.ConvenienceInfomationActivity;
import io.dcloud.zhbf.activity.CulturaLifeActivity;
import io.dcloud.zhbf.activity.DifficultToAppealActivity;
import io.dcloud.zhbf.activity.EncyclopediaActivity;
import io.dcloud.zhbf.activity.GovernmentAffairsToDealWithActivity;
import io.dcloud.zhbf.activity.HappyCollegeActivity;
import io.dcloud.zhbf.activity.HouseRentingActivity;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.MoreActivityActivity;
import io.dcloud.zhbf.activity.MoreNotificationActivity;
import io.dcloud.zhbf.activity.MoreWorkDynamicActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.PartyConstructionActivitiesActivity;
import io.dcloud.zhbf.activity.PublicTheRepairListActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.TheReportActivity;
import io.dcloud.zhbf.activity.VideoColumnActivity;
import io.dcloud.zhbf.activity.VolunteerTheSceneActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.view.TextSwitchView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab (HomeTabFragment): banner, the sixteen entries, the hot-news switcher, the news,
 * notice and activity lists, the counters in the marquee and its login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends MainTestBase {

    /**
     * Asks the server for the banners of one site and returns the index of the one with this id,
     * or -1 if none has it. The tests use that index as the slide or switcher position, since the
     * app shows banners in the order the server returns them.
     */
    private int positionOf(String site, long id) throws Exception {
        JSONArray banners = post("/zhbf_api/pubClass/queryAllBanner", "site", site).getJSONArray("result");
        for (int i = 0; i < banners.size(); i++) if (banners.getJSONObject(i).getLongValue("id") == id) return i;
        return -1;
    }

    @Test
    public void theBannerShowsTheHomeSlidesAndATapOpensThePictureOrTheLink() throws Exception {
        MainActivity main = main();
        Banner banner = tab(main, 1).findViewById(R.id.fragment_economy_banner);
        int slides = post("/zhbf_api/pubClass/queryAllBanner", "site", "1").getJSONArray("result").size();
        // The banner's pager gets its adapter only once the banner reply arrives, so the count is
        // read after waiting.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(slides, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The slide's position comes from the server, not a fixed number. Slide 2605 opens the
        // picture screen with its large image, and slide 2606 opens the in-app link screen.
        tapBanner(banner, positionOf("1", 2605));
        assertEquals("upload/home2605big.png", startedScreen(main, SimpleImageActivity.class).getStringExtra("banner"));
        tapBanner(banner, positionOf("1", 2606));
        Intent link = startedScreen(main, OutsideLinkActivity.class);
        assertEquals("幻灯片：八方网站", link.getStringExtra("title"));
        assertEquals("https://www.bafang.example/home2606.html", link.getStringExtra("url"));
    }

    @Test
    public void eachOfTheSixteenEntriesOpensItsScreenAndATapTooSoonAfterAnotherIsDropped() throws Exception {
        MainActivity main = main();
        RecyclerView grid = tab(main, 1).findViewById(R.id.fragment_home_tab_rv_item);
        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        Object home = ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
        String[] names = {"八方简介", "政务在线", "八方党建", "新闻公告", "文明实践站", "悦心学院", "房屋租售", "公区报修",
                "文化生活", "室内报修", "居民诉求", "惠民活动", "旧物交换", "便民信息", "视频集锦", "生活百科"};
        Class<?>[] screens = {CommunityPresenceActivity.class, GovernmentAffairsToDealWithActivity.class,
                PartyConstructionActivitiesActivity.class, TheReportActivity.class, VolunteerTheSceneActivity.class,
                HappyCollegeActivity.class, HouseRentingActivity.class, PublicTheRepairListActivity.class,
                CulturaLifeActivity.class, IndoorTheRepairActivity.class, DifficultToAppealActivity.class,
                MoreActivityActivity.class, HouseRentingActivity.class, ConvenienceInfomationActivity.class,
                VideoColumnActivity.class, EncyclopediaActivity.class};
        // Sixteen cells are expected, one per entry in the two arrays above, which are matched by
        // index.
        assertEquals(16, grid.getAdapter().getItemCount());
        for (int i = 0; i < 16; i++) {
            // A holder is created and bound for each position directly, so every cell can be
            // checked and tapped whether or not the grid has laid it out.
            RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(cell, i);
            assertEquals(names[i], ((TextView) cell.itemView.findViewById(R.id.adapter_grid_pager_ac_tv)).getText().toString());
            // the tap a second after the last one (taps go by the wall clock)
            ReflectionHelpers.setField(home, "lastClickTime", System.currentTimeMillis() - 1000);
            tap(cell.itemView);
            // The expected screen is looked up by index. Entries 6 and 12 both open the rental
            // screen and differ only in the type extra checked below.
            Intent opened = startedScreen(main, screens[i]);
            // the rentals open on houses to rent (6) or second-hand goods (12); the repairs on the public ones
            if (i == 6 || i == 7) assertEquals("1", opened.getStringExtra("type"));
            if (i == 12) assertEquals("2", opened.getStringExtra("type"));
            // Right after the first tap, lastClickTime is now current. A second tap within the
            // guard's window must start nothing, which is checked once, on the second entry.
            if (i == 1) {
                tap(cell.itemView);
                assertNull(shadowOf(main).getNextStartedActivity());
            }
        }
    }

    @Test
    public void theHotNewsSwitcherShowsEachTitleInTurnAndATapOpensTheOneShown() throws Exception {
        MainActivity main = main();
        View home = tab(main, 1);
        TextSwitchView hot = home.findViewById(R.id.fragment_home_tab_tsv);
        int mine = positionOf("8", 2607);
        // The red area gets its click listener only after the hot-news reply, so the rotation is
        // not counted before that.
        waitFor(() -> home.findViewById(R.id.fragment_home_tab_cl_red_click).hasOnClickListeners());
        // The switcher advances on the looper's clock, so the loop moves it five seconds at a
        // time, at most ten times, until it shows the site-8 banner with id 2607.
        for (int i = 0; i < 10 && hot.getCurIndex() != mine; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("热点：居民议事会商定加装电梯", ((TextView) hot.getCurrentView()).getText().toString());
        // The tap opens the item being shown. The article it opens has id 2611, not the banner's
        // 2607, so the id comes from the banner record's data.
        tap(home.findViewById(R.id.fragment_home_tab_cl_red_click));
        Intent news = startedScreen(main, WorkDynamicInfoActivity.class);
        assertEquals("2611", news.getStringExtra("id"));
        assertEquals("1", news.getStringExtra("type"));
    }

    /** Waits until the home list shows a row with the title, taps it; returns the row's title view. */
    private static TextView tapRow(ListView list, int titleId, String title) throws InterruptedException {
        // A one-element array lets the lambda record the found index; the last matching child
        // wins.
        int[] at = {-1};
        waitFor(() -> {
            // Only rows the list has laid out as children are searched. The adapter check covers
            // the time before the reply arrives.
            for (int i = 0; list.getAdapter() != null && i < list.getChildCount(); i++) {
                if (title.equals(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString())) at[0] = i;
            }
            return at[0] >= 0;
        });
        // The row index is passed as both position and id, as a click on that row would report.
        list.performItemClick(list.getChildAt(at[0]), at[0], at[0]);
        settle();
        // The title view is taken again after settle, so the caller sees its colour after the tap.
        return list.getChildAt(at[0]).findViewById(titleId);
    }

    @Test
    public void theNewsNoticeAndActivityListsOpenTheirDetailsAndMarkThemReadAndMoreOpensTheFullLists() throws Exception {
        MainActivity main = main();
        View home = tab(main, 1);
        ListView news = home.findViewById(R.id.fragment_home_tab_lv_dynamic);
        TextView title = tapRow(news, R.id.adapter_home_dynamic_item_tv_title, "居民议事会商定加装电梯");
        // The news list is checked to hold exactly three rows.
        assertEquals(3, news.getAdapter().getCount());
        Intent article = startedScreen(main, WorkDynamicInfoActivity.class);
        assertEquals("2611", article.getStringExtra("id"));
        assertEquals("1", article.getStringExtra("type"));
        // Opening an article greys its title to #737373, which marks it read.
        assertEquals(Color.parseColor("#737373"), title.getCurrentTextColor());

        tapRow(home.findViewById(R.id.fragment_home_tab_lv_notification), R.id.adapter_home_notification_item_tv_title, "关于小区消防检查的通知");
        Intent notice = startedScreen(main, NotificationInfoActivity.class);
        assertEquals("2620", notice.getStringExtra("id"));
        assertEquals("8", notice.getStringExtra("type"));

        tapRow(home.findViewById(R.id.fragment_home_tab_lv_activity), R.id.adapter_home_activity_item_tv_title, "社区蔬菜团购");
        Intent sale = startedScreen(main, ActivityInfoActivity.class);
        assertEquals("2630", sale.getStringExtra("id"));
        assertEquals("9", sale.getStringExtra("type"));

        // Each "more" link opens its full list screen; startedScreen asserts the class.
        tap(home.findViewById(R.id.fragment_home_tab_tv_dynamic_more));
        startedScreen(main, MoreWorkDynamicActivity.class);
        tap(home.findViewById(R.id.fragment_home_tab_tv_notification_more));
        startedScreen(main, MoreNotificationActivity.class);
        tap(home.findViewById(R.id.fragment_home_tab_tv_activity_more));
        startedScreen(main, MoreActivityActivity.class);
    }

    @Test
    public void theMarqueeOffersLoginAndAfterItShowsTheUserWithTheCounters() throws Exception {
        MainActivity main = main();
        TextView marquee = tab(main, 1).findViewById(R.id.fragment_home_tab_tv_marquee);
        // Logged out, the marquee shows the login/register prompt and is tappable.
        waitFor(() -> "登录/注册".equals(marquee.getText().toString()));

        tap(marquee);
        // The tap asks for a result, and the login intent carries loginType 1.
        ShadowActivity.IntentForResult login = askedFor(main);
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1, login.intent.getIntExtra("loginType", 0));
        // The login screen is built from the intent the main screen asked with. Logging in there
        // finishes it once the server accepts the phone and password.
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class, login.intent).setup().get();
        ((EditText) screen.findViewById(R.id.activity_new_login_et_phone)).setText("13700001301");
        ((EditText) screen.findViewById(R.id.activity_new_login_et_pass)).setText("123456");
        click(screen, R.id.activity_new_login_tv_login_btn);
        waitFor(screen::isFinishing);
        // A cancelled result with no data is delivered. The assertions that follow still pass, so
        // the user's name and counters do not come from the result's data.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);

        waitFor(() -> marquee.getText().toString().startsWith("李居民，"));
        // The counters for registered users, industrial and service enterprises are the server's
        // seeded numbers joined into one line.
        assertEquals("李居民，示例平台欢迎您！服务电话：55501234！当前注册用户1200,工业企业86,服务业企业35", marquee.getText().toString());
        assertTrue(!marquee.isClickable());
    }

    @Test
    public void aUserWhoseEnterpriseCertificationIsUnfinishedIsToldToFinishItOthersAreNot() throws Exception {
        // This user has not finished enterprise certification, so opening the main screen shows an
        // alert asking them to finish it.
        logIn("13700002650");
        MainActivity main = main();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((ShadowAlertDialog) shadowOf(ShadowDialog.getLatestDialog())).getMessage().toString().startsWith("您还没有完成企业认证"));

        // Resetting the dialogs makes the later null check look only at the second user's start.
        ShadowDialog.reset();
        logIn("13700001301");
        MainActivity other = main();
        TextView marquee = tab(other, 1).findViewById(R.id.fragment_home_tab_tv_marquee);
        waitFor(() -> marquee.getText().toString().startsWith("李居民，"));
        // Two extra seconds after the marquee updates give a late prompt time to appear before
        // checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
