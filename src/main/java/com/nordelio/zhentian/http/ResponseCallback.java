package com.nordelio.zhentian.http;

/**
 * Receives one string result: the JSON reply of an api2.ApiClient request (or a picked date from the
 * report fragments). Callers deliver through {@link #onResult(String)}; an implementer overrides
 * whichever one of onResult, onResponse, onSuccess or onFinish it likes, and the defaults pass the
 * value down that chain to it.
 */
public abstract class ResponseCallback {

    public void onResult(String result) {
        onResponse(result);
    }

    public void onResponse(String response) {
        onSuccess(response);
    }

    public void onSuccess(String response) {
        onFinish(response);
    }

    public void onFinish(String result) {
    }
}
