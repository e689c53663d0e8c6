/*
 * Turns actions from the square list screen into repository calls and reports the results to the
 * view. Each request shows a loading state, then its callback hides it and either shows the error
 * or passes the result to a view method. loadSquareList stores the query map. loadMoreData and
 * refreshData then page through it by rewriting its "start" entry in steps of 20. destroy clears
 * the view, and the callbacks check for a null view before using it.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import com.valdelio.commlibrary.utils.ErrorCodeUtil;
import com.valdelio.commlibrary.utils.LogUtil;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.network.InformationSource;
import com.nordelio.zhentian.network.SquareRepositoryImpl;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SquarePresenterImpl implements SquareContract.SquarePresenter {

    private InformationSource repository;
    private SquareContract.SquareView view;
    /**
     * Holds the same map object the caller passed to loadSquareList. Paging changes its "start"
     * entry in place, so loadSquareList must run before loadMoreData or refreshData.
     */
    private HashMap<String, String> searchParams;

    public SquarePresenterImpl(SquareContract.SquareView view) {
        this.view = view;
        repository = new SquareRepositoryImpl();
    }

    @Override
    public void deleteComment(final SquareInformation squareInformation) {
        view.showLoad();
        String login_user_id = UserSession.getInstance().getUserId();
        // The comment to delete is the one handleCommentLongClick stored as the selected comment.
        // Its reply id is sent through cancelFavorite.
        repository.cancelFavorite(login_user_id, squareInformation.getSelectComment().getSquare_reply_id(), new ApiCallback<Object>() {

            @Override
            public void onFailure(String errCode, String msg) {
                if (view != null) {
                    view.showLoadFinish();
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (view != null) {

                    view.showLoadFinish();
                    view.onCommentDeleted(squareInformation);
                }
            }
        });
    }

    //发送评论
    @Override
    public void sendComment(final SquareInformation squareInformation, String comment, boolean toComment) {

        view.showLoad();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSession.getInstance().getUserId());
        map.put("login_code", UserSession.getInstance().getToken());
        map.put("content", comment);
        map.put("square_id", squareInformation.getSquare_id());
        // With no selected comment the new comment is sent with comment_id "0". Otherwise it is
        // sent as a reply to that comment's reply id.
        map.put("comment_id", squareInformation.getSelectComment() == null ? "0" : squareInformation.getSelectComment().getSquare_reply_id());
        repository.addComment(map, new ApiCallback<SquareInformation.Comments>() {
            @Override
            public void onFailure(String errCode, String msg) {
                if (view != null) {
                    view.showLoadFinish();
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(SquareInformation.Comments comments) {
                if (view != null) {

                    view.showLoadFinish();
                    // The returned comment is added to the end of the post's existing list, or to
                    // a new list if it had none. The view is then told the post changed.
                    List<SquareInformation.Comments> list = squareInformation.getComments() == null ? new ArrayList<SquareInformation.Comments>() : squareInformation.getComments();
                    list.add(comments);
                    squareInformation.setComments(list);
                    view.onSquareUpdated(squareInformation);
                }

            }
        });
    }

    @Override
    public void deleteSquare(final String squareId) {
        view.showLoad();
        String loginUserId = UserSession.getInstance().getUserId();
        // The post id is sent through addFavorite, and on success the view removes the post by
        // that id.
        repository.addFavorite(loginUserId, squareId, new ApiCallback<Object>() {
            @Override
            public void onFailure(String errCode, String msg) {
                if (view != null) {
                    view.showLoadFinish();
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (view != null) {

                    view.showLoadFinish();
                    view.onSquareDeleted(squareId);
                }
            }
        });
    }

    @Override
    public void loadSquareList(HashMap<String, String> params) {
        this.searchParams = params;
        view.showLoad();
        repository.getSquareList(params, new ApiCallback<List<SquareInformation>>() {
            @Override
            public void onFailure(String errCode, String msg) {
                // List-load errors go to the shared error-code handler, which is passed the view
                // as it stands.
                ErrorCodeUtil.handleErr(view, errCode, msg);
            }

            @Override
            public void onSuccess(List<SquareInformation> list) {
                if (view != null) {

                    view.showLoadFinish();
                    // A null or empty result shows the empty state instead of the list.
                    if (list != null && list.size() > 0) {
                        view.showSquareList(list);
                    } else {
                        view.showEmpty();
                    }
                }
            }

        });
    }

    @Override
    public void destroy() {
        view = null;
        repository.destroy();
    }

    @Override
    public void loadMoreData() {
        // The next page starts 20 past the current offset. If "start" is "0", the request uses
        // "20".
        final int start = StringUtil.toInt(searchParams.get("start"));
        final int start2 = 20 + start;
        LogUtil.i("loadMoreData  :  " + start2);
        searchParams.put("start", start2 + "");
        repository.getSquareList(searchParams, new ApiCallback<List<SquareInformation>>() {
            @Override
            public void onFailure(String errCode, String msg) {
                if (view != null) {
                    // On failure the offset is put back to its earlier value, so a retry asks for
                    // the same page again.
                    searchParams.put("start", (start2 - 20) + "");
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(List<SquareInformation> list) {
                if (view != null) {

                    if (list != null && list.size() > 0) {
                        view.showLoadMoreData(list);
                    } else {
                        // An empty or null page tells the view there is nothing more to load.
                        view.showNoLoadMore();
                    }
                }
            }
        });

    }

    @Override
    public void refreshData() {

        // Resets paging to the first page in the shared map, so later load-more calls count on
        // from 0.
        searchParams.put("start", "0");
        repository.getSquareList(searchParams, new ApiCallback<List<SquareInformation>>() {
                    @Override
                    public void onFailure(String errCode, String msg) {
                        if (view != null) {
                            // Failures and empty results both reach the view as a null refresh
                            // list.
                            view.showRefreshData(null);
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(List<SquareInformation> list) {
                        if (view != null) {

                            if (list != null && list.size() > 0) {
                                view.showRefreshData(list);
                            } else {
                                view.showRefreshData(null);
                            }
                        }
                    }

                });
    }
}
