/* Stand-in for the Baidu Map SDK (not served): a camera change, applied by BaiduMap. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final LatLngBounds bounds;

    MapStatusUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    /** Centres the camera on the bounds and keeps them as the visible area; null bounds change nothing. */
    MapStatus applyTo(MapStatus current) {
        if (bounds == null) {
            return current;
        }
        // Keeps zoom, unlike the SDK, which zooms to fit.
        return new MapStatus(bounds.getCenter(), current.zoom, bounds);
    }
}
