/*
 * Shows one market's daily price list, with a header, an optional index chart and a prize marquee
 * footer. initData works out three date codes and makes the first request through the presenter.
 * showPricesList receives each response and shows either the paid header or the free header,
 * depending on is_buy. It then rebuilds the list and the footer, and keeps the response in
 * mPriceResponseData for later clicks. Tab changes, swipe refresh, network retry and
 * payment-success events all reload through currentSelectDate. The marquee starts and stops with
 * onStart and onStop.
 */
package com.nordelio.zhentian.activity.everyday

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.gongwen.marqueen.MarqueeView
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.recyclerview.DividerItemDecoration
import com.valdelio.commlibrary.recyclerview.RecyclerView
import com.valdelio.commlibrary.utils.DateUtil
import com.valdelio.commlibrary.utils.EventBusUtil
import com.valdelio.commlibrary.utils.StringUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.RefreshStyle
import com.nordelio.zhentian.ResStyles
import com.nordelio.zhentian.activity.common.CommonWebViewActivity
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity
import com.nordelio.zhentian.adapter.PricesListAdapter
import com.nordelio.zhentian.been.PricesListBean
import com.nordelio.zhentian.been.PricesListPrizeBean
import com.nordelio.zhentian.been.event.Event
import com.nordelio.zhentian.myutils.ChartUtils
import com.nordelio.zhentian.myutils.DialogUtils
import com.nordelio.zhentian.myutils.SizeUtil
import com.nordelio.zhentian.myview.MyLineChart

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

/**
 *	每日价格表
 */
class PricesListActivity : BaseTitleActivity(), View.OnClickListener, OnTabSelectListener, PricesListContract.PricesListView {

    /**
     * Stores the index so the next header bind restores the same tab, then reloads that tab's
     * date. Index 0 is two days ago, 1 is yesterday and 2 is today, matching the label order
     * passed to setTabData. The marquee stops here because setupRollMarquee restarts it when the
     * new response arrives. Any other index is still stored but triggers no load.
     */
    override fun onTabSelect(tabIndex: Int) {
        selectedTab = tabIndex
        marqueeView?.stopFlipping()
        when (tabIndex) {
            0 -> {
                // 前天模式，点击前天文本
                currentSelectDate = dateCodeTwoDaysAgo
                presenter.loadPrices(mId, currentSelectDate)
            }
            1 -> {
                // 昨天模式，点击昨天文本
                currentSelectDate = dateCodeYesterday
                presenter.loadPrices(mId, currentSelectDate)
            }
            2 -> {
                // 今日模式，点击今天文本
                currentSelectDate = dateCodeToday
                presenter.loadPrices(mId, currentSelectDate)
            }
            else -> {
            }
        }
    }

    /**
     * Tapping the tab that is already selected does nothing, so it does not reload.
     */
    override fun onTabReselect(position: Int) {

    }

    /**
     * Set only in bindPayHeader, so it stays null until a paid-mode response has been bound.
     */
    private var lineChart: LineChart? = null//曲线图
    /**
     * Rebuilt in setupIndexChart, where the x position i holds index_data[i].index_date and the
     * x-axis formatter reads it back by position.
     */
    private var xLabels: MutableList<String>? = null   // 记录x轴下标对应的日期

    private var priceAdapter: PricesListAdapter? = null

