/*
 * Shows a price detail screen for one market and one breed, identified by the two ids that launch
 * passes as intent extras. initData reads the ids, builds three month tabs and calls
 * loadPriceData. loadPriceData sends two requests at once: the day-price result is drawn by
 * renderPriceInfo (banner, description, today's list, price chart, packaging and market fees), and
 * the status result shows or hides the history button. Choosing a month tab calls
 * loadPriceForDate, and renderPriceTrend redraws only the line chart. The adapters are lateinit
 * and created in initView, so they must exist before any response is rendered or initListener
 * runs.
 */
package com.nordelio.zhentian.activity.everyday

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.recyclerview.DividerItemDecoration
import com.valdelio.commlibrary.utils.DateUtil
import com.valdelio.commlibrary.utils.LogUtil
import com.valdelio.commlibrary.utils.StringUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity
import com.nordelio.zhentian.adapter.PricesInfoBaikeAdapter
import com.nordelio.zhentian.adapter.PricesInfoTodayAdapter
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.api.service.MainApiProvider
import com.nordelio.zhentian.api.ApiSubscriber
import com.nordelio.zhentian.been.HistoryStatusBean
import com.nordelio.zhentian.been.PricesInfoBean
import com.nordelio.zhentian.been.PricesMoothBean
import com.nordelio.zhentian.myutils.ChartUtils
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.myview.CustomListView
import com.nordelio.zhentian.myview.MyLineChart
import com.nordelio.zhentian.util.SubscriptionManager
import rx.android.schedulers.AndroidSchedulers

/**
 * 蔬菜详情页
 */
class PricesInfoActivity : BaseTitleActivity() {

