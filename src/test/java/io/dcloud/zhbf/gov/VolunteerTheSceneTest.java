/*
 * Drives the practice-station screen through its tab labels. For each of its five pager pages it
 * checks that tapping an item starts the right detail screen with the right extras. Each test
 * first calls open, which fills the station and pager fields that every other step reads. Tab
 * label textN is expected to switch the pager to page N-1. Rows are found by their shown title,
 * not by position, and a lookup returning -1 proves an item is absent from a tab, so filtering by
 * category is checked as well as navigation.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ImgUrlDetailsActivity;
import io.dcloud.zhbf.activity.TheVolunteerTeamInfoActivity;
import io.dcloud.zhbf.activity.VolunteerTheSceneActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.test.X5VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The civilisation-practice station's five tabs (volunteer news, volunteer teams, public-welfare
 * adverts, old people, civilisation news) and a volunteer team's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTheSceneTest extends GovTestBase {

    /**
     * Title view id shared by the rows on the first and fifth pages, so one constant serves both
     * news lists.
     */
    private static final int NEWS_TITLE = R.id.adapter_home_dynamic_item_tv_title;

    private VolunteerTheSceneActivity station;
    private ViewPager pager;

    /**
     * Starts the station with an empty intent. It must run before opensArticle or any pager
     * lookup, as both read the fields it sets.
     */
    private void open() throws InterruptedException {
        station = start(VolunteerTheSceneActivity.class, new Intent());
        pager = station.findViewById(R.id.activity_volunteer_the_scene_vp);
    }

    /**
     * Called straight after each tap, so the started intent it reads belongs to that tap. Both
     * extras are compared as strings, so id and type are expected as string extras, not ints.
     */
    private void opensArticle(String id, String type) {
        Intent article = started(station);
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(id, article.getStringExtra("id"));
        assertEquals(type, article.getStringExtra("type"));
    }

    @Test
    public void volunteerNewsTeamsAndCivilisationNewsByCategoryOpenTheirDetails() throws Exception {
        open();
        assertEquals("文明实践站", text(station, R.id.tvTitle));
        assertEquals(5, pager.getAdapter().getCount());

        RecyclerView news = list(pager, 0);
        // The first page is volunteer news; this article opens with type "4".
        tap(rowView(news, row(news, NEWS_TITLE, "志愿者清洁家园行动"), 0));
        opensArticle("1513", "4");

        click(station, R.id.activity_volunteer_the_scene_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView teams = list(pager, 1);
        // A team title that is not in this list gives -1 from row, which is how the test proves it
        // is absent.
        assertEquals(-1, row(teams, R.id.adapter_guide_to_item_tv_title, "悦心义工队"));
        tap(rowView(teams, row(teams, R.id.adapter_guide_to_item_tv_title, "八方志愿服务队"), 0));
        Intent team = started(station);
        assertEquals(TheVolunteerTeamInfoActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1540", team.getStringExtra("id"));
        assertEquals("八方志愿服务队", team.getStringExtra("name"));

        click(station, R.id.activity_volunteer_the_scene_tv_text5);
        assertEquals(4, pager.getCurrentItem());
        RecyclerView civilisation = list(pager, 4);
        // The article from the first page must not show here. The two articles that do show carry
        // types 16 and 17, so the type follows each article, not the tab.
        assertEquals(-1, row(civilisation, NEWS_TITLE, "志愿者清洁家园行动"));
        tap(rowView(civilisation, row(civilisation, NEWS_TITLE, "邻里互助文明实践"), 0));
        opensArticle("1518", "16");
        tap(rowView(civilisation, row(civilisation, NEWS_TITLE, "垃圾分类文明实践"), 0));
        opensArticle("1519", "17");
    }

    @Test
    public void anImageAdvertOpensTheZoomableImageAndAVideoAdvertPlays() throws Exception {
        open();
        click(station, R.id.activity_volunteer_the_scene_tv_text3);
        GridView adverts = page(pager, 2, R.id.activity_video_column_nsgv);
        // The grid fills asynchronously, so its count is only checked once it is above zero.
        waitFor(() -> adverts.getAdapter().getCount() > 0);
        assertEquals(3, adverts.getAdapter().getCount());
        int image = -1, video = -1;
        // Tiles are matched by title because their order is not asserted. getView with a null
        // convertView builds a fresh tile for each position.
        for (int i = 0; i < adverts.getAdapter().getCount(); i++) {
            View tile = adverts.getAdapter().getView(i, null, adverts);
            String title = ((TextView) tile.findViewById(R.id.adapter_video_column_item_tv)).getText().toString();
            if (title.equals("文明养犬")) image = i;
            if (title.equals("垃圾分类宣传片")) video = i;
        }
        // performItemClick with a null view still fires the grid's item listener for that position
        // and id.
        adverts.performItemClick(null, image, image);
        Intent picture = started(station);
        assertEquals(ImgUrlDetailsActivity.class.getName(), picture.getComponent().getClassName());
        // An image advert hands over an absolute URL, while the video advert below passes its
        // stored relative path unchanged.
        assertEquals("https://static.example/upload/ad1530.png", picture.getStringExtra("url"));

        adverts.performItemClick(null, video, video);
        X5VideoActivity player = opened(station, X5VideoActivity.class);
        assertEquals("upload/ad1531.mp4", player.getIntent().getStringExtra("videoUrl"));
        // The player must stay open after starting with that relative path.
        assertFalse(player.isFinishing());
    }

    @Test
    public void theOldPeoplesTabDialsTheHotline() throws Exception {
        open();
        click(station, R.id.activity_volunteer_the_scene_tv_text4);
        assertEquals(3, pager.getCurrentItem());
        tap(page(pager, 3, R.id.fragment_the_old_man_tv_call));
        Intent dial = started(station);
        // The old people's tab hands the number to the dialer with ACTION_DIAL and a tel: URI,
        // which needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-88986365", dial.getDataString());
    }
}
