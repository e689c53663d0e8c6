/* Stand-in for the Baidu trace (Yingyan) SDK (not served): a trace service entity to track: service id, entity
 * (device) name and whether object storage is wanted (unused by the stand-in). */
package com.baidu.trace;

public class Trace {

    private final long serviceId;
    private final String entityName;
    private final boolean isNeedObjectStorage;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.isNeedObjectStorage = isNeedObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
