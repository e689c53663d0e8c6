/* Stand-in for the Baidu Map SDK (not served): describes a line to add to a map. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {

    private List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private int width = 5;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        // Takes any list, even null or one point; the real SDK rejects these.
        this.points = points;
        return this;
    }

    /** The polyline keeps a copy, as the caller may go on changing its list. */
    @Override
    Overlay createOverlay() {
        return new Polyline(new ArrayList<>(points), color, width);
    }
}
