/*
 * Displays one supply-platform post loaded by id and lets the user browse its images, read and
 * page through comments, comment or reply, delete comments and delete the post. start() opens the
 * screen for a result with the id as an extra, and initData hands that id to a
 * SquareInfoPresenter, whose callback showSquareInformation binds the views and stores the post in
 * `information`. Comment and delete actions go through a separate SquarePresenter, whose callbacks
 * (onSquareUpdated, onCommentDeleted, onSquareDeleted) refresh the list and set an activity result
 * carrying the post. The post's selectComment field is the shared state that decides which comment
 * a reply or delete targets, so it must be set before a dialog opens.
 */
package com.nordelio.zhentian.activity.supplyplatform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.utils.DateUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity
import com.nordelio.zhentian.activity.maillist.FriendDetailsMainActivity
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation
import com.nordelio.zhentian.activity.supplyplatform.SquareContract.SquarePresenter
import com.nordelio.zhentian.activity.supplyplatform.SquareContract.SquareView
import com.nordelio.zhentian.activity.supplyplatform.SquareInfoContract.SquareInfoPresenter
import com.nordelio.zhentian.activity.supplyplatform.SquareInfoContract.SquareInfoView
import com.nordelio.zhentian.myutils.DialogUtils
import com.nordelio.zhentian.myutils.ToastUtils
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.myview.AutoLinkTextView
import com.nordelio.zhentian.myview.CircleRecyclerView
import com.nordelio.zhentian.myview.ScrollGridLayoutManager
import com.nordelio.zhentian.myview.commentlistview.CommentListView
import kotlinx.android.synthetic.main.activity_supply_detail.*
import java.util.ArrayList

/**
 * 农业供应详情
 */
class SupplyDetailActivity : BaseTitleActivity(), SquareInfoView, SquareView {
    /**
     * Post id read from the launching intent's "id" extra and passed unchanged to the loading
     * presenter.
     */
    private var itemId: String? = null
    private lateinit var presenter: SquareInfoPresenter
    /**
     * Stays null until showSquareInformation runs, so every click handler null-checks it before
     * acting.
     */
    private var information: SquareInformation? = null
    /**
     * Pixel sizes truncated to Int from the y120 and y20 dimensions when initData runs.
     */
    private var commentListHeight: Int = 0
    private var margin: Int = 0
    /**
     * Holds the open confirmation dialog so that both of its buttons can dismiss it.
     */
    private var dialog: com.flyco.dialog.widget.NormalDialog? = null
    private lateinit var commentPresenter: SquarePresenter
    /**
     * Replaced with a new instance on every showCommentDialog call; onSquareUpdated closes it
     * after a successful send.
     */
    private var commentDialog: DynamicCommentDialog? = null

    companion object {
        @JvmField
        val REQUEST_CODE = 120
        @JvmField
        val RESULT_DELETED = 121
        @JvmStatic
        fun start(context: Activity, id: String?) {
            val starter = Intent(context, SupplyDetailActivity::class.java)
            starter.putExtra("id", id)
            context.startActivityForResult(starter, REQUEST_CODE)
        }
    }

    override fun initData() {
        // getDimension returns a float pixel value, which toInt truncates.
        commentListHeight = resources.getDimension(R.dimen.y120).toInt()
        margin = resources.getDimension(R.dimen.y20).toInt()
        // Both presenters are created before loading starts, because the views they bind to can
        // call back into either one.
        commentPresenter = SquarePresenterImpl(this)
        itemId = intent.getStringExtra("id")
        presenter = SquareInfoPresenterImpl(this)
        presenter.loadInformation(itemId)
    }

