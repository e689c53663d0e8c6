/*
 * Callback for an API call: optional start, then success or failure.
 */
package com.nordelio.zhentian.api;

public interface ApiCallback<T> {
    default void onStart(){}
    void onSuccess(T t);
    void onFailure(String code, String msg);
}
