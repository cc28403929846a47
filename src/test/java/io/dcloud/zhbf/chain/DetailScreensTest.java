/*
 * Opens each industry-chain and project-declaration detail screen by the id of a stored record
 * found by title. It checks the title bar, headline, source and date, and for some screens
 * collects the record through the share popup. The shown helper picks the layout's view ids by
 * probing for the article title view. The collected helper waits until a collection record for the
 * id exists before its infoType is compared.
 */
package io.dcloud.zhbf.chain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainImportantInfoActivity;
import io.dcloud.zhbf.activity.ChainInformationInfoActivity;
import io.dcloud.zhbf.activity.ChainProjectInfoActivity;
import io.dcloud.zhbf.activity.ChainStandingInfoActivity;
import io.dcloud.zhbf.activity.DeManageInfoActivity;
import io.dcloud.zhbf.activity.DeNotificationInfoActivity;
import io.dcloud.zhbf.activity.DeProjectInfoActivity;
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail screens of the industry chain and the project declaration, started with extra id as
 * their lists and My collections start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest extends ChainTestBase {

    /**
     * Screens built on the work-dynamic article layout have the activity_work_dynamic_info title
     * view, while the others use the chain info layout. The probe therefore chooses the title,
     * source and date ids from one layout together.
     */
    private static void shown(Activity page, String screenTitle, String title, String source) throws InterruptedException {
        int titleId = page.findViewById(R.id.activity_work_dynamic_info_tv_title) != null
                ? R.id.activity_work_dynamic_info_tv_title : R.id.activity_chain_info_tv_title;
        // Waiting on the headline first ensures the record has loaded before the title bar and the
        // other fields are compared.
        waitFor(() -> text(page, titleId).length() > 0);
        assertEquals(screenTitle, text(page, R.id.tvTitle));
        assertEquals(title, text(page, titleId));
        boolean article = titleId == R.id.activity_work_dynamic_info_tv_title;
        assertEquals(source, text(page, article ? R.id.activity_work_dynamic_info_tv_source : R.id.activity_chain_info_tv_source));
        assertEquals("2024-05-01", text(page, article ? R.id.activity_work_dynamic_info_date : R.id.activity_chain_info_date));
    }

    /** The collect record the stand-in stored for the record id: the type My collections opens it by. */
    private Map<String, Object> collected(String id) throws InterruptedException {
        // The collect request completes asynchronously, so the lookup repeats until the record
        // appears; the second stored call reads it again to return it.
        waitFor(() -> stored("collection", "infoId", id) != null);
        return stored("collection", "infoId", id);
    }

    @Test
    public void aRegulationShowsItsDetailAndIsCollectedFromTheSharePopup() throws Exception {
        DeManageInfoActivity page = detail(DeManageInfoActivity.class, "regulation", "项目申报管理办法");
        shown(page, "管理办法", "项目申报管理办法", "八方市经信局");
        // A regulation without a cover hides the cover view, unlike the policy detail further
        // down, whose cover shows.
        assertEquals(View.GONE, page.findViewById(R.id.activity_work_dynamic_info_iv_cover).getVisibility());

        collect(page);
        // Each screen stores its own fixed infoType, read back and compared as a string.
        assertEquals("5", collected(idOf("regulation", "title", "项目申报管理办法")).get("infoType"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theScreensMyCollectionsOpensShowTheRecordAndCollectItUnderTheTypeThatReopensIt() throws Exception {
        Activity page = detail(ChainInformationInfoActivity.class, "referenceInfo", "机器人产业链资讯");
        shown(page, "产业资讯详情", "机器人产业链资讯", "产业链办公室");
        collect(page);
        assertEquals("16", collected(idOf("referenceInfo", "title", "机器人产业链资讯")).get("infoType"));

        page = detail(ChainProjectInfoActivity.class, "majorProject", "机器人产业园二期");
        shown(page, "项目详情", "机器人产业园二期", "八方市发改委");
        collect(page);
        assertEquals("11", collected(idOf("majorProject", "title", "机器人产业园二期")).get("infoType"));

        page = detail(DeNotificationInfoActivity.class, "projectNotice", "2024年技改项目申报通知");
        shown(page, "申报通知", "2024年技改项目申报通知", "八方市经信局");
        collect(page);
        assertEquals("2", collected(idOf("projectNotice", "title", "2024年技改项目申报通知")).get("infoType"));

        page = detail(DeProjectInfoActivity.class, "projectShow", "智能工厂示范项目");
        shown(page, "项目展示", "智能工厂示范项目", "八方智造");
        collect(page);
        assertEquals("3", collected(idOf("projectShow", "title", "智能工厂示范项目")).get("infoType"));

        // My collections opens types 8, 9 and 10 as the policy detail with infoType 0, 1 and 2
        String policy = idOf("policy", "title", "四川省产业扶持办法");
        // Here infoType goes in as an int extra, while the collection record stores its type as
        // the string compared below.
        page = start(ExampleEnterpriseActivity.class, new Intent().putExtra("id", policy).putExtra("infoType", 2));
        shown(page, "政策详情", "四川省产业扶持办法", "四川省");
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_work_dynamic_info_iv_cover).getVisibility());
        collect(page);
        assertEquals("10", collected(policy).get("infoType"));
    }

    @Test
    public void investmentNewsAndStandingBookDetailsShowTheirRecord() throws Exception {
        // These two screens are only checked for the record they display; they are not collected.
        shown(detail(ChainImportantInfoActivity.class, "investmentNews", "机器人产业招商推介会"),
                "投资资讯详情", "机器人产业招商推介会", "八方市投促局");
        shown(detail(ChainStandingInfoActivity.class, "standingBook", "机器人产业链台账"),
                "台账详情", "机器人产业链台账", "产业链办公室");
    }
}
