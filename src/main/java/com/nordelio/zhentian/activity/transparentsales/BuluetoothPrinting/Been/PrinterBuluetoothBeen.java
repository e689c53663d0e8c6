/*
 * Value holder set once by the constructor and read through the getters. Status is a plain int, so
 * the list decides how each code is shown.
 */
package com.nordelio.zhentian.activity.transparentsales.BuluetoothPrinting.Been;

/**
 * A Bluetooth printer found by the search: device name, MAC address and bond state
 * (BluetoothDevice.BOND_NONE 10, BOND_BONDED 12; 1 is used by the list for "connected").
 */
public class PrinterBuluetoothBeen {
    String name;
    String address;
    int status;

    public PrinterBuluetoothBeen(String name, String address, int status) {
        this.name = name;
        this.address = address;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }
}
