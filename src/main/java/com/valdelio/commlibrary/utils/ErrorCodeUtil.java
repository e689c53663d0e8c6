/*
 * Turns a failed request's code and message into one of two error displays on a BaseUiView, ending
 * its loading state first whenever the view is still there.
 */
package com.valdelio.commlibrary.utils;

import com.valdelio.commlibrary.BaseUiView;

/**
 * Shows a failed request on its screen.
 */
public class ErrorCodeUtil {

    /** Code of a request that did not reach the server or got no usable answer (as ApiSubscriber). */
    private static final String CODE_NETWORK_ERROR = "404";

    /**
     * Ends the loading state, then shows the network error page for a network failure and the
     * server's message for any other code. Nothing happens when the screen is gone (view null).
     */
    public static void handleErr(BaseUiView view, String code, String msg) {
        if (view == null) {
            return;
        }
        view.showLoadFinish();
        // Calling equals on the constant keeps a null code on the message branch instead of
        // throwing.
        if (CODE_NETWORK_ERROR.equals(code)) {
            view.showNetError();
        } else {
            view.showError(msg);
        }
    }
}
