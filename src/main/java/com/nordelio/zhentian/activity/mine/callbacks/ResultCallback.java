/*
 * Receives the outcome of an operation as a numeric code and a message.
 */
package com.nordelio.zhentian.activity.mine.callbacks;

public interface ResultCallback {
    void onResult(int code, String msg);
}
