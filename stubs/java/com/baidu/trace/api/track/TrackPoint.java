/* Stand-in for the Baidu trace (Yingyan) SDK (not served): a gathered point of a track. */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {

    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    /** Epoch seconds. */
    public long getLocTime() {
        return locTime;
    }
}
