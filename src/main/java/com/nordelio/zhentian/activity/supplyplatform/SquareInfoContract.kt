/*
 * Declares the contract for a square detail screen: the presenter loads the detail and its
 * comments and pushes the results back through the view callbacks.
 */
package com.nordelio.zhentian.activity.supplyplatform

import com.valdelio.commlibrary.BasePresenter
import com.valdelio.commlibrary.BaseUiView
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation

interface SquareInfoContract {
    interface SquareInfoView: BaseUiView {
        fun showSquareInformation(information: SquareInformation?)
        fun showComments(comments: List<SquareInformation.Comments>?)
    }

    interface SquareInfoPresenter: BasePresenter {
        fun loadInformation(squareId: String?)
        fun loadComments(start: Int)
    }
}
