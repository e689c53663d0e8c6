/*
 * Base class for drawing a set of overlays on a BaiduMap from options supplied by a subclass
 * through createOptions. render clears what it drew before, adds each option to the map and keeps
 * the returned overlays. clearOverlays can then remove them, and fitToOverlays can zoom to the
 * markers among them. It declares the marker and polyline click listener interfaces but leaves
 * their methods to subclasses.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {

    BaiduMap map = null;
    private List<OverlayOptions> optionsList = null;
    List<Overlay> overlays = null;

    /**
     * 构造
     *
     * @param map
     *            BaiduMap
     */
    public OverlayManager(BaiduMap map) {
        this.map = map;
        if (optionsList == null) {
            optionsList = new ArrayList<OverlayOptions>();
        }
        if (overlays == null) {
            overlays = new ArrayList<Overlay>();
        }
    }

    /**
     * 构建覆盖物
     *
     * @return 覆盖物选项集合
     */
    public abstract List<OverlayOptions> createOptions();

    /**
     * 将所有Overlay 添加到地图上
     */
    public final void render() {
        // A null map makes render, clearOverlays and fitToOverlays do nothing.
        if (map == null) {
            return;
        }
        // 清除已有的Marker
        clearOverlays();
        // 添加新的覆盖物
        if (createOptions() != null) {
            // If createOptions returns null, nothing is added, so after the clear above none of
            // this manager's overlays remain on the map.
            optionsList.addAll(createOptions());
        }
        for (OverlayOptions optionK : optionsList) {
            Overlay layer = map.addOverlay(optionK);
            overlays.add(layer);
        }
    }

    /**
     * 清除所有Overlay
     */
    public final void clearOverlays() {
        if (map == null) {
            return;
        }
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        // Both lists are emptied together so overlays and optionsList start each render with
        // nothing in them.
        optionsList.clear();
        overlays.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内
     * 注： 设置该方法的意义在于设置地图的缩放级别和地理位置中心点，得让多数Marker在一个视野里展示出来
     */
    public void fitToOverlays() {
        if (map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays) {
                // Only markers count toward the bounds; polylines and other overlays in the list
                // are skipped.
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
                    .build()));
        }
    }

}
