/*
 * Shows one product's price history for one market: a banner, a description, an area image, the
 * monthly average, a month picker, a table of monthly prices and a yearly line chart. start passes
 * marketId and productId, initData reads them, and loadHistoryInfo fetches everything;
 * showHistoryInfo then either offers a purchase or fills every view. dateList holds every month in
 * the data range, and the grid shows a window of up to eight of them with an empty placeholder at
 * each end. Tapping a month, a placeholder, or paging with showPreviousDates/showNextDates marks
 * one month selected and calls loadPricesForDate, which rebuilds only the price table. A
 * pay-success event reloads the whole screen, and onDestroy releases the event registration and
 * the subscriptions.
 */
package com.nordelio.zhentian.activity.everyday

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.flyco.dialog.widget.NormalDialog
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.valdelio.commlibrary.base.BaseRecyclerAdapter
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.helper.ImageHelper
import com.valdelio.commlibrary.recyclerview.DividerItemDecoration
import com.valdelio.commlibrary.utils.ClickUtil
import com.valdelio.commlibrary.utils.DateUtil
import com.valdelio.commlibrary.utils.EventBusUtil
import com.valdelio.commlibrary.utils.StringUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity
import com.nordelio.zhentian.activity.transparentsales.buySystem.SubmitOrderActivity
import com.nordelio.zhentian.adapter.HistoryDataAdapter
import com.nordelio.zhentian.adapter.PricesInfoBaikeAdapter
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.api.ApiSubscriber
import com.nordelio.zhentian.api.service.MainApiProvider
import com.nordelio.zhentian.been.HistoryInfoBean
import com.nordelio.zhentian.been.HistoryInfoDateBean
import com.nordelio.zhentian.been.PricesMoothBean
import com.nordelio.zhentian.been.event.Event
import com.nordelio.zhentian.myutils.ChartUtils
import com.nordelio.zhentian.myutils.DialogUtils
import com.nordelio.zhentian.myutils.SizeUtil
import com.nordelio.zhentian.myutils.UserSession
import com.nordelio.zhentian.myview.MyLineChart
import com.nordelio.zhentian.util.SubscriptionManager

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
function:      历史行情(年)
 */
class HistoryInfoActivity : BaseTitleActivity() {

    /**
     * The extra keys written here must match the ones initData reads; either id may be null, and
     * the request maps then send an empty string for it.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, marketId:String?, productId : String?){
            context.startActivity(Intent(context,HistoryInfoActivity::class.java).apply {
                putExtra("marketId", marketId)
                putExtra("productId", productId)
            })
        }
    }

    /**
     * Every month between date_min and price_date, oldest first once showHistoryInfo reverses it;
     * the grid windows are slices of these same bean objects.
     */
    private var dateList : MutableList<HistoryInfoDateBean> =  arrayListOf()
    /**
     * Index in dateList of the newest month in the window now shown; the paging methods step from
     * it by eight, and it is -1 when dateList is empty.
     */
    private var selectedIndex = 0

    private lateinit var baikeAdapter : PricesInfoBaikeAdapter
    private lateinit var dateAdapter : HistoryDataAdapter

    private var historyInfo : HistoryInfoBean? = null
    private var buyDialog : NormalDialog? = null

