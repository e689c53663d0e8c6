/*
 * Shows one consignment receipt in detail and highlights where the confirmed piece count or weight
 * differs from what was shipped. onCreate reads the caller name, user id, login code and order
 * number from the launching Intent, attaches a DifferReceiverAdapter to the product list, and asks
 * ReceiptDifferenceRequest for the record. The result comes back through the ReceiptCallback
 * methods. onSuccess wraps the record in a Message with arg1 set to 1. The handler then fills
 * every view, starts Glide loads for up to four shipping photos and four receiving photos, and
 * keeps the record in consignInfo. The photo click handlers read consignInfo to open a full-screen
 * viewer, so tapping a photo does nothing until a record has arrived.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.Adapter.DifferReceiverAdapter;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ReceiptCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.ReceiptDifferenceRequest;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReceiptCallback so that the presenter created in onCreate can report back to this
 * screen. The view fields below are injected by ButterKnife.bind and stay null until onCreate has
 * called it.
 */
public class DifferReceiverActivity extends Activity implements ReceiptCallback {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_company_name_differdelivery)
    TextView tvCompanyName;
    @BindView(R.id.ltv_product_differdelivery)
    CustomListView ltvProduct;
    @BindView(R.id.tv_product_total_munber_invoice_detail)
    TextView tvProductTotalMunber;
    @BindView(R.id.tv_product_total_weight_invoice_detail)
    TextView tvProductTotalWeight;
    @BindView(R.id.tv_product_total_shimunber_invoice_detail)
    TextView tvProductTotalShimunber;
    @BindView(R.id.tv_product_shijitotal_weight_invoice_detail)
    TextView tvProductShijitotalWeight;
    /**
     * The four imgCar views show shipping photos and the four imgGetCar views show receiving
     * photos. They are filled from positions 0 to 3 of img_send and img_take.
     */
    @BindView(R.id.img_car_1_differdelivery)
    ImageView imgCar1;
    @BindView(R.id.img_car_2_differdelivery)
    ImageView imgCar2;
    @BindView(R.id.img_car_3_differdelivery)
    ImageView imgCar3;
    @BindView(R.id.img_car_4_differdelivery)
    ImageView imgCar4;
    @BindView(R.id.img_get_car_1_differdelivery)
    ImageView imgGetCar1;
    @BindView(R.id.img_get_car_2_differdelivery)
    ImageView imgGetCar2;
    @BindView(R.id.img_get_car_3_differdelivery)
    ImageView imgGetCar3;
    @BindView(R.id.img_get_car_4_differdelivery)
    ImageView imgGetCar4;
    @BindView(R.id.tv_driver_name_differdelivery)
    TextView tvDriverName;
    @BindView(R.id.tv_license_plate_numbers_differdelivery)
    TextView tvLicensePlateNumbers;
    @BindView(R.id.tv_phone_numbers_differdelivery)
    TextView tvPhoneNumbers;
    @BindView(R.id.tv_freight_money_differdelivery)
    TextView tvFreightMoney;
    @BindView(R.id.tv_advance_money_differdelivery)
    TextView tvAdvanceMoney;
    @BindView(R.id.tv_topay_money_differdelivery)
    TextView tvTopayMoney;
    @BindView(R.id.tv_market_name_differdelivery)
    TextView tvMarketName;
    @BindView(R.id.tv_base_name_numbers_differdelivery)
    TextView tvBaseNameNumbers;
    @BindView(R.id.tv_delivery_manname_differdelivery)
    TextView tvDeliveryManname;
    @BindView(R.id.tv_deliverytime_differdelivery)
    TextView tvDeliverytime;
    @BindView(R.id.tv_state_differdelivery)
    TextView tvState;
    @BindView(R.id.rlt_goods_receipt_differdelivery)
    RelativeLayout rltGoodsReceipt;
    /**
     * Status code of the receipt. loadReceipt may set it from the Intent, but the handler replaces
     * it with the server record's value before the label is shown.
     */
    String status;
    /**
     * Expected totals are kept as text so they can be compared with the confirmed totals from the
     * same record.
     */
    String totalNumber;
    String totalWeight;
    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * constructs the activity, which is the main thread. Results from onSuccess reach the views
     * only through this handler. Messages are told apart by arg1, not by what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    // The record is stored in the field that the photo click handlers read, and
                    // they check it for null. A null record returns at once and leaves every view
                    // as it was.
                    consignInfo = (GroupConsignInfo) msg.obj;
                    if (consignInfo == null) return;
                    // The server's status overwrites any value taken from the Intent, so the state
                    // label below is based on the record.
                    status = consignInfo.getStatus();
                    List<GroupConsignInfo.Products> products = consignInfo.getProducts();
                    if (products != null) {
                        // The new product rows go to the adapter, and the list is redrawn right
                        // after. When the record has no product list, the rows stay as they were.
                        adapter.addAll(products, true);
                        adapter.notifyDataSetChanged();
                    }
                    tvCompanyName.setText(consignInfo.getBase_name() + "发货单");
                    totalNumber = consignInfo.getTotal_number();
                    totalWeight = consignInfo.getTotal_weight();
                    // Units are appended to the raw strings, so 12 and 30.5 show as "12件" and
                    // "30.5Kg".
                    tvProductTotalMunber.setText(totalNumber + "件");
                    tvProductTotalShimunber.setText(consignInfo.getConfirm_total_number() + "件");
                    tvProductTotalWeight.setText(totalWeight + "Kg");
                    tvProductShijitotalWeight.setText(consignInfo.getConfirm_total_weight() + "Kg");
                    // The comparison is on text. A shipped total of "10" with a confirmed "9"
                    // colours the confirmed count with R.color.cheng, while "10" against "10"
                    // keeps the default colour. Because strings are compared, "10" and "10.0" also
                    // count as different. The weight check below follows the same rule.
                    if (!totalNumber.equals(consignInfo.getConfirm_total_number())) {
                        tvProductTotalShimunber.setTextColor(getResources().getColor(R.color.cheng));
                    }
                    if (!totalWeight.equals(consignInfo.getConfirm_total_weight())) {
                        tvProductShijitotalWeight.setTextColor(getResources().getColor(R.color.cheng));
                    }
                    // The first four shipping photos each go to their own ImageView by position.
                    // With three entries, imgCar1 to imgCar3 are filled and imgCar4 is left
                    // untouched. Entries past the fourth are not shown in a slot. A null path
                    // skips only that one slot, and later slots still load.
                    List<GroupConsignInfo.ImgSend> img_send = consignInfo.getImg_send();
                    if (img_send != null) {
                        // Each target asks for the original size (Integer.MIN_VALUE). Because
                        // SimpleTarget is used as a raw type, onResourceReady receives an Object,
                        // which asBitmap makes safe to cast to Bitmap before it is handed to
                        // setBitmap.
                        if (img_send.size() >= 1 && img_send.get(0).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_send.get(0).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgCar1.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });

                        if (img_send.size() >= 2 && img_send.get(1).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_send.get(1).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgCar2.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                        if (img_send.size() >= 3 && img_send.get(2).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_send.get(2).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgCar3.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });

                        if (img_send.size() >= 4 && img_send.get(3).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_send.get(3).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgCar4.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                    }
                    // Receiving photos follow the same positional rule as the shipping photos and
                    // fill imgGetCar1 to imgGetCar4.
                    List<GroupConsignInfo.ImgTake> img_take = consignInfo.getImg_take();
                    if (img_take != null) {
                        if (img_take.size() >= 1 && img_take.get(0).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_take.get(0).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgGetCar1.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                        if (img_take.size() >= 2 && img_take.get(1).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_take.get(1).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgGetCar2.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                        if (img_take.size() >= 3 && img_take.get(2).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_take.get(2).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgGetCar3.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                        if (img_take.size() >= 4 && img_take.get(3).getPath() != null)
                            Glide.with(DifferReceiverActivity.this)
                                    .load(img_take.get(3).getPath())
                                    .asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                public void setBitmap(Bitmap bitmap, GlideAnimation animation) {
                                    imgGetCar4.setImageBitmap(bitmap);
                                }

                                @Override
                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                    setBitmap((Bitmap) resource, animation);
                                }
                            });
                    }
                    tvDriverName.setText(consignInfo.getDriver_name());
                    tvLicensePlateNumbers.setText(consignInfo.getLicense_plate());
                    // The primary and spare phone numbers are joined on one line, with three
                    // spaces between them.
                    tvPhoneNumbers.setText(consignInfo.getDriver_phone() + "   " + consignInfo.getDriver_spare_phone());
                    // The freight, prepaid and to-pay amounts are shown exactly as the record
                    // gives them, each prefixed with the yuan sign.
                    tvFreightMoney.setText("￥" + consignInfo.getFreight());
                    tvAdvanceMoney.setText("￥" + consignInfo.getPrepay());
                    tvTopayMoney.setText("￥" + consignInfo.getTo_pay());
                    // The market and stall names are concatenated with no separator.
                    tvMarketName.setText(consignInfo.getMarket_name() + consignInfo.getStalls_name());
                    tvBaseNameNumbers.setText(consignInfo.getBase_name());
                    tvDeliveryManname.setText(consignInfo.getConsignor_name());
                    // create_time is a count of seconds, and DateUtils turns it into display text.
                    String deliveryTime = DateUtils.getInstance().formatDateTimeFromSeconds(consignInfo.getCreate_time());
                    tvDeliverytime.setText(deliveryTime);
                    // Codes "0" to "4" map to the fixed labels below. Any other code leaves the
                    // text of tvState unchanged.
                    switch (status) {
                        case "0":
                            tvState.setText("待收货");
                            break;
                        case "1":
                            tvState.setText("已收货");
                            break;
                        case "2":
                            tvState.setText("已退货");
                            break;
                        case "3":
                            tvState.setText("销售中");
                            break;
                        case "4":
                            tvState.setText("销售完");
                            break;
                        default:
                            break;
                    }
                    break;

                // Redraws the product list from the adapter's current rows without touching any
                // other view.
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    /**
     * Caller name taken from the "frome" extra. loadReceipt uses it to decide whether a request is
     * sent at all.
     */
    String from;
    ReceiptDifferenceRequest presenter;
    /**
     * Last record the handler received, or null until the first successful load. The photo click
     * handlers read it.
     */
    GroupConsignInfo consignInfo;
    /**
     * Backing list handed to the adapter in onCreate.
     */
    List<GroupConsignInfo.Products> products;
    DifferReceiverAdapter adapter;
    String loginCode;
    String userId;
    /**
     * Starts as "0", but onCreate overwrites it with the "order_sn" extra before any request is
     * made.
     */
    String orderSn = "0";

    /**
     * A failed request shows the server's message and leaves the screen in its initial empty
     * state.
     */
    @Override
    public void onError(int state, String msg) {
        ToastUtils.getInstance().show(this, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        // The record is passed to the handler with arg1 set to 1 instead of being applied here.
        // This keeps all view updates on the handler's thread.
        Message message = new Message();
        message.obj = obj;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * Decides from the caller name whether to request the record. The first two callers also
     * supply a "state" extra and then fall through into the request.
     * ReceiviingDetailReportEverdayFragment goes straight to the request. Any other name sends
     * nothing, so the screen keeps its empty layout.
     */
    private void loadReceipt(String activity, Intent intent) {
        switch (activity) {

            case "ReceivingManagementActivity":
            case "CahtMessegMainActivity":
                status = intent.getStringExtra("state");
            case "ReceiviingDetailReportEverdayFragment":
                // Uses the user id, login code and order number read in onCreate, so it must run
                // after they are assigned.
                presenter.request(userId, loginCode, orderSn);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_differ_receiver);
        // Must follow setContentView, because the bound ids are looked up in the inflated layout.
        // It must also come before any use of the view fields, such as the title set next.
        ButterKnife.bind(this);
        tvNameTitle.setText("收货单明细");
        // The presenter must exist before loadReceipt calls it at the end of this method.
        presenter = new ReceiptDifferenceRequest(this);
        // 加入管理队列
        AppManager.getInstance().addActivity(this);

        // The adapter is attached before the request is sent, because the handler adds rows to it
        // as soon as the record arrives.
        products = new ArrayList<>();
        adapter = new DifferReceiverAdapter(this, products);
        ltvProduct.setAdapter(adapter);
        Intent intent = getIntent();
        from = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        orderSn = intent.getStringExtra("order_sn");
        // Runs last, once the presenter, the adapter and all the Intent values are in place.
        loadReceipt(from, intent);
    }

    /**
     * One click handler serves the back arrow and all eight photo slots.
     */
    @OnClick({R.id.imv_actionbar_left_back,
            R.id.img_car_1_differdelivery, R.id.img_car_2_differdelivery,
            R.id.img_car_3_differdelivery, R.id.img_car_4_differdelivery,
            R.id.img_get_car_1_differdelivery, R.id.img_get_car_2_differdelivery,
            R.id.img_get_car_3_differdelivery, R.id.img_get_car_4_differdelivery,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_actionbar_left_back:
                // 移除管理队列
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.img_car_1_differdelivery:
                // Each shipping slot sends every img_send path, in list order, to the photo viewer
                // and opens it at that slot's own index. Slot 1 opens at 0 and slot 4 opens at 3,
                // so the viewer can page through all the shipping photos from the one tapped.
                if (consignInfo != null && consignInfo.getImg_send() != null && consignInfo.getImg_send().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend bean : consignInfo.getImg_send()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 0);
                }
                break;
            case R.id.img_car_2_differdelivery:
                if (consignInfo != null && consignInfo.getImg_send() != null && consignInfo.getImg_send().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend bean : consignInfo.getImg_send()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 1);
                }
                break;
            case R.id.img_car_3_differdelivery:
                if (consignInfo != null && consignInfo.getImg_send() != null && consignInfo.getImg_send().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend bean : consignInfo.getImg_send()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 2);
                }
                break;
            case R.id.img_car_4_differdelivery:
                if (consignInfo != null && consignInfo.getImg_send() != null && consignInfo.getImg_send().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend bean : consignInfo.getImg_send()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 3);
                }
                break;
            case R.id.img_get_car_1_differdelivery:
                // Receiving slots work the same way with the img_take paths: slot 1 opens the
                // viewer at index 0 and slot 4 at index 3.
                if (consignInfo != null && consignInfo.getImg_take() != null && consignInfo.getImg_take().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgTake bean : consignInfo.getImg_take()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 0);
                }
                break;
            case R.id.img_get_car_2_differdelivery:
                if (consignInfo != null && consignInfo.getImg_take() != null && consignInfo.getImg_take().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgTake bean : consignInfo.getImg_take()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 1);
                }
                break;
            case R.id.img_get_car_3_differdelivery:
                if (consignInfo != null && consignInfo.getImg_take() != null && consignInfo.getImg_take().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgTake bean : consignInfo.getImg_take()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 2);
                }
                break;
            case R.id.img_get_car_4_differdelivery:
                if (consignInfo != null && consignInfo.getImg_take() != null && consignInfo.getImg_take().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (GroupConsignInfo.ImgTake bean : consignInfo.getImg_take()) {
                        list.add(bean.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(this, list, 3);
                }
                break;
        }
    }

}
