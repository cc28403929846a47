/*
 * Shows one place on a Baidu map, using the name, latitude and longitude from the intent extras.
 * initView reads the extras and sets the toolbar title, then initBDMap moves the camera to the
 * point and pins an info window there. The info window shows the name and a link that opens
 * MapNavDialog for that destination. The resume, pause and destroy callbacks are passed on to the
 * MapView, and onMapLoaded sets the zoom again once the map is ready.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.view.MapNavDialog;

public class SingleMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mMapView)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    MapStatus mMapStatus;

    private String entName;
    private double lat;
    private double lon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_map;
    }

    /**
     * The MapView has to receive the activity's lifecycle calls; each override passes its call on
     * after super.
     */
    @Override
    protected void onResume() {
        super.onResume();

        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();

        entName = bundle.getString("entName");
        // getDouble returns 0.0 when a key is missing, so missing coordinates place the point at
        // 0, 0.
        lat = bundle.getDouble("lat");
        lon = bundle.getDouble("lon");


        setToolbar(toolbar, tvTitle, entName);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();

        initBDMap();
    }


    private void initBDMap() {
        // The load callback is registered before the camera moves, so onMapLoaded can adjust the
        // view when loading finishes.
        mBaiduMap = mMapView.getMap();
        //百度地图加载完成监听接口。
        mBaiduMap.setOnMapLoadedCallback(this);


        // Centers the camera on the passed point at the same zoom that onMapLoaded uses.
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(lat, lon))
                .zoom(13.302568f)
                .build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);// 开启mapStatus属性变化的动画。



        /*在地图上显示信息窗*/
        LatLng latLng = new LatLng(lat, lon);
        // The marker layout is inflated without a parent because the info window hosts it.
        View infoView = LayoutInflater.from(SingleMapActivity.this).inflate(R.layout.view_map_marker, null);
        infoView.findViewById(R.id.view_map_market_iv_location).setVisibility(View.VISIBLE);
        TextView tvEntName = infoView.findViewById(R.id.view_map_market_tv_ent_name);
        tvEntName.setText(entName);
        TextView tvGoto = infoView.findViewById(R.id.view_map_market_tv_goto);
        // The "goto" link opens the navigation dialog, targeting the same name and coordinates.
        tvGoto.setOnClickListener(view -> {

            MapNavDialog mapNavDialog = new MapNavDialog(this);

            mapNavDialog.setDes(entName, lat, lon);

            mapNavDialog.show();
        });

        //创建InfoWindow并显示在该坐标点
        InfoWindow mInfoWindow = new InfoWindow(infoView, latLng, -40);
        // Shows the info window anchored at the passed point.
        mBaiduMap.showInfoWindow(mInfoWindow);

    }


    /**
     * 地图加载完成回调函数
     */
    @Override
    public void onMapLoaded() {
        // Only the zoom is set in this status, and it is animated once the map has loaded.
        mMapStatus = new MapStatus.Builder()
                .zoom(13.302568f)
                .build();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        mBaiduMap.animateMapStatus(mapStatusUpdate);// 开启mapStatus属性变化的动画。

    }
}
