/* Stand-in for the Baidu Map search SDK (not served): route of a mass-transit search (never made
 * by the app; the type is only declared by it). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class MassTransitRouteLine extends RouteLine<RouteStep> {
}
