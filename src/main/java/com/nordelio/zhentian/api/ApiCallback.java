package com.nordelio.zhentian.api;

/**
 * onStart is optional and does nothing by default. code is a String, as in ApiResponse.
 */
public abstract class ApiCallback<T> {
    public void onStart(){}
    public abstract void onSuccess(T t);
    public abstract void onFailure(String code, String msg);
}