    override fun initListener() {
        iv_comment.setOnClickListener {
            // Clears any earlier target so that this opens as a plain comment, not a reply, and
            // shows no "reply to" hint.
            information?.selectComment = null
            showCommentDialog(false)
        }
        tv_delete.setOnClickListener {
            information?.apply {
                showDeleteDynamicDialog(information!!)
            }
        }
        tv_province.setOnClickListener {
            // Both location labels open the platform list filtered by this post's province and
            // city ids.
            SupplyPlatformActivity.start(this, null, information?.province_id, information?.city_id, null)
        }
        tv_city.setOnClickListener {
            SupplyPlatformActivity.start(this, null, information?.province_id, information?.city_id, null)
        }
        tv_type.setOnClickListener {
            SupplyPlatformActivity.start(this, null, null, null, information?.class_id)
        }
        tv_show_more_comment.setOnClickListener {
            // Passes the number of comments already shown, so the request continues after the
            // loaded ones.
            presenter.loadComments(commentList.datas.size)
        }
        commentList.setOnItemClickListener(object : CommentListView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                information?.apply {
                    // Marks the tapped comment as the reply target before the dialog reads it for
                    // its hint.
                    selectComment = information!!.comments[position]
                    showCommentDialog(true)
                }
            }
        })
        commentList.setOnItemLongClickListener(object : CommentListView.OnItemLongClickListener {
            override fun onItemLongClick(position: Int) {
                information?.apply {
                    selectComment = information!!.comments[position];
                    val square_user_id = information!!.square_user_id
                    val userId = UserSession.getInstance().getUserId()
                    // The post's owner may delete any comment; anyone else may delete only a
                    // comment whose reply_user_id is their own id. For example, user "7" viewing
                    // user "3"'s post can delete only comments with reply_user_id "7".
                    if (!TextUtils.isEmpty(square_user_id) && square_user_id == userId) {
                        showDeleteCommentDialog(information!!)//删除评论
                    } else {
                        val reply_user_id = information!!.comments[position].reply_user_id
                        if (!TextUtils.isEmpty(reply_user_id) && reply_user_id == userId) {
                            showDeleteCommentDialog(information!!)//删除回复
                        }
                    }
                }
            }
        })
        commentList.setOnNameTextClickListener(object : CommentListView.OnNameTextClickListener {
            override fun onNameClick(name: String, userId: String) {
                // A tapped name opens the friend detail screen, passing the tapped user's id as
                // "f_id".
                val intent = Intent(this@SupplyDetailActivity, FriendDetailsMainActivity::class.java)
                intent.putExtra("frome", "NYCirleMainActivity")
                intent.putExtra("f_id", userId)
                startActivity(intent)
            }

        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supply_detail)
        baseHeadView.showTitle("动态详情")
                .showBackButton{
                    finish()
                }
    }

    /**
     * isReply is carried unchanged into sendComment; the hint switches to reply form only when
     * selectComment is set.
     */
    private fun showCommentDialog(isReply: Boolean) {
        commentDialog = DynamicCommentDialog()
        commentDialog?.setListener(object : DynamicCommentDialog.OnCommentSendListener {
            override fun onSend(content: String?) {
                if (presenter != null) {
                    // An empty input shows a toast and returns, so nothing is sent and the dialog
                    // stays open.
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(this@SupplyDetailActivity, "评论内容不能为空...", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Text is trimmed before sending, and the target comment comes from
                    // information.selectComment.
                    commentPresenter.sendComment(information, content?.trim(), isReply)//发送消息
                }
            }

        })
        if (information?.selectComment != null) {
            commentDialog?.setHint("回复 " + information?.selectComment?.reply_nick_name + "：")
        }

        commentDialog?.show(supportFragmentManager, DynamicCommentDialog::class.java.simpleName)
    }

    override fun onDestroy() {
        // Both presenters are released before the base class tears down the activity.
        presenter.destroy()
        commentPresenter.destroy()
        super.onDestroy()
    }

    override fun showEmpty() {
        baseEmptyView.showEmptyView()
    }

    override fun showError(info: String?) {
        ToastUtils.getInstance().show(this, info)
    }

    override fun showLoad() {
        baseLoadingView.showLoading()
    }

    override fun showLoadFinish() {
        baseLoadingView.hideLoading()
    }

    override fun showLoadMoreData(datas: MutableList<SquareInformation>?) {

    }

    override fun showNetError() {
        // The retry action only hides the network-error view.
        baseEmptyView.showNetWorkView {
            baseEmptyView.hideEmptyView()
        }
    }

    override fun showNoLoadMore() {

    }

    override fun showRefreshData(datas: MutableList<SquareInformation>?) {

    }

    /**
     * Views are bound before `information` is assigned, so the click handlers still see the old
     * value while binding runs. A null argument leaves the screen untouched and clears
     * `information`.
     */
    override fun showSquareInformation(informat: SquareInformation?) {
        informat?.apply {
            bindInformation(this)
            if (imgs == null || imgs!!.size == 0) {
                rv_circle_home_item.visibility = View.GONE
            } else {
                rv_circle_home_item.visibility = View.VISIBLE
                showImages(this)
            }
        }
        information = informat
    }

    /**
     * The post is returned to the caller with RESULT_DELETED, and the screen closes.
     */
    override fun onSquareDeleted(square_id: String?) {
        val intent = Intent()
        intent.putExtra("data", information)
        setResult(RESULT_DELETED, intent)
        finish()
    }

    /**
     * Loaded comments are appended to the post's list and the view re-renders in place. An empty
     * or null page hides the "more" button and shows a toast, so the list stays as it was.
     */
    override fun showComments(comments: List<SquareInformation.Comments>?) {
        if (information != null) {
            if (comments != null && comments.size > 0) {
                information!!.comments.addAll(comments)
                findViewById<CommentListView>(R.id.commentList).refreshItems()
            } else {
                tv_show_more_comment.visibility = View.GONE
                ToastUtil.showShort(this, "没有更多评论了")
            }
        }
    }

    override fun onSquareUpdated(square: SquareInformation?) {
        // Reveals the comment section, which bindInformation hides when the post starts with no
        // comments.
        if (layout_comment.visibility == View.GONE) {
            layout_comment.visibility = View.VISIBLE
        }
        findViewById<CommentListView>(R.id.commentList).visibility = View.VISIBLE
        // Rebinds the list to the post's comment list.
        findViewById<CommentListView>(R.id.commentList).datas = information?.comments
        if (commentDialog != null && commentDialog?.isVisible == true) {
            commentDialog?.dismiss()
        }
        val intent = Intent()
        intent.putExtra("data", information)
        // Sets RESULT_OK without finishing, so the caller gets the updated post when the user
        // leaves.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun showSquareList(list: MutableList<SquareInformation>?) {

    }

    override fun onCommentDeleted(information: SquareInformation?) {
        information?.apply {
            // This parameter shadows the field; the removal and the result both use the post that
            // the presenter passed back.
            val selectComment = information.selectComment
            //删除评论、
            for (i in 0 until information.comments.size) {
                val comment = information.comments[i]
                // Comments are matched by square_reply_id. The loop stops at the first match,
                // because removing an element shifts the rest and shrinks the list while the
                // loop's index range stays fixed. For example, with ids [a, b, c] and b selected,
                // index 1 is removed and [a, c] remains.
                if (comment.square_reply_id == selectComment?.square_reply_id) {//删除
                    information.comments.removeAt(i)
                    break
                }
            }
            //更新列表、
            findViewById<CommentListView>(R.id.commentList).refreshItems()
            // When the last comment is gone, the list view is hidden.
            if (findViewById<CommentListView>(R.id.commentList).datas.size == 0) {
                findViewById<CommentListView>(R.id.commentList).visibility = View.GONE
            }
            val intent = Intent()
            intent.putExtra("data", information)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun showImages(information: SquareInformation) {
        // The view's tag is set to the post, as the other bound views' tags are.
        findViewById<CircleRecyclerView>(R.id.rv_circle_home_item).tag = information
        // Nested scrolling is disabled here and scrolling is turned off on the layout manager, so
        // the grid sizes to its content inside the page's own scrolling.
        findViewById<CircleRecyclerView>(R.id.rv_circle_home_item).isNestedScrollingEnabled = false
        val adater = SquareImageAdapter(this, information.imgs, R.layout.item_circle_home_img2, R.layout.item_circle_home_img)
        // Every branch builds a three-column grid, whatever the number of images.
        val layoutManager = if (information.imgs.size == 1) {
            ScrollGridLayoutManager(this, 3)
        } else if (information.imgs.size == 2) {
            ScrollGridLayoutManager(this, 3)
        } else {
            ScrollGridLayoutManager(this, 3)
        }
        layoutManager.setScrollEnabled(false)
        findViewById<CircleRecyclerView>(R.id.rv_circle_home_item).layoutManager = layoutManager
        findViewById<CircleRecyclerView>(R.id.rv_circle_home_item).adapter = adater
        adater.setOnReItemOnClickListener { view, position ->
            val imgUris = ArrayList<Uri>()
            // URIs are built in the same order as imgs, so the clicked position opens the matching
            // image in the viewer.
            for (i in 0 until information.imgs.size) {
                val uri = information.imgs[i]
                imgUris.add(Uri.parse(uri.img_url))
            }
            CommonPhothViewActivity.start(this@SupplyDetailActivity, imgUris, position)

        }

    }

    /**
     * Fills the header, text, location, time, category, delete button and first page of comments
     * from the post. Empty text fields hide their view instead of showing a blank one.
     */
    private fun bindInformation(information: SquareInformation) {
        ImageHelper.loadImage(this, findViewById<ImageView>(R.id.img_head), information.head_img)//头像
        findViewById<TextView>(R.id.tv_name).text = information.nick_name
        val content = information.content //内容
        if (TextUtils.isEmpty(content)) {
            findViewById<AutoLinkTextView>(R.id.tv_content).visibility = View.GONE
        } else {
            findViewById<AutoLinkTextView>(R.id.tv_content).visibility = View.VISIBLE
            findViewById<AutoLinkTextView>(R.id.tv_content).text = content
        }
        findViewById<TextView>(R.id.tv_province).tag = information
        val province = information.province_name
        if (!TextUtils.isEmpty(province)) {
            findViewById<TextView>(R.id.tv_province).text = province
            findViewById<TextView>(R.id.tv_province).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_province).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_city).tag = information
        val city = information.city_name
        // Whether the city label is shown depends on province_name; its text comes from city_name.
        if (!TextUtils.isEmpty(province)) {
            findViewById<TextView>(R.id.tv_city).text = city
            findViewById<TextView>(R.id.tv_city).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_city).visibility = View.GONE
        }
        // create_time goes through DateUtil.showTimeAgo to produce a relative-time string.
        findViewById<TextView>(R.id.tv_tile).text = DateUtil.showTimeAgo(information.create_time) //日期
        // Any other id, including "8" and null, falls back to "#其他".
        val type = when (information.class_id) {
            "1" -> {
                "#我要卖货"
            }
            "2" -> {
                "#土地信息"
            }
            "3" -> {
                "#农药农资"
            }
            "4" -> {
                "#种植经验"
            }
            "5" -> {
                "#我要买货"
            }
            "6" -> {
                "#政策补贴"
            }
            "7" -> {
                "#杂谈趣闻"
            }
            else -> {
                "#其他"
            }
        }
        findViewById<TextView>(R.id.tv_type).tag = information
        findViewById<TextView>(R.id.tv_type).text = type
        //删除
        findViewById<TextView>(R.id.tv_delete).tag = information
        val currentUserId = UserSession.getInstance().getUserId()
        // The delete button is shown only when the post's square_user_id is non-empty and equals
        // the logged-in user's id.
        if (!TextUtils.isEmpty(information.square_user_id) && information.square_user_id == currentUserId) {
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        }
        //评论
        findViewById<ImageView>(R.id.iv_comment).tag = information
        val comments = information.comments
        if (comments != null && comments.size != 0) {
            findViewById<LinearLayout>(R.id.layout_comment).visibility = View.VISIBLE
            findViewById<CommentListView>(R.id.commentList).datas = comments
            // Twenty or more comments show the "more" button: with 20 it appears, with 19 it stays
            // as the layout set it.
            if (comments.size >= 20) {
                findViewById<TextView>(R.id.tv_show_more_comment).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.layout_comment).visibility = View.GONE
            findViewById<TextView>(R.id.tv_show_more_comment).visibility = View.GONE
        }
    }

    private fun showDeleteCommentDialog(information: SquareInformation) {
        // Confirming dismisses the dialog first, then asks the presenter to delete the comment
        // that selectComment marks. onCommentDeleted then removes it locally.
        dialog = DialogUtils.showFlycoDialog(this, null, getString(R.string.supply_delet_comment), getString(R.string.common_ok), getString(R.string.common_cancel), { dialog?.dismiss()
            commentPresenter.deleteComment(information) }, {
            dialog?.dismiss()
        })
    }

    private fun showDeleteDynamicDialog(information: SquareInformation) {
        // Confirming deletes the post by square_id. onSquareDeleted then returns RESULT_DELETED
        // and closes the screen.
        dialog = DialogUtils.showFlycoDialog(this, null, getString(R.string.supply_delet_dynamic), getString(R.string.common_ok), getString(R.string.common_cancel), {dialog?.dismiss()
            commentPresenter.deleteSquare(information.square_id) }, {
            dialog?.dismiss()
        })
    }
}
