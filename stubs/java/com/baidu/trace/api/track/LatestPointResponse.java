/* Stand-in for the Baidu trace (Yingyan) SDK (not served): answer of a latest-point query (the app makes none). */
package com.baidu.trace.api.track;

public class LatestPointResponse {
}