    private lateinit var xLabels : MutableList<String>
    private var marketId : String? = ""
    private var productId : String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_info)
        EventBusUtil.register(this)
    }

    /**
     * Only a successful payment triggers a full reload, so a screen that offered the purchase
     * dialog refills itself after the order is paid.
     */
    @Subscribe
    fun onEvent(bean: Event.EventPayBean){
        if (bean.result == Event.PAY_SUCCESS){
            loadHistoryInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
        // Releases the requests that loadHistoryInfo and loadPricesForDate registered under this
        // activity, so their callbacks no longer reach the views.
        SubscriptionManager.getInstance().unsubscribeAll(this)
    }

    override fun initData() {
        marketId = intent.getStringExtra("marketId")
        productId = intent.getStringExtra("productId")
        loadHistoryInfo()
    }

    override fun initListener() {
        // Turns every string in the adapter into a Uri and opens the photo viewer at the tapped
        // position, so the viewer can swipe through all items.
        baikeAdapter.setOnReItemOnClickListener(object : BaseRecyclerAdapter.OnReItemOnClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val list : ArrayList<Uri> = arrayListOf()
                baikeAdapter.list.forEach {
                    list.add(Uri.parse(it))
                }
                CommonPhothViewActivity.start(this@HistoryInfoActivity,list,position)
            }
        })
        dateAdapter.setOnReItemOnClickListener(object : BaseRecyclerAdapter.OnReItemOnClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // Rapid repeat taps are ignored so one tap cannot start several month requests.
                if (ClickUtil.isFastClick()){
                    return
                }
                val calendarid = (dateAdapter.list[position] as HistoryInfoDateBean)

                //寻找当前选中节点
                var nSelectNode = 0
                for (i in dateAdapter.list.indices){
                    val node = (dateAdapter.list[i] as HistoryInfoDateBean)
                    if (node.isSelect){
                        nSelectNode = i
                        break
                    }
                }

                //如果是点击了前面的占位
                if ("" == calendarid.price_date && position == 0) {
                    //如果前面没数据
                    if (nSelectNode - 1 <= 0) {
                        showPreviousDates()
                        return
                    }
                    dateAdapter.list.forEach {
                        (it as HistoryInfoDateBean).isSelect = false
                    }

                    (dateAdapter.list[nSelectNode - 1] as HistoryInfoDateBean).isSelect = true
                    dateAdapter.notifyDataSetChanged()
                    val price_date = (dateAdapter.list[nSelectNode - 1] as HistoryInfoDateBean).price_date
                    loadPricesForDate(price_date)
                    return
                } else if ("" == calendarid.price_date) {
                    //点击了后面的占位
                    if (nSelectNode + 1 >= dateAdapter.itemCount - 1) {
                        showNextDates()
                        return
                    }

                    dateAdapter.list.forEach {
                        (it as HistoryInfoDateBean).isSelect = false
                    }

                    (dateAdapter.list[nSelectNode + 1] as HistoryInfoDateBean).isSelect = true
                    dateAdapter.notifyDataSetChanged()
                    val price_date = (dateAdapter.list[nSelectNode + 1] as HistoryInfoDateBean).price_date
                    loadPricesForDate(price_date)
                    return
                }
                // A real month was tapped: it becomes the only selected item and its table is
                // fetched.
                for (i in 0 until dateAdapter!!.itemCount) {
                    val node = dateAdapter!!.list[i] as HistoryInfoDateBean
                    node.isSelect = false
                }
                calendarid.isSelect = true
                dateAdapter.notifyDataSetChanged()
                loadPricesForDate(calendarid.price_date)
            }

        })
    }

    override fun initView() {
        getBaseHeadView().showTitle("").showBackButton(View.OnClickListener {
            finish()
        })

        baikeAdapter = PricesInfoBaikeAdapter(this@HistoryInfoActivity,arrayListOf())
        findViewById<RecyclerView>(R.id.rv_baike).apply {
            // The encyclopedia list scrolls sideways; it is filled with an empty list in
            // showHistoryInfo.
            layoutManager = LinearLayoutManager(this@HistoryInfoActivity, LinearLayoutManager.HORIZONTAL,false)
            addItemDecoration(DividerItemDecoration(this@HistoryInfoActivity,1,30, Color.parseColor("#FFFFFF")))
            adapter = baikeAdapter
        }

        dateAdapter = HistoryDataAdapter(this@HistoryInfoActivity,arrayListOf())
        findViewById<RecyclerView>(R.id.rv_date).apply {
            // Five columns: a full window of eight months plus two placeholders fills two rows of
            // five.
            layoutManager = GridLayoutManager(this@HistoryInfoActivity,5,RecyclerView.VERTICAL,false)
            addItemDecoration(DividerItemDecoration(this@HistoryInfoActivity,2,20, Color.parseColor("#FFFFFF")))
            adapter = dateAdapter
        }
    }

    /**
     * 请求数据
     */
    private fun loadHistoryInfo(){
        // The session's user id and token go with the ids; a null market or product id is sent as
        // an empty string.
        val map = HashMap<String, String>()
        map["user_id"] = UserSession.getInstance().userId
        map["login_code"] = UserSession.getInstance().token
        map["market_id"] = marketId?:""
        map["product_id"] = productId?:""
        // The content stays hidden until a response arrives; on failure it stays hidden and only
        // the message is shown.
        hideContentView()
        baseLoadingView.showLoading()
        val subscription = MainApiProvider.getMainApi().getYearPriceInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : ApiCallback<HistoryInfoBean>{
                override fun onSuccess(bean: HistoryInfoBean?) {
                    baseLoadingView?.hideLoading()
                    // When the loading view is already gone the callback stops here and touches no
                    // other view; otherwise the content is shown even when the bean is null.
                    baseLoadingView?:return
                    showContentView()
                    if (bean != null){
                        showHistoryInfo(bean)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    baseLoadingView?.hideLoading()
                    ToastUtil.showShort(this@HistoryInfoActivity,msg)
                }
            }))
        SubscriptionManager.getInstance().addSubscription(this,subscription)
    }

    /**
     * 显示数据
     */
    private fun showHistoryInfo(h : HistoryInfoBean){
        // When is_buy is "0" the purchase dialog is the only thing shown and no view is filled;
        // when is_buy_data is null nothing is filled either.
        historyInfo = h
        val i = h.is_buy_data
        if ("0" == h.is_buy){
            showBuyDialog()
            return
        }
        if (i != null){
            val context = this@HistoryInfoActivity
            // The banner height comes from WindowUtil.getScaleHeight for the ratio 21 to 9 and is
            // written straight into the existing layout params.
            val headerHeight = WindowUtil.getScaleHeight(21f,9f,context)
            val headerView = findViewById<ImageView>(R.id.img_header)
            if (headerView != null){
                (headerView.layoutParams as ConstraintLayout.LayoutParams).height = headerHeight.toInt()
                ImageHelper.loadImage(this@HistoryInfoActivity,headerView,i.banner_url)
            }
            //品种描述
            val desc = android.text.Html.fromHtml(i.product_brief).toString()
            val descView = findViewById<TextView>(R.id.tv_desc)
            descView.text = android.text.Html.fromHtml(desc)

            //百科
            baikeAdapter.notifyChangeData(arrayListOf<String>())

            val imgArea = findViewById<ImageView>(R.id.img_area)
            // The area image stays hidden until Glide hands over the bitmap at its original size;
            // if no bitmap arrives it is never shown.
            imgArea.visibility = View.GONE
            Glide.with(this@HistoryInfoActivity).load(i.img_area).asBitmap().into(object : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    // Target width is the screen width less margin_middle on both sides; the
                    // height comes from SizeUtil for the bitmap's own width and height at that
                    // width.
                    val maxWidth = WindowUtil.getScreenWidth(this@HistoryInfoActivity) - resources.getDimension(R.dimen.margin_middle) * 2
                    if (bitmap != null){
                        val width = bitmap.width
                        val height = bitmap.height
                        //保持宽度一致
                        val maxHeight = SizeUtil.calculateSize(width, height, maxWidth.toInt(), this@HistoryInfoActivity)
                        val params = findViewById<ImageView>(R.id.img_area).layoutParams
                        params.width = maxWidth.toInt()
                        params.height = maxHeight
                        findViewById<ImageView>(R.id.img_area)?.layoutParams = params
                        findViewById<ImageView>(R.id.img_area)?.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.img_area).setImageBitmap(bitmap)
                    }
                }

            })

            //月均价(均价在后面，会覆盖前面的)
            val avg = StringUtil.formatMoney(2,i.price_month_ave)
            val monthAvg = findViewById<TextView>(R.id.tv_month_avg)
            // The whole formatted average is passed both as the text and as the part to colour.
            monthAvg.text = StringUtil.changeTextColor(this@HistoryInfoActivity,""+avg,avg,R.color.line_color_5)

            //日期
            val nowT = DateUtil.getCurTime("yyyyMM")
            val minDate = i.date_min
            // date_min and price_date must be at least six characters, year in the first four and
            // month in the next two; a null year falls back to 1970.
            val minyear = minDate?.substring(0, 4)
            val minmonth = i.date_min?.substring(4, 6)
            // The bounds and the months below share one clock reading, so a month equal to a
            // bound compares equal to it.
            val now = Calendar.getInstance()
            val minCal = now.clone() as Calendar
            // Each bound is the first day of its month, keeping the time of day read into now.
            minCal.set(Calendar.YEAR, if (minyear==null) 1970 else minyear.toInt())
            minCal.set(Calendar.MONTH, StringUtil.toInt(minmonth) - 1)
            minCal.set(Calendar.DATE, 1)
            val minTimes = minCal.time.time
            val maxDate = i.price_date
            val maxyear = maxDate?.substring(0, 4)
            val maxmonth = i.price_date?.substring(4, 6)
            val maxCal = now.clone() as Calendar
            maxCal.set(Calendar.YEAR, if (maxyear==null) 1970 else maxyear.toInt())
            maxCal.set(Calendar.MONTH, StringUtil.toInt(maxmonth) - 1)
            maxCal.set(Calendar.DATE, 1)
            val maxTimes = maxCal.time.time

            dateList = arrayListOf()
            // Walks back from the current month over 201 months and keeps those inside the bounds,
            // newest first; for example, price_date two months ago and date_min five months ago
            // keep m = 2..5, four months. Months after the current one are never produced.
            for (m in 0..200) {
                val cal = now.clone() as Calendar
                cal[Calendar.DATE] = 1
                cal.add(Calendar.MONTH, -m)

                val time = cal.time.time
                if (time > maxTimes || time < minTimes) {
                    continue
                }
                val curDate = DateUtil.formatTime(time / 1000, "yyyyMM")
                // The only month pre-selected is the current one, so when price_date is earlier no
                // month in the grid starts selected.
                dateList.add(HistoryInfoDateBean(curDate,if (curDate == nowT) true else false ))
            }

            // dateList is oldest first from here on; the loop below copies its last eight or fewer
            // months newest first, and the reverse puts them back in order.
            dateList.reverse()
            val list = arrayListOf<HistoryInfoDateBean>()
            for (index in 0 until minOf(8, dateList.size)) {
                list.add(dateList[dateList.size - 1 - index])
            }
            // Placeholders are added only when there is at least one month, so an empty range
            // leaves the grid empty.
            if (list.size >= 1) {
                list.reverse()
                list.add(0, HistoryInfoDateBean("",false))
                list.add(HistoryInfoDateBean("",false))
            }

            // The first window always ends at the newest month in range.
            selectedIndex = dateList.size - 1
            dateAdapter!!.notifyChangeData(list)

            var   view : View? =null

            //价格表，每6个一行
            var i = 0
            // A new row is inflated at every sixth month; cells are found by the resource names
            // tv_date_table0..5 and tv_prices_table0..5. With eight months, the first row fills
            // cells 0 to 5 and the second only cells 0 and 1, leaving its other cells as the row
            // layout defines them.
            for (bean in h.getIs_buy_data().price_month){
                if (i == 0){
                     view = View.inflate(this@HistoryInfoActivity,R.layout.item_history_prices_table,null)
                    findViewById<LinearLayout>(R.id.layout_history_prices)
                            .addView(view)
                }

                val dateId = resources.getIdentifier("tv_date_table" + i, "id", packageName)
                val pricesId = resources.getIdentifier("tv_prices_table" + i, "id", packageName)

                val tvDate = view?.findViewById<TextView>(dateId)
                val tvPrices = view?.findViewById<TextView>(pricesId)

                tvPrices?.visibility = View.VISIBLE
                tvDate?.visibility = View.VISIBLE
                tvDate?.text = bean.price_date
                tvPrices?.text = StringUtil.formatMoney(2,bean.price)
                i++
                if (i == 6){
                    i = 0
                }
            }

            // The chart is drawn only when is_buy is "1"; any other value except "0" shows the
            // table without a chart.
            if ("1" == h.is_buy){
                //走势图
                val priceYear = h.is_buy_data.price_year
                drawPriceChart(priceYear)
            }
        }
    }

    /**
     * 展示月均价
     */
    private fun showMonthPrices(bean: PricesMoothBean?) {
        //时间Table
        findViewById<LinearLayout>(R.id.layout_history_prices).removeAllViews()

        val avg = StringUtil.formatMoney(2, bean?.price_month_ave)
        val monthAvg = findViewById<TextView>(R.id.tv_month_avg)
        monthAvg.text = StringUtil.changeTextColor(this@HistoryInfoActivity, "" + avg, avg, R.color.line_color_5)

        //价格表，每6个一行
        var view : View? = null
        var i = 0
        // The callers pass a bean only after checking it and its price_month, so the non-null
        // assertion holds on those paths; the row and cell layout is the same as in
        // showHistoryInfo.
        for (priceMonthBean in bean!!.price_month) {
            if (i == 0) {
                view = View.inflate(this@HistoryInfoActivity, R.layout.item_history_prices_table, null)
                findViewById<LinearLayout>(R.id.layout_history_prices).addView(view)
            }

            val dateId = resources.getIdentifier("tv_date_table" + i, "id", packageName)
            val pricesId = resources.getIdentifier("tv_prices_table" + i, "id", packageName)

            val tvDate = view?.findViewById<TextView>(dateId)
            val tvPrices = view?.findViewById<TextView>(pricesId)

            tvPrices?.visibility = View.VISIBLE
            tvDate?.visibility = View.VISIBLE
            tvDate?.text = priceMonthBean.price_date
            tvPrices?.text = StringUtil.formatMoney(2, priceMonthBean.price)
            i++
            if (i == 6) {
                i = 0
            }
        }
    }

    /**
     * 加载月均价
     */
    private fun loadPricesForDate(date: String) {
        // Only the first six characters, year and month, are sent, so the date must have at least
        // six; placeholders never reach this method because their clicks are turned into real
        // months or page changes.
        val sdf = date.substring(0,6)
        val map = HashMap<String, String>()
        map["user_id"] = UserSession.getInstance().userId
        map["login_code"] = UserSession.getInstance().token
        map["market_id"] = marketId?:""
        map["product_id"] = productId?:""
        map["date"] = sdf
        baseLoadingView.showLoading()
        val subscription = MainApiProvider.getMainApi().getYearPriceMonth(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiSubscriber(object : ApiCallback<PricesMoothBean>{
                override fun onSuccess(bean: PricesMoothBean?) {
                    baseLoadingView?.hideLoading()
                    // The table is emptied before the check, so a null or empty answer leaves no
                    // rows while the monthly average keeps its old value.
                    findViewById<LinearLayout>(R.id.layout_history_prices)?.removeAllViews()
                    if (bean == null || bean.price_month == null || bean.price_month.size == 0){
                        return
                    }else{
                        showMonthPrices(bean)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    baseLoadingView?.hideLoading()
                    ToastUtil.showShort(this@HistoryInfoActivity,msg)
                }

            }))
        SubscriptionManager.getInstance().addSubscription(this, subscription)
    }

    /**
     * 绘制价格走势图
     */
    private fun drawPriceChart(list: List<HistoryInfoBean.IsBuyDataBean.PriceYearBean>) {
        // An empty list leaves the chart untouched.
        if (list.isEmpty()) {
            return
        }
        //图表描述
        val desc = com.github.mikephil.charting.components.Description()
        desc.setText("")
        desc.setTextColor(resources.getColor(R.color.text_color_999))
        desc.setTextSize(8F)
        desc.setTextAlign(Paint.Align.LEFT)

        findViewById<MyLineChart>(R.id.line_chart)?.let { chart ->
            ChartUtils.setupChart(chart)
            chart.setExtraBottomOffset(10F)
            chart.setExtraRightOffset(10F)
            chart.setDescription(desc)
            chart.setDrawBorders(false)
            chart.setBackgroundResource(R.drawable.shape_prices_free_table)

            // xLabels is first assigned here and is read by the axis formatter below, so each
            // chart x value, the point's index, maps to that point's price_date.
            xLabels = arrayListOf()
            list.forEach {
                xLabels.add(it.price_date)
            }

            chart.xAxis?.let {
                it.setEnabled(true)
                it.setPosition(XAxis.XAxisPosition.BOTTOM)
                it.setLabelRotationAngle(-35F)
                it.setAxisMinimum(0F)
                // The x range runs from 0 to the last index, matching the Entry x values built
                // below.
                it.setAxisMaximum((xLabels.size - 1).toFloat())
                it.setGranularityEnabled(true)
                it.setTextSize(11F)//X轴坐标大小
                // This replaces the right offset of 10 set a few lines above.
                chart.setExtraRightOffset(20F)

                it.setLabelCount(8, false)//最大标签个数，是否根据最大个数均分
                it.setDrawGridLines(false)
                it.setValueFormatter(object : com.github.mikephil.charting.formatter.IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                        // The float is truncated to an index; values outside 0..size-1 get an
                        // empty label.
                        val text = value.toInt()
                        return if (text >= 0 && text <= xLabels.size - 1) {
                            xLabels[text]
                        } else ""
                    }

                })
            }

            // The y range pads the extremes: prices of 10 and 20 give an axis from 8 (10 less 20%)
            // to 22 (20 plus 10%).
            var dataMax = 0.0
            var dataMin = StringUtil.toDouble(list[0].price)
            list.forEach {
                val temp = StringUtil.toDouble(it.price)
                if (temp < dataMin) dataMin = temp
                if (dataMax < temp) dataMax = temp
            }
            dataMax += dataMax * 0.1
            dataMin -= dataMin * 0.2

            chart.axisLeft?.let {
                it.setAxisMinimum(dataMin.toFloat())
                it.setAxisMaximum(dataMax.toFloat())
                it.setAxisLineColor(chart.resources.getColor(R.color.line_color_6))
                it.setGridColor(chart.resources.getColor(R.color.divide_line))
                it.setGridLineWidth(0.5F)
                it.setTextSize(11F)//Y轴坐标大小
                it.setXOffset(10F)
                it.setSpaceBottom(1F)//最小的间隔
                it.setGridLineWidth(1F)
                it.setAxisLineWidth(1F)
                it.setDrawAxisLine(false)
                it.setLabelCount(10, true)
                it.setValueFormatter(MoneyValueFormatter)
            }

            chart.axisRight?.let {
                it.setEnabled(false)
            }
        }
        // 制作数据
        val yVals1 = ArrayList<Entry>()
        val len = list.size

        // Each point's x is its index in the list and its y is the price rounded to two decimals
        // through formatMoney's string, so the line matches the axis labels.
        for (i in 0 until len) {
            val price = StringUtil.formatMoney(2, list[i].price)
            val f = price.toFloat()
            yVals1.add(Entry(i.toFloat(), f))
        }
        // 每一个LineDataSet代表一条线
        val set1 = LineDataSet(yVals1, "")
        set1.setHighLightColor(resources.getColor(R.color.vegetable_pirces_buy))
        set1.setColor(resources.getColor(R.color.vegetable_pirces_buy))
        set1.setLineWidth(1.5F)
        set1.setCircleRadius(0F)
        set1.setDrawCircles(false)
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER)

        val dataSets = ArrayList<LineDataSet>()
        dataSets.add(set1)
        val data = com.github.mikephil.charting.data.LineData(dataSets)
        // Only one line is drawn; the data is set on the same chart view that the block above
        // configured.
        findViewById<MyLineChart>(R.id.line_chart).data = data
    }

    private fun showBuyDialog(){
        // Confirm opens the order screen for this market and product and leaves this activity
        // open, so a pay-success event can reload it; cancel finishes the activity, since nothing
        // is shown without a purchase.
        buyDialog = DialogUtils.showFlycoDialog(this@HistoryInfoActivity
                , ""
                , getString(R.string.history_list_buy_content)
                , getString(R.string.prices_list_buy)
                , getString(R.string.common_cancel)
                , object : com.flyco.dialog.listener.OnBtnClickL {
            override fun onBtnClick() {
                buyDialog?.dismiss()
                SubmitOrderActivity.launchWaresOrder(this@HistoryInfoActivity,"4","2",marketId,productId)
            }

        }
                , object : com.flyco.dialog.listener.OnBtnClickL {
            override fun onBtnClick() {
                finish()
                buyDialog?.dismiss()

            }

        })
    }

    /**
     * 上一页
     */
    private fun showPreviousDates() {
        // Returns when the window already starts the range.
        if (selectedIndex == 0) {
            return
        }
        val pre = 8
        // The new window ends eight months before the current newest and spans up to eight months
        // ending there. With selectedIndex 20, start1 is 12 and start2 is 5, giving months 5..12;
        // with selectedIndex 12, start2 is clamped to 0, giving months 0..4.
        val start1 = selectedIndex - pre
        val start2 = if (selectedIndex - pre * 2 + 1 <= 0) 0 else selectedIndex - pre * 2 + 1
        // A negative end means the current window already starts at month 0, because a window
        // holds at most eight months.
        if (start1 < 0) {
            return
        }
        // Clearing dateList clears the window's flags too, because the windows hold the same bean
        // objects.
        clearDateSelection()
        val list = ArrayList<HistoryInfoDateBean>()
        for (i in start2..start1) {
            list.add(dateList[i])
        }
        if (list.size > 0) {
            // Paging back selects the newest month of the new window and loads its table.
            list[list.size - 1].isSelect = true
            val price_date = list[list.size - 1].price_date
            loadPricesForDate(price_date)
            list.add(0, HistoryInfoDateBean("",false))
            list.add(HistoryInfoDateBean("",false))
        }
        selectedIndex = start1
        dateAdapter!!.notifyChangeData(list)
    }

    /**
     * 下一页
     */
    private fun showNextDates() {
        // Returns when the window already ends at the newest month.
        if (selectedIndex == dateList.size - 1) {
            return
        }
        val next = 8
        // The new window starts right after the current newest and ends eight months later,
        // clamped to the last index. With selectedIndex 12 and 21 months, start1 is 20 and start2
        // is 13, giving months 13..20.
        var start1 = if (selectedIndex + next >= dateList.size - 1) dateList.size - 1 else selectedIndex + next
        val start2 = if (selectedIndex + 1 > start1) start1 else selectedIndex + 1
        if (start1 == 0) {
            return
        }
        clearDateSelection()
        val list = ArrayList<HistoryInfoDateBean>()
        for (i in start2..start1) {
            list.add(dateList[i])
        }
        if (list.size > 0) {
            // Paging forward selects the oldest month of the new window, the one adjacent to the
            // previous window.
            list[0].isSelect = true
            val price_date = list[0].price_date
            loadPricesForDate(price_date)
            list.add(0, HistoryInfoDateBean("",false))
            list.add(HistoryInfoDateBean("",false))
        }
        selectedIndex = start1
        dateAdapter!!.notifyChangeData(list)
    }

    private fun clearDateSelection() {
        // Placeholders are not in dateList, but they are never marked selected, so clearing
        // dateList resets every selectable item.
        for (entity in dateList) {
            entity.isSelect = false
        }
    }

    /**
     * 走势图自定义坐标
     * */
    private object MoneyValueFormatter : com.github.mikephil.charting.formatter.IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
            // Left y-axis labels use the same two-decimal money format as the table.
            return StringUtil.formatMoney(2,value)
        }
    }

}
