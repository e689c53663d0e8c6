/*
 * Shows one shipment order on receipt and lets the user either return it or go on to check and
 * confirm receipt. onCreate reads the user, login code, order number and state from the launching
 * intent and, for two known callers, asks NoDifferenceRequest for the order. Its answer comes back
 * through onSuccess or onError, which post to the handler so the views are filled on the thread
 * that built the activity. The state string, read once from the intent, decides whether the
 * confirm bar and photo hint show and whether photo picking is allowed. Receiver photos picked on
 * AddShippingPhototsActivity are kept in imagePaths and passed on when receipt is confirmed, and
 * result codes from the child screens close this screen.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.valdelio.commlibrary.base.BaseTitleActivity;
import com.valdelio.commlibrary.helper.ImageHelper;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.common.CommonPhothViewActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.AddDeliverGoodsAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.AddShippingPhototsActivity;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback.ReceiptErrorCallback;
import com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.request.NoDifferenceRequest;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myutils.DateUtils;
import com.nordelio.zhentian.myutils.ToastDialog;
import com.nordelio.zhentian.myutils.dialog.CustomDialog;
import com.nordelio.zhentian.myview.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so the title bar's back button and the ButterKnife-bound views
 * share one onClick, and ReceiptErrorCallback so the presenter, which is built with this activity,
 * can hand back loaded orders and return results.
 */
public class NoDifferenceInGoodsDeliveryActivity extends BaseTitleActivity implements View.OnClickListener,ReceiptErrorCallback{

    @BindView(R.id.bt_modify_order_invoicdetail)
    Button btModifyOrderInvoicdetail;
    @BindView(R.id.bt_sure_confirm_delivery_invoicdetail)
    Button btSureConfirmDeliveryInvoicdetail;
    @BindView(R.id.ltv_product_nodifferenceingoodsdelivery)
    CustomListView ltvProduct;
    @BindView(R.id.tv_company_name_nodifferenceingoodsdelivery)
    TextView tvCompanyName;
    @BindView(R.id.tv_product_total_munber_invoice_detail)
    TextView tvProductTotalMunber;
    @BindView(R.id.tv_product_total_weight_invoice_detail)
    TextView tvProductTotalWeight;
    @BindView(R.id.img_car_1_nodifferenceingoodsdelivery)
    ImageView imgCar1;
    @BindView(R.id.img_car_2_nodifferenceingoodsdelivery)
    ImageView imgCar2;
    @BindView(R.id.img_car_3_nodifferenceingoodsdelivery)
    ImageView imgCar3;
    @BindView(R.id.img_car_4_nodifferenceingoodsdelivery)
    ImageView imgCar4;
    @BindView(R.id.img_get_car_1_nodifferenceingoodsdelivery)
    ImageView imgGetCar1;
    @BindView(R.id.img_get_car_2_nodifferenceingoodsdelivery)
    ImageView imgGetCar2;
    @BindView(R.id.img_get_car_3_nodifferenceingoodsdelivery)
    ImageView imgGetCar3;
    @BindView(R.id.img_get_car_4_nodifferenceingoodsdelivery)
    ImageView imgGetCar4;
    @BindView(R.id.lin_sure_next)
    LinearLayout linSureNext;
    @BindView(R.id.tv_delivery_manname_nodifferenceingoodsdelivery)
    TextView tvDeliveryManname;
    @BindView(R.id.tv_deliverytime_nodifferenceingoodsdelivery)
    TextView tvDeliverytime;
    @BindView(R.id.tv_driver_name_nodifferenceingoodsdelivery)
    TextView tvDriverName;
    @BindView(R.id.tv_license_plate_numbers_nodifferenceingoodsdelivery)
    TextView tvLicensePlateNumbers;
    @BindView(R.id.tv_base_name_numbers_nodifferenceingoodsdelivery)
    TextView tvBaseNameNumbers;
    @BindView(R.id.tv_phone_numbers_nodifferenceingoodsdelivery)
    TextView tvPhoneNumbers;
    @BindView(R.id.tv_advance_money_nodifferenceingoodsdelivery)
    TextView tvAdvanceMoney;
    @BindView(R.id.tv_freight_money_nodifferenceingoodsdelivery)
    TextView tvFreightMoney;
    @BindView(R.id.tv_topay_money_nodifferenceingoodsdelivery)
    TextView tvTopayMoney;
    @BindView(R.id.tv_state_nodifferenceingoodsdelivery)
    TextView tvState;
    @BindView(R.id.tv_tishi_adddhouphoto)
    TextView tvTishiAdddhouphoto;

