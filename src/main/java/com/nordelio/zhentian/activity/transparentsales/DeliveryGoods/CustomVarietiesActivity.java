/*
 * Lets the user enter a custom product name under the category and product-name group received as
 * intent extras, then submits it with CustomVarietiesPresenter.addGroupProduct. The presenter
 * answers through onFailed or onProductResult; both can finish the screen with result code 14006,
 * where the "result" extra is 1000 from onFailed with code 10000, or 1010 with class, name and
 * type taken from the returned Product. Any other onFailed code only shows its message.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.CustomVarietiesPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ProductCallback;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;

import mysql.com.Product;

/**
 * 自定义产品名称界面
 */
public class CustomVarietiesActivity extends BaseTitleActivity implements View.OnClickListener, ProductCallback {

    @BindView(R.id.tv_product_lei_customvarieties)
    TextView tvProductLeiCustomvarieties;
    @BindView(R.id.tv_product_tpey_customvarieties)
    TextView tvProductTpeyCustomvarieties;
    @BindView(R.id.ed_product_name_customvarieties)
    EditText edProductNameCustomvarieties;
    @BindView(R.id.bt_sure_customvarieties)
    Button btSureCustomvarieties;
    CustomVarietiesPresenter presenter;
    String userId;
    String loginCode;
    String groupId;
    String categoryId;
    String productNameId;
    String category;
    String productName;
    String inputProductName;



    /**
     * requestCode 10000 leads to the added-successfully path, returning result 1000 and closing
     * the screen.
     */
    @Override
    public void onFailed(int requestCode, String msg) {
        if (requestCode == 10000) {
            ToastUtils.getInstance().show(this,"添加成功");
            Intent intent = new Intent();
            intent.putExtra("result", 1000);
            setResult(14006, intent);
            AppManager.getInstance().finishActivity(this);
        }else {
            ToastUtils.getInstance().show(this,msg);
        }

    }

    @Override
    public void onProductResult(int requestCode, String msg, Product bean) {
        ToastUtils.getInstance().show(this,msg);
        if (requestCode == 14006) {
            Intent intent = new Intent();
            intent.putExtra("result", 1010);
            intent.putExtra("product_class",bean.getShape_class());
            intent.putExtra("product_name",bean.getShape_name());
            intent.putExtra("product_type",bean.getShape_type());
            setResult(14006, intent);
            AppManager.getInstance().finishActivity(this);
        }

    }

    /**
     * Also receives the head back button's clicks, since showBackButton(this) registers this
     * listener, so the switch tells the two views apart by id.
     */
    @OnClick(R.id.bt_sure_customvarieties)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBackButton:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.bt_sure_customvarieties:
                inputProductName = edProductNameCustomvarieties.getText().toString();
                // Only a completely empty field is rejected; whitespace-only input is submitted.
                if (inputProductName.isEmpty()) {
                    ToastUtils.getInstance().show(this,"请输入产品名称！");
                }else {
                    presenter.addGroupProduct(userId,loginCode,groupId,categoryId,productNameId,inputProductName);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_varieties);
        getBaseHeadView().showTitle("自定义").showBackButton(this);
        presenter = new CustomVarietiesPresenter(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        categoryId = intent.getStringExtra("category_id");
        // The extra keys are spelled "prouducctname_id" and "prouducctname" and must match the
        // sender's keys exactly, or these fields stay null.
        productNameId = intent.getStringExtra("prouducctname_id");
        category = intent.getStringExtra("category");
        productName = intent.getStringExtra("prouducctname");
        tvProductLeiCustomvarieties.setText(category);
        tvProductTpeyCustomvarieties.setText(productName);
    }
}
