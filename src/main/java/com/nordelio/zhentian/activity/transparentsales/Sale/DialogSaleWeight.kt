/*
 * Lets the user enter total weight, single weight per piece and car weight, and shows the
 * resulting net weight in a read-only field. The caller sets the product key, count and optionally
 * the starting weights before the dialog builds its data. initData restores a saved record under
 * that key. Each text watcher stores its parsed field and recomputes the net weight. saveProduct
 * writes total, single and net weights back, notifies the listener and closes. The car weight is
 * used in the sum but is not saved.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valdelio.commlibrary.base.BaseDialogFragment
import com.valdelio.commlibrary.utils.StringUtil
import com.valdelio.commlibrary.utils.WindowUtil
import com.nordelio.zhentian.R
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct
import com.nordelio.zhentian.database.DatabaseManager

/**
 * Records here use the bare product key, while the money dialog appends "money", so both records
 * can exist for one product.
 */
class DialogSaleWeight : BaseDialogFragment() {

    /**
     * These hold values parsed from the fields or set by the caller. netWeight is only ever
     * derived from the other three and count.
     */
    private var totalWeight = 0f
    private var singleWeight = 0f
    private var carWeight = 0f
    private var netWeight = 0f
    /**
     * Piece count. Only setCount changes it, so it must be set before the net weight is first
     * computed.
     */
    private var count = 0

    lateinit var editTotalWeight: EditText
    lateinit var editSingleWeight: EditText
    lateinit var editCarWeight: EditText
    lateinit var editNetWeight: EditText
    lateinit var cancel: TextView
    lateinit var sure: TextView

    private var product: SalesBillingProduct? = null
    private var listener: OnSaleWeightListener? = null
    private var productKey = "0"

    /**
     * 更新净重
     */
    private fun updateNetWeight() {
        // Example: total 50, count 4, single 1.5 and car 10 give 50 − 6 − 10 = 34. Nothing clamps
        // the result, so deductions larger than the total give a negative net weight.
        netWeight = totalWeight - count * singleWeight - carWeight
        editNetWeight.setText(StringUtil.formatMoney(1, netWeight.toDouble()))
    }

    /**
     * 保存Product信息
     */
    fun saveProduct() {
        // The first save creates the record under productKey. carWeight is not stored in either
        // branch.
        if (product == null) {
            product = SalesBillingProduct().apply {
                product_id = productKey
                totalWeight = this@DialogSaleWeight.totalWeight.toString()
                singleWeight = this@DialogSaleWeight.singleWeight.toString()
                netWeight = this@DialogSaleWeight.netWeight.toString()
            }
        } else {
            product?.totalWeight = totalWeight.toString()
            product?.singleWeight = singleWeight.toString()
            product?.netWeight = netWeight.toString()
        }
        DatabaseManager.getInstance().saveSalesBillingProduct(product)
        // Both branches above leave product set. The listener gets it before the dialog closes.
        listener?.onProductSaved(product!!)
        dismiss()
    }

    /**
     * 设置最大重量
     * @param totalWeight 包括皮重
     */
    fun setTotalWeight(totalWeight: Float) {
        this.totalWeight = totalWeight
    }

    /**
     * 设置数量
     * @param count 数量
     */
    fun setCount(count: Int) {
        this.count = count
    }

    /**
     * 设置完成监听器
     * @param listener OnSaleWeightListener实例
     */
    fun setListener(listener: OnSaleWeightListener?) {
        this.listener = listener
    }

    /**
     * 设置产品key
     * @param productKey 产品key
     */
    fun setProductKey(productKey: String) {
        this.productKey = productKey
    }


    fun setSingleWeight(singleWeight: Float) {
        this.singleWeight = singleWeight
    }

    fun setCarWeight(carWeight: Float) {
        this.carWeight = carWeight
    }

    override fun initData(dialogView: View?) {
        // Reads the record that saveProduct writes, so the key must be set before this runs. Count
        // must be set too, because updateNetWeight uses it below.
        product = DatabaseManager.getInstance().getSalesBillingProduct(productKey)
        product?.run {
            // Stored strings are restored unformatted, and the car field stays empty. The watchers
            // are not attached yet, so the sums take the restored values here.
            editTotalWeight.setText(this.totalWeight)
            editSingleWeight.setText(this.singleWeight)
            this@DialogSaleWeight.totalWeight = StringUtil.toFloat(this.totalWeight)
            this@DialogSaleWeight.singleWeight = StringUtil.toFloat(this.singleWeight)
            updateNetWeight()
            StringUtil.MoveCursorToEnd(editTotalWeight, editTotalWeight.text.toString())

            //最后兜底处理下光标位置
            StringUtil.MoveCursorToEnd(editSingleWeight, editSingleWeight.text.toString())
        }
    }

    override fun initListener() {
        // Confirm saves and closes; cancel closes without writing.
        sure.setOnClickListener { saveProduct() }
        cancel.setOnClickListener { dismiss() }

        // 监听输入变化
        editTotalWeight.addTextChangedListener( totalWatcher)
        editSingleWeight.addTextChangedListener( singleWatcher)
        editCarWeight.addTextChangedListener( carWatcher)
        editNetWeight.addTextChangedListener( netWatcher)
    }

    private var totalWatcher = object : SimpleTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The parsed text replaces totalWeight, and the net weight is recomputed on every
            // change.
            setTotalWeight(StringUtil.toDouble(s.toString()).toFloat())
            updateNetWeight()
        }
    }

    // 监听输入变化
    private var singleWatcher = object : SimpleTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setSingleWeight(StringUtil.toDouble(s.toString()).toFloat())
            updateNetWeight()
        }
    }

    // 监听输入变化
    private var carWatcher = object : SimpleTextWatcher(){
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The car weight affects only the net weight, both as shown and as saved.
            setCarWeight(StringUtil.toDouble(s.toString()).toFloat())
            updateNetWeight()
        }
    }

    private var netWatcher = object : SimpleTextWatcher(){
        // The net weight field is disabled and is only set from code, so nothing reacts here.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 空实现
        }
    }


    override fun initView(): View {
        val view = View.inflate(context, R.layout.dialog_sale_weight, null)
        // 初始化相关控件
        editTotalWeight = view.findViewById(R.id.edit_total_weight)
        editSingleWeight = view.findViewById(R.id.edit_single_weight)
        editCarWeight = view.findViewById(R.id.edit_car_weight)
        editNetWeight = view.findViewById(R.id.edit_net_weight)
        cancel = view.findViewById(R.id.tv_cancel)
        sure = view.findViewById(R.id.tv_sure)

        // 设置净重为只读
        editNetWeight.isEnabled = false
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screenW = WindowUtil.getScreenWidth(context)
        // Width is the screen width less the y68 dimension on each side.
        setWidth((screenW - context!!.resources.getDimension(R.dimen.y68) * 2).toInt())
        return super.onCreateDialog(savedInstanceState)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the watchers attached in initListener.
        editTotalWeight.removeTextChangedListener(totalWatcher)
        editSingleWeight.removeTextChangedListener(singleWatcher)
        editCarWeight.removeTextChangedListener(carWatcher)
        editNetWeight.removeTextChangedListener(netWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    interface OnSaleWeightListener {
        fun onProductSaved(product: SalesBillingProduct)
    }
}
