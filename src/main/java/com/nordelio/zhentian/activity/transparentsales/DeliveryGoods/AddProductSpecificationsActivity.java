/*
 * Builds a CommonProduct record from a product passed in through the launching Intent, plus a sale
 * mode, a spec weight or unit, and a size label picked on screen. It saves the record through
 * DatabaseManager, reads it back and opens SetProductNumberActivity with the stored values.
 * onCreate must run first: it copies the Intent extras into the product fields and attaches
 * listeners to the radio group, the spec field and the size spinner. The spinner listener keeps
 * specId in step with the chosen label. When SetProductNumberActivity returns result code 14018,
 * any returned Intent is passed on to this activity's caller as result 14008.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdelio.commlibrary.utils.ToastUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mysql.com.CommonProduct;

public class AddProductSpecificationsActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_dishes_addproduct)
    TextView tvDishesAddproduct;
    @BindView(R.id.rle_1_addproduct)
    RelativeLayout rle1Addproduct;
    @BindView(R.id.rle_2_addproduct)
    RelativeLayout rle2Addproduct;
    @BindView(R.id.rbt_salebypiece_addproduct)
    RadioButton rbtSalebypieceAddproduct;
    @BindView(R.id.rbt_salebyweight_addproduct)
    RadioButton rbtSalebyweightAddproduct;
    @BindView(R.id.rgp_sale_mode_addproduct)
    RadioGroup rgpSaleModeAddproduct;
    @BindView(R.id.lin_3_addproduct)
    LinearLayout lin3Addproduct;
    @BindView(R.id.ed_spec_addproduct)
    EditText edSpecAddproduct;
    @BindView(R.id.lin_dingzhogn_addproduct)
    LinearLayout linDingzhognAddproduct;
    @BindView(R.id.tv_unit_addproduct)
    TextView tvUnitAddproduct;
    @BindView(R.id.lin_xiaoshoudanwei_addproduct)
    LinearLayout linXiaoshoudanweiAddproduct;
    @BindView(R.id.bt_sure_addproduct)
    Button btSureAddproduct;

    /**
     * Copied from the launching Intent's extras in onCreate; buildCommonProduct copies every one
     * of these except customId into the new record.
     */
    String productName;
    String productType;
    String productClass;
    String productId;
    String customId;
    String groupId;

    /**
     * Spec code written to the record. It starts as "3", the code the spinner listener gives label
     * "A" at position 0, so it already matches the initial selection before any selection event
     * arrives.
     */
    String specId = "3";
    @BindView(R.id.spinner)
    Spinner mSpinner;

    /**
     * Display order of the spinner; onItemSelected maps each label's text, not its position, to a
     * spec code, and a label with no matching case leaves specId at its previous value.
     */
    private String[] sizeLabels = {"A", "B", "精", "统", "大", "中", "小"};

    /**
     * Returns a record built from the Intent fields and the current form, or null after a toast
     * when specId is empty or the piece-mode spec value fails validation; callers must check for
     * null before saving.
     */
    public CommonProduct buildCommonProduct() {
        if (TextUtils.isEmpty(specId)) {
            ToastUtil.showShort(AddProductSpecificationsActivity.this, "请选择规格");
            return null;
        }
        CommonProduct commonProduct = new CommonProduct();
        commonProduct.setGroup_id(groupId);
        commonProduct.setProduct_class(productClass);
        commonProduct.setProduct_name(productName);
        commonProduct.setProduct_type(productType);
        commonProduct.setProduct_id(productId);

        // Sale by piece stores type "1", unit "1" and the spec field as the weight; the else
        // branch, sale by weight, stores type "2", an empty weight and a unit code taken from the
        // unit label.
        if (rbtSalebypieceAddproduct.isChecked()) {
            commonProduct.setType("1");
            commonProduct.setUnit("1");
            String weight = edSpecAddproduct.getText().toString().trim();
            // Accepts a number with no leading zero and at most two decimals: "12" and "3.25"
            // match, while "0.5", "05", "1.234" and an empty field do not.
            Pattern pattern = Pattern.compile("^([1-9][0-9]*)+(\\.[0-9]{1,2})?$");
            Matcher matcher = pattern.matcher(weight);

            if (!matcher.matches()) {
                ToastUtils.getInstance().show(AddProductSpecificationsActivity.this, "只能输入非0开头数字，请正确输入！");
                return null;
            }

            commonProduct.setWeight(weight);
        } else {
            commonProduct.setType("2");
            String unit = tvUnitAddproduct.getText().toString().trim();
            commonProduct.setWeight("");
            // "Kg" gives unit "1" and "斤" gives "2"; for any other label text no setUnit call is
            // made on the record.
            switch (unit) {
                case "Kg":
                    commonProduct.setUnit("1");
                    break;
                case "斤":
                    commonProduct.setUnit("2");
                    break;
            }
        }
        Log.i("AddProductSpecification", "setCommonProduct: " + specId);
        commonProduct.setSpec_id(specId);
        return commonProduct;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 14018 is also the request code passed to startActivityForResult, but here it is compared
        // with the result code; returned data goes to this activity's caller as 14008 before
        // AppManager removes this activity.
        if (resultCode == 14018) {
            if (data != null) {
                setResult(14008, data);
            }
            AppManager.getInstance().removeActivity(AddProductSpecificationsActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_specifications);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Registered with AppManager so the removeActivity calls on back and on a returned result
        // have an entry to remove.
        AppManager.getInstance().addActivity(AddProductSpecificationsActivity.this);
        productName = intent.getStringExtra("shape_name");
        productType = intent.getStringExtra("shape_type");
        productClass = intent.getStringExtra("shape_class");
        productId = intent.getStringExtra("shape_id");
        customId = intent.getStringExtra("custom_id");
        groupId = intent.getStringExtra("group_id");

        tvDishesAddproduct.setText(productName);
        tvNameTitle.setText("添加产品");

        // Shows the fixed-weight panel for sale by piece and the sales-unit panel for sale by
        // weight; buildCommonProduct reads the radio button state itself, not which panel is
        // visible.
        rgpSaleModeAddproduct.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbt_salebypiece_addproduct:
                        linDingzhognAddproduct.setVisibility(View.VISIBLE);
                        linXiaoshoudanweiAddproduct.setVisibility(View.GONE);
                        break;
                    case R.id.rbt_salebyweight_addproduct:
                        linXiaoshoudanweiAddproduct.setVisibility(View.VISIBLE);
                        linDingzhognAddproduct.setVisibility(View.GONE);
                        break;
                }
            }
        });

        edSpecAddproduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Warns after each edit that leaves a non-empty value failing the same pattern
                // buildCommonProduct uses; an empty field gets no warning here but is still
                // rejected on submit in piece mode.
                String weight = edSpecAddproduct.getText().toString().trim();
                try {
                    Pattern pattern = Pattern.compile("^([1-9][0-9]*)+(\\.[0-9]{1,2})?$");
                    Matcher matcher = pattern.matcher(weight);

                    if (!matcher.matches()) {
                        if (!weight.isEmpty()) {
                            ToastUtils.getInstance().show(AddProductSpecificationsActivity.this, "只能输入非0开头数字，请正确输入！");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        //规格
        ArrayAdapter<String> adapter = new ArrayAdapter<>(AddProductSpecificationsActivity.this, R.layout.item_spinner_layout, sizeLabels);
        mSpinner.setAdapter(adapter);
        // Selects "A" before the listener below is attached, which is why specId's starting value
        // mirrors that label.
        mSpinner.setSelection(0, true);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (sizeLabels[position]) {
                    case "大":
                        specId = "0";
                        break;
                    case "中":
                        specId = "1";
                        break;
                    case "小":
                        specId = "2";
                        break;
                    case "A":
                        specId = "3";
                        break;
                    case "B":
                        specId = "4";
                        break;
                    case "精":
                        specId = "5";
                        break;
                    case "统":
                        specId = "6";
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.bt_sure_addproduct, R.id.tv_unit_addproduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().removeActivity(AddProductSpecificationsActivity.this);
                break;
            case R.id.bt_sure_addproduct:
                // Saves the record and then looks it up again by group id, name, type and spec id,
                // so the extras sent on, including the row id, come from the stored row.
                CommonProduct commonProduct = buildCommonProduct();
                if (commonProduct == null) return;
                DatabaseManager.getInstance().saveCommonProduct(commonProduct);
                CommonProduct product = DatabaseManager.getInstance().findCommonProduct(commonProduct.getGroup_id(), commonProduct.getProduct_name(), commonProduct.getType(), commonProduct.getSpec_id());

                Intent intent = new Intent(AddProductSpecificationsActivity.this, SetProductNumberActivity.class);

                intent.putExtra("id", product.getId());
                intent.putExtra("spec_id", product.getSpec_id());
                Log.i("AddProductSpecification", "onViewClicked: " + product.getSpec_id());

                // Only sale by piece (type "1") sends the fixed weight; records sold by weight
                // leave out the "dingzhong" extra.
                if (product.getType().equals("1")) {
                    intent.putExtra("dingzhong", product.getWeight());
                }
                intent.putExtra("type", product.getType());
                intent.putExtra("unit", product.getUnit());
                intent.putExtra("name", product.getProduct_name());
                intent.putExtra("frome", "AddProductSpecificationsActivity");

                startActivityForResult(intent, 14018);
                break;
            case R.id.tv_unit_addproduct:
                break;
        }
    }
}
