/*
 * Lets the user price a sale line and shows the resulting total in a read-only field. The caller
 * sets quantity, weight and product key before the dialog builds its data. initData then restores
 * a saved record, the text watchers feed each edited price into a field and recompute the total,
 * and saveProduct writes the record back, notifies the listener and closes. The input fields keep
 * weight-dialog names: total weight holds the unit price, single weight the weight price, car
 * weight the other fee, and net weight the total. Records are keyed by the product key plus
 * "money", which keeps them apart from the weight dialog's record for the same key.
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
 * 销售 - 设置金额弹窗
 *
 */
class DialogSaleMoney : BaseDialogFragment() {

    /**
     * Unit price, weight price and other fee as last parsed from their fields. totalMoney is only
     * ever derived from them by updateTotalMoney.
     */
    private var singleMoney = 0f
    private var weightMoney = 0f
    private var otherFee = 0f
    private var totalMoney = 0f

    /**
     * Set only by the caller through setQuantity and setWeight; no field in this dialog edits
     * them.
     */
    private var quantity = 0
    private var weight = 0.0

    lateinit var editTotalWeight: EditText
    lateinit var editSingleWeight: EditText
    lateinit var editCarWeight: EditText
    lateinit var editNetWeight: EditText
    lateinit var cancel: TextView
    lateinit var sure: TextView

    private var product: SalesBillingProduct? = null
    private var listener: OnSaleMoneyListener? = null
    private var productKey = "0"

    /**
     * 更新总金额
     */
    private fun updateTotalMoney() {
        // With weightMoney at zero both branches give the same sum, because the weight term is
        // zero. Example: quantity 3, unit price 2.5, weight 1500, weight price 4 and fee 1 give
        // 7.5 + 1500 × 4 / 1000 + 1 = 14.5.
        if (weightMoney != 0f) {
            totalMoney =
                (quantity * singleMoney + (weight * weightMoney) / 1000 + otherFee).toFloat()
        } else {
            totalMoney = (quantity * singleMoney + weight * weightMoney + otherFee).toFloat()
        }

        // Writing the total fires netWatcher, which does nothing, so the update does not loop
        // back.
        editNetWeight.setText(StringUtil.formatMoney(2, totalMoney))

    }

    /**
     * 保存Product信息
     */
    fun saveProduct() {
        // The first save builds a record under the same key initData reads. In both branches the
        // record's otherFee slot gets the computed total, not the entered fee.
        if (product == null) {
            product = SalesBillingProduct().apply {
                product_id = "${productKey}money"
                singleMoney = this@DialogSaleMoney.singleMoney.toString()
                weightMoney = this@DialogSaleMoney.weightMoney.toString()
                otherFee = this@DialogSaleMoney.totalMoney.toString()
            }
        } else {
            product?.singleMoney = singleMoney.toString()
            product?.weightMoney = weightMoney.toString()
            product?.otherFee = totalMoney.toString()
        }
        DatabaseManager.getInstance().saveSalesBillingProduct(product)
        // Both branches above leave product set. The listener runs before the dialog closes.
        listener?.onProductSaved(product!!)
        dismiss()
    }

    /**
     * 设置重量
     * @param weight 重量
     */
    fun setWeight(weight: Double) {
        this.weight = weight
    }

    /**
     * 设置单价
     * @param singleMoney 单价
     */
    fun setSingleMoney(singleMoney: Float) {
        this.singleMoney = singleMoney
    }

    /**
     * 设置数量
     * @param quantity 数量
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    /**
     * 设置完成监听器
     * @param listener OnSaleMoneyListener实例
     */
    fun setListener(listener: OnSaleMoneyListener?) {
        this.listener = listener
    }

    /**
     * 设置产品key
     * @param productKey 产品key
     */
    fun setProductKey(productKey: String) {
        this.productKey = productKey
    }

    fun setWeightMoney(weightMoney: Float) {
        this.weightMoney = weightMoney
    }

    fun setOtherFee(otherFee: Float) {
        this.otherFee = otherFee
    }

    override fun initData(dialogView: View?) {
        // The key must be set before this runs, and so must quantity and weight, because the
        // restored prices feed updateTotalMoney below.
        product = DatabaseManager.getInstance().getSalesBillingProduct("${productKey}money")
        product?.run {
            // Unit price and weight price are restored into the fields named total and single
            // weight. The fee is not restored. The watchers are not attached yet, so the sum takes
            // the restored prices here.
            editTotalWeight.setText(StringUtil.formatMoney(2, this.singleMoney))
            editSingleWeight.setText(StringUtil.formatMoney(2, this.weightMoney))
            this@DialogSaleMoney.singleMoney = StringUtil.toFloat(this.singleMoney)
            this@DialogSaleMoney.weightMoney = StringUtil.toFloat(this.weightMoney)
            updateTotalMoney()
            StringUtil.MoveCursorToEnd(editTotalWeight, editTotalWeight.text.toString())

            //最后兜底处理下光标位置
            StringUtil.MoveCursorToEnd(editSingleWeight, editSingleWeight.text.toString())
        }
    }

    override fun initListener() {
        // Confirm saves and closes; cancel closes without writing anything.
        sure.setOnClickListener { saveProduct() }
        cancel.setOnClickListener { dismiss() }

        // 监听输入变化
        editTotalWeight.addTextChangedListener(totalWatcher)
        // Each watcher stores its parsed value and recomputes the total on every change to its
        // field.
        editSingleWeight.addTextChangedListener(singleWatcher)
        editCarWeight.addTextChangedListener(carWatcher)
        editNetWeight.addTextChangedListener(netWatcher)
    }

    override fun initView(): View {
        val view = View.inflate(context, R.layout.dialog_sale_money, null)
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
        // Dialog width is the screen width less the y68 dimension on each side.
        setWidth((screenW - context!!.resources.getDimension(R.dimen.y68) * 2).toInt())
        return super.onCreateDialog(savedInstanceState)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroyView() {
        super.onDestroyView()

        // The watchers attached in initListener are detached here; they call back into this
        // dialog.
        editTotalWeight.removeTextChangedListener(totalWatcher)
        editSingleWeight.removeTextChangedListener(singleWatcher)
        editCarWeight.removeTextChangedListener(carWatcher)
        editNetWeight.removeTextChangedListener(netWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 总重量输入框文本变化监听器
     */
    private var totalWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This field holds the unit price, not a weight.
            setSingleMoney(StringUtil.toDouble(s.toString()).toFloat())
            updateTotalMoney()

        }
    }

    /**
     * 单重量输入框文本变化监听器
     */
    private var singleWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This field holds the weight price, which updateTotalMoney applies per 1000 units of
            // weight.
            setWeightMoney(StringUtil.toDouble(s.toString()).toFloat())
            updateTotalMoney()
        }
    }

    /**
     * 皮重输入框文本变化监听器
     */
    private var carWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This field holds the other fee, which is added to the total unchanged.
            setOtherFee(StringUtil.toDouble(s.toString()).toFloat())
            updateTotalMoney()
        }
    }

    /**
     * 净重输入框文本变化监听器
     */
    private var netWatcher = object : SimpleTextWatcher() {
        // The total field is disabled and is only set from code, so nothing needs to react here.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 空实现
        }
    }

    /**
     * 金额设置监听器
     */
    interface OnSaleMoneyListener {
        /**
         * 当产品信息保存时回调
         * @param product 保存的产品对象
         */
        fun onProductSaved(product: SalesBillingProduct)
    }

}
