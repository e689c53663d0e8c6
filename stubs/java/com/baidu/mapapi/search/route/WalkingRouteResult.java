/* Stand-in for the Baidu Map search SDK (not served): answer type of a route search the app never
 * starts (only driving searches are made), needed by OnGetRoutePlanResultListener. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