    companion object {
        /**
         * A null context returns silently, so nothing starts; null ids are still put as extras and
         * are read back as null.
         */
        fun launch(context: Context?, marketId: String?, breedId: String?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, PricesInfoActivity::class.java)
            intent.putExtra("marketId", marketId)
            intent.putExtra("breedId", breedId)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the "breedId" extra and sent as product_id; null becomes an empty string in
     * loadPriceData.
     */
    private var breedId: String? = null
    private var marketId: String? = null
    /**
     * Shared by both image rows (encyclopedia and packaging); each one's click handler parses its
     * own adapter's strings as Uris for the photo viewer.
     */
    private lateinit var baikeAdapter: PricesInfoBaikeAdapter
    private lateinit var packAdapter: PricesInfoBaikeAdapter
    private lateinit var todayAdapter: PricesInfoTodayAdapter
    /**
     * Labels for the chart's x axis, indexed the same way as the chart entries; each render
     * replaces the list, and the axis formatters read whatever list is current when they run.
     */
    private lateinit var xLabels: MutableList<String>
    /**
     * Three yyyyMM strings, oldest first, matched by position to the three tabs so a tab index
     * picks the month to request.
     */
    private lateinit var dates: Array<String>

    /**
     * Sets up the month tabs and then starts the first load; the content is hidden until the
     * day-price response shows it.
     */
    override fun initData() {
        breedId = intent.getStringExtra("breedId")
        marketId = intent.getStringExtra("marketId")
        // The "yyyyMM" pattern puts the month in characters 4 and 5, which the substring calls
        // below depend on.
        val beforeMonth = DateUtil.getCurTimeAddMonth(-2, "yyyyMM")
        val lastMonth = DateUtil.getCurTimeAddMonth(-1, "yyyyMM")
        val currMonth = DateUtil.getCurTime("yyyyMM")
        dates = arrayOf(beforeMonth, lastMonth, currMonth)
        // Removes a leading zero from the two-digit month, so "07" becomes "7" while "11" stays
        // "11".
        var beforeMonthNum = beforeMonth.substring(4, 6)
        if (beforeMonthNum.startsWith("0")) {
            beforeMonthNum = beforeMonthNum.substring(1, 2)
        }
        var lastMonthNum = lastMonth.substring(4, 6)
        if (lastMonthNum.startsWith("0")) {
            lastMonthNum = lastMonthNum.substring(1, 2)
        }
        // Tab order follows dates, so index 2 is the current month.
        val tabs = arrayOf("$beforeMonthNum", "$lastMonthNum", "")
        findViewById<SegmentTabLayout>(R.id.tabLayout).setTabData(tabs)
        // Selecting the current month first matches the data loadPriceData fetches, since that
        // request sends no date.
        findViewById<SegmentTabLayout>(R.id.tabLayout).currentTab = 2
        findViewById<SegmentTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // position is 0 to 2, always a valid index into the three-element dates array.
                loadPriceForDate(dates[position])

            }

            override fun onTabReselect(position: Int) {

            }
        })

        // Content stays hidden until onSuccess calls showContentView, so the user never sees empty
        // views.
        hideContentView()

        loadPriceData()

    }

    /**
     * Sends the day-price and year-status requests in parallel with the same parameters; they
     * finish in either order and touch different views.
     */
    private fun loadPriceData() {
        val params = HashMap<String, String>()
        // Both requests carry the session's user id and login code, so they depend on UserSession
        // holding a logged-in user.
        params["user_id"] = UserSession.getInstance().userId
        params["login_code"] = UserSession.getInstance().token
        // Null ids become empty strings so the map stays non-null.
        params["market_id"] = (marketId ?: "")
        params["product_id"] = (breedId ?: "")

        baseLoadingView.showLoading()

        // Runs the request on the io scheduler and delivers the result on the main thread, where
        // the views are changed.
        val subscription1 = MainApiProvider.getMainApi()
                .getDayPriceInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : ApiCallback<PricesInfoBean> {
                    override fun onSuccess(t: PricesInfoBean?) {
                        // Loading is hidden before the null check so the spinner never stays up on
                        // an empty body.
                        baseLoadingView?.hideLoading()

                        if (t == null) {
                            baseEmptyView?.showEmptyContent()
                            return
                        }

                        // A null head view is taken as a screen that has gone away, so nothing is
                        // rendered.
                        if (baseHeadView != null) {
                            showContentView()
                            renderPriceInfo(t)
                        }
                    }

                    override fun onFailure(errCode: String?, msg: String?) {
                        // Error code "400" switches to the network view with a retry action; every
                        // other failure keeps the current view and shows the message as a toast.
                        if ("400" == errCode) {
                            showNetworkRetry()
                        } else {
                            baseLoadingView?.hideLoading()
                            ToastUtil.showShort(this@PricesInfoActivity, msg)
                        }
                    }

                }))

        // Registered with SubscriptionManager under this activity, the same as every other request
        // here.
        SubscriptionManager.getInstance().addSubscription(this, subscription1)


        val subscription2 = MainApiProvider.getMainApi()
                .getYearPriceStatus(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : ApiCallback<HistoryStatusBean> {
                    override fun onSuccess(t: HistoryStatusBean?) {
                        // Status "0" hides the history button and any other value shows it; a
                        // failure leaves the button as it is.
                        if (t != null && baseEmptyView != null) {
                            val historyBtn = findViewById<TextView>(R.id.btn_query_history)
                            historyBtn.visibility = if ("0" == t.status) View.GONE else View.VISIBLE
                        }
                    }

                    override fun onFailure(errCode: String?, msg: String?) {
                    }

                }))

        SubscriptionManager.getInstance().addSubscription(this, subscription2)

    }

    /**
     * The retry click clears the network view, hides the content again and repeats both requests,
     * so the screen goes back to its first-load state.
     */
    private fun showNetworkRetry() {
        baseEmptyView.showNetWorkView(object : View.OnClickListener {
            override fun onClick(v: View?) {
                baseEmptyView.hideEmptyView()
                hideContentView()

                loadPriceData()
            }

        })
    }

    /**
     * Fills every section from one response; it stops early when the user has not bought (is_buy
     * "0") or when is_buy_data is missing, and leaves the remaining sections untouched.
     */
    private fun renderPriceInfo(bean: PricesInfoBean) {
        if ("0" == bean.is_buy) {
            // The empty view's message is the only output here; the chart and fee sections are not
            // filled.
            baseEmptyView.showEmptyView("尚未购买会员")
            return
        }

        val buyData = bean.is_buy_data ?: return

        // The banner height is taken from a 21:9 ratio by WindowUtil and set in pixels before the
        // image loads.
        val scaleHeight = WindowUtil.getScaleHeight(21.0f, 9.0f, this)
        val headView = findViewById<ImageView>(R.id.img_header)
        headView?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = scaleHeight.toInt()
            ImageHelper.loadImage(this,headView, buyData.banner_url)
        }

        val stringOfZhishi = buyData.product_brief
        // The inner fromHtml turns the text into plain text and the outer call parses that result
        // again, so markup that arrives entity-escaped is still rendered.
        findViewById<TextView>(R.id.tv_desc).text = Html.fromHtml(Html.fromHtml(stringOfZhishi).toString())

        val listOfzhishi = arrayOf<String>().toList()

        baikeAdapter.notifyChangeData(listOfzhishi)

        findViewById<TextView>(R.id.tv_curr_time).text = "当前日期价格：${buyData.price_date}"

        // A null price list leaves the today adapter with its previous data.
        buyData.price_list?.let {
            todayAdapter.notifyChangeData(it)
        }

        // Draws the chart from this same response; month tabs later redraw it through
        // renderPriceTrend.
        renderPriceChart(bean)

        // 包装
        val packageBean = buyData.extra_pack
        // The packaging block shows only when extra_status is "1"; the name and remark come from
        // the first pack_data entry.
        if ("1" == packageBean?.extra_status) {
            findViewById<LinearLayout>(R.id.layout_pack).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pack_name).text = packageBean?.pack_data?.get(0)?.pack_type_name
            findViewById<TextView>(R.id.tv_pack_rename).text = packageBean?.pack_data?.get(0)?.pack_type_remark

            val listOfBackImgUrl = arrayOf<String>().toList()

            packAdapter.notifyChangeData(listOfBackImgUrl)
        } else {
            findViewById<LinearLayout>(R.id.layout_pack).visibility = View.GONE
        }

        // 市场费用
        val marketFeeBean = buyData.extra_market_fee
        // Each fee field is copied as text without conversion; a null detail object leaves the fee
        // text views empty.
        val marketFeeDetailBean = marketFeeBean?.market_fee
        // As with packaging, only status "1" makes the fee block visible.
        if ("1" == marketFeeBean?.extra_status) {
            findViewById<LinearLayout>(R.id.layout_market_fee).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_jinchang).text = marketFeeDetailBean?.admission_cost
            findViewById<TextView>(R.id.tv_daimai).text = marketFeeDetailBean?.sell_service_cost
            findViewById<TextView>(R.id.tv_zhuangxie).text = marketFeeDetailBean?.unloading_cost
            findViewById<TextView>(R.id.tv_guobang).text = marketFeeDetailBean?.weigh_cost
            findViewById<TextView>(R.id.tv_baozhuang).text = marketFeeDetailBean?.packing_cost
            findViewById<TextView>(R.id.tv_chuchang).text = marketFeeDetailBean?.out_cost
            findViewById<TextView>(R.id.tv_other).text = marketFeeDetailBean?.other_cost

        } else {
            findViewById<LinearLayout>(R.id.layout_market_fee).visibility = View.GONE
        }
    }

    /**
     * Builds the line chart from the month prices in a day-price response; a missing or empty
     * month list returns before the chart is touched.
     */
    private fun renderPriceChart(bean: PricesInfoBean) {
        if (bean.is_buy_data?.price_month == null || (bean.is_buy_data?.price_month != null && bean.is_buy_data?.price_month?.size == 0)) {
            return
        }

        val description = Description()
        description.text = ""
        description.textColor = resources.getColor(R.color.text_color_999)
        description.setTextSize(8f)
        description.textAlign = Paint.Align.LEFT

        val list = bean.is_buy_data?.price_month

        // Every chart setting is applied inside this block, so a layout without the chart view
        // skips the axes but still reaches the data step below.
        findViewById<MyLineChart>(R.id.line_chart)?.let { chart ->
            ChartUtils.setupChart(chart)

            chart.setExtraBottomOffset(10f)
            chart.setExtraRightOffset(10f)
            chart.description = description
            chart.setDrawBorders(false)
            chart.setBackgroundResource(R.drawable.shape_prices_free_table)

            // The labels are rebuilt on every render so that they match the new entry indices.
            xLabels = mutableListOf()
            list?.forEach {
                xLabels.add(it.price_date)
            }
            val xAxis = chart.xAxis
            xAxis?.let {
                it.setEnabled(true)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setLabelRotationAngle(-35f)
                it.setAxisMinimum(0f)
                // With n labels the x range is 0 to n-1; five prices give x values 0 to 4, one per
                // entry.
                it.setAxisMaximum((xLabels.size - 1).toFloat())
                it.setGranularityEnabled(true)
                it.setTextSize(11f)
                chart.setExtraRightOffset(20f)
                it.setLabelCount(8, false)
                it.setDrawGridLines(false)
                // The formatter turns an axis x value into a list index and returns an empty label
                // outside 0..size-1, which keeps lookups in range when the chart asks for
                // positions beyond the data.
                it.valueFormatter = IAxisValueFormatter { x, _ ->
                    val index = x.toInt()
                    if (index < 0 || index > xLabels.size - 1) {
                        ""
                    } else {
                        xLabels[index]
                    }
                }

            }

            var max = 0.0
            // The early return makes sure the list has at least one element here, so the first
            // price starts min; max starts at 0.0.
            var min = StringUtil.toDouble(list!![0].price)
            list.forEach {
                val pr = StringUtil.toDouble(it.price)
                if (pr < min) {
                    min = pr
                }
                if (max < pr) {
                    max = pr
                }
            }

            //top 和 bottom 防止最值在边界上.
            max += max * 0.1
            // Adds ten percent of the value to each end so no point sits on the border: prices 10,
            // 12 and 20 give an axis from 9 to 22.
            min -= min * 0.1

            val yLeft = chart.axisLeft
            yLeft?.let {
                it.setAxisMinimum(min.toFloat())
                it.setAxisMaximum(max.toFloat())

                it.setAxisLineColor(chart.resources.getColor(R.color.line_color_6))
                it.setGridColor(chart.resources.getColor(R.color.divide_line))
                it.setGridLineWidth(0.5f)
                it.setSpaceBottom(1f)
                it.setAxisLineWidth(1f)
                it.setTextSize(11f)
                it.setXOffset(10f)
                it.setDrawAxisLine(false)
                // Forcing ten labels spreads them evenly between the padded min and max, and each
                // is formatted with two decimals.
                it.setLabelCount(10, true)
                it.valueFormatter = IAxisValueFormatter { value, _ -> StringUtil.formatMoney(2, value) }
            }
            val yRight = chart.axisRight
            yRight?.setEnabled(false)
        }

        // Each entry's x is its list index, matching the xLabels index the axis formatter uses;
        // its y is the price formatted by formatMoney with 2 and parsed back to Float.
        list?.let {
            val list = ArrayList<Entry>()
            for (i in 0 until it.size) {
                val item = it[i]
                val fl = StringUtil.formatMoney(2, item.price).toFloat()
                val entry = Entry(i.toFloat(), fl)
                list.add(entry)
            }


            // One data set with an empty label; circles are off, so the line is drawn without
            // point markers.
            val dataSet = LineDataSet(list, "")
            dataSet.setHighLightColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.setColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.setLineWidth(1.5f)
            dataSet.setDrawCircles(false)
            dataSet.setDrawCircleHole(false)
            dataSet.setCircleColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER//线条是否为平滑线;默认折现
            dataSet.valueFormatter = IValueFormatter { value, _, _, _ -> StringUtil.formatMoney(2, value) }

            val lines = ArrayList<LineDataSet>()
            lines.add(dataSet)
            val lineData = LineData(lines)
            lineData.setValueTextSize(10f)
            // Setting data after the axes are set up makes the chart draw with these ranges.
            findViewById<MyLineChart>(R.id.line_chart)?.data = lineData
        }
    }

    /**
     * Creates the three adapters with empty lists and attaches them; later responses only swap
     * their data through notifyChangeData.
     */
    override fun initView() {
        baseHeadView.showTitle("每日菜价查询")
                .showBackButton(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                })

        // 相关百科
        baikeAdapter = PricesInfoBaikeAdapter(this, ArrayList())
        // The horizontal layout lets the image row scroll sideways; the decoration adds white
        // spacing between items.
        val list = findViewById<RecyclerView>(R.id.rv_baike)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val divider = DividerItemDecoration(this, 1, 30, Color.parseColor("#FFFFFF"))
        list.addItemDecoration(divider)
        list.adapter = baikeAdapter

        //包装
        packAdapter = PricesInfoBaikeAdapter(this, ArrayList())
        val packList = findViewById<RecyclerView>(R.id.rv_pack)
        packList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val divider1= DividerItemDecoration(this, 1, 30, Color.parseColor("#FFFFFF"))
        packList.addItemDecoration(divider1)
        packList.adapter = packAdapter

        // 今日价格
        todayAdapter = PricesInfoTodayAdapter(this, ArrayList(), R.layout.item_prices_info_today)
        // Today's prices use a CustomListView and a fixed row layout instead of a RecyclerView.
        val recyclerViewToday = findViewById<CustomListView>(R.id.recyclerView_today)
        recyclerViewToday.adapter = todayAdapter
    }

    /**
     * Click handlers read the adapters, so the adapters must already exist when this runs.
     */
    override fun initListener() {
        super.initListener()
        baikeAdapter.setOnReItemOnClickListener(object : BaseRecyclerAdapter.OnReItemOnClickListener {
            override fun onItemClick(v: View?, pos: Int) {
                // The tapped position is passed with the full list, so the viewer opens at that
                // image and the user can page through the rest.
                val imageList = ArrayList<Uri>()
                baikeAdapter.getList().forEach {
                    imageList.add(Uri.parse(it))
                }
                CommonPhothViewActivity.start(this@PricesInfoActivity, imageList, pos)
            }
        })
        packAdapter.setOnReItemOnClickListener(object : BaseRecyclerAdapter.OnReItemOnClickListener {
            override fun onItemClick(v: View?, pos: Int) {
                val imageList = ArrayList<Uri>()
                packAdapter.getList().forEach {
                    imageList.add(Uri.parse(it))
                }
                CommonPhothViewActivity.start(this@PricesInfoActivity, imageList, pos)
            }
        })

        //查询历史 按钮
        findViewById<TextView>(R.id.btn_query_history).setOnClickListener {
            // Opens history with the same market and breed ids used by the requests here.
            HistoryInfoActivity.start(this, marketId, breedId)
        }
    }
    

    /**
     * Loads the month prices for one yyyyMM string picked by a tab and sends it to
     * renderPriceTrend; the other sections are not reloaded.
     */
    private fun loadPriceForDate(date: String?) {
        val params = HashMap<String, String>()
        params["user_id"] = UserSession.getInstance().userId
        params["login_code"] = UserSession.getInstance().token
        // String templates are used here, so the ids are sent as written in the template.
        params["market_id"] = "${marketId}"
        params["product_id"] = "${breedId}"
        // A null date is sent as an empty string.
        params["date"] = date ?: ""

        baseLoadingView.showLoading()

        val subscription = MainApiProvider.getMainApi()
                .getDayPriceMonth(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(object : ApiCallback<PricesMoothBean> {
                    override fun onSuccess(t: PricesMoothBean?) {
                        baseLoadingView?.hideLoading()

                        if (t != null) {
                            // A null body hides the loading view and leaves the chart as it is.
                            renderPriceTrend(t)
                        }
                    }

                    // Every failure is shown only as a toast, without the "400" retry path used by
                    // loadPriceData.
                    override fun onFailure(errCode: String?, msg: String?) {
                        baseLoadingView?.hideLoading()
                        ToastUtil.showShort(this@PricesInfoActivity, msg)
                    }

                }))

        SubscriptionManager.getInstance().addSubscription(this, subscription)


    }

    /**
     * Redraws the chart for one month; it clears the chart first, so an unpaid or empty result
     * leaves the chart blank instead of showing the previous month.
     */
    private fun renderPriceTrend(bean: PricesMoothBean) {
        //价格折线
        findViewById<MyLineChart>(R.id.line_chart).clear()

        // Only is_buy "1" draws here, while renderPriceInfo rejects only "0"; any other value
        // leaves the chart cleared.
        if ("1" != bean.is_buy) {
            return
        }
        val list = bean.price_month
        if (list == null || list.isEmpty()) {
            return
        }

        val description = Description()
        description.text = ""
        description.textColor = resources.getColor(R.color.text_color_999)
        description.setTextSize(8f)
        description.textAlign = Paint.Align.LEFT

        // The labels are replaced here too, so the formatter set below and any earlier formatter
        // read the new month's dates.
        xLabels = mutableListOf()
        list?.forEach {
            xLabels.add(it.price_date)
        }

        // The axis settings match renderPriceChart apart from the border and background, which are
        // not set again here.
        findViewById<MyLineChart>(R.id.line_chart)?.let { chart ->
            ChartUtils.setupChart(chart)
            chart.setExtraBottomOffset(10f)
            chart.setExtraRightOffset(10f)
            chart.description = description

            val xAxis = chart.xAxis
            xAxis?.let {
                it.setEnabled(true)
                it.position = XAxis.XAxisPosition.BOTTOM
                it.setLabelRotationAngle(-35f)
                it.setAxisMinimum(0f)
                it.setAxisMaximum((xLabels.size - 1).toFloat())
                it.setGranularityEnabled(true)
                it.setTextSize(11f)
                chart.setExtraRightOffset(20f)
                it.setLabelCount(8, false)
                it.setDrawGridLines(false)
                // The same index mapping as renderPriceChart, with each looked-up index logged.
                it.valueFormatter = IAxisValueFormatter { x, _ ->
                    var int = x.toInt()
                    LogUtil.i("setValueFormatter  value  : $int")
                    if (int < 0 || int > xLabels.size - 1) {
                        ""
                    } else {
                        xLabels[int]
                    }
                }

            }



            var max = 0.0

            // The empty check above guarantees a first element to start min.
            var min = StringUtil.toDouble(list!![0].price)
            list.forEach {
                val pr = StringUtil.toDouble(it.price)
                LogUtil.i("num :  $pr")
                if (pr < min) {
                    min = pr
                }
                if (max < pr) {
                    max = pr
                }
            }

            //top 和 bottom 防止最值在边界上.
            max += max * 0.1
            // The same ten-percent padding: a range of 10 to 20 becomes 9 to 22.
            min -= min * 0.1

            val yLeft = chart.axisLeft
            yLeft?.let {
                it.setAxisMinimum(min.toFloat())
                it.setAxisMaximum(max.toFloat())

                it.setAxisLineColor(chart.resources.getColor(R.color.line_color_6))
                it.setGridColor(chart.resources.getColor(R.color.divide_line))
                it.setGridLineWidth(0.5f)
                it.setSpaceBottom(1f)
                it.setAxisLineWidth(1f)
                it.setXOffset(10f)
                it.setTextSize(11f)
                it.setDrawAxisLine(false)
                it.setLabelCount(10, true)
                it.valueFormatter = IAxisValueFormatter { value, _ -> StringUtil.formatMoney(2, value) }

            }
            val yRight = chart.axisRight
            yRight?.setEnabled(false)
        }

        // Entries are built exactly as in renderPriceChart: x is the index and y is the price
        // formatted to two decimals.
        list?.let {
            val list = ArrayList<Entry>()
            for (i in 0 until it.size) {
                val item = it[i]
                val fl = StringUtil.formatMoney(2, item.price).toFloat()
                val entry = Entry(i.toFloat(), fl)
                list.add(entry)
            }


            val dataSet = LineDataSet(list, "")
            dataSet.setHighLightColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.setColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.setLineWidth(1.5f)
            dataSet.setDrawCircles(false)
            dataSet.setCircleColor(resources.getColor(R.color.vegetable_pirces_buy))
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER//线条是否为平滑线;默认折现
            dataSet.valueFormatter = IValueFormatter { value, _, _, _ -> StringUtil.formatMoney(2, value) }

            val lines = ArrayList<LineDataSet>()
            lines.add(dataSet)
            val lineData = LineData(lines)
            lineData.setValueTextSize(10f)
            findViewById<MyLineChart>(R.id.line_chart).data = lineData
            // invalidate forces a redraw after clear and the new data, so the new month shows
            // right away.
            findViewById<MyLineChart>(R.id.line_chart).invalidate()
        }
    }

    /**
     * The layout is set here, and the views that initData, initView and initListener look up come
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prices_info)

    }
}
