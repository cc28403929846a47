package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndustrialMapActivity;
import io.dcloud.zhbf.activity.MapSearchResultActivity;
import io.dcloud.zhbf.activity.SingleMapActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The enterprise map (工业地图): a label per area, its enterprises as markers, navigation to one;
 * and the search by name that opens an enterprise's single place.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustrialMapTest extends ParkTestBase {

    /** The views the map shows for its info windows or its markers. */
    private static List<View> shown(MapView map, Class<?> kind) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) if (kind.isInstance(map.getChildAt(i).getTag())) views.add(map.getChildAt(i));
        return views;
    }

    /**
     * Taps the "到这里去" of the place's window, then the navigation dialog's confirm; returns what
     * the map app was asked for, or null.
     */
    private static Intent navigate(android.app.Activity screen, View window, String name) throws InterruptedException {
        assertEquals(name, ((TextView) window.findViewById(R.id.view_map_market_tv_ent_name)).getText().toString());
        tap(window.findViewById(R.id.view_map_market_tv_goto));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nav_dialog_sure));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theMapShowsEachAreaThenItsEnterprisesAndNavigatesToOne() throws Exception {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        IndustrialMapActivity screen = Robolectric.buildActivity(IndustrialMapActivity.class).setup().get();
        assertEquals("工业地图", text(screen, R.id.tvTitle));
        MapView map = screen.findViewById(R.id.activity_industrial_map_map_view);
        JSONArray areas = post("/zhbf_api/business/entLocationList").getJSONArray("result");
        waitFor(() -> shown(map, InfoWindow.class).size() == areas.size());
        int area = 0;
        while (!"星沙园区".equals(areas.getJSONObject(area).getString("areaName"))) area++;

        // an area's label: zoom in on it, its enterprises as markers
        tap(shown(map, InfoWindow.class).get(area));
        assertEquals(0, shown(map, InfoWindow.class).size());
        List<View> markers = shown(map, Marker.class);
        assertEquals(2, markers.size());

        tap(markers.get(0));
        Intent nav = navigate(screen, shown(map, InfoWindow.class).get(0), "星沙智造有限公司");
        assertTrue(nav.getDataString().startsWith("baidumap://map/direction?"));
        assertTrue(nav.getDataString().contains("destination=name:" + Uri.encode("星沙智造有限公司") + "|latlng:28.25,113.08"));

        // zooming out of the area brings the area labels back
        map.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(10f).build()));
        settle();
        assertEquals(areas.size(), shown(map, InfoWindow.class).size());
        assertEquals(0, shown(map, Marker.class).size());
    }

    @Test
    public void anEnterpriseFoundByNameOpensItsPlaceWithNavigation() throws Exception {
        IndustrialMapActivity screen = Robolectric.buildActivity(IndustrialMapActivity.class).setup().get();
        // no keyword: it asks for one and opens nothing
        click(screen, R.id.activity_industrial_map_tv_search);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        ((EditText) screen.findViewById(R.id.activity_industrial_map_et_search)).setText("星沙");
        click(screen, R.id.activity_industrial_map_tv_search);
        MapSearchResultActivity results = opened(screen, MapSearchResultActivity.class);
        assertEquals("搜索结果", text(results, R.id.tv_title));
        assertEquals("星沙", text(results, R.id.edit_query));
        RecyclerView list = results.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("星沙大道8号", rowText(list, row(list, R.id.adapter_map_search_result_item_tv_ent_name, "星沙智造有限公司"),
                R.id.adapter_map_search_result_item_tv_ent_address));
        // a new search from the results page replaces the rows
        ((EditText) results.findViewById(R.id.edit_query)).setText("电池");
        click(results, R.id.activity_map_search_result_tv_search);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("星沙电池科技", rowText(list, 0, R.id.adapter_map_search_result_item_tv_ent_name));

        tap(rowView(list, 0, R.id.adapter_map_search_result_item_tv_ent_goto));
        SingleMapActivity place = opened(results, SingleMapActivity.class);
        assertEquals("星沙电池科技", text(place, R.id.tvTitle));
        MapView map = place.findViewById(R.id.mMapView);
        // no map app on the phone: it says so, and none is asked
        assertNull(navigate(place, shown(map, InfoWindow.class).get(0), "星沙电池科技"));
        assertTrue(ShadowToast.showedToast("手机没有安装地图软件，请去应用市场安装。"));
    }
}
