/*
 * Opens enterprise detail screens by id and checks what each shows once its data has loaded. Need
 * 2013 fills the agency-service info fields, while need 2099 brings up an alert with the
 * no-permission message, and confirming it closes the screen. R&D demands 2014 and 2015 differ in
 * pictures. With two pictures the banner area shows and the plain header layout is hidden; without
 * pictures it is the other way round, with the titled header shown.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AgencyServiceInfoActivity;
import io.dcloud.zhbf.activity.RDDemandBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An agency service (business need) detail, refused with a message when it can't be had, and an
 * R&D demand detail with its pictures in a banner or, without pictures, the plain header.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends EnterpriseTestBase {

    @Test
    public void aBusinessNeedShowsItsCompanyContactAndAppeal() throws Exception {
        AgencyServiceInfoActivity need = start(AgencyServiceInfoActivity.class, new Intent().putExtra("id", "2013"));
        // The unit field is empty until the detail arrives, so its first text marks the load
        // before the other fields are read.
        waitFor(() -> text(need, R.id.activity_agency_service_info_tv_unit).length() > 0);
        assertEquals("服务需求详情", text(need, R.id.tvTitle));
        assertEquals("八方智能制造", text(need, R.id.activity_agency_service_info_tv_unit));
        assertEquals("高新区", text(need, R.id.activity_agency_service_info_tv_area));
        assertEquals("王企", text(need, R.id.activity_agency_service_info_tv_person));
        assertEquals("13700002000", text(need, R.id.activity_agency_service_info_tv_tel));
        assertEquals("年度审计与税务筹划", text(need, R.id.activity_agency_service_info_tv_info));
    }

    @Test
    public void aNeedThatCantBeHadShowsThePermissionMessageAndCloses() throws Exception {
        AgencyServiceInfoActivity need = start(AgencyServiceInfoActivity.class, new Intent().putExtra("id", "2099"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The refusal comes as an alert dialog, not a toast, so the test waits for any dialog and
        // then reads its message.
        assertEquals("您没有权限查看详情！", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        confirm();
        // The screen is checked as finishing only after the dialog is confirmed.
        assertTrue(need.isFinishing());
    }

    @Test
    public void anRdDemandShowsItsPicturesInTheBanner() throws Exception {
        RDDemandBaseActivity demand = start(RDDemandBaseActivity.class, new Intent().putExtra("id", "2014"));
        waitFor(() -> text(demand, R.id.activity_technology_screen_tv_project_title).length() > 0);
        assertEquals(View.VISIBLE, demand.findViewById(R.id.activity_industrial_product_info_rl_banner_bg).getVisibility());
        assertEquals(View.GONE, demand.findViewById(R.id.lllayout).getVisibility());
        Banner banner = demand.findViewById(R.id.activity_industrial_product_info_banner);
        // The Banner's first child is its ViewPager, and an adapter count of 2 matches the two
        // pictures of demand 2014.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("工业视觉检测算法", text(demand, R.id.activity_technology_screen_tv_exploitingEntity));
        assertEquals("2024-05-01", text(demand, R.id.activity_technology_screen_tv_officeSpace));
        assertEquals("识别精度99%", text(demand, R.id.activity_technology_screen_tv_general));
        assertEquals("产线缺陷检测。", text(demand, R.id.activity_technology_screen_tv_intro));
        click(demand, R.id.activity_industrial_product_info_iv_back);
        // This back button sits in the banner header, since the plain header with tvTitle is
        // hidden for this demand.
        assertTrue(demand.isFinishing());
    }

    @Test
    public void anRdDemandWithoutPicturesShowsThePlainHeader() throws Exception {
        RDDemandBaseActivity demand = start(RDDemandBaseActivity.class, new Intent().putExtra("id", "2015"));
        waitFor(() -> text(demand, R.id.activity_technology_screen_tv_project_title).length() > 0);
        assertEquals("研发需求库详情", text(demand, R.id.tvTitle));
        // Demand 2015 has no pictures, so the banner area is GONE and the plain header layout is
        // VISIBLE.
        assertEquals(View.GONE, demand.findViewById(R.id.activity_industrial_product_info_rl_banner_bg).getVisibility());
        assertEquals(View.VISIBLE, demand.findViewById(R.id.lllayout).getVisibility());
    }
}
