/*
 * Receives a page of square entries, the result code of an action on one item, comment pages with
 * a page count, or an error.
 */
package com.nordelio.zhentian.activity.supplyplatform.callback;

import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.List;

public interface SquareListCallback {
    void onSquaresLoaded(List<SquareInformation> squareInformations, String page);

    void onSquareActionResult(int resultCode, String msg, int pos, int type, int loadType);

    void onError(int code, String message);

    void onCommentsPageLoaded(List<SquareInformation.Comments> comments, int pageCount);
}
