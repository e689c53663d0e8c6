/*
 * Turns one DrivingRouteLine into map overlay options for the OverlayManager base class.
 * createOptions builds a polyline and optional markers, addToMap hands them to the base class's
 * render, and zoomToSpan frames the same points. Drawing and framing both take their coordinates
 * from routePoints, so the line and the camera always agree. Subclasses change the look by
 * overriding the icon and colour getters, and the click handlers return false without acting.
 */
package com.nordelio.zhentian.activity.transparentsales.Logistics.util;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned driving route: one line through the way points of all its steps, plus a start
 * and an end marker when getStartIcon / getEndIcon return an icon (both null by default).
 * setRouteLine first, then addToMap and zoomToSpan.
 */
public class BaseRouteOverlay extends OverlayManager {

    /**
     * Null until setRouteLine is called; until then createOptions returns an empty list and
     * zoomToSpan returns without moving the camera.
     */
    private DrivingRouteLine routeLine = null;

    public BaseRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setRouteLine(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** Icon of the start marker; null draws none. */
    public BitmapDescriptor getStartIcon() {
        return null;
    }

    /** Icon of the end marker; null draws none. */
    public BitmapDescriptor getEndIcon() {
        return null;
    }

    /** Colour of the route line. */
    public int getLineColor() {
        // An alpha of 178 out of 255 makes the line about 70% opaque.
        return Color.argb(178, 0, 78, 255);
    }

    @Override
    public List<OverlayOptions> createOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine == null) {
            return options;
        }
        List<LatLng> points = routePoints();
        // A polyline needs at least two points, so a route that yields one point draws no line,
        // only markers.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().width(10).color(getLineColor()).points(points));
        }
        if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null
                && getStartIcon() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(getStartIcon()));
        }
        if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null
                && getEndIcon() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(getEndIcon()));
        }
        return options;
    }

    /** Adds the route to the map, replacing what this overlay drew before. */
    public void addToMap() {
        render();
    }

    /** Moves the camera so the whole route is in view. */
    public void zoomToSpan() {
        if (map == null || routeLine == null) {
            return;
        }
        List<LatLng> points = routePoints();
        // With no points, framing falls back to the base class's fitToOverlays.
        if (points.isEmpty()) {
            fitToOverlays();
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The bounds cover every way point; for example, points at latitudes 30.1 and 30.5 give a
        // box spanning 30.1 to 30.5.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** The way points of all steps in order; start and end when the steps carry none. */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // The start and end points are added only when no step carries way points; if any step
        // does, the endpoints are left out.
        if (points.isEmpty()) {
            if (routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
                points.add(routeLine.getStarting().getLocation());
            }
            if (routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
                points.add(routeLine.getTerminal().getLocation());
            }
        }
        return points;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
