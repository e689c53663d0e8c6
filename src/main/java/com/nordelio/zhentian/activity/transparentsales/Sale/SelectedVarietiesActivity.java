/*
 * Lists the products returned for a group and sends the user either into entering a quantity and
 * price for one product or into settling an order. onCreate reads the user, login, group and order
 * serial from the intent and asks the presenter for the varieties. It also builds the adapter,
 * which reports taps back through OnSaleActionListener. Picking a product opens
 * InputQuantityAndUnitPriceActivity; when that screen returns result 16031 with data, the data is
 * passed straight up as result 16021 and this screen closes. Coming back from settlement with
 * result 16090 reloads the list.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.Sale.Adapter.SalectedVarietiesAdapter;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SaleVeg;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.SaleVegCallback;
import com.nordelio.zhentian.activity.transparentsales.Sale.presenter.SelectedVarietiesIMP;
import com.nordelio.zhentian.activity.transparentsales.Settlement.SettlementOrderActivity;
import com.nordelio.zhentian.app.AppManager;

import java.util.ArrayList;
import java.util.List;

public class SelectedVarietiesActivity extends Activity implements SaleVegCallback {

    String groupId;
    String userId;
    String loginCode;
    /**
     * Passed to the adapter through setSelectedOrderSn; nothing else here sends it on.
     */
    String orderSn;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_base_name)
    TextView tvBaseName;
    @BindView(R.id.ltv_product_selectevarieties)
    ListView ltvProduct;
    SelectedVarietiesIMP presenter;
    List<SaleVeg.Info> varieties;
    SalectedVarietiesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_varieties);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        varieties = new ArrayList<>();
        tvNameTitle.setText("选择品种");
        presenter = new SelectedVarietiesIMP(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");

        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        orderSn = intent.getStringExtra("order_sn");
        presenter.fetchSelectedVarieties(userId, loginCode, groupId);
        adapter = new SalectedVarietiesAdapter(this, varieties);
        adapter.setSelectedOrderSn(orderSn);
        ltvProduct.setAdapter(adapter);
        adapter.setListener(new SalectedVarietiesAdapter.OnSaleActionListener() {
            @Override
            public void onProductSelected(SaleVeg.Info.Products o) {
                Log.i("SelectedVarietiesActivi", "getdata: " + o);
                // Copies the tapped product's identifiers, type, scale, unit, name, and remaining
                // number and weight into extras. The order serial comes from the product itself,
                // not from the orderSn field.
                Intent intent = new Intent(SelectedVarietiesActivity.this, InputQuantityAndUnitPriceActivity.class);
                intent.putExtra("order_sn",o.getOrder_sn());
                intent.putExtra("frome", "SelectedVarietiesActivity");
                intent.putExtra("con_product_id", o.getCon_product_id());
                intent.putExtra("product_id", o.getProduct_id());
                intent.putExtra("spec_id", o.getSpec_id());
                intent.putExtra("type", o.getType());
                intent.putExtra("scale", o.getScale());
                intent.putExtra("unit", o.getUnit());
                intent.putExtra("product_name", o.getProduct_name());
                intent.putExtra("remain_number", o.getRemain_number());
                intent.putExtra("remain_weight", o.getRemain_weight());
                startActivityForResult(intent, 16031);
            }

            @Override
            public void onSettleClick(String o) {
                // Settlement receives only the order serial and the login details, not the group
                // id. onActivityResult reloads the list when settlement returns 16090.
                Intent intent = new Intent();
                intent.setClass(SelectedVarietiesActivity.this, SettlementOrderActivity.class);
                intent.putExtra("frome", "SelectedVarietiesActivity");
                intent.putExtra("order_sn", o);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("user_id", userId);
                startActivityForResult(intent, 16090);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The return ends handling for 16031, so a 16031 result without data leaves this screen
        // open and does nothing else.
        if (resultCode == 16031) {
            if (data!=null) {
                // The child's result intent is forwarded unchanged under code 16021.
                setResult(16021, data);
                AppManager.getInstance().finishActivity(SelectedVarietiesActivity.this);
            }
            return;
        }
        if (resultCode == 16090) {
            presenter.fetchSelectedVarieties(userId, loginCode, groupId);
        }

    }

    @Override
    public void onVegFailed(int errCode, String msg) {

    }

    @Override
    public void onVegLoaded(SaleVeg veg) {
        // A null response is ignored, and the title and list stay as they were.
        if (veg == null) return;
        tvBaseName.setText(veg.getBase_name()+"来货信息");
        // The product groups go to the adapter with the flag set to true, then the list is
        // redrawn.
        adapter.addAll(veg.getInfo(), true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back closes the screen without a result.
     */
    @OnClick(R.id.imv_actionbar_left_back)
    public void onViewClicked() {
        AppManager.getInstance().finishActivity(SelectedVarietiesActivity.this);
    }
}
