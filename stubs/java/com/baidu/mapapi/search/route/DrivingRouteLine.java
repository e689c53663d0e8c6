/* Stand-in for the Baidu Map search SDK (not served): a driving route. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    public static class DrivingStep extends RouteStep {

        private final List<LatLng> wayPoints;

        DrivingStep(List<LatLng> wayPoints, int distance) {
            this.wayPoints = wayPoints;
            setDistance(distance);
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    /** A route of one straight step from start to end; distance in metres. */
    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance) {
        setStarting(starting);
        setTerminal(terminal);
        setDistance(distance);
        List<LatLng> points = new ArrayList<>();
        points.add(starting.getLocation());
        points.add(terminal.getLocation());
        List<DrivingStep> steps = new ArrayList<>();
        steps.add(new DrivingStep(Collections.unmodifiableList(points), distance));
        setSteps(steps);
    }
}
