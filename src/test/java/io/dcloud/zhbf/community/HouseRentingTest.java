/*
 * Drives the house renting and goods exchange list screen, which takes its kind and title from the
 * type extra. The first test adds 20 rentals to fill a page, loads the next page to reach a
 * built-in post, opens it and collects it through the share popup, then checks the stored
 * collection record. The second test shows that the exchange list holds only exchange posts. It
 * also shows that publishing needs a login and, for rentals, the owner auth type held in the
 * static CSGXApplication.authType.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddHouseRentingActivity;
import io.dcloud.zhbf.activity.HouseRentingActivity;
import io.dcloud.zhbf.activity.HouseRentingInfoActivity;
import io.dcloud.zhbf.system.CSGXApplication;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** House renting (type 1) and goods exchange (type 2): the list, a post with share and collect, publishing. */
@RunWith(RobolectricTestRunner.class)
public class HouseRentingTest extends CommunityTestBase {

    private static final int TITLE = R.id.adapter_beautiful_article_item_tv_title;

    @Test
    public void listsRentalsByPagesAndOpensOneToCollect() throws Exception {
        logIn("13800000000");
        // The 20 added rentals fill the first page, so the built-in rental appears only at row 20
        // or later after the pull.
        addRecords("goods", 20, i -> 1499 - i, "type", "1", "title", "出租房%d", "createTime", "1714521600000", "adjunct", "");
        HouseRentingActivity renting = start(HouseRentingActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("房屋租售", text(renting, R.id.tvTitle));
        RecyclerView list = renting.findViewById(R.id.activity_house_renting_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(-1, row(list, TITLE, "三室两厅整租"));
        pull(renting.findViewById(R.id.activity_house_renting_refresh), false);
        waitFor(() -> row(list, TITLE, "三室两厅整租") >= 20);
        assertEquals(-1, row(list, TITLE, "九成新自行车"));

        tapRow(list, TITLE, "三室两厅整租");
        // The post's title bar shows the post title once loaded; the banner's ViewPager reports
        // two pictures.
        HouseRentingInfoActivity post = opened(renting, HouseRentingInfoActivity.class);
        waitFor(() -> text(post, R.id.tvTitle).equals("三室两厅整租"));
        assertEquals("房屋介绍", text(post, R.id.activity_house_renting_info_tv_type));
        assertEquals("南北通透，拎包入住", text(post, R.id.activity_house_renting_info_tv_content));
        assertEquals("13800000000", text(post, R.id.activity_house_renting_info_tv_tel));
        assertEquals("一区2栋", text(post, R.id.activity_house_renting_info_tv_address));
        ViewPager photos = (ViewPager) ((Banner) post.findViewById(R.id.activity_house_renting_info_banner)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());

        click(post, R.id.activity_house_renting_info_iv_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The collection record is written asynchronously, so the test waits for it before reading
        // infoType and title. A rental is stored with infoType 1.
        waitFor(() -> stored("collection", "infoId", "1401") != null);
        Map<String, Object> collected = stored("collection", "infoId", "1401");
        assertEquals("1", collected.get("infoType"));
        assertEquals("三室两厅整租", collected.get("title"));
    }

    @Test
    public void exchangesListOnlyExchangesAndPublishingNeedsALoginAndForHousesAnOwner() throws Exception {
        HouseRentingActivity exchange = start(HouseRentingActivity.class, new Intent().putExtra("type", "2"));
        assertEquals("旧物交换", text(exchange, R.id.tvTitle));
        RecyclerView list = exchange.findViewById(R.id.activity_house_renting_recyclerView);
        waitFor(() -> row(list, TITLE, "九成新自行车") >= 0 && row(list, TITLE, "闲置书柜换绿植") >= 0);
        assertEquals(-1, row(list, TITLE, "三室两厅整租"));
        // Without a login the publish button only shows a toast and starts nothing.
        click(exchange, R.id.activity_house_renting_fab);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exchange).getNextStartedActivity());

        logIn("13800000000");
        click(exchange, R.id.activity_house_renting_fab);
        Intent add = shadowOf(exchange).getNextStartedActivity();
        assertEquals(AddHouseRentingActivity.class.getName(), add.getComponent().getClassName());
        // The add screen receives the same type extra as the list it was opened from.
        assertEquals("2", add.getStringExtra("type"));

        HouseRentingActivity renting = start(HouseRentingActivity.class, new Intent().putExtra("type", "1"));
        // authType is static application state, so the test sets it directly: "2" is refused for
        // rentals, "1" is allowed. It is cleared at the end so it does not carry into later tests.
        CSGXApplication.authType = "2";
        click(renting, R.id.activity_house_renting_fab);
        assertEquals("只有业主才能才能发布房屋租售信息，请前往认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(renting).getNextStartedActivity());
        CSGXApplication.authType = "1";
        click(renting, R.id.activity_house_renting_fab);
        assertEquals("1", shadowOf(renting).getNextStartedActivity().getStringExtra("type"));
        CSGXApplication.authType = "";
    }
}
