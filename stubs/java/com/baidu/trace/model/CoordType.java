/* Stand-in for the Baidu trace (Yingyan) SDK (not served): coordinate system of returned points (the stand-in
 * returns points as they were gathered). */
package com.baidu.trace.model;

public enum CoordType {
    bd09ll
}
