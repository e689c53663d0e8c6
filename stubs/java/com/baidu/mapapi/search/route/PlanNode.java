/* Stand-in for the Baidu Map search SDK (not served): a start or end given to a route search. */
package com.baidu.mapapi.search.route;

public class PlanNode {

    final String city;
    final String name;

    private PlanNode(String city, String name) {
        this.city = city;
        this.name = name;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(city, placeName);
    }
}
