/* Stand-in for the Baidu Map search SDK (not served): address suggestions of an ambiguous route
 * search. The stand-in never reports an ambiguous address, so it holds nothing. */
package com.baidu.mapapi.search.route;

public class SuggestAddrInfo {
}
