/*
 * Tests the three "more" screens reached from the home tab's links: news, notices and activities.
 * Each test seeds 50 extra records so paging is needed and reads the server's total for that list.
 * It then opens the screen through the home tab and hands the screen's views to the base class's
 * search-page-open helper. The helper returns the intent of the single row left after a search,
 * and the test checks the detail screen, id and type it carries.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.MoreActivityActivity;
import io.dcloud.zhbf.activity.MoreNotificationActivity;
import io.dcloud.zhbf.activity.MoreWorkDynamicActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's "more" lists (more news, more notices, more activities): search, page, open one.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest extends MainTestBase {

    /**
     * One shared update time, in epoch milliseconds, for every seeded record.
     */
    private static final String TIME = "1717372800000";

    /** The "more" screen the home tab's link opens. */
    private static <T extends Activity> T more(int link, Class<T> screen) throws InterruptedException {
        MainActivity main = main();
        tap(tab(main, 1).findViewById(link));
        return opened(main, screen);
    }

    /**
     * Reads result.total from a list query. The params are name-value pairs passed on to post.
     */
    private int total(String path, String... params) throws Exception {
        return post(path, params).getJSONObject("result").getIntValue("total");
    }

    @Test
    public void moreNewsSearchesPagesAndOpensAnArticle() throws Exception {
        // The news records carry menuId 1 so the total, which is queried for menu 1, counts them.
        addRecords("workNews", 50, i -> 90000 + i, "menuId", "1", "title", "社区短讯%d", "updateTime", TIME);
        int all = total("/zhbf_api/worknews/queryAllWorkNews", "menuId", "1");
        MoreWorkDynamicActivity more = more(R.id.fragment_home_tab_tv_dynamic_more, MoreWorkDynamicActivity.class);
        assertEquals("社区新闻", text(more, R.id.tvTitle));
        // The whole window is the page here, so the helper finds the list and search field
        // anywhere on the screen.
        Intent article = searchPageAndOpen(more, more.getWindow().getDecorView(), R.id.activity_more_work_dynamic_recylerview,
                R.id.activity_more_work_dynamic_et_search, R.id.adapter_home_dynamic_item_tv_title, all, "电梯", "居民议事会商定加装电梯");
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2611", article.getStringExtra("id"));
        assertEquals("1", article.getStringExtra("type"));
    }

    @Test
    public void moreNoticesSearchesPagesAndOpensANotice() throws Exception {
        // The notice total is queried without a filter, so the seeded notices need no menu id.
        addRecords("notice", 50, i -> 90000 + i, "title", "物业通知%d", "updateTime", TIME);
        int all = total("/zhbf_api/noticeFile/queryAllNoticeFile");
        MoreNotificationActivity more = more(R.id.fragment_home_tab_tv_notification_more, MoreNotificationActivity.class);
        assertEquals("通知公告", text(more, R.id.tvTitle));
        Intent notice = searchPageAndOpen(more, more.getWindow().getDecorView(), R.id.activity_more_notification_recyclerView,
                R.id.activity_more_notification_et_name, R.id.adapter_home_notification_item_tv_title, all, "消防", "关于小区消防检查的通知");
        assertEquals(NotificationInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("2620", notice.getStringExtra("id"));
        assertEquals("8", notice.getStringExtra("type"));
    }

    @Test
    public void moreActivitiesSearchesPagesAndOpensOne() throws Exception {
        addRecords("productSales", 50, i -> 90000 + i, "title", "团购%d", "updateTime", TIME);
        int all = total("/zhbf_api/productSales/queryAllProductSales");
        MoreActivityActivity more = more(R.id.fragment_home_tab_tv_activity_more, MoreActivityActivity.class);
        assertEquals("惠民活动", text(more, R.id.tvTitle));
        // This screen reuses the work-dynamic ids for its list and search field.
        Intent sale = searchPageAndOpen(more, more.getWindow().getDecorView(), R.id.activity_more_work_dynamic_recyclerView,
                R.id.activity_more_work_dynamic_et_name, R.id.adapter_home_activity_item_tv_title, all, "蔬菜", "社区蔬菜团购");
        assertEquals(ActivityInfoActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("2630", sale.getStringExtra("id"));
        assertEquals("9", sale.getStringExtra("type"));
    }
}
