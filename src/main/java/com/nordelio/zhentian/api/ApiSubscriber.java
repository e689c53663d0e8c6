package com.nordelio.zhentian.api;

import rx.Subscriber;

/**
 * Subscriber of a Retrofit call that returns the {code, msg, data} envelope. Code "10000" hands data
 * to the callback's onSuccess; any other code hands code and msg to onFailure. A failed request
 * (no connection, bad reply) reaches onFailure with code "404" and the network error message.
 */
public class ApiSubscriber<T> extends Subscriber<ApiResponse<T>> {
    public static final String CODE_SUCCESS = "10000";
    public static final String CODE_NETWORK_ERROR = "404";
    public static final String MSG_NETWORK_ERROR = "网络异常，请检查网络情况！";

    private final ApiCallback<T> callback;

    public ApiSubscriber(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onStart();
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response == null) {
            callback.onFailure(CODE_NETWORK_ERROR, MSG_NETWORK_ERROR);
        } else if (CODE_SUCCESS.equals(response.getCode())) {
            callback.onSuccess(response.getData());
        } else {
            callback.onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        callback.onFailure(CODE_NETWORK_ERROR, MSG_NETWORK_ERROR);
    }

    @Override
    public void onCompleted() {
    }
}
