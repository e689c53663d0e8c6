/*
 * Single result callback carrying a numeric code and a message string.
 */
package com.nordelio.zhentian.activity.transparentsales.result;

/**
 * 请求结果回掉
 */
public interface ResultCallback {
    void onResult(int code, String result);
}