    // 头部区域
    private var headLayout: View? = null
    /**
     * These two header variants sit inside headLayout, and showPricesList makes exactly one of
     * them visible for each non-null response.
     */
    private var layoutHeaderPay: View? = null
    private var layoutHeaderFree: View? = null
    /** 头部视图 */
    private var imgHeader: ImageView? = null
    /**
     * This field and the view fields up to imgBuyDesc are looked up again by bindPayHeader or
     * bindFreeHeader, so they point into whichever header was bound last.
     */
    private var tab_layout: SegmentTabLayout? = null
    private var tvToday: TextView? = null // 当前价格日期
    private var ivIcon: ImageView? = null
    private var tvMName: TextView? = null
    private var tvEndtime: TextView? = null
    private var tvWeather: TextView? = null
    private var tvTemperature: TextView? = null
    private var tvVaporWater: TextView? = null
    private var btnRenew: TextView? = null
    private var marqueeView: MarqueeView<LinearLayout, PricesListPrizeBean>? = null//跑马灯
    private var tv_index_title: TextView? = null//卖菜指数标题
    private var tv_index_data: TextView? = null//卖菜指数
    private var tv_rose: TextView? = null//上涨点数
    private var tv_rose_percent: TextView? = null//上涨百分比
    private var layout_index: View? = null
    private var imgBuyDesc: ImageView? = null

    // 未全部-未续费头部
    private var tvFreeMName: TextView? = null

    /**
     * Comes from the "marketId" extra and may be null, and is passed unchanged to every loadPrices
     * call.
     */
    private var mId: String? = null // marketId
    /**
     * Holds the last non-null response; the click handlers read is_buy, market_id and URLs from it
     * through safe calls, so before the first response they pass null along.
     */
    private var mPriceResponseData: PricesListBean? = null

    /** 选中日期，默认为当天 */
    private var currentSelectDate = ""

    /** 前天日期 */
    private var dateNameTwoDaysAgo = ""

    /** 昨天日期 */
    private var dateNameYesterday = ""

    /** 前天日期  (格式：yyyyMMdd)   */
    private var dateCodeTwoDaysAgo = ""

    /** 昨天日期 (格式：yyyyMMdd)   */
    private var dateCodeYesterday = ""

    /** 今天日期 (格式：yyyyMMdd)  */
    private var dateCodeToday = ""

    /** 初始日期为今天   */
    private var selectedTab = 2

    /** 刷新控件 */
    private var swipeLayout: SwipeRefreshLayout? = null

    /**
     * Created in initData, so every handler that reloads, and onDestroy, depends on initData
     * having run first.
     */
    private lateinit var presenter: PricesListContract.PricesListPresenter

    /**
     * Launches with request code 0; onEvent sets RESULT_OK after a successful payment, so the
     * caller can tell when a purchase happened here.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Activity, marketId: String?) {
            val intent = Intent(context, PricesListActivity::class.java)
            intent.putExtra("marketId", marketId)
            context.startActivityForResult(intent, 0)
        }
    }

    /**
     * The header stays GONE until showPricesList gets a non-null body.
     */
    override fun initView() {
        baseHeadView.showTitle("每日菜价查询")
                .showBackButton { finish() }

        swipeLayout = findViewById(ResStyles.ViewIds.swipeLayout)
        // Spreads the colour array into the vararg parameter; the !! requires that the layout
        // contains the swipe view.
        swipeLayout!!.setColorScheme(*RefreshStyle.refreshColors)

        marqueeView = findViewById(R.id.marqueeView)

        //初始化头部
        headLayout = findViewById(R.id.layout_header)
        layoutHeaderPay = headLayout?.findViewById(R.id.layout_header_pay)
        layoutHeaderFree = headLayout?.findViewById(R.id.layout_header_free)
        headLayout?.visibility = View.GONE

    }

    /**
     * Tab labels use the "MM月dd" form, while requests use yyyyMMdd codes taken with the same -2
     * and -1 day offsets, so each tab's label and code describe the same day.
     */
    override fun initData() {
        val intent = intent
        mId = intent.getStringExtra("marketId")

        dateNameTwoDaysAgo = DateUtil.getCurTimeAddND(-2, "MM月dd")
        dateNameYesterday = DateUtil.getCurTimeAddND(-1, "MM月dd")

        dateCodeTwoDaysAgo = DateUtil.getCurTimeAddND(-2, "yyyyMMdd")
        dateCodeYesterday = DateUtil.getCurTimeAddND(-1, "yyyyMMdd")
        dateCodeToday = DateUtil.getCurTime("yyyyMMdd")
        currentSelectDate = dateCodeToday

        presenter = DailyPricePresenter(this)
        // The first request passes an empty date rather than currentSelectDate; every later reload
        // passes currentSelectDate.
        presenter.loadPrices(mId, "")
    }

