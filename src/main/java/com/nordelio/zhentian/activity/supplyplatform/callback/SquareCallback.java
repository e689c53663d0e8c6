/*
 * Receives one loaded square entry, its comment list, or an error code and message.
 */
package com.nordelio.zhentian.activity.supplyplatform.callback;

import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.List;

public interface SquareCallback {
    void onSquareLoaded(SquareInformation squareInformation);

    void onCommentsLoaded(List<SquareInformation.Comments> comments);

    void onError(int code, String message);
}
