/* Stand-in for the Baidu trace (Yingyan) SDK (not served): order of track points. */
package com.baidu.trace.model;

public enum SortType {
    asc,
    desc
}
