/*
 * Builds a delivery order from a product list, driver details, photo paths and the loading and
 * selling places, either to edit an existing order or to create a new one, as chosen by the
 * "frome" extra. onCreate reads the intent, wires the adapter and asks AddDeliverGoodsPresenter
 * for the first data, which comes back through the GroupConsignView callbacks. onDataLoaded hands
 * its result to a Handler that fills the fields. Child screens report back by result code to
 * onActivityResult. Preview checks and totals the data and then opens InvoiceDetailsActivity, and
 * the result of that screen closes this one.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Adapter.AddDeliverGoodsAdapter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.AddDeliverGoodsPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignView;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.DialogUtils;
import com.nordelio.zhentian.myutils.ToastUtils;
import com.nordelio.zhentian.myview.CustomListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddDeliverGoodsActivity extends Activity implements GroupConsignView {

    @BindView(R.id.img_add_product_adddelivergoods)
    ImageView imgAddProduct;
    @BindView(R.id.ltv_product_list_adddelivergoods)
    CustomListView ltvProductList;
    @BindView(R.id.tv_driver_information_adddelivergoods)
    TextView tvDriverInformation;
    @BindView(R.id.tv_Shipping_photos_adddelivergoods)
    TextView tvShippingPhotos;
    @BindView(R.id.ed_consignment_place_adddelivergoods)
    TextView edConsignmentPlace;
    @BindView(R.id.ed_sale_place_adddelivergoods)
    TextView edSalePlace;
    @BindView(R.id.bt_preview_adddelivergoods)
    Button btPreview;
    @BindView(R.id.imv_actionbar_left_back)
    ImageView back;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;

    /**
     * Kept in a field so that the dialog's own button listeners can dismiss it.
     */
    private AlertDialog dialog;

    AddDeliverGoodsPresenter presenter;

    /**
     * This list is given to the adapter once, and the rest of the class reads rows through
     * deliverGoodsAdapter.datasource.
     */
    List<GroupConsignInfo.Products> products;

    AddDeliverGoodsAdapter deliverGoodsAdapter;

    String from, userId, loginCode, groupId;
    /**
     * Stays "0" unless the edit path reads order_sn, and preview sends it only in edit mode.
     */
    String orderSn = "0";
    /**
     * Null until the order loads, the photo screen is opened or photos come back. Preview stops
     * while it is null, but an empty list passes.
     */
    List<String> imagePaths;

    /**
     * 司机信息
     */
    String driverId, driverName, driverPhone, sparePhone, licensePlate, freight, prepay;


    /**
     * The handler is created with the activity, so handleMessage runs on the main thread whichever
     * thread calls onDataLoaded.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null obj leaves the screen unchanged, and any non-null obj is cast to
            // GroupConsignInfo.
            GroupConsignInfo bean = (GroupConsignInfo) msg.obj;
            if (bean == null) return;

            //加载司机信息
            AddDeliverGoodsActivity.this.driverName = bean.getDriver_name();
            AddDeliverGoodsActivity.this.driverPhone = bean.getDriver_phone();
            AddDeliverGoodsActivity.this.sparePhone = bean.getDriver_spare_phone();
            AddDeliverGoodsActivity.this.licensePlate = bean.getLicense_plate();
            AddDeliverGoodsActivity.this.freight = bean.getFreight();
            AddDeliverGoodsActivity.this.prepay = bean.getPrepay();

            //加载商品信息
            List<GroupConsignInfo.Products> p = bean.getProducts();
            // A null product list keeps the current rows.
            if (p != null) {
                AddDeliverGoodsActivity.this.deliverGoodsAdapter.addAll(p, true);
                AddDeliverGoodsActivity.this.deliverGoodsAdapter.notifyDataSetChanged();
            }

            edConsignmentPlace.setText(bean.getBase_name());
            // The market and stall names are joined with no separator, so "East" plus "A12" shows
            // "EastA12".
            edSalePlace.setText(bean.getMarket_name() + bean.getStalls_name());

            tvDriverInformation.setText(bean.getDriver_name() + "  " + bean.getDriver_phone());

            StringBuffer sbuffer = new StringBuffer();

            // Replaces any earlier photo list with the order's paths, in img_send order.
            imagePaths = new ArrayList<>();
            for (int index = 0; index < bean.getImg_send().size(); index++) {
                imagePaths.add(bean.getImg_send().get(index).getPath());
            }

        }
    };

    /**
     * 操作来源
     */
    private void initFromSource(String fromc, Intent intent) {
        // Edit mode sets the edit title, reads order_sn and loads the whole order. Add mode loads
        // only the place names, which arrive through submitConsign. Any other source loads
        // nothing.
        switch (fromc) {
            case "ShippingManagementListActivity":

                tvNameTitle.setText("修改发货单");
                orderSn = intent.getStringExtra("order_sn");
                presenter.fetchGroupConsignInfo(userId, loginCode, orderSn);


                break;
            case "ShippingManagementListActivityAdd":
                tvNameTitle.setText("发货");
                presenter.fetchBaseMarketStallNames(userId, loginCode, groupId);

                break;
            default:
                break;
        }
    }

    /**
     * Only the confirm button removes the row, and both buttons close the dialog.
     */
    public void confirmDeleteProduct(final int position) {
        dialog = DialogUtils.showCommentDialog(AddDeliverGoodsActivity.this, "系统提示", "是否删除本产品，删除后本产品将不会出现在发货单上。",
                "取消", "确定", new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AddDeliverGoodsActivity.this.deliverGoodsAdapter.removeItem(position);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public void onError(int sc, String error) {
    }

    @Override
    public void onProductSelected(GroupConsignInfo.Products product) {
        // A null product is ignored, and any other product is appended to the end of the list.
        if (product == null) return;
        deliverGoodsAdapter.add(product);
        deliverGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(Object obj) {
        // Sends the loaded object through the handler so the views are updated there and not on
        // the calling thread.
        Message msg = new Message();
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    @Override
    public void submitConsign(String base_name, String stalls_name, String stalls_num) {
        // Sets only the two place fields, joining the stall name and number directly as the
        // handler does.
        edConsignmentPlace.setText(base_name);
        edSalePlace.setText(stalls_name + stalls_num);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so each returning screen is known by the code
        // it sets.
        if (resultCode == 1505) {//选择商品，由原材料陈列界面返回
            if (data == null) return;

            String goods_id = data.getStringExtra("id");
            String goods_num = data.getStringExtra("number");
            // The key is spelled "weigth" here and in the 10505 branch, and it must match the key
            // the returning screen writes.
            String goods_weight = data.getStringExtra("weigth");

            Log.i("AddDeliverGoodsActivity", "onActivityResult: " + goods_id + "   " + goods_num + "   " + goods_weight);

            presenter.addProductToConsign(goods_id, goods_num, goods_weight);
        } else if (resultCode == 10505) {//修改数量重量，由产品详情界面返回
            if (data == null) return;

            // This is the row index that onItemClick put in the intent, so it names the same row
            // only if the list has not changed since.
            int position = data.getIntExtra("position", -1);
            String goods_num = data.getStringExtra("number");
            String goods_weight = data.getStringExtra("weigth");
            Log.i("AddDeliverGoodsActivity", "onActivityResult: " + goods_num + "   " + goods_weight);
            deliverGoodsAdapter.datasource.get(position).setWeight(goods_weight);
            deliverGoodsAdapter.datasource.get(position).setNumber(goods_num);
            deliverGoodsAdapter.notifyDataSetChanged();

        } else if (resultCode == 1507) {//司机信息，由添加司机界面（AddDriverInformationActivity）返回
            if (data == null) return;

            // Every driver field is overwritten, and an extra that is missing becomes null.
            driverName = data.getStringExtra("driver_name");
            driverPhone = data.getStringExtra("driver_phone");
            sparePhone = data.getStringExtra("spare_phone");
            licensePlate = data.getStringExtra("license_plate");
            freight = data.getStringExtra("freight");
            prepay = data.getStringExtra("prepay");

            tvDriverInformation.setText(driverName + "    " + driverPhone);

        } else if (resultCode == 1508) {//图片，有添加图片界面（AddShippingPhototsActivity）返回
            if (data == null) return;
            // The returned list replaces the previous photo list completely.
            imagePaths = data.getStringArrayListExtra("data");

            for (int index = 0; index < imagePaths.size(); index++) {
                Log.i("AddDeliverGoodsActivity", "onActivityResult: " + imagePaths.get(index));
            }
        } else if (resultCode == 1509 || resultCode == 1510) {
            // 1509 and 1510 are the request codes of the two preview paths. Either result sends
            // 19030 up to the caller and finishes through AppManager.
            setResult(19030);
            AppManager.getInstance().finishActivity(AddDeliverGoodsActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_deliver_goods);
        ButterKnife.bind(this);
        // Registered with AppManager, whose finishActivity is used elsewhere in this class to
        // close the screen.
        AppManager.getInstance().addActivity(AddDeliverGoodsActivity.this);

        presenter = new AddDeliverGoodsPresenter(this);

        products = new ArrayList<>();
        deliverGoodsAdapter = new AddDeliverGoodsAdapter(this, products);
        ltvProductList.setAdapter(deliverGoodsAdapter);

        Intent intent = getIntent();
        // The key is spelled "frome", and both initFromSource and preview branch on this value.
        from = intent.getStringExtra("frome");
        userId = intent.getStringExtra("user_id");
        loginCode = intent.getStringExtra("login_code");
        groupId = intent.getStringExtra("group_id");

        initFromSource(this.from, intent);

        /**
         * 点击修改细节
         */
        ltvProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                GroupConsignInfo.Products product =  deliverGoodsAdapter.datasource.get(position);


                Intent intent=new Intent();
                intent.setClass(AddDeliverGoodsActivity.this,SetProductNumberActivity.class);
                // Only type "1" rows send dingzhong: the stored value if present, otherwise weight
                // divided by number, so "50" and "10" give "5.0". A number of "0" gives Infinity,
                // or NaN when the weight is also 0, and text that is not numeric throws from
                // Double.valueOf.
                if (product.getType().equals("1")){
                    if (product.getDingzhong()==null|| product.getDingzhong().isEmpty()){
                        Double aDouble1 = Double.valueOf(product.getWeight());
                        Double floor = Double.valueOf(product.getNumber());
                        Double dingzhong=aDouble1/floor;
                        intent.putExtra("dingzhong", dingzhong+"");

                        Log.i("AddDeliverGoodsActivity", "onItemClick: "+dingzhong);
                    }else {
                        intent.putExtra("dingzhong", product.getDingzhong());

                        Log.i("AddDeliverGoodsActivity", "onItemClicksss: "+product.getDingzhong());
                    }
                }
                intent.putExtra("weight", product.getWeight());
                intent.putExtra("number", product.getNumber());
                intent.putExtra("spec_id", product.getSpec_id());
                intent.putExtra("type", product.getType() );
                intent.putExtra("unit", product.getUnit());
                intent.putExtra("name", product.getProduct_name());
                // The index goes out and comes back so the 10505 result can update this same row.
                intent.putExtra("position",position);
                intent.putExtra("frome", "AddDeliverGoodsActivity");
                startActivityForResult(intent,10505);



            }
        });
        ltvProductList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                confirmDeleteProduct(position);
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

    }

    /**
     * Each case fills intent and reqCode for the shared startActivityForResult at the end, while
     * preview and back return early.
     */
    @OnClick({R.id.img_add_product_adddelivergoods, R.id.tv_Shipping_photos_adddelivergoods, R.id.bt_preview_adddelivergoods, R.id.imv_actionbar_left_back, R.id.lin_driver})
    public void onViewClicked(View view) {
        Intent intent = null;
        int reqCode = -1;
        switch (view.getId()) {
            case R.id.img_add_product_adddelivergoods:
                intent = new Intent(this, ProductDisplayActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("login_code", loginCode);
                intent.putExtra("group_id", groupId);

                reqCode = 1505;
                break;
            case R.id.tv_Shipping_photos_adddelivergoods:
                intent = new Intent(this, AddShippingPhototsActivity.class);
                if (imagePaths == null) imagePaths = new ArrayList<>();
                // The cast holds because every assignment to imagePaths in this class produces an
                // ArrayList or null.
                intent.putStringArrayListExtra("data", (ArrayList<String>) imagePaths);

                reqCode = 1508;
                break;
            case R.id.bt_preview_adddelivergoods:
                //预览，将数据打包传递给发货单详情界面
                 try {
                List<GroupConsignInfo.Products> productsL =deliverGoodsAdapter.datasource;
                StringBuffer strBuffer = new StringBuffer();
                if (productsL.size() <= 0) {
                    ToastUtils.getInstance().show(this, "请添加产品");
                    return;
                } else {
                     // The count is kept as a long and the weight as a BigDecimal so decimal
                     // weights add exactly. Weights "12.5" and "7.25" with numbers "3" and "2"
                     // give t_weigth 19.75 and t_number 5.
                     long t_number=0;
                     BigDecimal t_weigth=BigDecimal.ZERO;
                    for (int index = 0; index < productsL.size(); index++) {
                        // Rows are joined by commas through Products.toString, so two rows give
                        // "a,b".
                        if (index != 0) strBuffer.append(",");
                        strBuffer.append(productsL.get(index).toString());

                        Double aDouble = Double.valueOf(productsL.get(index).getWeight());
                        // The first row with a zero weight stops the preview and names that
                        // product in the toast, and nothing is sent.
                        if (aDouble==0){
                            ToastUtils.getInstance().show(this, productsL.get(index).getProduct_name()+"重量为0，请输入重量！");
                            return;

                        }
                        t_number=t_number+Long.valueOf(productsL.get(index).getNumber());
                        // Number must parse as a whole long.
                        t_weigth=t_weigth.add(new BigDecimal(productsL.get(index).getWeight()));
                    }
                    String base_name = edConsignmentPlace.getText().toString().trim();
                    String stall_name = edSalePlace.getText().toString().trim();

                    // Checks the displayed driver text, which the handler and the 1507 result set,
                    // and not the driver fields.
                    if (tvDriverInformation.getText().toString().trim().isEmpty()) {
                        ToastUtils.getInstance().show(this, "请输入司机信息！");
                        return;
                    }

                    if (imagePaths == null) {
                        ToastUtils.getInstance().show(this, "请添加照片信息！");
                        return;
                    }

                    intent = new Intent();

                    intent.putExtra("user_id", userId);
                    intent.putExtra("login_code", this.loginCode);
                    intent.putExtra("group_id", groupId);

                    intent.putExtra("driver_id", driverId);
                    intent.putExtra("driver_name", driverName);
                    intent.putExtra("driver_phone", driverPhone);
                    intent.putExtra("spare_phone", sparePhone);
                    intent.putExtra("license_plate", licensePlate);
                    intent.putExtra("freight", freight);
                    intent.putExtra("prepay", prepay);

                    intent.putExtra("products", strBuffer.toString());
                    intent.putStringArrayListExtra("img", (ArrayList<String>) imagePaths);
                    intent.putExtra("base_name", base_name);
                    intent.putExtra("market_name", stall_name);
                    intent.putExtra("t_number", t_number+"");
                    intent.putExtra("t_weigth", t_weigth+"");

                    // Edit mode adds order_sn and the "…Edti" source with request code 1510, add
                    // mode uses 1509, and any other source stops here.
                    switch (this.from) {
                        case "ShippingManagementListActivity": // 来自发货单界面(修改发货单)
                            intent.putExtra("order_sn", orderSn);
                            intent.putExtra("frome", "ShippingManagementListActivityEdti");
                            intent.setClass(this, InvoiceDetailsActivity.class);

                            reqCode = 1510;
                            break;
                        case "ShippingManagementListActivityAdd": // 来自发货界面
                            intent.putExtra("frome", "ShippingManagementListActivityAdd");
                            intent.setClass(this, InvoiceDetailsActivity.class);

                            reqCode = 1509;
                            break;
                        default:
                            return;
                    }

                    startActivityForResult(intent, reqCode);
                    // Every path in this try block returns, so control never reaches the
                    // back-button case below.
                    return;
                }
            } catch (Exception ex) {
                    return;
                }
            case R.id.imv_actionbar_left_back:
                AppManager.getInstance().finishActivity(AddDeliverGoodsActivity.this);
                return;
            case R.id.lin_driver:
                intent = new Intent(AddDeliverGoodsActivity.this, AddDriverInformationActivity.class);

                // The current driver values are passed so the driver screen starts from them.
                intent.putExtra("driver_id", driverId);
                intent.putExtra("driver_name", driverName);
                intent.putExtra("driver_phone", driverPhone);
                intent.putExtra("spare_phone", sparePhone);
                intent.putExtra("license_plate", licensePlate);
                intent.putExtra("freight", freight);
                intent.putExtra("prepay", prepay);

                reqCode = 1507;

                break;
            default:
                return;
        }
        // Reached only from the add-product, photo and driver cases, each with its own request
        // code.
        startActivityForResult(intent, reqCode);
    }



}
