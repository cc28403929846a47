/*
 * Shows an industrial map built on the Baidu map SDK. On start it requests enterprise locations,
 * then draws one label per area at fixed centers, each with the area name and its enterprise
 * count. Tapping an area label clears the map, zooms onto that center and adds a marker per
 * enterprise. Tapping a marker opens a window with the name and a button that opens a navigation
 * dialog. mMapStatus and isZoom are shared between these steps and the map status listener: it
 * holds the camera on the overview while area labels show, and snaps back to it when the user
 * zooms out too far.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.MapDataBean;
import io.dcloud.zhbf.mvp.entLocationList.EntLocationListPresenter;
import io.dcloud.zhbf.mvp.entLocationList.EntLocationListView;
import io.dcloud.zhbf.sdk.bdmap.clustering.ClusterItem;
import io.dcloud.zhbf.tools.MD5Util;
import io.dcloud.zhbf.view.MapNavDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view of EntLocationListPresenter, receiving data or errors through its callbacks,
 * and as the map-loaded callback.
 */
public class IndustrialMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, EntLocationListView {


    MapView mMapView;
    EditText etSearch;
    private BaiduMap mBaiduMap;
    /**
     * Holds the camera state last requested; the status listener animates back to it while isZoom
     * is true.
     */
    MapStatus mMapStatus;

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must follow the activity lifecycle, so each lifecycle callback is forwarded
        // to it.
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
    protected int getLayoutId() {
        return R.layout.activity_industrial_map;
    }

