/* Stand-in for the Baidu Map search SDK (not served): answer of a driving route search. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult() {
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }

    /** Set only for AMBIGUOUS_ROURE_ADDR, which the stand-in never answers: null here. */
    public SuggestAddrInfo getSuggestAddrInfo() {
        return null;
    }
}
