/*
 * Shows historical produce prices for one market. It is started with a market id and fetches a
 * product list for the current user. The list is split into a four-column grid of bought products
 * and an expandable list of not-bought products, both placed in a header above the expandable
 * list. bindData and initListener use the lateinit views and adapters that initView creates, so
 * initView must run before them. A payment-success event reloads the data and sets RESULT_OK.
 */
package com.nordelio.zhentian.activity.everyday

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout

import com.flyco.dialog.listener.OnBtnClickL
import com.flyco.dialog.widget.NormalDialog
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.utils.EventBusUtil
import com.valdelio.commlibrary.utils.LogUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity
import com.nordelio.zhentian.adapter.HistoryBuyAdapter
import com.nordelio.zhentian.adapter.HistoryExpandableAdapter
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.api.ApiSubscriber
import com.nordelio.zhentian.api.service.MainApiProvider
import com.nordelio.zhentian.been.GreensBreedBean
import com.nordelio.zhentian.been.event.Event
import com.nordelio.zhentian.myutils.DialogUtils
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.util.SubscriptionManager

import kotlinx.android.synthetic.main.activity_history_list.*

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 历史菜价列表
 */
class HistoryListActivity : BaseTitleActivity() {
    companion object Launcher{
        /**
         * Puts the market id under the "marketId" key, which initData reads back. A null id is
         * allowed; requestData then sends an empty market_id.
         */
        @JvmStatic
        fun start(context: Context, market_id:String?){
            var intent = Intent(context, HistoryListActivity::class.java);
            intent.putExtra("marketId", market_id)
            context.startActivity(intent)
        }
    }

    private lateinit var imgHead: ImageView
    private lateinit var rvBuyBreen: RecyclerView
    private lateinit var noBuyAdapter: HistoryExpandableAdapter
    private lateinit var buyAdapter: HistoryBuyAdapter
    private lateinit var layoutBuy: View
    private lateinit var layoutNoBuy: View
    /**
     * The dialog is kept in a field so that both button handlers can dismiss it.
     */
    private var dialog: NormalDialog? = null
    private var marketId: String? = null
    /**
     * Set by a child click in the not-bought list just before showBuyDialog, so the buy button
     * orders the product tapped last.
     */
    private var productId = ""
    override fun initData() {
        marketId = intent.getStringExtra("marketId")
        baseLoadingView.showLoading()
        // A null body on success shows the empty view. A failure only hides the loading view and
        // shows the server message.
        requestData(object : ApiCallback<GreensBreedBean> {
            override fun onSuccess(GreensBreedBean: GreensBreedBean?) {
                baseLoadingView?.hideLoading()
                if (GreensBreedBean != null) {
                    bindData(GreensBreedBean)
                } else {
                    baseEmptyView.showEmptyContent()
                }

            }

            override fun onFailure(code: String?, message: String?) {
                baseLoadingView?.hideLoading()
                ToastUtil.showShort(this@HistoryListActivity, message)
            }

        })
    }

    /**
     * Each section is hidden when its list is null or empty. The bought label and its grid hide
     * together. When the not-bought list is empty, only its layout hides and the expandable
     * adapter keeps whatever groups it already had.
     */
    private fun bindData(GreensBreedBean: GreensBreedBean) {
        ImageHelper.loadImage(this, imgHead, GreensBreedBean.banner_url)
        var have_buy = GreensBreedBean.have_buy
        if (have_buy == null || have_buy.size == 0) {
            layoutBuy.visibility = View.GONE
            rvBuyBreen.visibility = View.GONE
        } else {
            buyAdapter.notifyChangeData(have_buy);
            layoutBuy.visibility = View.VISIBLE
            rvBuyBreen.visibility = View.VISIBLE
        }
        var not_buy = GreensBreedBean.not_buy
        if (not_buy == null || not_buy.size == 0) {
            layoutNoBuy.visibility = View.GONE
        } else {
            layoutNoBuy.visibility = View.VISIBLE
            noBuyAdapter.notifyDataSetChanged(not_buy)
        }
        //让头部图片获得焦点
        imgHead.setFocusableInTouchMode(true)
        imgHead.requestFocus()
    }

