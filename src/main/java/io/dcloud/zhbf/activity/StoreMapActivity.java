/*
 * Shows one store on a Baidu map. initView reads the store's name, contact, phone, address and a
 * "lon,lat" location string from the intent extras, fills the text views and parses the
 * coordinates. initBDMap then centres the map on the store and pins an info window whose "go"
 * label opens MapNavDialog from the static current position to the store. The MapView receives the
 * activity's resume, pause and destroy calls. onMapLoaded re-applies the zoom once the map has
 * loaded.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.MapNavDialog;

public class StoreMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    Toolbar toolbar;
    TextView tvTitle;
    MapView mMapView;
    TextView tvStoreName;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;

    private BaiduMap mBaiduMap;
    MapStatus mMapStatus;
    private String orgName;
    private double lon;
    private double lat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_map;
    }

    /**
     * MapView needs the activity's lifecycle calls forwarded, which onResume, onPause and
     * onDestroy do in turn.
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
        orgName = bundle.getString("orgName");
        String name = bundle.getString("name");
        String phone = bundle.getString("phone");
        String location = bundle.getString("location");
        String address = bundle.getString("address");
        tvStoreName.setText(orgName);
        tvName.setText(name+"：");
        tvTel.setText(phone);
        tvAddress.setText(address);
        // Expects "lon,lat", e.g. "113.0,28.2" gives lon 113.0 and lat 28.2. A missing comma
        // throws ArrayIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        String[] split = location.split(",");
        lon = Double.parseDouble(split[0]);
        lat = Double.parseDouble(split[1]);
        setToolbar(toolbar, tvTitle, orgName);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        initBDMap();
    }


    private void initBDMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        //隐藏地图的第二个子控件（logo或缩放控件）
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //全部不显示
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // LatLng takes latitude first, the reverse of the order in the location string.
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(lat, lon))
                .zoom(13.302568f)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        LatLng latLng = new LatLng(lat, lon);// 定位点坐标经纬度
        View view = LayoutInflater.from(StoreMapActivity.this).inflate(R.layout.view_map_marker, null);
        ImageView viewMapMarketIvLocation = view.findViewById(R.id.view_map_market_iv_location);
        viewMapMarketIvLocation.setVisibility(View.VISIBLE);
        TextView viewMapMarketTvEntName = view.findViewById(R.id.view_map_market_tv_ent_name);
        viewMapMarketTvEntName.setText(orgName);
        TextView viewMapMarketTvGoto = view.findViewById(R.id.view_map_market_tv_goto);
        // The dialog's origin is the static current position held in CSGXApplication; its
        // destination is this store.
        viewMapMarketTvGoto.setOnClickListener(v -> {
            MapNavDialog mapNavDialog = new MapNavDialog(StoreMapActivity.this);
            mapNavDialog.setOri("当前位置",CSGXApplication.curLatitude, CSGXApplication.curLongitude);
            mapNavDialog.setDes(orgName, lat, lon);
            mapNavDialog.show();
        });
        //将覆盖物显示在地图界面上
        InfoWindow infoWindow = new InfoWindow(view, latLng, -40);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    @Override
    public void onMapLoaded() {
        // This status sets only zoom, with no target, and is animated after the map finishes
        // loading; the centred status from initBDMap was animated earlier.
        mMapStatus = new MapStatus.Builder()
                .zoom(13.302568f)//设置放大比例
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }
}
