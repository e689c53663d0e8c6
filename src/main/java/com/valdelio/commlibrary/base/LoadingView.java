/*
 * Wraps the overlay shown while a screen waits for data, turning it on and off.
 */
package com.valdelio.commlibrary.base;

import android.view.View;

/**
 * The loading indicator laid over a screen's content (layout commlib_loading_view).
 */
public class LoadingView {

    private final View loadingView;

    public LoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // Raised to the last child so it draws over the content and over an empty page shown
        // earlier.
        loadingView.bringToFront();
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
