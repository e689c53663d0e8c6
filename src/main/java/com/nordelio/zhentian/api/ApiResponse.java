/*
 * Generic envelope for every server reply: a string code, a message and a typed data payload,
 * filled by Gson from the JSON keys of the same names.
 */
package com.nordelio.zhentian.api;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("code")
    private String code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
