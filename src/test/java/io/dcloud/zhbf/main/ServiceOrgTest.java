/*
 * Follows one service organisation from the convenience tab to its map. It searches the second
 * tab's list down to one organisation and opens it. It then checks the detail text, the two image
 * lists and the preview dialog, the dial intent, and the store map's info window. Navigation needs
 * the Baidu map app, so a package with that name is installed in the package manager shadow first.
 * The map's confirm dialog then yields a baidumap direction URI.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.ServiceInfoActivity;
import io.dcloud.zhbf.activity.StoreMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A service organisation (ServiceInfoActivity) opened from the convenience tab: its details and
 * images, the call, and its store on the map (StoreMapActivity) with navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrgTest extends MainTestBase {

    @Test
    public void anOrganisationShowsItsDetailsAndImagesCallsAndShowsItsStoreOnTheMapWithNavigation() throws Exception {
        // Installing a package with this name gives navigation a map app to choose, so confirming
        // the dialog starts its direction URI.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        MainActivity main = main();
        View page = tab(main, 2);
        RecyclerView orgs = page.findViewById(R.id.activity_major_project_rvList);
        // The search narrows the list to the one organisation with this name.
        search(page.findViewById(R.id.etSearch), "八方维修");
        waitFor(() -> orgs.getAdapter().getItemCount() == 1);
        tap(rowView(orgs, 0, 0));
        ServiceInfoActivity org = opened(main, ServiceInfoActivity.class);

        waitFor(() -> "八方维修".equals(text(org, R.id.activity_service_info_tv_entName)));
        assertEquals("水电维修上门服务", text(org, R.id.activity_service_info_tv_intro));
        assertEquals("刘师傅", text(org, R.id.activity_service_info_tv_name));
        assertEquals("13700002641", text(org, R.id.activity_service_info_tv_tel));
        assertEquals("八方路12号", text(org, R.id.activity_service_info_tv_address));
        assertEquals("本商品(服务)由八方维修提供", text(org, R.id.activity_service_info_tv_provide));
        ListView images = org.findViewById(R.id.activity_service_info_no_scroll_lv1);
        // Two images in the first list, one in the second.
        assertEquals(2, images.getAdapter().getCount());
        assertEquals(1, ((ListView) org.findViewById(R.id.activity_service_info_no_scroll_lv2)).getAdapter().getCount());
        // Tapping the second image opens it in a dialog, which must be showing after settle.
        images.performItemClick(images.getChildAt(1), 1, 1);
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The phone link builds an ACTION_DIAL intent, which only fills the dialer with the number
        // and so needs no call permission.
        click(org, R.id.activity_service_info_tv_call_phone);
        Intent call = shadowOf(org).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700002641", call.getDataString());

        click(org, R.id.activity_service_info_tv_address);
        StoreMapActivity store = opened(org, StoreMapActivity.class);
        assertEquals("八方维修", text(store, R.id.tvTitle));
        // The contact name on the map screen ends with a full-width colon.
        assertEquals("刘师傅：", text(store, R.id.activity_store_map_tv_name));
        assertEquals("13700002641", text(store, R.id.activity_store_map_tv_tel));
        MapView map = store.findViewById(R.id.activity_store_map_map_view);
        View window = null;
        // The info window is the map child whose tag is an InfoWindow; the last such child is
        // used.
        for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i).getTag() instanceof InfoWindow) window = map.getChildAt(i);
        assertEquals("八方维修", ((TextView) window.findViewById(R.id.view_map_market_tv_ent_name)).getText().toString());
        tap(window.findViewById(R.id.view_map_market_tv_goto));
        // The window's go-to link asks in a dialog, and confirming it starts navigation.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nav_dialog_sure));
        Intent nav = shadowOf(store).getNextStartedActivity();
        assertTrue(nav.getDataString().startsWith("baidumap://map/direction?"));
        // The destination carries the URI-encoded name and the store's latitude and longitude.
        assertTrue(nav.getDataString().contains("destination=name:" + Uri.encode("八方维修") + "|latlng:28.2298,112.9521"));
    }
}
