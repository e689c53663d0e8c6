/*
 * Holds one shared map state for the logistics screens: a single instance keeps the MapView, its
 * BaiduMap and the last route polyline. setMapView must run before fitBounds or drawRoute, since
 * both use baiduMap. drawRoute adds the route as a polyline overlay and animates the map to cover
 * it; a null or empty list removes the stored polyline instead.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.trace.model.SortType;
import com.valdelio.commlibrary.utils.LogUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;

import java.util.List;

public class MapManager {

    /**
     * Created when the class loads, so getInstance never returns null, and every caller shares the
     * same fields.
     */
    private static MapManager instance = new MapManager();

    private MapManager() {
    }

    public static MapManager getInstance() {
        return instance;
    }

    private MapStatus mapStatus = null;
    private Marker marker = null;
    public MapView mapView = null;
    public BaiduMap baiduMap = null;
    public LatLng position = null;
    public Overlay polylineOverlay = null;

    /**
     * 设置地图视图
     *
     * @param mapView
     */
    public void setMapView(MapView mapView) {
        this.mapView = mapView;
        // baiduMap always comes from the view passed last; calling again with another view
        // replaces both fields.
        this.baiduMap = this.mapView.getMap();
        this.mapView.showZoomControls(false);

    }

    /**
     * 地图缩放至覆盖点集合
     *
     * @param points
     */
    public void fitBounds(List<LatLng> points) {
        if (points != null && !points.isEmpty()) {
            // Every point is included in the bounds, so the animated camera ends with the whole
            // list in view; null or empty input leaves the map unchanged.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : points) {
                builder.include(latLng);
            }
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.animateMapStatus(msUpdate);
            LatLng lastPoint = points.get(points.size()-1);
        }
    }

    /**
     * 绘制路线
     *
     * @param points
     * @param sortType
     */
    public void drawRoute(List<LatLng> points, SortType sortType) {

        if (points != null && points.size() != 0) {

            PolylineOptions polyOptions = new PolylineOptions().width(10)
                    .color(MyApp.instance.getResources().getColor(R.color.colorAccent)).points(points);
            // polylineOverlay holds only the overlay from the latest call, so a later empty call
            // removes that one.
            polylineOverlay = baiduMap.addOverlay(polyOptions);
            MapManager.getInstance().fitBounds(points);
        }else {
            // With no points, a stored polyline is removed and the field reset to null; if none is
            // stored, only a log line is written.
            if (polylineOverlay != null) {
                polylineOverlay.remove();
                polylineOverlay = null;
                return;
            }
            LogUtil.i("polylineOverlay   为  空");
        }


    }
}
