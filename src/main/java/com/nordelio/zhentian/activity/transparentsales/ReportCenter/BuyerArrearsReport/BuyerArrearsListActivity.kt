/*
 * Activity that lists one customer's arrears groups. start passes the customer id and name as
 * extras, and initView reads them back, puts the name in a list header and wires up an empty
 * adapter. loadData fetches the group list on an IO thread and hands it to the recycler view on
 * the main thread. Tapping a row opens the detail screen for that group. A repayment-refresh event
 * reloads the list, and the EventBus registration lasts from onCreate to onDestroy.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.valdelio.commlibrary.base.BaseTitleActivity
import com.valdelio.commlibrary.recyclerview.RecyclerView
import com.valdelio.commlibrary.utils.EventBusUtil
import com.valdelio.commlibrary.utils.ToastUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.ResStyles
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Adapter.BuyerArrearsAdapter
import com.nordelio.zhentian.api.ApiCallback
import com.nordelio.zhentian.api.ApiSubscriber
import com.nordelio.zhentian.api.service.MainApiProvider
import com.nordelio.zhentian.been.BuyerArrearsBean
import com.nordelio.zhentian.been.event.Event
import com.nordelio.zhentian.myutils.UserSession
import org.greenrobot.eventbus.Subscribe

class BuyerArrearsListActivity : BaseTitleActivity() {

	private var customerId: String? = null
	private var customerName: String? = null

	private lateinit var adapter: BuyerArrearsAdapter
	private lateinit var headView: View


	companion object {
		/**
		 * The extras use the keys "customer_id" and "customer_name", which initView reads back;
		 * null values are passed through as they are.
		 */
		@JvmStatic fun start(context: Context, customerId: String?, customerName: String?){
			var intent = Intent(context, BuyerArrearsListActivity::class.java)
			intent.putExtra("customer_id", customerId)
			intent.putExtra("customer_name", customerName)
			context.startActivity(intent)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.layout_swipe_recyclerview)
		EventBusUtil.register(this)
	}

	override fun initView() {
		baseHeadView.showTitle("客户欠款信息")
				.showBackButton { finish() }

		customerId = intent.getStringExtra("customer_id")
		customerName = intent.getStringExtra("customer_name")

		val layout = findViewById<SwipeRefreshLayout>(ResStyles.ViewIds.swipeLayout)
		// Pull-to-refresh is disabled, so the list reloads only through initData, the refresh
		// event or the network retry.
		layout.isEnabled = false

		headView = View.inflate(this, R.layout.head_buyer_arrears_list, null)
		headView.findViewById<TextView>(R.id.tv_name).text = customerName
		// The adapter starts empty, and rows arrive through notifyChangeData after loadData
		// succeeds.
		adapter = BuyerArrearsAdapter(this, ArrayList<BuyerArrearsBean.ListBean>())

		val recyclerView = findViewById<RecyclerView>(ResStyles.ViewIds.recyclerview)
		recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		recyclerView.addHeadView(headView)
		recyclerView.adapter = adapter
	}

	override fun initData() {
		loadData()
	}

	override fun initListener() {
		// adapter is lateinit and assigned in initView, so initView has to run before this
		// listener is set.
		adapter.setOnReItemOnClickListener { view, position ->
			var intent = Intent()
			intent.setClass(this, BuyerArrearsInformationActivity::class.java)
			intent.putExtra("customer_id", customerId)
			// The detail screen receives the same customer_id plus the tapped row's group_id.
			intent.putExtra("group_id", adapter.list[position].group_id)
			startActivity(intent)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBusUtil.unregister(this)
	}

	@Subscribe
	fun onEvent(bean: Event.EventRepayRefreshBean){
		loadData()
	}


	fun loadData(){
		baseLoadingView.showLoading()

		val map = HashMap<String, String>()
		map.put("user_id", UserSession.getInstance().userId)
		map.put("login_code", UserSession.getInstance().token)
		// A null customer id leaves the key out of the request instead of sending an empty value.
		customerId?.let { map.put("customer_id", it) }

		MainApiProvider.getMainApi().getCustomerGroupList(map).subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(ApiSubscriber<BuyerArrearsBean>(object : ApiCallback<BuyerArrearsBean>{
					override fun onSuccess(bean: BuyerArrearsBean?) {
						baseLoadingView?.hideLoading()
						// A null bean or a null list leaves the current rows unchanged.
						if (bean != null && bean.list != null) {
							findViewById<RecyclerView>(ResStyles.ViewIds.recyclerview).notifyChangeData(bean.list, adapter)
						}
					}

					override fun onFailure(code: String?, message: String?) {
						baseLoadingView?.hideLoading()
						// Code "400" shows the network view, whose retry hides that view and calls
						// loadData again; any other code only shows the message in a toast.
						if ("400" == code) {
							baseEmptyView.showNetWorkView {
								baseEmptyView.hideEmptyView()
								loadData()
							}
						} else {
							ToastUtil.showShort(this@BuyerArrearsListActivity, message)
						}
					}
				}))
	}
}
