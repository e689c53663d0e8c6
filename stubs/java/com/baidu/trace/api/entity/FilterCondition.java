/* Stand-in for the Baidu trace (Yingyan) SDK (not served): which entities an entity-list query returns. */
package com.baidu.trace.api.entity;

import java.util.List;
import java.util.Map;

public class FilterCondition {

    private List<String> entityNames;
    private long activeTime;
    private Map<String, String> columns;

    /** Only these entities; null or empty means all. */
    public void setEntityNames(List<String> entityNames) {
        this.entityNames = entityNames;
    }

    /** Only entities with a point at or after this time (epoch seconds); 0 means all. */
    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    /** Only entities whose custom columns hold all these values. */
    public void setColumns(Map<String, String> columns) {
        this.columns = columns;
    }

    public List<String> getEntityNames() {
        return entityNames;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public Map<String, String> getColumns() {
        return columns;
    }
}
