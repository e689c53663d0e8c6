/* Stand-in for the Baidu trace (Yingyan) SDK (not served): transport used to reach the trace server. */
package com.baidu.trace.model;

public enum ProtocolType {
    HTTP
}