    Toolbar toolbar;
    TextView tvTitle;


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "工业地图");
        ImmersionBar.with(this)//使用ImmersionBar状态栏工具
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initBDMap();
    }


    private void initBDMap() {
        // Load, marker-click and status-change callbacks are registered before the first camera
        // move, so the initial animation already passes through the status listener.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获取事物bundle
                String entName = marker.getExtraInfo().getString("entName");
                // Only enterprise markers added after an area tap carry the entName bundle read
                // above. Area labels are info windows, not markers, so they never reach this
                // listener.
                LatLng position = marker.getPosition();
                View view = LayoutInflater.from(IndustrialMapActivity.this).inflate(R.layout.view_map_marker, null);
                TextView tvEntName = view.findViewById(R.id.view_map_market_tv_ent_name);
                tvEntName.setText(entName);
                TextView tvGoto = view.findViewById(R.id.view_map_market_tv_goto);
                tvGoto.setOnClickListener(v -> {
                    //前往
                    MapNavDialog mapNavDialog = new MapNavDialog(IndustrialMapActivity.this);
                    mapNavDialog.setDes(entName, position.latitude, position.longitude);
                    mapNavDialog.show();
                });
                // A y offset of -40 shifts the window upward relative to the marker position.
                InfoWindow infoWindow = new InfoWindow(view, position, -40);
                mBaiduMap.showInfoWindow(infoWindow);
                // Returning true marks the click as handled.
                return true;
            }
        });
        //设置地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {
                float zoom = status.zoom;
                // While isZoom is true, every status change animates back to mMapStatus, which
                // keeps the overview fixed while area labels are shown. An area tap sets it false
                // so the user can move freely among markers.
                if (isZoom) {

                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                }

                // Zooming out below this threshold resets to the overview camera and, once data
                // has arrived, redraws the area labels, which also sets isZoom back to true. For
                // example, pinching out to zoom 11.0 from an area view triggers this reset.
                if (zoom < 11.579329f) {
                    mMapStatus = new MapStatus.Builder()
                            .target(new LatLng(28.199151, 112.977700))
                            .zoom(12.515285f)
                            .build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
                    // mapDataBean stays null until the first successful response, and showArea
                    // reads it without a check.
                    if (mapDataBean != null) {
                        showArea();
                    }

                }

                Log.d("zoom", "缩放起了变化，现在缩放等级为" + zoom);

            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {

            }
        });

        //改变地图缩放等级
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(28.199151, 112.977700))
                .zoom(12.515285f)
                .build();
        // The same overview camera is built here, in the zoom-out reset and in onMapLoaded; the
        // three must match for the snap-back to return to one view.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));


    }


    EntLocationListPresenter entLocationListPresenter;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // showArea matches centers to results by position, so the order of these calls decides
        // which center each result's label uses.
        areaCenterList.add(new AreaCenter(28.364908, 112.821001));
        areaCenterList.add(new AreaCenter(28.245181, 112.839137));
        areaCenterList.add(new AreaCenter(28.265055, 112.999799));
        areaCenterList.add(new AreaCenter(28.099467, 112.994365));
        areaCenterList.add(new AreaCenter(28.192218, 113.031159));
        areaCenterList.add(new AreaCenter(28.137189, 113.063355));
        areaCenterList.add(new AreaCenter(28.278417, 112.570912));
        areaCenterList.add(new AreaCenter(28.169067, 113.650550));
        areaCenterList.add(new AreaCenter(28.253327, 113.111647));
        // The presenter is attached before requestData because the response comes back through
        // this view's callbacks.
        entLocationListPresenter = new EntLocationListPresenter();
        entLocationListPresenter.attachView(this);
        requestData();

    }

    private void requestData() {
        // The sign is the MD5 of the timestamp and the key joined in a fixed query-string form,
        // and the raw timestamp is sent along with it.
        String timestamp = System.currentTimeMillis() + "";
        String format = "timeStamp=" + timestamp + "&key=" + "YOUR_SIGN_KEY";
        String sign = MD5Util.createSign("UTF-8", format);
        entLocationListPresenter.entLocationList(sign, timestamp);

    }

    private MapDataBean mapDataBean;


    @Override
    public void failure(String msg) {

    }

    @Override
    public void entLocationListSuccess(MapDataBean mapDataBean) {
        // Posted to the UI thread because showArea inflates views and changes the map. Storing the
        // bean here also enables the zoom-out redraw.
        runOnUiThread(() -> {
            this.mapDataBean = mapDataBean;


            showArea();

        });
    }

    private boolean isZoom = true;

    /**
     * Enters label mode: isZoom is set true and the map is cleared. One bitmap info window is
     * built per result, and all of them are shown together at the end.
     */
    private void showArea() {
        isZoom = true;
        mBaiduMap.clear();
        List<InfoWindow> infoWindows = new ArrayList<>();
        for (int i = 0; i < mapDataBean.getResult().size(); i++) {
            // Pairs the i-th result with the i-th area center from initData.
            AreaCenter areaCenter = areaCenterList.get(i);
            MapDataBean.ResultBean resultBean = mapDataBean.getResult().get(i);
            List<MapDataBean.ResultBean.ListBean> list = resultBean.getList();
            LatLng latLng = new LatLng(areaCenter.lat, areaCenter.lng);
            View view = LayoutInflater.from(this).inflate(R.layout.view_map_area, null);
            TextView tvAreaName = view.findViewById(R.id.view_map_area_tv_name);
            tvAreaName.setText(resultBean.getAreaName() + "\n" + resultBean.getNums() + "家企业");
            tvAreaName.setOnClickListener(v -> showToast("被调用了"));
            // Tapping this label runs the callback. It leaves label mode, clears the map, centers
            // on the area at a closer zoom and adds one marker per enterprise in that area's list.
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, 0, () -> {
                // isZoom is cleared first so the status listener stops pulling the camera back to
                // the overview during the animation below.
                isZoom = false;
                mBaiduMap.clear();
                mMapStatus = new MapStatus.Builder()
                        .target(new LatLng(areaCenter.lat, areaCenter.lng))
                        .zoom(13.302568f)
                        .build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

                List<OverlayOptions> options = new ArrayList<>();
                for (MapDataBean.ResultBean.ListBean listBean : list) {
                    LatLng center = new LatLng(listBean.getLat(), listBean.getLon());
                    Bundle bundle = new Bundle();
                    bundle.putString("entName", listBean.getEntName());
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_weizi);
                    OverlayOptions option = new MarkerOptions()
                            .position(center)
                            .icon(bitmap)
                            .extraInfo(bundle);
                    options.add(option);
                }
                // All markers are added in one call; an empty list adds nothing.
                mBaiduMap.addOverlays(options);
            });
            infoWindows.add(infoWindow);
        }
        mBaiduMap.showInfoWindows(infoWindows);

    }

    @Override
    public void showError(String msg) {
        // Errors are shown as a toast, posted to the UI thread.
        runOnUiThread(() -> showToast(msg));
    }


    /**
     * Supplies a fixed position, and the same location icon the enterprise markers use, to the
     * clustering interface.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;

        private MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {

            return BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_weizi);
        }

    }

    /**
     * 地图加载完成回调函数
     */
    @Override
    public void onMapLoaded() {
        // Re-applies the overview camera once the map has loaded.
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(28.199151, 112.977700))
                .zoom(12.515285f)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    public void onSearch(View view) {
        //跳转到搜索结果页
        String keyword = etSearch.getText().toString();
        // A null or zero-length keyword shows a prompt and stays on this screen. Any other text,
        // including only spaces, goes to the search result screen under the key keyword.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入关键字");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        forward(MapSearchResultActivity.class, bundle);

    }


    /**
     * Holds one fixed area center; its lat and lng serve as both the label position and the zoom
     * target.
     */
    class AreaCenter {
        public double lat;
        public double lng;

        public AreaCenter(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * Filled once in initData, before the request is made, and read by index in showArea.
     */
    private List<AreaCenter> areaCenterList = new ArrayList<>();
}
