/*
 * Shows one delivery note (products, driver, freight and photos) in one of four modes chosen by
 * the 'frome' extra: loaded from the server by order number, or rebuilt from extras sent by the
 * add or edit screen. onCreate reads the common extras, and handleIncomingIntent either asks
 * InvoiceDetailsPresenter to load the note or parses the passed product JSON and posts a display
 * message. The presenter answers through the overridden GroupConsignListView callbacks. Each
 * callback wraps its result in a Message whose arg1 selects a branch of the handler, so the screen
 * is drawn there. The buttons then delete, create or update the note through the presenter, or
 * open photos in CommonPhothViewActivity.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valdelio.commlibrary.utils.StringUtil;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.AddDeliverGoodsAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.InvoiceDetailsPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignListView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 *      发货单详情
 *   根据来源页面显示不同内容
 *  1.从消息界面跳转过来的，从服务器获取发货单，按钮不显示
 *  2.从发货界面（新建或编辑）过来的，显示传递过来的数据
 *  3.从发货列表过来的，从服务器获取发货单并显示
 **/

public class InvoiceDetailsActivity extends Activity implements GroupConsignListView {

    @BindView(R.id.imv_actionbar_left_back)
    ImageView imvActionbarLeftBack;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_company_name_invoice_details)
    TextView tvCompanyName;
    @BindView(R.id.tv_product_total_invoice_detail)
    TextView tvProductTotalInvoiceDetail;
    @BindView(R.id.tv_product_total_munber_invoice_detail)
    TextView tvProductTotalMunber;
    @BindView(R.id.tv_product_total_weight_invoice_detail)
    TextView tvProductTotalWeight;
    @BindView(R.id.ltv_product_invoice_detail)
    CustomListView ltvProduct;
    @BindView(R.id.tv_driver_name_invoice_detail)
    TextView tvDriverName;
    @BindView(R.id.tv_license_plate_numbers_invoice_detail)
    TextView tvLicensePlateNumbers;
    @BindView(R.id.tv_phone_numbers_invoice_detail)
    TextView tvPhoneNumbers;
    @BindView(R.id.tv_freight_money_invoice_detail)
    TextView tvFreightMoney;
    @BindView(R.id.tv_topay_money_invoice_detail)
    TextView tvTopayMoney;
    @BindView(R.id.tv_advance_money_invoice_detail)
    TextView tvAdvanceMoney;
    @BindView(R.id.tv_market_name_invoice_detail)
    TextView tvMarketName;
    @BindView(R.id.tv_base_name_numbers_invoice_detail)
    TextView tvBaseNameNumbers;
    @BindView(R.id.tv_delivery_manname_invoice_detail)
    TextView tvDeliveryManname;
    @BindView(R.id.tv_deliverytime_invoice_detail)
    TextView tvDeliverytime;
    @BindView(R.id.bt_modify_order_invoicdetail)
    Button btModifyOrder;
    @BindView(R.id.bt_sure_confirm_delivery_invoicdetail)
    Button btSureConfirmDelivery;
    @BindView(R.id.img_car_1_invoice_detail)
    ImageView imgCar1InvoiceDetail;
    @BindView(R.id.img_car_2_invoice_detail)
    ImageView imgCar2InvoiceDetail;
    @BindView(R.id.img_car_3_invoice_detail)
    ImageView imgCar3InvoiceDetail;
    @BindView(R.id.img_car_4_invoice_detail)
    ImageView imgCar4InvoiceDetail;
    @BindView(R.id.tv_state_invoice_details)
    TextView tvState;
    @BindView(R.id.lin_sure_next)
    LinearLayout linSureNext;
    @BindView(R.id.rlt_goods_receipt)
    RelativeLayout rltGoodsReceipt;
    @BindView(R.id.img_get_car_1_invoice_detail)
    ImageView imgGetCar1InvoiceDetail;
    @BindView(R.id.img_get_car_2_invoice_detail)
    ImageView imgGetCar2InvoiceDetail;
    @BindView(R.id.img_get_car_3_invoice_detail)
    ImageView imgGetCar3InvoiceDetail;
    @BindView(R.id.img_get_car_4_invoice_detail)
    ImageView imgGetCar4InvoiceDetail;

    /**
     * List adapter for ltvProduct, built over the products list. Both the server load (case 1) and
     * the parsed-JSON path (onListLoaded) refill it through addAll.
     */
    AddDeliverGoodsAdapter adapter;
    /**
     * Backing list given to the adapter in onCreate; it is only created there, and later contents
     * arrive through adapter.addAll.
     */
    List<GroupConsignInfo.Products> products;
    /**
     * Created in onCreate with this activity as its view; every server request and the product
     * JSON parsing go through it.
     */
    InvoiceDetailsPresenter deliveryPresenter;
    /**
     * Set only in handler case 1 from a server result. It stays null in the add and edit modes,
     * which is why the photo taps return early there.
     */
    GroupConsignInfo consignInfo;
    /**
     * Drives every mode switch in this class; it must be one of the four keys handled in
     * handleIncomingIntent for any data to load.
     */
    String sourcePage;  //接受值页面，消息界面，发货界面，发货列表，
    /**
     * Forwarded unchanged, together with loginCode, to every presenter request and to the edit
     * screen.
     */
    String userId;
    String loginCode;
    /**
     * Forwarded to createShipping and to the edit screen; nothing else reads it.
     */
    String groupId;
    /**
     * The driver, vehicle and money fields below are filled only in the add and edit modes, and
     * are sent back as they are by createShipping or updateShipping.
     */
    String driverId;
    String driverName;
    String driverPhone;
    String sparePhone;
    String licensePlate;
    String freight;
    String prepay;
    /**
     * Holds array contents without the surrounding brackets; the code wraps it as {data:[...]} for
     * parsing and as [...] for sending.
     */
    String productsJson;
    /**
     * Forwarded as is to createShipping and updateShipping.
     */
    String saleType;
    //添加发货页面传递过来的参数
    String baseName;
    String marketName;
    /**
     * Totals arrive as ready strings from the add screen and are shown with the '件' and 'Kg'
     * suffixes without recalculation.
     */
    String totalNumber;
    String totalWeight;

    /**
     * Created fresh for delete and create; handler cases 4 and 5 dismiss it only when it is
     * non-null.
     */
    ToastDialog loadingDialog;
    /**
     * Photo URLs passed by the add or edit screen; in the two server-loaded modes it stays null.
     */
    List<String> imageUrls;
    /**
     * Keeps the '0' default unless an order_sn extra is read, which the add mode never does.
     */
    String orderSn = "0";//订单号
    /**
     * Set from the 'state' extra in the server-loaded modes, then replaced by the server's status
     * in case 1, where a switch on it picks the label and the button layout.
     */
    String status;

    /**
     * 发货状态：0待收货，1已收货，2已退货，3销售中，4销售完
     *  0 待收货，显示右上角删除
     *  其他状态，底部按钮不显示
     *  从消息页面过来的，右上角不显示
     * */
    Handler handler = new Handler() {
        // The field initializer builds this handler on the thread that constructs the activity, so
        // its messages run on the main looper. arg1 selects the branch, arg2 carries a status code
        // and obj carries the payload.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /**
             *  1从服务器获取值  2产品列表更新 并显示
             * 3 界面显示父页面传入进来的值
             * 4 创建发货单成功 或者失败。
             * 5 操作结果
             * */
            switch (msg.arg1) {
                // Server result from onSuccess; a null object returns at once and leaves the
                // screen unchanged.
                case 1:
                    consignInfo = (GroupConsignInfo) msg.obj;
                    if (consignInfo == null) {
                        return;
                    }
                    // A null product list keeps whatever the adapter already holds; the other
                    // fields are filled regardless.
                    List<GroupConsignInfo.Products> list = consignInfo.getProducts();
                    if (list != null) {
                        adapter.addAll(list, true);
                        adapter.notifyDataSetChanged();
                    }
                    // Title is the base name followed by '发货单', the same form case 3 uses.
                    tvCompanyName.setText(consignInfo.getBase_name() + "发货单");
                    tvProductTotalMunber.setText(consignInfo.getTotal_number() + "件");
                    tvProductTotalWeight.setText(consignInfo.getTotal_weight() + "Kg");
                    tvDriverName.setText(consignInfo.getDriver_name());
                    tvLicensePlateNumbers.setText(consignInfo.getLicense_plate());
                    // Main and spare phone share one field, separated by three spaces.
                    tvPhoneNumbers.setText(consignInfo.getDriver_phone() + "   " + consignInfo.getDriver_spare_phone());
                    tvFreightMoney.setText("￥" + StringUtil.formatMoney(2, consignInfo.getFreight()));
                    tvAdvanceMoney.setText("￥" + StringUtil.formatMoney(2, consignInfo.getPrepay()));
                    // Unlike case 3, the to-pay amount here is the server's to_pay field, not
                    // freight minus prepay.
                    tvTopayMoney.setText("￥" + StringUtil.formatMoney(2, consignInfo.getTo_pay()));
                    // Market and stall names are joined with no separator.
                    tvMarketName.setText(consignInfo.getMarket_name() + consignInfo.getStalls_name());
                    tvBaseNameNumbers.setText(consignInfo.getBase_name());
                    tvDeliveryManname.setText(consignInfo.getConsignor_name());
                    // create_time is in seconds, hence the seconds formatter; case 3 formats a
                    // millisecond clock instead.
                    String createData = DateUtils.getInstance().formatDateTimeFromSeconds(consignInfo.getCreate_time());
                    tvDeliverytime.setText(createData);
                    //设置状态
                    status = consignInfo.getStatus();
                    // A status other than "0" to "4" matches no case and leaves the label and
                    // buttons as the layout defines them. Only "0" shows the delete button and
                    // hides the pickup block, so the pickup photos appear for every other status.
                    // Every other status hides the bottom bar.
                    switch (status) {
                        case "0":
                            tvState.setText("待收货");
                            tvRight.setVisibility(View.VISIBLE);
                            rltGoodsReceipt.setVisibility(View.GONE);
                            break;
                        case "1":
                            tvState.setText("已收货");
                            linSureNext.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvState.setText("已退货");
                            linSureNext.setVisibility(View.GONE);
                            break;
                        case "3":
                            tvState.setText("销售中");
                            linSureNext.setVisibility(View.GONE);
                            break;
                        case "4":
                            tvState.setText("销售完");
                            linSureNext.setVisibility(View.GONE);
                            break;
                    }
                    //从消息页面过来的发货单信息
                    if(sourcePage.equals("CahtMessegMainActivity")){
                        tvRight.setVisibility(View.INVISIBLE);
                    }
                    /**----设置不同图片 如果有发货图片，显示，没有，图片显示空白*/

                    if (consignInfo.getImg_send() != null) {
                        try {
                            if (consignInfo.getImg_send().size() >= 1) {
                                if (consignInfo.getImg_send().get(0).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_send().get(0).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgCar1InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_send().size() >= 2) {
                                if (consignInfo.getImg_send().get(1).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_send().get(1).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgCar2InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_send().size() >= 3) {
                                if (consignInfo.getImg_send().get(2).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_send().get(2).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgCar3InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_send().size() >= 4) {
                                if (consignInfo.getImg_send().get(3).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_send().get(3).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgCar4InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                        }catch (Exception e){

                        }

                    }
                    // Same scheme for the pickup photos, filling the second row of four image
                    // views.
                    if (consignInfo.getImg_take() != null) {
                        try {
                            if (consignInfo.getImg_take().size() >= 1) {
                                if (consignInfo.getImg_take().get(0).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_take().get(0).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgGetCar1InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_take().size() >= 2) {
                                if (consignInfo.getImg_take().get(1).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_take().get(1).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgGetCar2InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_take().size() >= 3) {
                                if (consignInfo.getImg_take().get(2).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_take().get(2).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgGetCar3InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                            if (consignInfo.getImg_take().size() >= 4) {
                                if (consignInfo.getImg_take().get(3).getPath() != null) {
                                    Glide.with(InvoiceDetailsActivity.this)
                                            .load(consignInfo.getImg_take().get(3).getPath())
                                            .asBitmap()
                                            .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                                @Override
                                                public void onResourceReady(Object resource, GlideAnimation animation) {
                                                    imgGetCar4InvoiceDetail.setImageBitmap((Bitmap) resource);
                                                }
                                            });
                                }
                            }
                        }catch (Exception e){

                        }

                    }
                    break;
                // Posted by onListLoaded after it has refilled the adapter, so only a redraw is
                // needed here.
                case 2:
                    //产品列表已更新，刷新列表
                    adapter.notifyDataSetChanged();
                    break;
                // Posted by handleIncomingIntent in the add and edit modes. No consignInfo exists
                // then, so every value comes from the fields read from the extras.
                case 3:
                    /**--------接受父页面传递过来的值显示--------*/
                    tvState.setVisibility(View.INVISIBLE);
                    tvRight.setVisibility(View.INVISIBLE);
                    rltGoodsReceipt.setVisibility(View.GONE);
                    tvCompanyName.setText(baseName + "发货单");
                    tvProductTotalMunber.setText(totalNumber + "件");
                    tvProductTotalWeight.setText(totalWeight + "Kg");
                    tvDriverName.setText(driverName);
                    tvLicensePlateNumbers.setText(licensePlate);
                    tvPhoneNumbers.setText(driverPhone + "   " + sparePhone);
                    tvFreightMoney.setText("￥" + StringUtil.formatMoney(2, freight));
                    tvAdvanceMoney.setText("￥" + StringUtil.formatMoney(2, prepay));
                    // To-pay is derived locally, e.g. freight "500" and prepay "200" give r =
                    // 300.0 before formatting.
                    double r = StringUtil.toDouble(freight) - StringUtil.toDouble(prepay);
                    tvTopayMoney.setText("￥" + StringUtil.formatMoney(2, r));
                    tvMarketName.setText(marketName);
                    tvBaseNameNumbers.setText(baseName);
                    // The consignor shown is the current session's nickname, and the time is the
                    // current clock in milliseconds, passed to the formatter as a string.
                    tvDeliveryManname.setText(UserSession.getInstance().getNickName());
                    Long nowTime = System.currentTimeMillis();
                    String createTime = DateUtils.getInstance().formatDateTime(nowTime + "");
                    tvDeliverytime.setText(createTime);

                    // Slots 0 to 3 load in order from imageUrls. With fewer than four URLs the
                    // first out-of-range get throws and the catch ends loading, so the later slots
                    // stay empty. Requests use the application context, so Glide does not tie them
                    // to this activity's lifecycle. The bitmap is set as the view background
                    // rather than its image.
                    try {
                        if (imageUrls != null) {
                            if (imageUrls.get(0) != null) {
                                Glide.with(getApplication())
                                        .load(imageUrls.get(0))
                                        .asBitmap()
                                        .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                            @Override
                                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                                BitmapDrawable drawable = new BitmapDrawable((Bitmap) resource);
                                                Log.i("InvoiceDetailsActivity", "showImage: " + drawable);
                                                imgCar1InvoiceDetail.setBackground(drawable);
                                            }
                                        });
                            }
                            if (imageUrls.get(1) != null) {
                                Glide.with(getApplication())
                                        .load(imageUrls.get(1))
                                        .asBitmap()
                                        .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                            @Override
                                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                                BitmapDrawable drawable = new BitmapDrawable((Bitmap) resource);
                                                Log.i("InvoiceDetailsActivity", "showImage: " + drawable);
                                                imgCar2InvoiceDetail.setBackground(drawable);
                                            }
                                        });
                            }
                            if (imageUrls.get(2) != null) {
                                Glide.with(getApplication())
                                        .load(imageUrls.get(2))
                                        .asBitmap()
                                        .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                            @Override
                                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                                BitmapDrawable drawable = new BitmapDrawable((Bitmap) resource);
                                                Log.i("InvoiceDetailsActivity", "showImage: " + drawable);
                                                imgCar3InvoiceDetail.setBackground(drawable);
                                            }
                                        });
                            }
                            if (imageUrls.get(3) != null) {
                                Glide.with(getApplication())
                                        .load(imageUrls.get(3))
                                        .asBitmap()
                                        .into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                            @Override
                                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                                BitmapDrawable drawable = new BitmapDrawable((Bitmap) resource);
                                                Log.i("InvoiceDetailsActivity", "showImage: " + drawable);
                                                imgCar4InvoiceDetail.setBackground(drawable);
                                            }
                                        });
                            }
                        }
                    }catch (Exception e){

                    }

                    break;
                // Posted by onError after its one-second delay, for both delete and create
                // results.
                case 4:
                    // The null check covers results that arrive with no dialog shown, such as the
                    // edit path's updateShipping.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // Status 10000 takes the success path; any other code shows the message string
                    // from obj and keeps the screen open.
                    if (msg.arg2 == 10000) {
                        // From the list only the delete action reaches here.
                        ToastUtils.getInstance().show(getApplication(), sourcePage.equals("ShippingManagementListActivity") ? "删除成功！" : "发货成功！");
                        /**----------------------在这返回不同页面--------------------------------*/
                        switch (sourcePage) {
                            case "ShippingManagementListActivityAdd":
                                setResult(1509);
                                break;
                            case "ShippingManagementListActivityEdti":
                                setResult(1510);
                                break;
                        }

                        closeActivity();
                        return;
                    }
                    String message = (String) msg.obj;
                    ToastUtils.getInstance().show(getApplication(), message);
                    break;
                // arg2 == 1 shows success and registers this activity with AppManager again; any
                // other value shows failure.
                case 5:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (msg.arg2 == 1) {
                        ToastUtils.getInstance().show(getApplication(), "操作成功！");
                        AppManager.getAppManager().addActivity(InvoiceDetailsActivity.this);
                    } else {
                        ToastUtils.getInstance().show(getApplication(), "操作失败！");
                    }
                    break;
            }
        }
    };


    /**
     * Binding, presenter and adapter are set up before the extras are read, because
     * handleIncomingIntent may start a load or post a message that uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        ButterKnife.bind(this);
        // Registered so that the back button and closeActivity can finish it through AppManager.
        AppManager.getAppManager().addActivity(this);

        tvNameTitle.setText("发货单明细");
        deliveryPresenter = new InvoiceDetailsPresenter(this);
        // The adapter must exist before any handler message or presenter callback arrives, since
        // cases 1 and 2 and onListLoaded use it.
        products = new ArrayList<GroupConsignInfo.Products>();
        adapter = new AddDeliverGoodsAdapter(this, products);
        ltvProduct.setAdapter(adapter);

        /**-----------------------接受参数-------------------------------------------------------*/
        Intent intent = getIntent();
        // The 'frome' extra must be present: handleIncomingIntent switches on it, and a switch on
        // a null string throws.
        sourcePage = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        /**--------------获取相关数据------------------------------------------------------*/
        handleIncomingIntent(sourcePage, intent);

    }

    /**
     * 根据来源页面，配置收到的Intent数据并初始化界面状态和数据。
     * @param sourcePage 来源页面标识
     * @param intent 收到的Intent
     */
    private void handleIncomingIntent(String sourcePage, Intent intent) {
        // The message and list modes read only the order number and state and ask the presenter to
        // load; the rest of the screen fills when onSuccess posts case 1. The add and edit modes
        // read the whole draft from extras, parse the products and post case 3; edit also keeps
        // order_sn for the later update. An unknown key matches no case and leaves the screen
        // empty.
        switch (sourcePage) {
            case "CahtMessegMainActivity":
                // Message mode hides the delete button and the bottom bar up front, before any
                // data arrives.
                tvRight.setVisibility(View.INVISIBLE);
                linSureNext.setVisibility(View.INVISIBLE);
                orderSn = intent.getStringExtra("order_sn");
                status = intent.getStringExtra("state");
                deliveryPresenter.loadGroupConsignInfo(userId, loginCode, orderSn);
                break;
            //其他如 编辑页面，，发货界面数据都是传递进来的， 界面根据数据显示 发货列表数据是服务器获取能
            case "ShippingManagementListActivity":
                orderSn = intent.getStringExtra("order_sn");
                status = intent.getStringExtra("state");
                deliveryPresenter.loadGroupConsignInfo(userId, loginCode, orderSn);
                break;
            case "ShippingManagementListActivityAdd":
                driverId = intent.getStringExtra("driver_id");
                driverName = intent.getStringExtra("driver_name");
                driverPhone = intent.getStringExtra("driver_phone");
                sparePhone = intent.getStringExtra("spare_phone");
                licensePlate = intent.getStringExtra("license_plate");
                freight = intent.getStringExtra("freight");
                prepay = intent.getStringExtra("prepay");
                productsJson = intent.getStringExtra("products");
                imageUrls = intent.getStringArrayListExtra("img");
                saleType = intent.getStringExtra("sale_type");
                baseName = intent.getStringExtra("base_name");
                marketName = intent.getStringExtra("market_name");
                totalNumber = intent.getStringExtra("t_number");
                totalWeight = intent.getStringExtra("t_weigth");
                // Wraps the product objects into a data array for the presenter, e.g. {a},{b}
                // becomes {data:[{a},{b}]}.
                deliveryPresenter.parseProducts("{data:[" + productsJson + "]}");
                // Posting the display instead of drawing inline defers it to a later looper pass,
                // after onCreate has returned.
                Message msg = new Message();
                msg.arg1 = 3;
                handler.sendMessage(msg);
                break;
            case "ShippingManagementListActivityEdti":
                driverId = intent.getStringExtra("driver_id");
                driverName = intent.getStringExtra("driver_name");
                driverPhone = intent.getStringExtra("driver_phone");
                sparePhone = intent.getStringExtra("spare_phone");
                licensePlate = intent.getStringExtra("license_plate");
                freight = intent.getStringExtra("freight");
                prepay = intent.getStringExtra("prepay");
                productsJson = intent.getStringExtra("products");
                imageUrls = intent.getStringArrayListExtra("img");
                saleType = intent.getStringExtra("sale_type");
                baseName = intent.getStringExtra("base_name");
                marketName = intent.getStringExtra("market_name");
                totalNumber = intent.getStringExtra("t_number");
                totalWeight = intent.getStringExtra("t_weigth");
                // Only the edit mode reads order_sn among the draft extras, because updateShipping
                // needs it.
                orderSn = intent.getStringExtra("order_sn");
                deliveryPresenter.parseProducts("{data:[" + productsJson + "]}");
                Message message = new Message();
                message.arg1 = 3;
                handler.sendMessage(message);
                break;
        }
    }


    public void onError2(int flag, String errorMsg) {

    }

    /**
     * Hands the loaded note to handler case 1 as msg.obj, where it is cast to GroupConsignInfo.
     */
    @Override
    public void onSuccess(Object obj) {

        Message msg = new Message();
        msg.obj = obj;
        msg.arg1 = 1;
        handler.sendMessage(msg);

    }

    @Override
    public void onListLoaded(List<GroupConsignInfo.Products> productse) {
        // Fills the adapter directly on the calling thread, then posts case 2 so the redraw runs
        // in the handler. productse must be non-null, because its size is logged first.
        Log.i("InvoiceDetailsActivity", "getResultProducts: " + productse.size());
        //发货单产品列表
        adapter.addAll(productse, true);
        Message msg = new Message();
        msg.arg1 = 2;
        handler.sendMessage(msg);

    }

    /**
     * Handler case 4 is reached only from here, for successes as well as failures; status 10000 is
     * its success branch. A new thread waits one second before posting, so the loading dialog
     * stays up at least that long. An interrupt skips the wait and still posts the message.
     */
    @Override
    public void onError(final int status, final String message) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.arg1 = 4;
                msg.arg2 = status;
                msg.obj = message;
                handler.sendMessage(msg);
            }
        }.start();

    }

    @OnClick({R.id.imv_actionbar_left_back, R.id.tv_right, R.id.bt_modify_order_invoicdetail, R.id.bt_sure_confirm_delivery_invoicdetail, 2131296996,
            R.id.img_car_1_invoice_detail, R.id.img_car_2_invoice_detail, R.id.img_car_3_invoice_detail, R.id.img_car_4_invoice_detail,
            R.id.img_get_car_1_invoice_detail, R.id.img_get_car_2_invoice_detail, R.id.img_get_car_3_invoice_detail, R.id.img_get_car_4_invoice_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除发货单
            case R.id.tv_right:
                // The dialog stays until handler case 4 dismisses it; orderSn is the number read
                // in the mode that loaded the note.
                loadingDialog = new ToastDialog(this);
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在删除...");
                loadingDialog.show();
                deliveryPresenter.cancelOrder(userId, loginCode, orderSn);
                break;
            // Each send-photo slot passes every send path and its own index as the start position,
            // e.g. the third slot opens at index 2. With no loaded consignInfo or no photos the
            // tap does nothing, so the add and edit modes never open the viewer.
            case R.id.img_car_1_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_send() == null) return;
                if (consignInfo.getImg_send().size() <= 0) return;
                List<String> list = new ArrayList<>();
                for (GroupConsignInfo.ImgSend imgSend : consignInfo.getImg_send()) {
                    list.add(imgSend.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list, 0);
                break;
            case R.id.img_car_2_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_send() == null) return;
                if (consignInfo.getImg_send().size() <= 0) return;
                List<String> list1 = new ArrayList<>();
                for (GroupConsignInfo.ImgSend imgSend : consignInfo.getImg_send()) {
                    list1.add(imgSend.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list1, 1);
                break;
            case R.id.img_car_3_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_send() == null) return;
                if (consignInfo.getImg_send().size() <= 0) return;
                List<String> list2 = new ArrayList<>();
                for (GroupConsignInfo.ImgSend imgSend : consignInfo.getImg_send()) {
                    list2.add(imgSend.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list2, 2);
                break;
            case R.id.img_car_4_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_send() == null) return;
                if (consignInfo.getImg_send().size() <= 0) return;
                List<String> list3 = new ArrayList<>();
                for (GroupConsignInfo.ImgSend imgSend : consignInfo.getImg_send()) {
                    list3.add(imgSend.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list3, 3);
                break;
            // Pickup photo slots use the same scheme over the img_take paths, starting at the
            // slot's own index.
            case R.id.img_get_car_1_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_take() == null) return;
                if (consignInfo.getImg_take().size() <= 0) return;
                List<String> list4 = new ArrayList<>();
                for (GroupConsignInfo.ImgTake imgTake : consignInfo.getImg_take()) {
                    list4.add(imgTake.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list4, 0);
                break;
            case R.id.img_get_car_2_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_take() == null) return;
                if (consignInfo.getImg_take().size() <= 0) return;
                List<String> list5 = new ArrayList<>();
                for (GroupConsignInfo.ImgTake imgTake : consignInfo.getImg_take()) {
                    list5.add(imgTake.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list5, 1);
                break;
            case R.id.img_get_car_3_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_take() == null) return;
                if (consignInfo.getImg_take().size() <= 0) return;
                List<String> list6 = new ArrayList<>();
                for (GroupConsignInfo.ImgTake imgTake : consignInfo.getImg_take()) {
                    list6.add(imgTake.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list6, 2);
                break;
            case R.id.img_get_car_4_invoice_detail:
                if (consignInfo == null) return;
                if (consignInfo.getImg_take() == null) return;
                if (consignInfo.getImg_take().size() <= 0) return;
                List<String> list7 = new ArrayList<>();
                for (GroupConsignInfo.ImgTake imgTake : consignInfo.getImg_take()) {
                    list7.add(imgTake.getPath());
                }
                CommonPhothViewActivity.startWithPaths(InvoiceDetailsActivity.this, list7, 3);
                break;
            case R.id.imv_actionbar_left_back:
                AppManager.getAppManager().finishActivity(InvoiceDetailsActivity.this);
                break;
            // From the plain list, the note is reopened in AddDeliverGoodsActivity by order
            // number. From the add or edit screen the draft came from that screen, so this only
            // finishes, and no result code is set. Other modes do nothing.
            case R.id.bt_modify_order_invoicdetail:
                switch (sourcePage) {
                    case "ShippingManagementListActivity":
                        //编辑发货单
                        Intent intent = new Intent(this, AddDeliverGoodsActivity.class);
                        intent.putExtra("frome", "ShippingManagementListActivity");
                        intent.putExtra("user_id", userId);
                        intent.putExtra("login_code", loginCode);
                        intent.putExtra("order_sn", orderSn);
                        intent.putExtra("group_id", groupId);

                        startActivity(intent);
                        break;
                    case "ShippingManagementListActivityAdd":
                        AppManager.getAppManager().finishActivity(InvoiceDetailsActivity.this);
                        break;
                    case "ShippingManagementListActivityEdti":
                        //编辑信息过来的
                        AppManager.getAppManager().finishActivity(InvoiceDetailsActivity.this);
                        break;
                }
                break;
            case R.id.bt_sure_confirm_delivery_invoicdetail:
                //确认发货
                StringBuffer sb = new StringBuffer();
                //图片
                //既有新发货，有编辑界面传递过来的
                if (sourcePage.equals("ShippingManagementListActivityAdd")) {
                    // Joins the URLs with commas, e.g. a, b and c become "a,b,c"; the products are
                    // sent wrapped as a JSON array.
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (i != 0) {
                            sb.append(",");
                        }
                        sb.append(imageUrls.get(i));
                    }
                    String images = sb.toString();
                    loadingDialog = new ToastDialog(this);
                    loadingDialog.setDismissible(false);
                    loadingDialog.setMessage("正在发货...");
                    loadingDialog.show();
                    // The create result comes back through onError; status 10000 there shows
                    // '发货成功！', sets the add result code and closes this screen.
                    deliveryPresenter.createShipping(userId, loginCode, groupId, driverId, driverName, driverPhone, sparePhone, licensePlate, freight, prepay, "[" + productsJson + "]", images, saleType);
                    return;
                }
                // Edit joins the images the same way, but calls updateShipping with orderSn
                // instead of groupId and shows no loading dialog.
                if (sourcePage.equals("ShippingManagementListActivityEdti")) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (i != 0) {
                            sb.append(",");
                        }
                        sb.append(imageUrls.get(i));
                    }
                    String images = sb.toString();
                    deliveryPresenter.updateShipping(userId, loginCode, orderSn, driverId, driverName, driverPhone, sparePhone, licensePlate, freight, prepay, "[" + productsJson + "]", images, saleType);
                    return;
                }

                // In the message and list modes the confirm button does nothing.
                break;
        }
    }

    /**
     * Finishes through AppManager, the same route as the back button. Case 4 calls it only after
     * any result code is set.
     */
    private void closeActivity() {
        AppManager.getAppManager().finishActivity(InvoiceDetailsActivity.this);
    }
}
