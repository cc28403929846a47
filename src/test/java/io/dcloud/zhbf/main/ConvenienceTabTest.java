/*
 * Both tests open the main screen, take its tab 2 page, drive it as a user would and read the
 * started intents from MainActivity. The first test adds 50 organisations of class 704 so that the
 * list needs a second page, and it takes its expected counts from direct calls to the server's
 * API. The second test logs in as different users in turn to walk the merchant entry through its
 * three outcomes.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.MerchantsCertificationActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.ServiceInfoActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The convenience tab (ConveniencePeopleFragment, the main screen's second): banner, service
 * classes, the organisations searched and paged, and the merchant entry.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvenienceTabTest extends MainTestBase {

    @Test
    public void theTabShowsBannerClassesAndOrganisationsAndOpensOne() throws Exception {
        // Each added record gets the id 90000 + i and a name with i filled in.
        addRecords("serviceOrg", 50, i -> 90000 + i, "orgName", "便民商户%d", "classId", "704");
        // classId 0 asks for every class, so all is the count the list must reach once it is fully
        // paged.
        int all = post("/zhbf_api/serviceOrg/queryAllServiceOrg", "classId", "0").getJSONObject("result").getIntValue("total");
        MainActivity main = main();
        View page = tab(main, 2);

        // the banner: an organisation's slide opens it
        Banner banner = page.findViewById(R.id.fragment_convenience_people_banner);
        JSONArray slides = post("/zhbf_api/pubClass/queryAllBanner", "site", "11").getJSONArray("result");
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        int slide = 0;
        while (slides.getJSONObject(slide).getLongValue("id") != 2608) slide++;
        tapBanner(banner, slide);
        Intent fromBanner = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), fromBanner.getComponent().getClassName());
        assertEquals("2641", fromBanner.getStringExtra("id"));

        // all services, 50 a page
        RecyclerView orgs = page.findViewById(R.id.activity_major_project_rvList);
        // The first load stops at 50 rows; the pull then fetches the rest until the count equals
        // all.
        waitFor(() -> orgs.getAdapter().getItemCount() == 50);
        pull(page.findViewById(R.id.refreshLayout), false);
        waitFor(() -> orgs.getAdapter().getItemCount() == all);

        // a class: its organisations only
        ListView classes = page.findViewById(R.id.fragment_convenience_people_lv);
        // The list has one more entry than the server has classes, because index 0 is the
        // all-services entry.
        assertEquals(post("/zhbf_api/serviceOrg/queryServiceClass").getJSONArray("result").size() + 1, classes.getAdapter().getCount());
        assertEquals("全部服务", ((ExtendMap<?, ?>) classes.getAdapter().getItem(0)).getString("className"));
        int repairs = 0;
        while (!"上门维修".equals(((ExtendMap<?, ?>) classes.getAdapter().getItem(repairs)).getString("className"))) repairs++;
        classes.performItemClick(classes.getChildAt(repairs), repairs, repairs);
        waitFor(() -> orgs.getAdapter().getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < orgs.getAdapter().getItemCount(); i++) names.add(rowText(orgs, i, R.id.adapter_bian_ming_item_tv_name));
        assertTrue(names.containsAll(Arrays.asList("八方维修", "八方开锁")));

        // Searching within the chosen class narrows its two organisations to the one whose name
        // contains the term.
        search(page.findViewById(R.id.etSearch), "维修");
        waitFor(() -> orgs.getAdapter().getItemCount() == 1);
        assertEquals("八方维修", rowText(orgs, 0, R.id.adapter_bian_ming_item_tv_name));
        tap(rowView(orgs, 0, 0));
        Intent org = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInfoActivity.class.getName(), org.getComponent().getClassName());
        // This is the same organisation, 2641, that the banner slide opened.
        assertEquals("2641", org.getStringExtra("id"));
    }

    @Test
    public void theMerchantEntryAsksForLoginThenCertificationAndOpensTheCentreOnceCertified() throws Exception {
        MainActivity main = main();
        View entry = tab(main, 2).findViewById(R.id.fragment_convenience_people_iv_call_zhaoshang);

        tap(entry);
        // With no one logged in, the entry asks for login with a result and loginType 2.
        ShadowActivity.IntentForResult login = askedFor(main);
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2, login.intent.getIntExtra("loginType", 0));

        logIn("13700001301");
        tap(entry);
        // This user is sent to certification, in add mode.
        Intent certification = shadowOf(main).getNextStartedActivity();
        assertEquals(MerchantsCertificationActivity.class.getName(), certification.getComponent().getClassName());
        assertEquals("add", certification.getStringExtra("addType"));

        logIn("13700000701");
        tap(entry);
        // This user goes straight to the business centre.
        startedScreen(main, BusinessCenterActivity.class);
    }
}
