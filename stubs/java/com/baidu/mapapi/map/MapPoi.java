/* Stand-in for the Baidu Map SDK (not served): a point of interest tapped on the map. The
 * stand-in renders no POIs, so it never hands one out; the type exists for the listener. */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
