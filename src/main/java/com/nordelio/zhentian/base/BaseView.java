package com.nordelio.zhentian.base;

/**
 * Base of the screen callbacks: a request failed with the server's code and message.
 */
public interface BaseView {
    void onError(int code, String message);
}
