/* Stand-in for the Baidu Map SDK (not served): an image for a marker, given by resource id. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in read-back: the drawable resource this image was made from. */
    public int getResourceId() {
        return resourceId;
    }
}
