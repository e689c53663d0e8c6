/* Stand-in for the Hyphenate chat SDK (not served): connection state listener of EMClient. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** @param errorCode an EMError code, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE */
    void onDisconnected(int errorCode);
}
