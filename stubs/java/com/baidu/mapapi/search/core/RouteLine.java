/* Stand-in for the Baidu Map search SDK (not served): one route found by a route search. */
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {

    private RouteNode starting;
    private RouteNode terminal;
    private int distance;
    private List<T> steps = new ArrayList<>();

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    public List<T> getAllStep() {
        return steps;
    }

    protected void setStarting(RouteNode starting) {
        this.starting = starting;
    }

    protected void setTerminal(RouteNode terminal) {
        this.terminal = terminal;
    }

    protected void setDistance(int distance) {
        this.distance = distance;
    }

    protected void setSteps(List<T> steps) {
        this.steps = steps;
    }
}
