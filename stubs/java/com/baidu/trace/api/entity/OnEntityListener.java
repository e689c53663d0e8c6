/* Stand-in for the Baidu trace (Yingyan) SDK (not served): answers of entity queries. The stand-in answers an
 * entity-list query by reporting the latest position of each matching entity to onReceiveLocation. */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {

    public void onReceiveLocation(TraceLocation location) {
    }
}