    @BindView(R.id.rlt_goods_receipt_nodifferenceingoodsdelivery)
    RelativeLayout rltGoodsReceiptNodifferenceingoodsdelivery;
    /**
     * Name of the launching screen, read from the "frome" extra; only two values lead to an order
     * being loaded.
     */
    String from;
    String userId;
    String loginCode;
    String groupId;
    /**
     * Receiver photo paths returned by the photo screen; null until that screen first returns
     * data. Once set, it takes priority over the order's own take photos when a receiver thumbnail
     * is tapped.
     */
    List<String> imagePaths;

    AddDeliverGoodsAdapter adapter;
    /**
     * Built with this activity as its callback: request loads the order and confirm starts the
     * return.
     */
    NoDifferenceRequest presenter;
    @BindView(R.id.tv_market_name_nodifferenceingoodsdelivery)
    TextView tvMarketName;
    /**
     * Stays "0" when the caller is not one of the two recognised screens, because only
     * loadOrderFromIntent replaces it.
     */
    String orderSn="0";
    /**
     * Last order posted through onSuccess; null until then, so the photo click handlers check it
     * before use.
     */
    GroupConsignInfo consignInfo;
    /**
     * Kept as the raw strings from the order so they can be forwarded unchanged to the check
     * screen.
     */
    String totalNumber;
    String totalWeight;
    /**
     * Order state code taken from the intent, not from the loaded order; "0" is the only value
     * that enables the confirm bar and photo picking.
     */
    String state;
    /**
     * Created while the activity is being built, so it handles messages on that thread's looper.
     * msg.arg1 selects the action: 1 means order data arrived (from onSuccess), 2 refreshes the
     * product list, and 3 is the return result or a failed load (from onError).
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1){
                case 1:
                    // obj is whatever was handed to onSuccess; the cast assumes the presenter
                    // passes a GroupConsignInfo.
                    consignInfo = (GroupConsignInfo) msg.obj;
                    // A null order returns before any view changes, so the state switch further
                    // down does not run either.
                    if(consignInfo==null){
                        return;
                    }
                    // A null product list leaves the adapter as it was; otherwise the products are
                    // added and the list is redrawn.
                    List<GroupConsignInfo.Products> products = consignInfo.getProducts();
                    if(products!=null){
                        adapter.addAll(products,true);
                        adapter.notifyDataSetChanged();
                    }
                    tvCompanyName.setText(consignInfo.getBase_name()+"发货单");
                    totalNumber = consignInfo.getTotal_number();
                    totalWeight = consignInfo.getTotal_weight();
                    // Each text adds a unit or currency sign to the raw server string, so a weight
                    // of "30.5" shows as 30.5Kg and a freight of "200" shows with the yuan sign in
                    // front.
                    tvProductTotalMunber.setText(totalNumber+"件");
                    tvProductTotalWeight.setText(totalWeight+"Kg");
                    tvDriverName.setText(consignInfo.getDriver_name());
                    tvLicensePlateNumbers.setText(consignInfo.getLicense_plate());
                    // Main and spare driver phone numbers share one line, separated by three
                    // spaces.
                    tvPhoneNumbers.setText(consignInfo.getDriver_phone()+"   "+consignInfo.getDriver_spare_phone());
                    tvFreightMoney.setText("￥"+consignInfo.getFreight());
                    tvAdvanceMoney.setText("￥"+consignInfo.getPrepay());
                    tvTopayMoney.setText("￥"+consignInfo.getTo_pay());
                    // Market and stall names are joined with no separator.
                    tvMarketName.setText(consignInfo.getMarket_name()+consignInfo.getStalls_name());
                    tvBaseNameNumbers.setText(consignInfo.getBase_name());
                    tvDeliveryManname.setText(consignInfo.getConsignor_name());
                    // create_time is read as seconds and formatted by DateUtils; the text is set
                    // only after the photos have been queued.
                    String deliveryTime = DateUtils.getInstance().formatDateTimeFromSeconds(consignInfo.getCreate_time());
                    // Shipper photos fill the four send slots by index, one entry per slot. An
                    // entry with a null path leaves its slot untouched, and entries past the
                    // fourth get no thumbnail, though the viewer still lists them.
                    if(consignInfo.getImg_send()!=null){
                        if(consignInfo.getImg_send().size()>=1&&consignInfo.getImg_send().get(0).getPath()!=null){
                            // Integer.MIN_VALUE for both width and height asks Glide for the image
                            // at its original size; the bitmap is set by hand in onResourceReady
                            // instead of through a view target.
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this)
                                    .load(consignInfo.getImg_send().get(0).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgCar1.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_send().size()>=2&&consignInfo.getImg_send().get(1).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this)
                                    .load(consignInfo.getImg_send().get(1).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgCar2.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_send().size()>=3&&consignInfo.getImg_send().get(2).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this)
                                    .load(consignInfo.getImg_send().get(2).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgCar3.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_send().size()>=4&&consignInfo.getImg_send().get(3).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this)
                                    .load(consignInfo.getImg_send().get(3).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgCar4.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                    }
                    // Receiver photos from the order fill the four take slots under the same index
                    // rules; photos picked later on the photo screen overwrite these slots in
                    // onActivityResult.
                    if(consignInfo.getImg_take()!=null){
                        if(consignInfo.getImg_take().size()>=1&&consignInfo.getImg_take().get(0).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this).load(consignInfo.getImg_take().get(0).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgGetCar1.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_take().size()>=2&&consignInfo.getImg_take().get(1).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this).load(consignInfo.getImg_take().get(1).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgGetCar2.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_take().size()>=3&&consignInfo.getImg_take().get(2).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this).load(consignInfo.getImg_take().get(2).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgGetCar3.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                        if(consignInfo.getImg_take().size()>=4&&consignInfo.getImg_take().get(3).getPath()!=null){
                            Glide.with(NoDifferenceInGoodsDeliveryActivity.this).load(consignInfo.getImg_take().get(3).getPath())
                                    .asBitmap()
                                    .into(new SimpleTarget(Integer.MIN_VALUE,Integer.MIN_VALUE) {
                                        @Override
                                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                            imgGetCar4.setImageBitmap((Bitmap) resource);
                                        }
                                    });
                        }
                    }

                    tvDeliverytime.setText(deliveryTime);
                    // A switch on a String compares with equals; values other than "0" to "4"
                    // leave the state text and confirm bar as the layout set them.
                    switch (state){
                        case "0":
                            tvState.setText("待收货");
                            // Only the waiting state reveals the photo hint and the confirm bar;
                            // every other listed state hides the bar.
                            tvTishiAdddhouphoto.setVisibility(View.VISIBLE);
                            linSureNext.setVisibility(View.VISIBLE);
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
                    break;
                case 2:
                    // Redraws from the adapter's current data without reloading anything.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    // The loading dialog exists only after a return has been confirmed, so a
                    // failed order load reaches this point with it still null.
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    // Return results and load failures come through onError. Code 10000
                    // counts as success and closes this screen; any other code shows msg.obj as
                    // the message.
                    if(msg.arg2==10000){
                        ToastUtils.getInstance().show(NoDifferenceInGoodsDeliveryActivity.this,"退货成功！");
                        AppManager.getInstance().removeActivity(NoDifferenceInGoodsDeliveryActivity.this);
                    }else{
                        // obj carries the error text that was passed to onError.
                        String errinfo = (String) msg.obj;
                        ToastUtils.getInstance().show(NoDifferenceInGoodsDeliveryActivity.this,errinfo);
                    }
                    break;
            }
        }
    };
    /**
     * Created only when the user confirms a return, and kept in this field so the handler's case 3
     * can dismiss it.
     */
    ToastDialog loadingDialog;
    /**
     * Empty list handed to the adapter at creation; the products are filled in later through
     * adapter.addAll.
     */
    List<GroupConsignInfo.Products> products;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the annotated views can be found; it also
        // wires the @OnClick ids to onClick.
        setContentView(R.layout.activity_no_difference_in_goods_delivery);
        ButterKnife.bind(this);
        // Registers with AppManager, which is also what closes this screen through removeActivity
        // elsewhere in this class.
        AppManager.getInstance().addActivity(this);
        // showBackButton(this) makes the title's back button call onClick, where the
        // headBackButton case handles it.
        getBaseHeadView().showTitle("收货单明细").showBackButton(this);
        // Presenter and adapter are set up before loadOrderFromIntent, because the load result
        // ends up filling this adapter.
        presenter = new NoDifferenceRequest(this);
        products = new ArrayList<>();
        adapter = new AddDeliverGoodsAdapter(this,products);
        ltvProduct.setAdapter(adapter);
        Intent intent = getIntent();
        from = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");
        loadOrderFromIntent(from,intent);
    }

    /**
     * Only the two listed caller names load an order; any other name leaves orderSn at "0", state
     * unset and the screen empty. Order number and state are read here rather than in onCreate, so
     * they are taken only for known callers.
     */
    private void loadOrderFromIntent(String from, Intent intent) {
        switch (from){
            case "CahtMessegMainActivity":
            case "ReceivingManagementActivity":
                orderSn = intent.getStringExtra("order_sn");
                state = intent.getStringExtra("state");
                // Asynchronous: the answer arrives later through this activity's onSuccess or
                // onError.
                presenter.request(userId,loginCode,orderSn);
                break;
        }
    }

    /**
     * ButterKnife routes clicks on all these ids to onClick; the back button reaches the same
     * method through showBackButton instead.
     */
    @OnClick({R.id.bt_modify_order_invoicdetail,R.id.bt_sure_confirm_delivery_invoicdetail,
            R.id.rlt_goods_receipt_nodifferenceingoodsdelivery,R.id.img_car_1_nodifferenceingoodsdelivery,R.id.img_car_2_nodifferenceingoodsdelivery,
            R.id.img_car_3_nodifferenceingoodsdelivery,R.id.img_car_4_nodifferenceingoodsdelivery,R.id.img_get_car_1_nodifferenceingoodsdelivery,
            R.id.img_get_car_2_nodifferenceingoodsdelivery,R.id.img_get_car_3_nodifferenceingoodsdelivery,R.id.img_get_car_4_nodifferenceingoodsdelivery})

    @Override
    public void onClick(View v) {
        List<String> paths;
        // thumpath starts empty, so a receiver slot with no photo found falls through to the photo
        // picker.
        String thumpath="";
        switch (v.getId()){
            case R.id.headBackButton:
                AppManager.getInstance().removeActivity(this);
                break;
            case R.id.bt_modify_order_invoicdetail:
                showModifyOrderDialog();
                break;
            case R.id.bt_sure_confirm_delivery_invoicdetail:
                // Builds a comma-joined string from each product's toString, with no comma before
                // the first: two products whose strings are A and B give "A,B", and an empty list
                // gives "".
                List<GroupConsignInfo.Products> mdatas  = adapter.datasource;
                StringBuffer data = new StringBuffer();
                for (int i=0;i<mdatas.size();i++){
                    if(i!=0){
                        data.append(",");
                    }
                    data.append(mdatas.get(i).toString());
                }
                Intent intent = new Intent();
                intent.setClass(this,ReceivingDataCheckActivity.class);
                intent.putExtra("user_id",userId);
                intent.putExtra("login_code",loginCode);
                // The photos picked here, the order number, the product string and both totals go
                // to the check screen. It is started with 15260, and onActivityResult reacts to a
                // result code of that same value.
                intent.putStringArrayListExtra("img",(ArrayList<String>)imagePaths);
                intent.putExtra("order_sn",orderSn);
                intent.putExtra("data",data.toString());
                intent.putExtra("t_number",totalNumber);
                intent.putExtra("t_weight",totalWeight);
                startActivityForResult(intent,15260);
                break;
            // Each shipper thumbnail opens the viewer on the full send-photo list, starting at its
            // own slot index 0 to 3; nothing opens until an order with at least one send photo has
            // loaded.
            case R.id.img_car_1_nodifferenceingoodsdelivery:
                if(consignInfo!=null&&consignInfo.getImg_send()!=null&&consignInfo.getImg_send().size()>0){
                    paths = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend imgSend:consignInfo.getImg_send()) {
                        paths.add(imgSend.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 0);
                }
                break;
            case R.id.img_car_2_nodifferenceingoodsdelivery:
                if(consignInfo!=null&&consignInfo.getImg_send()!=null&&consignInfo.getImg_send().size()>0){
                    paths = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend imgSend:consignInfo.getImg_send()) {
                        paths.add(imgSend.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 1);
                }
                break;
            case R.id.img_car_3_nodifferenceingoodsdelivery:
                if(consignInfo!=null&&consignInfo.getImg_send()!=null&&consignInfo.getImg_send().size()>0){
                    paths = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend imgSend:consignInfo.getImg_send()) {
                        paths.add(imgSend.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 2);
                }
                break;
            case R.id.img_car_4_nodifferenceingoodsdelivery:
                if(consignInfo!=null&&consignInfo.getImg_send()!=null&&consignInfo.getImg_send().size()>0){
                    paths = new ArrayList<>();
                    for (GroupConsignInfo.ImgSend imgSend:consignInfo.getImg_send()) {
                        paths.add(imgSend.getPath());
                    }
                    CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 3);
                }
                break;
            case R.id.img_get_car_1_nodifferenceingoodsdelivery:
                // Decides between viewing and adding: the first locally picked photo wins when
                // imagePaths is set, otherwise the order's first take photo is used. The catch
                // swallows failures such as an empty list, which leaves thumpath empty.
                try{
                    if(imagePaths!=null){
                        thumpath = imagePaths.get(0);
                    }else{
                        if(consignInfo!=null&&consignInfo.getImg_take()!=null){
                            thumpath = consignInfo.getImg_take().get(0).getPath();
                        }
                    }
                }catch (Exception e){
                }
                // With no photo found, the tap opens the picker, which itself only proceeds in
                // state "0"; otherwise the viewer shows the order's take photos from this slot's
                // index.
                if(thumpath==null||thumpath.isEmpty()){
                    openAddPhotos();
                }else{
                    if(consignInfo!=null&&consignInfo.getImg_take()!=null&&consignInfo.getImg_take().size()>0){
                        paths = new ArrayList<>();
                        for (GroupConsignInfo.ImgTake imgTake:consignInfo.getImg_take()) {
                            paths.add(imgTake.getPath());
                        }
                        CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 0);
                    }
                }
                // 查看大图
                break;
            case R.id.img_get_car_2_nodifferenceingoodsdelivery:
                // Same as slot 1, but every receiver slot checks the first photo rather than its
                // own, so a single existing photo makes all four slots open the viewer; this one
                // starts at index 1.
                try{
                    if(imagePaths!=null){
                        thumpath = imagePaths.get(0);
                    }else{
                        if(consignInfo!=null&&consignInfo.getImg_take()!=null){
                            thumpath = consignInfo.getImg_take().get(0).getPath();
                        }
                    }
                }catch (Exception e){
                }
                if(thumpath==null||thumpath.isEmpty()){
                    openAddPhotos();
                }else{
                    if(consignInfo!=null&&consignInfo.getImg_take()!=null&&consignInfo.getImg_take().size()>0){
                        paths = new ArrayList<>();
                        for (GroupConsignInfo.ImgTake imgTake:consignInfo.getImg_take()) {
                            paths.add(imgTake.getPath());
                        }
                        CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 1);
                    }
                }
                // 查看大图
                break;
            case R.id.img_get_car_3_nodifferenceingoodsdelivery:
                // Same check as the other receiver slots; the viewer starts at index 2.
                try{
                    if(imagePaths!=null){
                        thumpath = imagePaths.get(0);
                    }else{
                        if(consignInfo!=null&&consignInfo.getImg_take()!=null){
                            thumpath = consignInfo.getImg_take().get(0).getPath();
                        }
                    }
                }catch (Exception e){
                }
                if(thumpath==null||thumpath.isEmpty()){
                    openAddPhotos();
                }else{
                    if(consignInfo!=null&&consignInfo.getImg_take()!=null&&consignInfo.getImg_take().size()>0){
                        paths = new ArrayList<>();
                        for (GroupConsignInfo.ImgTake imgTake:consignInfo.getImg_take()) {
                            paths.add(imgTake.getPath());
                        }
                        CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 2);
                    }
                }
                // 查看大图
                break;
            case R.id.img_get_car_4_nodifferenceingoodsdelivery:
                // Same check as the other receiver slots; the viewer starts at index 3.
                try{
                    if(imagePaths!=null){
                        thumpath = imagePaths.get(0);
                    }else{
                        if(consignInfo!=null&&consignInfo.getImg_take()!=null){
                            thumpath = consignInfo.getImg_take().get(0).getPath();
                        }
                    }
                }catch (Exception e){
                }
                if(thumpath==null||thumpath.isEmpty()){
                    openAddPhotos();
                }else{
                    if(consignInfo!=null&&consignInfo.getImg_take()!=null&&consignInfo.getImg_take().size()>0){
                        paths = new ArrayList<>();
                        for (GroupConsignInfo.ImgTake imgTake:consignInfo.getImg_take()) {
                            paths.add(imgTake.getPath());
                        }
                        CommonPhothViewActivity.startWithPaths(NoDifferenceInGoodsDeliveryActivity.this, paths, 3);
                    }
                }

                // 查看大图
                break;
            // Tapping the receiver photo area always goes to the picker, which returns early
            // unless the state is "0".
            case R.id.rlt_goods_receipt_nodifferenceingoodsdelivery:
                //添加图片
                openAddPhotos();
                break;
        }
    }

    /**
     * Photos can be added only while the order waits for receipt; in any other state the tap does
     * nothing.
     */
    private void openAddPhotos() {
        if(!state.equals("0")){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(NoDifferenceInGoodsDeliveryActivity.this, AddShippingPhototsActivity.class);
        // An empty list is created so the extra is never null; the photo screen receives the
        // current picks so it can edit them.
        if(imagePaths==null){
            imagePaths = new ArrayList<>();
        }
        intent.putStringArrayListExtra("data", (ArrayList<String>) imagePaths);
        // A true flag keyed by this class's simple name goes along with the photos. Request code
        // 1508 is sent, and the result is matched on a result code of 1508.
        intent.putExtra(NoDifferenceInGoodsDeliveryActivity.class.getSimpleName(),true);
        startActivityForResult(intent,1508);
    }

    /**
     * Asks the user to confirm returning the order. Close and cancel only dismiss the dialog; the
     * confirm button shows a loading dialog and calls presenter.confirm, whose outcome reaches the
     * handler's case 3 through onError, where code 10000 means success.
     */
    public void showModifyOrderDialog(){
        final CustomDialog builder = new CustomDialog(NoDifferenceInGoodsDeliveryActivity.this);
        LayoutInflater windowInflater = LayoutInflater.from(NoDifferenceInGoodsDeliveryActivity.this);
        View dialogView = windowInflater.inflate(R.layout.dailog_modify_order_invoicdetail, null, false);
        dialogView.findViewById(R.id.img_close_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_cancel_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_sure_quit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                loadingDialog = new ToastDialog(NoDifferenceInGoodsDeliveryActivity.this);
                // Cannot be dismissed by the user, so it stays up until the handler's case 3
                // dismisses it.
                loadingDialog.setDismissible(false);
                loadingDialog.setMessage("正在退货...");
                loadingDialog.show();
                // orderSn is whatever loadOrderFromIntent set, or "0" when no order was loaded.
                presenter.confirm(userId,loginCode,orderSn);
            }
        });
        builder.setContentView(dialogView);
        builder.show();
        /**
         *  设置弹框明显宽度
         */

        Window dialogWindow =  builder.getWindow();

        WindowManager m = getWindowManager();

        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度

        // The dialog's window attributes are changed after show so the new width replaces the one
        // the layout gave.
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // Integer cast truncates: on a 1080-pixel-wide screen the dialog becomes 918 pixels wide,
        // and on 720 pixels it becomes 612.
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85

        dialogWindow.setAttributes(p);
    }

    /**
     * Posts from a new thread after a 1.5 second pause, so the loading dialog stays up at least
     * that long after the result is reported. arg1 3 selects the result branch, arg2 carries the
     * code and obj the message; an interrupt only cuts the pause short.
     */
    @Override
    public void onError(final int code, final String errinfo) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.arg1=3;
                msg.arg2=code;
                msg.obj = errinfo;
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Posts at once with no delay; the handler's case 1 casts obj and fills the screen, so this
     * can be called from any thread.
     */
    @Override
    public void onSuccess(Object obj) {
        Message msg=new Message();
        msg.obj=obj;
        msg.arg1=1;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks result codes, not request codes: a child returning 15260 makes this screen pass
        // 17060 to its own caller and close.
        if(resultCode==15260){
            setResult(17060);
            AppManager.getInstance().removeActivity(this);
            return;
        }
        if(resultCode==1508){//收货添加图片返回,更新UI
            // A null intent keeps the previous photos.
            if(data==null){
                return;
            }
            // The returned list replaces imagePaths outright, so photos removed on the photo
            // screen are dropped here too.
            imagePaths = data.getStringArrayListExtra("data");
            for (int i=0;i<imagePaths.size();i++){
                // Each path goes into the view found by building its id name from the index: index
                // 0 loads into img_get_car_1_nodifferenceingoodsdelivery, index 1 into slot 2, and
                // so on.
                ImageHelper.loadImage(this,(ImageView)findViewById(getResources().getIdentifier("img_get_car_"+(i+1)+
                        "_nodifferenceingoodsdelivery","id",getPackageName())),imagePaths.get(i));
            }
        }
    }
}
