/* Stand-in for the Baidu Map search SDK (not served): one leg of a route. */
package com.baidu.mapapi.search.core;

public class RouteStep {

    private int distance;

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    protected void setDistance(int distance) {
        this.distance = distance;
    }
}
