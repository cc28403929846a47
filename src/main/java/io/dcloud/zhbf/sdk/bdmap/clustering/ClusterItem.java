package io.dcloud.zhbf.sdk.bdmap.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * An item a marker cluster holds: where it sits on the map and the icon it is drawn with.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
