/*
 * Declares the presenter and view contract for the square post list. The presenter takes list
 * loads, comment sends and post or comment deletions, and the view gets the list and the changes
 * to single posts. Paging, refresh, teardown and the loading and error display come from the
 * shared base interfaces both extend.
 */
package com.nordelio.zhentian.activity.supplyplatform;

import com.valdelio.commlibrary.BaseListPresenter;
import com.valdelio.commlibrary.BaseListUiView;
import com.valdelio.commlibrary.BasePresenter;
import com.valdelio.commlibrary.BaseUiView;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;

import java.util.HashMap;
import java.util.List;

public interface SquareContract {
    interface SquarePresenter extends BaseListPresenter, BasePresenter {
        //加载论坛列表数据
        void loadSquareList(HashMap<String, String> map);

        //发送评论
        void sendComment(SquareInformation squareInformation, String comment,boolean toComment);

        //删除帖子
        void deleteSquare(String squareId);

        //删除评论
        void deleteComment(SquareInformation squareInformation);
    }

    interface SquareView extends BaseListUiView<SquareInformation>, BaseUiView {
        //显示帖子列表
        void showSquareList(List<SquareInformation> list);


        //删除帖子
        void onSquareDeleted(String squareId);

        //发送评论
        void onSquareUpdated(SquareInformation squareInformation);

        //删除评论
        void onCommentDeleted(SquareInformation squareInformation);
    }

}