    /**
     * The two footer buttons and the marquee open web pages from URLs in the last response's
     * extra_roll. Any marquee item opens the same lottery_url, whatever its position.
     */
    override fun initListener() {

        findViewById<TextView>(ResStyles.ViewIds.btn_cai_list)?.setOnClickListener(this)
        findViewById<TextView>(ResStyles.ViewIds.btn_change_list)?.setOnClickListener(this)

        marqueeView?.setOnItemClickListener(object : com.gongwen.marqueen.util.OnItemClickListener<LinearLayout, PricesListPrizeBean> {
            override fun onItemClickListener(view: LinearLayout?, data: PricesListPrizeBean?, position: Int) {
                CommonWebViewActivity.start(this@PricesListActivity, mPriceResponseData?.extra_roll?.lottery_url, "")
            }
        })

        swipeLayout?.setOnRefreshListener {
            presenter.loadPrices(mId, currentSelectDate)
        }
    }

    /**
     * A is_buy of "1" sends the renew button straight to the order screen, and any other value,
     * null included, shows the buy dialog instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_xufei -> {
                // 若已支付，则支付入口变为立即购买
                if ("1" == mPriceResponseData?.is_buy) {
                    // Uses the same order arguments as the confirm button of showBuyDialog.
                    SubmitOrderActivity.launchOrder(this, "3", "0", "", mPriceResponseData?.market_id)
                } else {
                    showBuyDialog()
                }
            }
            R.id.tv_go_buy -> showBuyDialog()
            R.id.btn_cai_list -> CommonWebViewActivity.start(this, mPriceResponseData?.extra_roll?.guess_url, "")
            R.id.btn_change_list -> CommonWebViewActivity.start(this, mPriceResponseData?.extra_roll?.ranking_url, "")
            else -> {
            }
        }
    }


    /**
     * Registers with EventBus after the content view is set; onDestroy unregisters it, so onEvent
     * only fires while this activity exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prices_list)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Only PAY_SUCCESS counts: it reloads the current date so the header can switch to paid mode,
     * and marks the result OK for the launcher.
     */
    @Subscribe
    fun onEvent(bean: Event.EventPayBean) {
        if (bean.result == Event.PAY_SUCCESS) {
            presenter.loadPrices(mId, currentSelectDate)
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Flipping follows visibility: it starts when the activity becomes visible and stops in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        marqueeView?.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        marqueeView?.stopFlipping()
    }

    override fun showLoad() {

        baseLoadingView.showLoading()
    }

    override fun showLoadFinish() {
        baseLoadingView.hideLoading()
    }

    /**
     * The retry button hides the empty view and reloads the tab that was selected, not today.
     */
    override fun showNetError() {
        baseEmptyView.showNetWorkView(object : View.OnClickListener {
            override fun onClick(v: View) {
                baseEmptyView.hideEmptyView()
                presenter.loadPrices(mId, currentSelectDate)
            }

        })
    }

    override fun showError(msg: String?) {
        ToastUtil.showShort(this, msg)
    }


    override fun showEmpty() {
        baseEmptyView.showEmptyContent()
    }

    /**
     * Stops the refresh spinner first for every response. A null body leaves the previous header
     * and mPriceResponseData in place, but the list is still rebuilt with a null list. A is_buy of
     * "0" selects the free header; any other value, null included, selects the paid header.
     */
    override fun showPricesList(body: PricesListBean?) {
        swipeLayout?.isRefreshing = false
        if (body != null) {
            mPriceResponseData = body
            headLayout?.visibility = View.VISIBLE
            body.let {
                when (it.is_buy) {
                    "0" -> {
                        layoutHeaderPay?.visibility = View.GONE
                        layoutHeaderFree?.visibility = View.VISIBLE

                        bindFreeHeader(it)
                    }
                    else -> {
                        layoutHeaderPay?.visibility = View.VISIBLE
                        layoutHeaderFree?.visibility = View.GONE

                        bindPayHeader(it)
                    }
                }
            }
        }
        // This block runs on every response, replacing the layout manager and the adapter.
        val r: RecyclerView = findViewById(ResStyles.ViewIds.recyclerview)

        r.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(this, 0, 1, r.resources.getColor(R.color.divide_line))
        r.addItemDecoration(divider)
        r.isNestedScrollingEnabled = false

        // Item clicks read is_buy at click time, so a later purchase changes the behaviour without
        // rebinding the list. A bought item opens its detail screen with the product_id at that
        // adapter position.
        priceAdapter = PricesListAdapter(this, body?.price_list)
        r.adapter = priceAdapter
        priceAdapter?.setOnItemClickLisntener { recyclerView, view, position ->
            // 若未购买
            if ("0" == mPriceResponseData?.is_buy) {
                showBuyDialog()
            } else {
                val productId = priceAdapter?.list?.get(position)?.product_id
                PricesInfoActivity.launch(this, mId, productId)
            }
        }

        // 赋值跑马灯
        if ("0" == body?.extra_roll?.extra_status) {
            findViewById<View>(ResStyles.ViewIds.footView).visibility = View.GONE
        } else {
            body?.extra_roll?.let {
                val footView = findViewById<View>(ResStyles.ViewIds.footView)
                footView.visibility = View.VISIBLE
                setupRollMarquee(it.roll_data)
            }
        }

    }

    /**
     * 底部获奖信息跑马灯
     *
     * @param rollItems
     */
    private fun setupRollMarquee(rollItems: List<PricesListBean.ExtraRollBean.RollDataBean>?) {
        // Groups the roll items two per marquee page. Tracing five items A to E through the loop
        // gives [A,B], [C,D] and [E]. A null or empty list leaves datas empty, and the factory is
        // still set and flipping started.
        val datas = ArrayList<PricesListPrizeBean>()
        if (rollItems != null && rollItems.size > 0) {
            if (rollItems.size > 1) {
                // 每两条数据合为一项
                var index = 0
                var prizeModel: PricesListPrizeBean? = null
                for (rollItem in rollItems) {
                    // The index toggles between 0 and 1: at 0 it opens a new page, and at 1 it
                    // appends to the page just opened and resets.
                    if (index != 1) {
                        val data = ArrayList<PricesListBean.ExtraRollBean.RollDataBean>()
                        data.add(rollItem)
                        prizeModel = PricesListPrizeBean(data)
                        datas.add(prizeModel)
                        index++
                    } else {
                        prizeModel?.getDatas()?.add(rollItem)
                        index = 0
                    }
                }
            } else {
                // A single item makes one page with that item, the same result the loop would
                // give.
                val d = ArrayList<PricesListBean.ExtraRollBean.RollDataBean>()
                d.add(rollItems[0])
                val prizeModel = PricesListPrizeBean(d)
                datas.add(prizeModel)
            }
        }

        // Each response installs a fresh factory, replacing the previous pages.
        val adapter = PrizeMarqueeAdapter(this)
        adapter.setData(datas)
        marqueeView?.setMarqueeFactory(adapter)
        marqueeView?.startFlipping()
    }

    /**
     * 绑定头部（已全部支付）
     *
     * @param body
     */
    private fun bindPayHeader(body: PricesListBean) {

        // Looks up the views inside layoutHeaderPay each time, since the free header has views
        // with the same ids.
        tvMName = layoutHeaderPay?.findViewById(R.id.tv_marcket_name)
        tvEndtime = layoutHeaderPay?.findViewById(R.id.tv_endtime)

        tvWeather = layoutHeaderPay?.findViewById(R.id.tv_weather)
        tvTemperature = layoutHeaderPay?.findViewById(R.id.tv_wendu)
        tvVaporWater = layoutHeaderPay?.findViewById(R.id.tv_kongqi)
        btnRenew = layoutHeaderPay?.findViewById(R.id.btn_xufei)
        ivIcon = layoutHeaderPay?.findViewById(R.id.img_weather)
        imgHeader = layoutHeaderPay?.findViewById(R.id.img_header)
        tab_layout = layoutHeaderPay?.findViewById(R.id.tabLayout)
        tvToday = layoutHeaderPay?.findViewById(R.id.tv_curr_time)
        tv_index_title = layoutHeaderPay?.findViewById(R.id.tv_index_title)
        tv_index_data = layoutHeaderPay?.findViewById(R.id.tv_index_value)
        tv_rose = layoutHeaderPay?.findViewById(R.id.tv_index_rose)
        tv_rose_percent = layoutHeaderPay?.findViewById(R.id.tv_index_percent)
        layout_index = layoutHeaderPay?.findViewById(R.id.layout_index)
        imgBuyDesc = layoutHeaderPay?.findViewById(R.id.img_buy_desc)

        btnRenew?.text = "续费"
        tvMName?.text = body.market_name
        tvEndtime?.visibility = View.VISIBLE
        // The end time is visible only in this paid header; the free header sets it INVISIBLE.
        tvEndtime?.text = DateUtil.formatTime(body.end_time.toLong(), "yyyy/MM/dd  HH:mm")
        tvWeather?.text = body.weather
        // Builds "low℃-high℃"; for example, a tem_low of "3" and a tem_high of "12" give "3℃-12℃".
        tvTemperature?.text = body.tem_low + "℃-" + body.tem_high + "℃"
        tvVaporWater?.text = "空气湿度" + body.humidity + "%"


        ImageHelper.loadImage(this, ivIcon, body.weather_url)
        ImageHelper.loadImage(this, imgHeader, body.banner_url)

        btnRenew?.setOnClickListener(this)

        // The non-null cast requires that the paid header contains line_chart as a MyLineChart;
        // otherwise the cast throws.
        lineChart = layoutHeaderPay?.findViewById<View>(R.id.line_chart) as MyLineChart//折线图控件

        val mExtraIndex = body.extra_index
        // A status of "0" replaces the index section and chart with the buy image. Any other
        // status, or a null extra_index, takes the else branch; with a null extra_index the index
        // section is shown but left unfilled.
        if ("0" == mExtraIndex?.extra_status) {//当为0时隐藏菜品行情
            layout_index?.visibility = View.GONE
            imgBuyDesc?.visibility = View.GONE
            lineChart?.visibility = View.GONE//价格折线图隐藏
            // The image width is the screen width minus one margin_middle on each side; for
            // example, a 1080 px screen with a 48 px margin gives 984 px.
            val imageW = WindowUtil.getScreenW(this) - resources.getDimension(R.dimen.margin_middle) * 2
            Glide.with(this).load(body.buy_img_url).asBitmap()
                    .into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                        override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                            // 计算imageview的宽高
                            if (resource != null) {
                                // The height comes from SizeUtil.calculateSize, given the bitmap
                                // size and the target width, and the view becomes visible only
                                // after the bitmap arrives.
                                val imageH = SizeUtil.calculateSize(resource.width, resource.height, imageW.toInt(), this@PricesListActivity)
                                val layoutParams = imgBuyDesc?.layoutParams
                                layoutParams?.width = imageW.toInt()
                                layoutParams?.height = imageH
                                imgBuyDesc?.layoutParams = layoutParams
                                imgBuyDesc?.visibility = View.VISIBLE
                                imgBuyDesc?.setImageBitmap(resource)
                            }
                        }

                    })
        } else {
            layout_index?.visibility = View.VISIBLE
            val extra_index = body.extra_index
            extra_index?.let {
                tv_index_title?.text = it.price_index?.index_name//菜表行情
                tv_index_data?.text = it.price_index?.today_index_number//卖菜指数
                val rise = it.price_index?.today_rose
                val rise_percent = it.price_index?.today_rose_percent

                tv_rose?.text = rise
                tv_rose_percent?.text = rise_percent.toString() + "%"
                // A rise containing "+" is shown purple, and anything else, including "-0.8" or
                // null, uses the lu colour; the index value, the rise and the percentage all share
                // that colour.
                val m = if (rise != null && rise.contains("+")) R.color.purple else R.color.lu

                tv_index_data?.setTextColor(resources.getColor(m))
                tv_rose?.setTextColor(resources.getColor(m))
                tv_rose_percent?.setTextColor(resources.getColor(m))
                setupIndexChart(it)//实现折线图
            }
        }
        // The first two labels are the date names from initData, and the third is fixed.
        // currentTab restores selectedTab because each response rebinds the header.
        tab_layout?.setTabData(arrayOf(dateNameTwoDaysAgo, dateNameYesterday, "今日"))
        tab_layout?.currentTab = selectedTab
        tab_layout?.setOnTabSelectListener(this@PricesListActivity)

        // Tab 0 or 1 shows the matching past date; any other value shows today.
        when (selectedTab) {
            0 -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTimeAddND(-2, "yyyy年MM月dd日")
            1 -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTimeAddND(-1, "yyyy年MM月dd日")
            else -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTime("yyyy年MM月dd日")
        }

        // Opens the index explanation page only once a response has been stored.
        tv_index_title?.setOnClickListener {
            if (mPriceResponseData != null) {
                CommonWebViewActivity.start(this, mPriceResponseData?.extra_index?.price_index?.index_explain_url, null)
            }
        }

    }


    /**
     * 配置头部（未全部支付）
     *
     * @param body
     */
    private fun bindFreeHeader(body: PricesListBean) {
        // Same lookups as bindPayHeader but inside layoutHeaderFree, which has no index views or
        // chart.
        tvMName = layoutHeaderFree?.findViewById(R.id.tv_marcket_name)
        tvEndtime = layoutHeaderFree?.findViewById(R.id.tv_endtime)
        tvWeather = layoutHeaderFree?.findViewById(R.id.tv_weather)
        tvTemperature = layoutHeaderFree?.findViewById(R.id.tv_wendu)
        tvVaporWater = layoutHeaderFree?.findViewById(R.id.tv_kongqi)
        btnRenew = layoutHeaderFree?.findViewById(R.id.btn_xufei)
        ivIcon = layoutHeaderFree?.findViewById(R.id.img_weather)
        imgHeader = layoutHeaderFree?.findViewById(R.id.img_header)
        tab_layout = layoutHeaderFree?.findViewById(R.id.tabLayout)
        tvToday = layoutHeaderFree?.findViewById(R.id.tv_curr_time)
        // INVISIBLE rather than GONE, so the end-time slot keeps its space in the free layout.
        tvEndtime?.visibility = View.INVISIBLE

        tvMName?.text = body.market_name
        tvWeather?.text = body.weather
        tvTemperature?.text = body.tem_low + "℃-" + body.tem_high + "℃"
        tvVaporWater?.text = "空气湿度" + body.humidity + "%"
        btnRenew?.text = "购买"


        ImageHelper.loadImage(this, ivIcon, body.weather_url)
        ImageHelper.loadImage(this, imgHeader, body.banner_url)

        btnRenew?.setOnClickListener(this)

        tab_layout?.setTabData(arrayOf(dateNameTwoDaysAgo, dateNameYesterday, "今日"))
        tab_layout?.currentTab = selectedTab
        tab_layout?.setOnTabSelectListener(this@PricesListActivity)

        when (selectedTab) {
            0 -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTimeAddND(-2, "yyyy年MM月dd日")
            1 -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTimeAddND(-1, "yyyy年MM月dd日")
            else -> tvToday?.text = "当前价格日期：" + DateUtil.getCurTime("yyyy年MM月dd日")
        }

        tvFreeMName = layoutHeaderFree?.findViewById(R.id.tv_title)
        imgBuyDesc = layoutHeaderFree?.findViewById(R.id.img_buy_desc)
        tvFreeMName?.text = body.market_name
        // tv_go_buy goes into btnRefresh, and onClick routes it to showBuyDialog.
        btnRefresh = layoutHeaderFree?.findViewById(R.id.tv_go_buy)
        imgBuyDesc?.visibility = View.GONE

        // 购买说明长图
        Glide.with(this).load(body.buy_img_url).asBitmap().into(object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                // 计算imageview的宽高
                if (resource != null) {
                    val imageH = SizeUtil.calculateSize(resource.width, resource.height, WindowUtil.getScreenW(this@PricesListActivity), this@PricesListActivity)
                    val layoutParams = imgBuyDesc?.layoutParams
                    layoutParams?.width = WindowUtil.getScreenWidth(this@PricesListActivity)
                    layoutParams?.height = imageH
                    imgBuyDesc?.layoutParams = layoutParams

                    imgBuyDesc?.visibility = View.VISIBLE
                    imgBuyDesc?.setImageBitmap(resource)
                }
            }

        })

        btnRefresh?.setOnClickListener(this)

        // Runs on every free-mode response, so the initial load, tab switches and refreshes each
        // show the buy dialog.
        showBuyDialogIfNeeded()
    }

    /**
     * 进入页面自动弹出购买提示
     */
    private fun showBuyDialogIfNeeded() {
        showBuyDialog()
    }

    /** 购买提示用弹框 */
    private var buyDialog: com.flyco.dialog.widget.NormalDialog? = null

    /**
     * Each call builds a new dialog and stores it, and both buttons dismiss the stored dialog. The
     * confirm button also opens the order screen for the current market.
     */
    private fun showBuyDialog() {
        buyDialog = DialogUtils.showFlycoDialog(this, "", getString(R.string.prices_list_buy_content),
                getString(R.string.prices_list_buy),
                getString(R.string.common_cancel),
                object : com.flyco.dialog.listener.OnBtnClickL {
                    override fun onBtnClick() {
                        buyDialog?.dismiss()
                        SubmitOrderActivity.launchOrder(this@PricesListActivity, "3", "0", "", mPriceResponseData?.market_id)
                    }
                }, object : com.flyco.dialog.listener.OnBtnClickL {
            override fun onBtnClick() {
                buyDialog?.dismiss()
            }
        })
    }

    /** buy按钮 */
    private var btnRefresh: TextView? = null

    /**
     * 实现折线图
     *
     * @param indexBean
     */
    private fun setupIndexChart(indexBean: PricesListBean.ExtraIndexBean) {
        // Runs only from the paid header when extra_status is not "0". ChartUtils.setupChart is
        // applied first, and the settings below it override its defaults where they overlap.
        lineChart?.visibility = View.VISIBLE
        ChartUtils.setupChart(this.lineChart)

        lineChart?.setExtraRightOffset(20f)
        lineChart?.setExtraBottomOffset(5f)
        // Raising the visible-value limit makes MPAndroidChart draw the point labels however many
        // entries there are.
        lineChart?.setMaxVisibleValueCount(Integer.MAX_VALUE)
        val price_index = indexBean.price_index
        val extra_index_datas = price_index.index_data
        xLabels = ArrayList<String>()
        // Axes are set up only for a non-empty list; an empty list still gets an empty data set
        // below.
        if (0 != extra_index_datas.size) {
            for (i in extra_index_datas.indices) {
                val index_date = extra_index_datas[i]
                xLabels?.add(index_date.index_date)
            }
            /*X軸設定顯示位於底部*/
            lineChart?.xAxis?.let {
                it.setEnabled(true)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setLabelRotationAngle(-25f)
                it.setAxisMinimum(0f)
                // The x-axis spans 0 to size−1, so each entry sits at its list index. Eight labels
                // are requested without forcing, so the chart may show fewer.
                it.setAxisMaximum((extra_index_datas.size - 1).toFloat())
                it.setGranularityEnabled(true)
                it.setTextSize(11f)
                it.setLabelCount(8, false)
                it.setDrawGridLines(false)

                //设置自定义x轴的列数据
                it.valueFormatter = object : com.github.mikephil.charting.formatter.IAxisValueFormatter {
                    // The axis value is truncated to an index into xLabels, so the labels stay
                    // aligned with the entries added below.
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String = xLabels!![value.toInt()]
                }
            }

            // Finds the smallest and largest index_number, then widens the range by 10% each way.
            // For values 80, 100 and 120, the range becomes 72 to 132.
            var yMin = StringUtil.toDouble(extra_index_datas[0].index_number)
            var yMax = StringUtil.toDouble(extra_index_datas[0].index_number)
            for (data in extra_index_datas) {
                val temp_min = StringUtil.toDouble(data.index_number)
                if (temp_min < yMin) {
                    yMin = temp_min
                }
                if (yMax < temp_min) {
                    yMax = temp_min
                }
            }
            yMax += yMax * 0.1
            yMin -= yMin * 0.1
            lineChart?.axisLeft?.let {
                it.setAxisMinimum(yMin.toFloat())
                it.setAxisMaximum(yMax.toFloat())
                it.setGridColor(resources.getColor(R.color.divide_line))
                it.setGridLineWidth(.5f)
                it.setSpaceBottom(1f)
                it.setAxisLineWidth(1f)
                it.setAxisLineColor(resources.getColor(R.color.line_color_6))
                it.setTextSize(11f)
                // A forced count of 8 spaces the left-axis labels evenly across the padded range.
                it.setLabelCount(8, true)

                //左y轴数据格式化
                it.valueFormatter = MoneyAxisFormatter
            }
            lineChart?.axisRight?.setEnabled(false)
        }

        //首先要设置一个存放Entry的集合，用来填充数据的
        val yValues = ArrayList<Entry>()
        // Each point uses its list index as x and the parsed index_number as y, matching the
        // x-axis labels.
        for (i in extra_index_datas.indices) {
            val data = extra_index_datas[i]
            val value = StringUtil.toFloat(data.index_number)
            val entry = Entry(i.toFloat(), value)
            yValues.add(entry)
        }

        //定义数据集合的一些属性
        val dataSet = LineDataSet(yValues, "")
        dataSet.setHighLightColor(resources.getColor(R.color.vegetable_pirces_buy))
        dataSet.setColor(resources.getColor(R.color.vegetable_pirces_buy))
        dataSet.setLineWidth(1.5f)
        dataSet.setCircleRadius(.0f)
        dataSet.setDrawCircles(false)
        // Cubic Bezier mode smooths the line through the points, and circles are turned off so
        // only the curve shows.
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER//曲线是否光滑
        dataSet.valueFormatter = MoneyValueFormatter
        val dataSets = ArrayList<LineDataSet>()
        dataSets.add(dataSet)
        //实例化LineData对象，里面填入数据集合
        lineChart?.data = LineData(dataSets).apply { setValueTextSize(10f) }

    }


    /**
     * Stateless and shared: formats every point value through StringUtil.formatMoney with 2 as its
     * first argument.
     */
    private object MoneyValueFormatter : com.github.mikephil.charting.formatter.IValueFormatter {
        override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
            return StringUtil.formatMoney(2, value.toDouble())
        }
    }

    /**
     * Does the same for the left-axis labels, so the axis and the point labels use the same
     * format.
     */
    private object MoneyAxisFormatter : com.github.mikephil.charting.formatter.IAxisValueFormatter {

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return StringUtil.formatMoney(2, value.toDouble())
        }
    }
}
