/*
 * List adapter for checking received goods, with one row per product where the user may correct
 * the piece count and the weight. getItemView reuses row views and their holders and calls
 * bindData for the row's position. bindData builds the row label from the product's type and spec
 * id and fills both fields from the product. It then attaches a text watcher and two focus
 * listeners that check input against the same number pattern. On focus loss, valid values are
 * first passed to OnInputChangeListener as old and new values, then written back to the product's
 * confirm_number or confirm_weight.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.adapter.MyBaseAdapter;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DifferReceivingDataCheckAdapter extends MyBaseAdapter<GroupConsignInfo.Products> {
    /**
     * Context used for the toasts that report invalid input.
     */
    Context context;
    /**
     * Called from the focus listeners without a null check, so setListener must be called before
     * any row field can lose focus.
     */
    OnInputChangeListener listener;

    public void setListener(OnInputChangeListener listener) {
        this.listener = listener;
    }

    public DifferReceivingDataCheckAdapter(Context context, List<GroupConsignInfo.Products> datasource) {
        super(context, datasource);
        this.context=context;
    }

    /**
     * Inflates a row only when no view is offered for reuse; a reused view carries its ViewHolder
     * in its tag, and bindData then refills it for the new position.
     */
    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            view = inflater.inflate(R.layout.item_differ_receiving_data_check,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        holder.bindData(i);
        return view;
    }

    /**
     * One holder lives per row view and is moved between positions as rows are recycled, so
     * bindData must reset every view state and listener it touches.
     */
    public class ViewHolder {
        @BindView(R.id.tv_product_name_differreceivingdatacheck)
        TextView tvProductNameDifferreceivingdatacheck;
        @BindView(R.id.ed_product_number_differreceivingdatacheck)
        EditText edProductNumberDifferreceivingdatacheck;
        @BindView(R.id.tv_product_number_unit_differreceivingdatacheck)
        TextView tvProductNumberUnitDifferreceivingdatacheck;
        @BindView(R.id.ed_product_weight_differreceivingdatacheck)
        EditText edProductWeightDifferreceivingdatacheck;
        @BindView(R.id.tv_product_weight_unit_differreceivingdatacheck)
        TextView tvProductWeightUnitDifferreceivingdatacheck;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
        /**
         * Weight per piece, taken from the bound product's weight divided by its number. For
         * example, weight "50" and number "10" give 5.0. If parsing throws, the exception is
         * swallowed and the value is 0.0.
         */
        double unitPrice;
        /**
         * Watcher last added to the count field; kept so the next bind can remove it, because
         * addTextChangedListener stacks watchers instead of replacing them.
         */
        TextWatcher numberWatcher;
        /**
         * Fills the row for one position and wires its input handling; the listeners capture this
         * position and its product, so each bind replaces them.
         */
        public void bindData(final int position) {
            final GroupConsignInfo.Products products = datasource.get(position);
            // Reset before parsing so that a failed parse on a reused holder cannot keep the
            // previous product's per-piece weight.
            unitPrice = 0;
            try {
                unitPrice = Double.valueOf(products.getWeight()) / Double.valueOf(products.getNumber());
            }catch (Exception e){

            }
            String status="Kg";
            String type="";
            final String s = products.getType();
            Log.i("DifferReceivingDataChec", "Onbin: "+s);
            // Type "1" makes the weight field read-only, with label "[件]"; type "2" makes it
            // editable, with "[Kg]" when unit is "1" and "[斤]" otherwise. Any other type keeps the
            // label "Kg" and leaves the weight field's enabled state as the recycled view had it.
            // A null type throws, because switch on a String calls hashCode.
            switch (s){
                case "1":
                    status="[件]";
                    edProductWeightDifferreceivingdatacheck.setCursorVisible(false);
                    edProductWeightDifferreceivingdatacheck.setFocusable(false);//设置不能输入
                    edProductWeightDifferreceivingdatacheck.setFocusableInTouchMode(true);
                    edProductWeightDifferreceivingdatacheck.setEnabled(false);//设置文本框不可编辑
                    break;
                case "2":
                    edProductWeightDifferreceivingdatacheck.setEnabled(true);//是文本框可编辑
                    edProductWeightDifferreceivingdatacheck.setFocusable(true);//设置可以输入
                    edProductWeightDifferreceivingdatacheck.setCursorVisible(true);//显示光标
                    edProductWeightDifferreceivingdatacheck.setFocusableInTouchMode(true);//设置为可获取焦点
                    status=products.getUnit().equals("1")?"[Kg]":"[斤]";
                    break;
            }
            // Spec ids "0" to "6" each add one bracketed tag; any other id adds nothing.
            switch (products.getSpec_id()){
                case "0":
                    type="[大]";
                    break;
                case "1":
                    type="[中]";
                    break;
                case "2":
                    type="[小]";
                    break;
                case "3":
                    type="[A]";
                    break;
                case "4":
                    type="[B]";
                    break;
                case "5":
                    type="[精]";
                    break;
                case "6":
                    type="[统]";
                    break;
            }
            // For example, name "Apple" with type "1" and spec id "0" shows "Apple[件][大]".
            tvProductNameDifferreceivingdatacheck.setText(products.getProduct_name()+status+type);
            // The old watcher must go before the setText calls below, or they would run it against
            // the previous product's data.
            if (numberWatcher != null){
                edProductNumberDifferreceivingdatacheck.removeTextChangedListener(numberWatcher);
            }
            // An empty or null count clears the field, so no text stays behind from a recycled
            // row.
            if (!TextUtils.isEmpty(products.getNumber())){
                edProductNumberDifferreceivingdatacheck.setText(products.getNumber());
                // Puts the cursor after the text so further typing appends to it.
                edProductNumberDifferreceivingdatacheck.setSelection(products.getNumber().length());
            }else {
                edProductNumberDifferreceivingdatacheck.setText("");
            }
            if (!TextUtils.isEmpty(products.getWeight())){
                edProductWeightDifferreceivingdatacheck.setText(StringUtil.formatMoney(0,products.getWeight()));
                edProductWeightDifferreceivingdatacheck.setSelection(edProductWeightDifferreceivingdatacheck.getText().length());
            }else {
                edProductWeightDifferreceivingdatacheck.setText("");
            }
            // Always "Kg", whatever the product's unit.
            tvProductWeightUnitDifferreceivingdatacheck.setText("Kg");
            // Only warns while typing and stores nothing; storing happens when the field loses
            // focus.
            numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = edProductNumberDifferreceivingdatacheck.getText().toString();
                    // Accepts a number that starts with a nonzero digit and has at most two
                    // decimals: "12" and "12.5" match, "0.5", "012" and "1.234" do not.
                    Pattern pattern = Pattern.compile("^([1-9][0-9]*)+(\\.[0-9]{1,2})?$");
                    Matcher matcher = pattern.matcher(s1);
                    Log.i("DifferReceivingDataChec", "afterTextChanged: "+datasource.get(position).getProduct_name()+position);
                    // Empty text is exempt, so clearing the field to retype shows no toast.
                    if (!matcher.matches()&&!s1.isEmpty()){
                        ToastUtils.getInstance().show(context,products.getProduct_name()+"数量输入有误，非零开头的最多带两位小数的数字！");
                    }
                }
            };
            edProductNumberDifferreceivingdatacheck.addTextChangedListener(numberWatcher);
            // setOnFocusChangeListener replaces the listener from any earlier bind, so only this
            // position's handler runs.
            edProductNumberDifferreceivingdatacheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Work happens only on focus loss, once editing of the count is finished.
                    if (!b){
                        String number = edProductNumberDifferreceivingdatacheck.getText().toString();
                        Pattern pattern = Pattern.compile("^([1-9][0-9]*)+(\\.[0-9]{1,2})?$");
                        Matcher matcher = pattern.matcher(number);
                        // For piece-counted products the weight follows the count, using unitPrice
                        // from bind time.
                        if (datasource.get(position).getType().equals("1")){
                            // An invalid count reports and stores weight "0" and empties the weight
                            // field. It returns before setConfirm_number, so the stored number
                            // keeps its old value.
                            if (!matcher.matches()){
                                listener.onWeightChanged(datasource.get(position).getConfirm_weight(),"0");
                                datasource.get(position).setConfirm_weight("0");
                                edProductWeightDifferreceivingdatacheck.setText("");
                                return;
                            }
                            else {
                                // For example, unitPrice 5.0 and count "3" give 15.0, which is
                                // shown formatted in the weight field and stored as "15.0".
                                double v = unitPrice * Double.valueOf(number);
                                edProductWeightDifferreceivingdatacheck.setText(StringUtil.formatMoney(0,v));
                                edProductWeightDifferreceivingdatacheck.setSelection(edProductWeightDifferreceivingdatacheck.getText().length());
                                // Each listener call receives the product's current confirm value
                                // before that value is overwritten, so the report must come before
                                // the set.
                                listener.onNumberChanged(datasource.get(position).getConfirm_number(),number);
                                listener.onWeightChanged(datasource.get(position).getConfirm_weight(),v+"");
                                datasource.get(position).setConfirm_weight(v+"");
                            }
                        }else {
                            // For other types, an invalid count shows a toast and returns, so
                            // neither the listener nor the product is changed.
                            if (!matcher.matches()){
                                ToastUtils.getInstance().show(context,products.getProduct_name()+"数量输入有误，非零开头的最多带两位小数的数字！");
                                return;
                            }
                            listener.onNumberChanged(datasource.get(position).getConfirm_number(),number);
                        }
                        // Reached only after a valid count, for either type.
                        datasource.get(position).setConfirm_number(number);
                    }
                }
            });
            // Handles weight edits, which only type "2" rows allow because the field is disabled
            // for type "1".
            edProductWeightDifferreceivingdatacheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b){//失去焦点
                        String s1 = edProductWeightDifferreceivingdatacheck.getText().toString();
                        Pattern pattern = Pattern.compile("^([1-9][0-9]*)+(\\.[0-9]{1,2})?$");
                        Matcher matcher = pattern.matcher(s1);
                        // A valid weight is reported and stored as typed; invalid text shows a
                        // toast, stays in the field and is not stored.
                        if (matcher.matches()){
                            listener.onWeightChanged(datasource.get(position).getConfirm_weight(),s1);
                            datasource.get(position).setConfirm_weight(s1);
                        }else {
                            ToastUtils.getInstance().show(context,products.getProduct_name()+"重量输入有误，非零开头的最多带两位小数的数字！");
                        }
                    }
                }
            });
        }
    }
    /**
     * Receives each accepted change as the product's previous confirm value and the new text.
     */
    public interface OnInputChangeListener{
        void onNumberChanged(String oldNumber,String newNumber);
        void onWeightChanged(String oldWeight,String newWeight);
    }
}
