/* Stand-in for the Baidu Map search SDK (not served): the route-planning service.
 *
 * Setting: the route server's place directory. A test (or set-up code) registers the coordinates
 * of the places it will ask about with RoutePlanSearch.setPlaceLocation(city, placeName, latLng).
 * drivingSearch then answers on the main thread, through the listener, with one DrivingRouteLine
 * running straight from the start node to the end node (its distance is the great-circle distance
 * in metres). When either node's place is not registered it answers RESULT_NOT_FOUND with no route. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.HashMap;
import java.util.Map;

public class RoutePlanSearch {

    private static final Map<String, LatLng> PLACES = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    /** Stand-in setting: where a place (as named in PlanNode.withCityNameAndPlaceName) lies. */
    public static void setPlaceLocation(String city, String placeName, LatLng location) {
        synchronized (PLACES) {
            PLACES.put(key(city, placeName), location);
        }
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Returns false when the request cannot be sent (no start/end, or after destroy). */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null || option.from == null || option.to == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng start = locate(option.from);
        LatLng end = locate(option.to);
        if (start == null || end == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.getRouteLines().add(new DrivingRouteLine(
                    RouteNode.titleAndLocation(option.from.name, start),
                    RouteNode.titleAndLocation(option.to.name, end),
                    distanceMetres(start, end)));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static LatLng locate(PlanNode node) {
        synchronized (PLACES) {
            return PLACES.get(key(node.city, node.name));
        }
    }

    private static String key(String city, String placeName) {
        return city + "\u0000" + placeName;
    }

    private static int distanceMetres(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000.0 * Math.asin(Math.sqrt(h)));
    }
}
