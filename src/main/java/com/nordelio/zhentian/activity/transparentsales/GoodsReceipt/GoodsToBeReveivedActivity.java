/*
 * Inflates a receipt-detail layout and binds its text fields, product list, car images, photo
 * slots and buttons through ButterKnife, then registers itself with AppManager. setContentView has
 * to come before ButterKnife.bind, because binding looks up views in the inflated layout. Taps
 * reach this class through the binding's debouncing listeners and go to one of two handlers.
 * onViewClicked serves the back arrow and the four photo slots, and onViewClickeds serves the two
 * bottom buttons.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myview.CustomListView;

/**
 * Every bound field is null until ButterKnife.bind runs in onCreate. It is null again once the
 * binding's unbind clears it.
 */
public class GoodsToBeReveivedActivity extends Activity {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_company_name_goodstobereveiced)
    TextView tvCompanyName;
    @BindView(R.id.tv_state_goodstobereveiced)
    TextView tvState;
    @BindView(R.id.ltv_product_goodstobereveiced)
    CustomListView ltvProduct;
    @BindView(R.id.tv_driver_name_goodstobereveiced)
    TextView tvDriverName;
    @BindView(R.id.tv_license_plate_numbers_goodstobereveiced)
    TextView tvLicensePlateNumbers;
    @BindView(R.id.tv_phone_numbers_goodstobereveiced)
    TextView tvPhoneNumbers;
    @BindView(R.id.tv_freight_money_goodstobereveiced)
    TextView tvFreightMoney;
    @BindView(R.id.tv_advance_money_goodstobereveiced)
    TextView tvAdvanceMoney;
    @BindView(R.id.tv_topay_money_goodstobereveiced)
    TextView tvTopayMoney;
    @BindView(R.id.tv_market_name_goodstobereveiced)
    TextView tvMarketName;
    @BindView(R.id.tv_base_name_numbers_goodstobereveiced)
    TextView tvBaseNameNumbers;
    @BindView(R.id.tv_delivery_manname_goodstobereveiced)
    TextView tvDeliveryManname;
    @BindView(R.id.tv_deliverytime_goodstobereveiced)
    TextView tvDeliverytime;
    /**
     * imgCar1 to imgCar4 are bound but get no click handler. The tappable slots are the imgGetCar
     * fields further down.
     */
    @BindView(R.id.img_car_1_goodstobereveiced)
    ImageView imgCar1;
    @BindView(R.id.img_car_2_goodstobereveiced)
    ImageView imgCar2;
    @BindView(R.id.img_car_3_goodstobereveiced)
    ImageView imgCar3;
    @BindView(R.id.img_car_4_goodstobereveiced)
    ImageView imgCar4;
    @BindView(R.id.rlt_goods_receipt_goodstobereveiced)
    RelativeLayout rltGoodsReceipt;
    @BindView(R.id.bt_difference_goodstobereveiced)
    Button btDifference;
    @BindView(R.id.bt_sure_received_goodstobereveiced)
    Button btSureReceived;
    @BindView(R.id.img_get_car_1_goodstobereveiced)
    ImageView imgGetCar1Goodstobereveiced;
    @BindView(R.id.img_get_car_2_goodstobereveiced)
    ImageView imgGetCar2Goodstobereveiced;
    @BindView(R.id.img_get_car_3_goodstobereveiced)
    ImageView imgGetCar3Goodstobereveiced;
    @BindView(R.id.img_get_car_4_goodstobereveiced)
    ImageView imgGetCar4Goodstobereveiced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before ButterKnife.bind. The binding searches this layout for every id and
        // throws IllegalStateException if a required view is missing or has the wrong class.
        setContentView(R.layout.activity_goods_to_be_reveived);
        ButterKnife.bind(this);
        // The back arrow later closes this screen through the same AppManager instance, by calling
        // finishActivity.
        AppManager.getInstance().addActivity(this);
    }

    /**
     * The back arrow and the four photo slots all route here. The arrow closes the screen. Every
     * slot opens AddReceivingPhotosActivity with no extras, so that screen cannot tell which slot
     * was tapped.
     */
    @OnClick({R.id.imv_actionbar_left_back, R.id.img_get_car_1_goodstobereveiced, R.id.img_get_car_2_goodstobereveiced,
            R.id.img_get_car_3_goodstobereveiced, R.id.img_get_car_4_goodstobereveiced
    })
    public void onViewClicked(View view) {
        // The case is chosen by view id. Each id listed in @OnClick needs a matching case here,
        // because an id with no case falls through and nothing happens.
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.img_get_car_1_goodstobereveiced:
                // Each tap builds a new Intent that carries only the target class.
                startActivity(new Intent(GoodsToBeReveivedActivity.this, AddReceivingPhotosActivity.class));
                break;
            case R.id.img_get_car_2_goodstobereveiced:
                startActivity(new Intent(GoodsToBeReveivedActivity.this, AddReceivingPhotosActivity.class));
                break;
            case R.id.img_get_car_3_goodstobereveiced:
                startActivity(new Intent(GoodsToBeReveivedActivity.this, AddReceivingPhotosActivity.class));
                break;
            case R.id.img_get_car_4_goodstobereveiced:
                startActivity(new Intent(GoodsToBeReveivedActivity.this, AddReceivingPhotosActivity.class));
                break;
        }
    }

    /**
     * Handles the two bottom buttons. The binding attaches a debounced listener to each one that
     * calls this method, and the method picks a case from the tapped view's id.
     */
    @OnClick({R.id.bt_difference_goodstobereveiced, R.id.bt_sure_received_goodstobereveiced})
    public void onViewClickeds(View view) {
        switch (view.getId()) {
            case R.id.bt_difference_goodstobereveiced:

                break;
            case R.id.bt_sure_received_goodstobereveiced:

                break;
        }
    }
}
