/*
 * Covers the first tab of the government affairs screen: twelve tiles that each start the
 * illustrated guide with a title and an image, plus shortcuts and a hotline. tiles() starts the
 * screen, keeps the activity and the tab's page view in fields, and returns the tile list. The
 * tiles ignore a tap that comes within a second of the last one. Tests that tap more than once
 * therefore call waitASecond between taps, and aSecondTapWithinASecondOpensNothing checks that
 * guard directly.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.GovernmentAffairsToDealWithActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.PopularServiceGeneralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * I want to do: the twelve service tiles open their illustrated guides, the shortcuts open the web
 * page, tell of a missing app or dial the hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class IWantToDoTest extends GovTestBase {

    /**
     * Both arrays are indexed by tile position, so TITLES[i] and IMAGES[i] describe the same tile.
     */
    private static final String[] TITLES = {"居住证办理", "宠物登记", "在职党员", "医保办理", "老年优待", "高龄津贴",
            "党组织关系", "生育证办理", "求职登记", "残疾人补贴", "失业登记", "养老保险"};
    private static final int[] IMAGES = {R.mipmap.intor_juzhuzheng, R.mipmap.intor_chongwu, R.mipmap.intro_baodao,
            R.mipmap.intro_yibao, R.mipmap.intro_laonian, R.mipmap.intro_gaolin, R.mipmap.intro_dangzuzhi,
            R.mipmap.intro_shengyu, R.mipmap.intro_qiuzhidj, R.mipmap.canji, R.mipmap.intro_shiye, R.mipmap.intro_yanglao};

    private GovernmentAffairsToDealWithActivity affairs;
    private View page;

    private RecyclerView tiles() throws InterruptedException {
        affairs = start(GovernmentAffairsToDealWithActivity.class, new Intent());
        // Page 0 is the tab's view, and both the tile list and the shortcut views are looked up
        // inside it.
        page = page(affairs.<ViewPager>findViewById(R.id.activity_government_affairs_to_deal_with_vp), 0, 0);
        return page.findViewById(R.id.fragment_i_want_to_do_rv_item);
    }

    @Test
    public void eachOfTheTwelveTilesOpensItsIllustratedGuide() throws Exception {
        RecyclerView tiles = tiles();
        assertEquals(12, tiles.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            // Every tap after the first waits out the one-second guard, or it would start nothing.
            if (i > 0) waitASecond();
            tap(rowView(tiles, i, 0));
            Intent guide = started(affairs);
            assertEquals(PopularServiceGeneralActivity.class.getName(), guide.getComponent().getClassName());
            assertEquals(TITLES[i], guide.getStringExtra("title"));
            // getIntExtra returns the default 0 when imgId is missing, and 0 is no valid resource
            // id, so a missing extra fails this check.
            assertEquals(IMAGES[i], guide.getIntExtra("imgId", 0));
        }

        waitASecond();
        // Tile 1 is opened as a real activity this time so the guide screen itself can be checked.
        tap(rowView(tiles, 1, 0));
        PopularServiceGeneralActivity guide = opened(affairs, PopularServiceGeneralActivity.class);
        assertEquals("宠物登记", text(guide, R.id.tvTitle));
        // The call button uses ACTION_DIAL, which only fills in the dialer with the number.
        click(guide, R.id.activity_popular_service_general_tv_call);
        Intent dial = started(guide);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void aSecondTapWithinASecondOpensNothing() throws Exception {
        RecyclerView tiles = tiles();
        tap(rowView(tiles, 0, 0));
        assertEquals("居住证办理", started(affairs).getStringExtra("title"));
        // Tile 3, tapped right after tile 0, falls inside the guard window and starts nothing.
        tap(rowView(tiles, 3, 0));
        assertNull(started(affairs));
        waitASecond();
        // Once a second has passed, the same tile opens its guide.
        tap(rowView(tiles, 3, 0));
        assertEquals("医保办理", started(affairs).getStringExtra("title"));
    }

    @Test
    public void theShortcutsOpenTheWebPageTellOfAMissingAppAndDialTheHotline() throws Exception {
        tiles();
        tap(page.findViewById(R.id.fragment_i_want_to_do_iv3));
        Intent web = started(affairs);
        assertEquals(OutsideLinkActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("长沙党建", web.getStringExtra("title"));
        assertEquals("http://m.zhdj.xfc.gov.cn/index.html#/partyService?v=20200430", web.getStringExtra("url"));

        // These two shortcuts hand off to other apps, and since neither is installed in the test
        // environment each only shows a toast.
        tap(page.findViewById(R.id.fragment_i_want_to_do_iv));
        assertEquals("您的手机上没有安装我的长沙APP", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.fragment_i_want_to_do_iv4));
        assertEquals("您的手机上没有安装智慧人社APP", ShadowToast.getTextOfLatestToast());
        // Neither toast-only shortcut launched an activity.
        assertNull(started(affairs));

        tap(page.findViewById(R.id.fragment_i_want_to_do_tv_call));
        Intent dial = started(affairs);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-88986365", dial.getDataString());
    }
}
