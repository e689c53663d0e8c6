/* Stand-in for the Gprinter SDK (not served): result codes of the print service. The service's
 * int results are ERROR_CODE ordinals (callers do ERROR_CODE.values()[result]), SUCCESS is 0. */
package com.gprinter.command;

public class GpCom {

    public enum ERROR_CODE {
        SUCCESS,
        FAILED,
        INVALID_DEVICE_PARAMETERS,
        INVALID_BLUETOOTH_ADDRESS,
        DEVICE_ALREADY_OPEN,
        PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case INVALID_DEVICE_PARAMETERS:
                return "无效的参数";
            case INVALID_BLUETOOTH_ADDRESS:
                return "无效的蓝牙地址";
            case DEVICE_ALREADY_OPEN:
                return "端口已打开";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            case FAILED:
            default:
                return "失败";
        }
    }
}
