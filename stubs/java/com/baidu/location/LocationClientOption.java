/* Stand-in for the Baidu Location SDK (not served): what a LocationClient should report. */
package com.baidu.location;

/**
 * Only the address choice exists here; the SDK's option has many more settings.
 */
public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
