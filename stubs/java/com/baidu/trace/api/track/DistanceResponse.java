/* Stand-in for the Baidu trace (Yingyan) SDK (not served): answer of a distance query (the app makes none). */
package com.baidu.trace.api.track;

public class DistanceResponse {
}
