/*
 * Lets the user pick a position on a Baidu map and hands it back to the calling screen. initView
 * reads starting coordinates from the intent extras, then initBDMap centres the map there and
 * starts a location client whose fixes draw the device position on the map's location layer. Each
 * time a pan or zoom ends, the map centre is stored in lat/lon, and onConfirmPosition returns
 * those values with result code 3301. The MapView gets the activity's resume, pause and destroy
 * calls, and onDestroy stops the location client before the view is destroyed.
 */
package io.dcloud.zhbf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class MapPositioningActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bmapView)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    MapStatus mMapStatus;
    LocationClient mLocationClient;
    /**
     * Registered with the location client in initBDMap; it only updates the location layer and
     * never touches lat/lon.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    private Context mContext;
    /**
     * Current chosen point in degrees. It starts at the fallback, may be replaced by intent extras
     * in initView, and is then overwritten by the map centre after every finished map movement.
     */
    private double lat = 28.241105;
    private double lon = 112.947904;
    private String entName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_positioning;
    }

    /**
     * The MapView has to follow the activity lifecycle, so resume and pause are passed on to it.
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



    /**
     * Location updates are stopped before the layer is disabled and the view destroyed. Setting
     * mMapView to null makes MyLocationListener drop any fix that still arrives afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    public void initView() {
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        double extraLat = bundle.getDouble("lat");
        double extraLon = bundle.getDouble("lon");
        // A caller passes -1 for a coordinate to ask for the fallback point, which is the same as
        // the field initializers.
        if(extraLat!=-1&&extraLon!=-1){
            lat = extraLat;
            lon = extraLon;
        }else{
            lat = 28.241105;
            lon = 112.947904;
        }
        setToolbar(toolbar,tvTitle,"选择商户位置");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        initBDMap();
    }

    /**
     * Must run after mMapView is bound because it takes the map from the view. It sets up location
     * tracking, the initial camera and the listener that keeps lat/lon in step with the map
     * centre.
     */
    private void initBDMap(){
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);               //可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll");          //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setScanSpan(1000);              //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);          //可选，是否需要地址信息，默认为不需要
        option.setNeedNewVersionRgc(true);
        //可选，设置是否需要最新版本的地址信息，默认不需要
        option.setIsNeedLocationDescribe(true); //可选，是否需要位置描述信息，默认为不需要，即参数为false
        // Options are applied before start so the first request already uses them.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // The camera target is whatever initView settled on: the intent coordinates or the
        // fallback, at zoom 17.302568.
        mMapStatus = new MapStatus.Builder().target(new LatLng(lat, lon)).zoom(17.302568f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {//地图状态改变结束
                // Center of the map view in pixels relative to the view itself: half its size.
                // For example, a view sized 1080x1500 gives (540, 750).
                int x = mMapView.getWidth()/2;
                int y = mMapView.getHeight()/2;
                // A zero width or height means the view has not been laid out yet, so no
                // projection is tried and lat/lon keep their previous values.
                if (x != 0 && y != 0) {
                    Point point = new Point(x, y);
                    LatLng mCenterLatLng ;//地图中心点的经纬度
                    try {
                        // If the projection is not available yet, the NullPointerException is
                        // swallowed and the stored point stays unchanged.
                        mCenterLatLng = mBaiduMap.getProjection().fromScreenLocation(point);
                    } catch (NullPointerException ex) {
                        return;
                    }
                    if (mCenterLatLng == null) {
                        return;
                    }
                    Log.i("location",mCenterLatLng.toString());
                    Log.i("location",point.toString());
                    // After setup, only this callback changes lat/lon, so confirming returns the
                    // point under the view centre when the last pan or zoom ended.
                    lat = mCenterLatLng.latitude;
                    lon = mCenterLatLng.longitude;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }
        });

        // 该监听未设置到地图上
        BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(final LatLng point) {
                LatLng ll = new LatLng(point.latitude,point.longitude);
                View marker = LayoutInflater.from(mContext).inflate(R.layout.view_positioning_marker, null);
                ImageView iv = marker.findViewById(R.id.view_map_market_iv_location);
                iv.setVisibility(View.VISIBLE);
                TextView name = marker.findViewById(R.id.view_map_market_tv_ent_name);
                name.setText(point.latitude + "," + point.longitude);
                TextView tvGoto = marker.findViewById(R.id.view_map_market_tv_goto);
                tvGoto.setOnClickListener(v -> setDataFinish(point.latitude, point.longitude));
                InfoWindow mInfoWindow = new InfoWindow(marker, ll, -40);
                mBaiduMap.showInfoWindow(mInfoWindow);
                mMapStatus = new MapStatus.Builder().target(new LatLng(point.latitude,point.longitude)).build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            }

            @Override
            public void onMapPoiClick(MapPoi arg0) {
            }
        };

    }

    /**
     * Returns whatever lat/lon currently hold: the map centre after any movement, otherwise the
     * starting coordinates.
     */
    public void onConfirmPosition(View view){
        setDataFinish(lat,lon);
    }

    /**
     * Puts the coordinates into the launching intent under the same "lat"/"lon" keys initView
     * reads, so a caller can pass the result straight back in. Result code 3301 is used instead of
     * RESULT_OK, so the caller has to check for that value.
     */
    private void setDataFinish(double latitude,double longitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", latitude);
        bundle.putDouble("lon", longitude);
        Intent intent = getIntent();
        intent.putExtras(bundle);
        this.setResult(3301, intent);
        finish();
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null once onDestroy has run, so a late fix is ignored instead of
            // touching a destroyed map.
            if(location != null && mMapView != null){
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                //设置定位数据
                mBaiduMap.setMyLocationData(locData);
            }
        }
    }
}
