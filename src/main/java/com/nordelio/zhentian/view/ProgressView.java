/*
 * Called around a request: showLoading2 first, hideLoading2 when it ends.
 */
package com.nordelio.zhentian.view;

/**
 * A screen that shows a blocking progress indicator while a request runs.
 */
public interface ProgressView {
    void showLoading2();

    void hideLoading2();
}
