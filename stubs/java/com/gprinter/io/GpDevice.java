/* Stand-in for the Gprinter SDK (not served): the connection states that the print service puts
 * in its "action.connect.status" broadcast, under the extra GpPrintService.CONNECT_STATUS. */
package com.gprinter.io;

public class GpDevice {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_VALID_PRINTER = 2;
}
