/*
 * Presenter that builds request maps carrying the session's user id and token, asks
 * InformationSource for a square's detail or a page of its comments, and passes the loading state
 * and results to the attached view. loadInformation stores the square id that loadComments later
 * sends, so it has to run first; otherwise comments are requested with an empty square_id. destroy
 * releases the model and drops the view, so callbacks that arrive later skip their view calls
 * through the safe calls.
 */
package com.nordelio.zhentian.activity.supplyplatform

import com.valdelio.commlibrary.utils.ErrorCodeUtil
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.network.InformationSource
import com.nordelio.zhentian.network.SquareRepositoryImpl
import java.util.HashMap

class SquareInfoPresenterImpl: SquareInfoContract.SquareInfoPresenter {

    private lateinit var model: InformationSource
    private var view: SquareInfoContract.SquareInfoView? = null

    // Set by loadInformation and reused when paging comments
    private var squareId: String? = null

    constructor()

    constructor(view: SquareInfoContract.SquareInfoView?) {
        this.view = view
        model = SquareRepositoryImpl()
    }

    override fun loadComments(start: Int) {
        val map = HashMap<String, String>()
        map.put("user_id", UserSession.getInstance().userId)
        map.put("login_code", UserSession.getInstance().token)
        // A null id is sent as an empty string because the map's type holds only non-null values.
        map.put("square_id", squareId ?: "")
        // The offset is sent as text, so 20 becomes "20".
        map.put("start", start.toString())

        view?.showLoad()
        // Either outcome ends the loading indicator before the comments or the error message are
        // shown.
        model.getCommentList(map, object : ApiCallback<MutableList<SquareInformation.Comments>>{
            override fun onFailure(code: String?, message: String?) {
                view?.showLoadFinish()
                view?.showError(message)
            }

            override fun onSuccess(information: MutableList<SquareInformation.Comments>?) {
                view?.showLoadFinish()
                view?.showComments(information)
            }

        })
    }

    override fun loadInformation(squareId: String?) {
        this.squareId = squareId
        val map = HashMap<String, String>()
        map.put("user_id", UserSession.getInstance().userId)
        map.put("login_code", UserSession.getInstance().token)
        map.put("square_id", squareId ?: "")

        view?.showLoad()
        model.getSquareDetail(map, object : ApiCallback<SquareInformation?>{
            override fun onFailure(code: String?, message: String?) {
                ErrorCodeUtil.handleErr(view, code, message)
            }

            override fun onSuccess(information: SquareInformation?) {
                view?.showLoadFinish()
                view?.showSquareInformation(information)
            }
        })
    }

    override fun destroy() {
        model.destroy()
        view = null
    }

}
