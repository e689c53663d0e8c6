/*
 * Wraps the overlay shown in place of content, setting its text and an optional tap action. Every
 * show path funnels into one method that sets text and listener, makes the page visible and raises
 * it above its siblings.
 */
package com.valdelio.commlibrary.base;

import android.view.View;
import android.widget.TextView;

import com.nordelio.zhentian.R;

/**
 * The page laid over a screen's content when there is nothing to show (layout commlib_empty_view):
 * "no data", "no content", or a network error that retries on a tap.
 */
public class EmptyView {

    /**
     * The overlay root; it holds the click listener and visibility, while emptyText only holds the
     * message.
     */
    private final View emptyView;
    private final TextView emptyText;

    public EmptyView(View emptyView) {
        this.emptyView = emptyView;
        this.emptyText = (TextView) emptyView.findViewById(R.id.commlib_empty_text);
    }

    public void showEmptyView() {
        show(R.string.commlib_empty, null);
    }

    public void showEmptyContent() {
        show(R.string.commlib_empty_content, null);
    }

    /** The empty page with this text. */
    public void showEmptyView(String text) {
        show(text, null);
    }

    /**
     * Shows the network error text; a tap on the page calls the listener (which usually hides this
     * view and loads again).
     */
    public void showNetWorkView(View.OnClickListener retryListener) {
        show(R.string.commlib_network_error, retryListener);
    }

    /**
     * The old retry listener is dropped so a later plain empty page does not retry on a tap.
     */
    public void hideEmptyView() {
        emptyView.setOnClickListener(null);
        emptyView.setVisibility(View.GONE);
    }

    private void show(int textId, View.OnClickListener listener) {
        // Resolves the resource id through the view's own resources and then takes the string
        // path.
        show(emptyView.getResources().getString(textId), listener);
    }

    private void show(String text, View.OnClickListener listener) {
        emptyText.setText(text);
        emptyView.setOnClickListener(listener);
        // setOnClickListener(null) leaves it clickable, which keeps touches off the content below.
        emptyView.setClickable(true);
        emptyView.setVisibility(View.VISIBLE);
        // bringToFront makes it the last child of its parent, so it draws over the loading view
        // even if that was raised earlier.
        emptyView.bringToFront();
    }
}
