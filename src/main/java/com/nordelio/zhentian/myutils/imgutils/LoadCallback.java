/*
 * Result callback: onComplete on success, onFailure with an exception and a string.
 */
package com.nordelio.zhentian.myutils.imgutils;

public interface LoadCallback {
    void onComplete();
    void onFailure(Exception exception, String s);
}
