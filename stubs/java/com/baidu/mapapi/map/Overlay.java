/* Stand-in for the Baidu Map SDK (not served): something drawn on a map (marker, line ...). */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