    /**
     * Parameters come from the current user session. The request runs on the IO scheduler and
     * delivers on the main thread, so callbacks can touch views. The subscription is registered
     * under this activity, so unsubscribeAll in onDestroy cancels a request still in flight.
     */
    private fun requestData(callback: ApiCallback<GreensBreedBean>) {
        val data = HashMap<String, String>();
        data.put("user_id", UserSession.getInstance().userId)
        data.put("login_code", UserSession.getInstance().token)
        data.put("market_id", marketId ?: "")
        val subscription = MainApiProvider.getMainApi().getYearProductList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(callback))
        SubscriptionManager.getInstance().addSubscription(this, subscription)
    }


    override fun initListener() {
        buyAdapter.setOnReItemOnClickListener { view, position ->
            var productDataBean = buyAdapter.getList().get(position) as GreensBreedBean.BreedBean.ProductDataBean;
            HistoryInfoActivity.start(this@HistoryListActivity, marketId, productDataBean.product_id)
        }
        noBuyAdapter.childListener = object : HistoryExpandableAdapter.onExpandableChildListener {
            override fun onExpandableChildClick(bean: GreensBreedBean.BreedBean.ProductDataBean) {
                productId = bean.product_id;
                showBuyDialog();
            }
        }
        // Image loading pauses on a fling and resumes at idle. A touch scroll changes nothing, so
        // requests paused by a fling stay paused until the list settles.
        expandable_lv.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //当不滚动时
                    ImageHelper.resumeRequests(this@HistoryListActivity);
                    LogUtil.i("resumeRequests  ");
                }
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    //当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                    LogUtil.i("pauseRequests  ");
                    ImageHelper.pauseRequests(this@HistoryListActivity);
                }
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
            }
        })
    }

    override fun initView() {
        baseHeadView.showTitle("历史菜价查询").showBackButton(View.OnClickListener { finish() })
        val headerView = View.inflate(this, R.layout.header_history_list, null);
        imgHead = headerView.findViewById(R.id.img_head)
        rvBuyBreen = headerView.findViewById(R.id.rv_buy_breen)
        layoutBuy = headerView.findViewById(R.id.layout_buy)
        layoutNoBuy = headerView.findViewById(R.id.layout_no_buy)

        // The banner height comes from WindowUtil for a 21 by 9 ratio. The cast fails unless the
        // image's parent in the header layout is a LinearLayout.
        var scaleHeight = WindowUtil.getScaleHeight(21f, 9f, this)
        (imgHead.layoutParams as LinearLayout.LayoutParams).height = scaleHeight.toInt()

        noBuyAdapter = HistoryExpandableAdapter(this)
        // The adapter gets an empty group list before it is attached, so the list can draw before
        // any data arrives.
        noBuyAdapter.groups = ArrayList();
        expandable_lv.setGroupIndicator(null);
        // The header is added before setAdapter, because older Android versions reject headers
        // added to a ListView after its adapter is set.
        expandable_lv.addHeaderView(headerView);
        expandable_lv.setAdapter(noBuyAdapter)

        buyAdapter = HistoryBuyAdapter(this, ArrayList())
        // Nested scrolling is off so the grid inside the list header does not scroll on its own,
        // apart from the outer list.
        rvBuyBreen.layoutManager = GridLayoutManager(this, 4)
        rvBuyBreen.adapter = buyAdapter
        rvBuyBreen.setNestedScrollingEnabled(false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_list)
        // Registration here pairs with unregistering in onDestroy, so events arrive only while the
        // activity exists.
        EventBusUtil.register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this);
        SubscriptionManager.getInstance().unsubscribeAll(this);
    }

    /**
     * 购买成功刷新界面
     */
    @Subscribe
    fun onEvent(event: Event.EventPayBean) {
        // Unlike initData, a null body on this refresh leaves the current screen as it is.
        if (event.result === Event.PAY_SUCCESS) {
            baseLoadingView.showLoading()
            requestData(object : ApiCallback<GreensBreedBean> {
                override fun onSuccess(GreensBreedBean: GreensBreedBean?) {
                    baseLoadingView?.hideLoading()
                   if (GreensBreedBean != null) {
                        bindData(GreensBreedBean)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    baseLoadingView?.hideLoading()
                    ToastUtil.showShort(this@HistoryListActivity, message)
                }

            })
            // The OK result is set at once, before the reload finishes, so the caller sees it even
            // if the refresh fails.
            setResult(Activity.RESULT_OK);
        }
    }

    private fun showBuyDialog() {
        dialog = DialogUtils.showFlycoDialog(this, "",
                getString(R.string.history_list_buy_content),
                getString(R.string.prices_list_buy),
                getString(R.string.common_cancel),
                object : OnBtnClickL {
                    override fun onBtnClick() {  //点成功
                        dialog?.dismiss()
                        // Passes the market id and the last-tapped productId to the order screen.
                        SubmitOrderActivity.launchWaresOrder(this@HistoryListActivity, "4", "2", marketId, productId)
                    }
                },
                object : OnBtnClickL {
                    override fun onBtnClick() {
                        dialog?.dismiss()
                    }
                });
    }
}
