/*
 * Walks window 701's shipping orders through the app's screens against the stub server: listing
 * and paging, building a new order, previewing and submitting it, then editing and deleting a
 * waiting order. A new order takes its products, driver and photos from child screens. Each child
 * screen is opened from the intent its parent recorded, and its result is handed back with
 * giveBack, so every step needs the previous screen's recorded intent. Saved data is checked in
 * the server store. Every submitted or edited order must also leave two distinct notices in the
 * window's chat conversation.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.PictureCameraActivity;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter.InvoiceDetailsPresenter;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.GroupConsignListView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import mysql.com.CommonProduct;
import stubserver.Store;

import static com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.DeliveryScreens.fromWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shipping orders of window 701, a new order with its products, driver and
 * photos, its preview and submission with the notices in the window's chat, and editing or deleting an order.
 */
public class DeliveryOrderTest extends AppTest {

    /**
     * Two seeded orders of window 701: the list shows the first as waiting for receipt and the
     * second as on sale, and the first is the newer.
     */
    private static final String WAITING = "202612130600001";
    private static final String SELLING = "202612100730001";

    /**
     * Opens the detail screen the way the order list does, with state "0". The state label is
     * filled only after the order loads, so callers get a loaded screen.
     */
    private static InvoiceDetailsActivity openFromList(String orderSn) {
        Intent intent = new Intent().setClassName("com.nordelio.zhentian", InvoiceDetailsActivity.class.getName())
                .putExtra("frome", "ShippingManagementListActivity")
                .putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken())
                .putExtra("group_id", "701").putExtra("order_sn", orderSn).putExtra("state", "0");
        InvoiceDetailsActivity detail = open(InvoiceDetailsActivity.class, intent);
        waitFor(() -> !text(detail, R.id.tv_state_invoice_details).isEmpty());
        return detail;
    }

    /**
     * Searches the adapter's items linearly by order_sn and returns -1 when the order is not among
     * the loaded items.
     */
    private static int positionOf(ShippingManagementListActivity list, String orderSn) {
        for (int i = 0; i < list.adapter.items.size(); i++) {
            if (orderSn.equals(list.adapter.items.get(i).getOrder_sn())) {
                return i;
            }
        }
        return -1;
    }

    /** The notices of the window's chat that carry the order. */
    private static Set<String> noticesOf(String orderSn) {
        Set<String> notices = new HashSet<>();
        // Scans every message of conversation hxs701; a message belongs to the order when its
        // "text" attribute contains the order number.
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation("hxs701").getAllMessages()) {
            if (message.getStringAttribute("text", "").contains(orderSn)) {
                // Collecting bodies in a set merges repeats, so the size counts distinct notice
                // kinds, not messages.
                notices.add(((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
        return notices;
    }

    private static void hasBothNotices(String orderSn) {
        // The notices can arrive after the screen has finished, so it waits for two distinct
        // bodies before checking them by name.
        waitFor(() -> noticesOf(orderSn).size() == 2);
        assertTrue(noticesOf(orderSn).contains("is_delivery_notice_of"));
        assertTrue(noticesOf(orderSn).contains("is_logistics_notification"));
    }

    @Test
    public void windowsOrdersAreListedNewestFirstAndOneOpensInDetail() {
        loginAs("13800000001");
        ShippingManagementListActivity list = open(ShippingManagementListActivity.class, fromWindow());
        RecyclerView rows = rows(list.findViewById(R.id.recyclerview_delivery_shippingmanagement));
        // The expected count is read from the store, so the check holds however many orders the
        // window is seeded with.
        int total = server.store.all("consigns", "group_id", "701").size();
        waitFor(() -> rows.getAdapter().getItemCount() == total);
        // Laying the rows out gives getChildAt views for the loaded positions. Adapter positions
        // serve as child indexes below, which holds while every row is laid out from the top.
        rows(rows); // lays the loaded rows out
        int waiting = positionOf(list, WAITING);
        int selling = positionOf(list, SELLING);
        assertTrue(waiting < selling); // newest first
        assertEquals("寿光蔬菜基地", rowText(rows.getChildAt(waiting), R.id.tv_basename_shiping_details));
        assertEquals("待收货", rowText(rows.getChildAt(waiting), R.id.tvt_state_shiping_details));
        assertEquals("销售中", rowText(rows.getChildAt(selling), R.id.tvt_state_shiping_details));

        tapRow(rows, rows.getChildAt(selling));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // The tapped row passes its own order number to the detail screen.
        assertEquals(SELLING, toDetail.getStringExtra("order_sn"));
        InvoiceDetailsActivity detail = open(InvoiceDetailsActivity.class, toDetail);
        waitFor(() -> "销售中".equals(text(detail, R.id.tv_state_invoice_details)));
        // Totals of the on-sale order over its two product lines: 90 pieces, 1400 Kg and 500.00 to
        // pay.
        assertEquals("90件", text(detail, R.id.tv_product_total_munber_invoice_detail));
        assertEquals("1400Kg", text(detail, R.id.tv_product_total_weight_invoice_detail));
        assertEquals("￥500.00", text(detail, R.id.tv_topay_money_invoice_detail));
        assertEquals(2, ((ListView) detail.findViewById(R.id.ltv_product_invoice_detail)).getAdapter().getCount());
        // The confirm bar stays hidden when an order is opened from the list.
        assertEquals(View.GONE, detail.findViewById(R.id.lin_sure_next).getVisibility());
    }

    @Test
    public void furtherOrdersLoadWhenTheListIsScrolledToItsEnd() {
        loginAs("13800000001");
        // Copies the on-sale order twenty times with new order numbers and distinct increasing
        // create times. The window then holds more than one page of 20: seeded with 3 orders,
        // total is 23, the first page shows 20 and the next 3.
        for (int i = 0; i < 20; i++) {
            JsonObject older = server.store.find("consigns", "order_sn", SELLING).deepCopy();
            older.addProperty("order_sn", "2026110100" + (10000 + i));
            older.addProperty("create_time", String.valueOf(1790000000 + i));
            server.store.insert("consigns", older);
        }
        ShippingManagementListActivity list = open(ShippingManagementListActivity.class, fromWindow());
        RecyclerView rows = rows(list.findViewById(R.id.recyclerview_delivery_shippingmanagement));
        int total = server.store.all("consigns", "group_id", "701").size();
        waitFor(() -> rows.getAdapter().getItemCount() == 20); // a page
        // Scrolling far past the end reaches the last row, and idling two seconds runs the delayed
        // work that loads the next page.
        rows(rows).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> rows.getAdapter().getItemCount() == total);
        Set<String> shown = new HashSet<>();
        // Order numbers go into a set, so a set as large as total means no order was shown twice
        // across the pages.
        for (int i = 0; i < total; i++) {
            shown.add(list.adapter.items.get(i).getOrder_sn());
        }
        assertEquals(total, shown.size());
    }

    private static File picture(String name, int color) throws Exception {
        // Writes png(color) into the app's cache dir, giving the picture screens a real file to
        // return.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(color));
        }
        return file;
    }

    /** Fills the four slots: the head of the lorry with the camera, the others from the album. */
    private static void takePhotos(AddShippingPhototsActivity photos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so neither the camera nor the album path
        // stops at a permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] slots = {R.id.img_headstock_add_shipping_photo, R.id.img_tailstock_add_shipping_photo,
                R.id.img_car_photo_add_shipping_photo, R.id.img_car_closs_add_shipping_photo};
        for (int i = 0; i < slots.length; i++) {
            // Each slot gets a file of its own colour (red 0, 60, 120, 180), so the four uploads
            // differ and come back as four different urls.
            PictureConfig.setDevicePictures(picture("car" + i + ".png", Color.rgb(60 * i, 90, 120)).getPath());
            click(photos, slots[i]);
            // The first slot takes the camera entry of the dialog, the other three the album
            // entry.
            ShadowDialog.getLatestDialog().findViewById(i == 0 ? R.id.tv_camer_dailog : R.id.tv_upphoto_dailog).performClick();
            if (i == 0) {
                // Only the camera path starts a screen for a result; its PictureCameraActivity is
                // opened and its result handed back to the photo screen.
                IntentForResult toCamera = shadowOf(photos).getNextStartedActivityForResult();
                giveBack(photos, toCamera, open(PictureCameraActivity.class, toCamera.intent));
            }
            // Idling lets the photo screen apply the picture before the next slot is tapped.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void newOrderIsPreviewedThenSubmittedStoredAndAnnouncedInTheWindowsChat() throws Exception {
        loginAs("13800000001");
        ShippingManagementListActivity list = open(ShippingManagementListActivity.class, fromWindow());
        click(list, R.id.bt_addshipping_shippingmanagement);
        IntentForResult toAdd = shadowOf(list).getNextStartedActivityForResult();
        AddDeliverGoodsActivity add = open(AddDeliverGoodsActivity.class, toAdd.intent);
        // The consignment place is filled from the window's base once the form's data has loaded,
        // so this wait guards the assertions that follow.
        waitFor(() -> "寿光蔬菜基地".equals(text(add, R.id.ed_consignment_place_adddelivergoods)));
        assertEquals("北京新发地农产品批发市场蔬菜二区A12号档", text(add, R.id.ed_sale_place_adddelivergoods));

        // 4 pieces of 12.5 Kg of 粉番茄 [精], as the product screens hand them back
        DatabaseManager.getInstance().saveCommonProduct(new CommonProduct(null, "0", "211", "粉番茄", "2", "21", "5", "1", "1", "12.5"));
        CommonProduct tomato = DatabaseManager.getInstance().findCommonProduct("0", "粉番茄", "1", "5");
        click(add, R.id.img_add_product_adddelivergoods);
        IntentForResult toProducts = shadowOf(add).getNextStartedActivityForResult();
        // Feeds the add form what the product screen returns: code 1505, the common product's id,
        // 4 pieces, and 50 Kg in the weigth extra. The weight is 4 × 12.5.
        shadowOf(add).receiveResult(toProducts.intent, 1505, new Intent().putExtra("id", "" + tomato.getId())
                .putExtra("number", "4").putExtra("weigth", "50"));
        ListView products = add.findViewById(R.id.ltv_product_list_adddelivergoods);
        assertEquals("粉番茄[件][精]", rowText(products.getAdapter().getView(0, null, products), R.id.tv_product_name_add_delivergoods));

        // the driver: a prepay above the freight is refused
        click(add, R.id.lin_driver);
        IntentForResult toDriver = shadowOf(add).getNextStartedActivityForResult();
        AddDriverInformationActivity driver = open(AddDriverInformationActivity.class, toDriver.intent);
        type(driver, R.id.ed_driver_name_add_driver_information, "赵师傅");
        type(driver, R.id.ed_phone_add_driver_information, "13800000009");
        type(driver, R.id.ed_car_number_add_driver_information, "鲁G8A123");
        // a freight with three decimals is refused
        type(driver, R.id.ed_freight_add_driver_information, "12.345");
        // Sure must leave the driver screen open while the freight has three decimals.
        click(driver, R.id.bt_sure_add_driver_information);
        assertFalse(driver.isFinishing());
        type(driver, R.id.ed_freight_add_driver_information, "800");
        type(driver, R.id.ed_prepaid_asset_add_driver_information, "900");
        click(driver, R.id.bt_sure_add_driver_information);
        assertFalse(driver.isFinishing());
        assertEquals("预付金额不能大于运输费用！", ShadowToast.getTextOfLatestToast());
        type(driver, R.id.ed_prepaid_asset_add_driver_information, "300");
        // The amount left to pay is freight minus prepay, 800 − 300 = 500.0, which later appears
        // as 500.00 to pay in the preview and the store.
        assertEquals("500.0", text(driver, R.id.tv_finish_money_add_driver_information));
        click(driver, R.id.bt_sure_add_driver_information);
        giveBack(add, toDriver, driver);
        assertEquals("赵师傅    13800000009", text(add, R.id.tv_driver_information_adddelivergoods));

        // the four photos, uploaded to the file server
        click(add, R.id.tv_Shipping_photos_adddelivergoods);
        IntentForResult toPhotos = shadowOf(add).getNextStartedActivityForResult();
        AddShippingPhototsActivity photos = open(AddShippingPhototsActivity.class, toPhotos.intent);
        takePhotos(photos);
        click(photos, R.id.bt_sure_add_shipping_photo);
        waitFor(photos::isFinishing);
        List<String> urls = shadowOf(photos).getResultIntent().getStringArrayListExtra("data");
        // Four distinct urls show that every slot uploaded its own picture.
        assertEquals(4, new HashSet<>(urls).size());
        // with the head of the lorry empty, the body's photo opens at its place in the preview
        AddShippingPhototsActivity three = open(AddShippingPhototsActivity.class, new Intent(toPhotos.intent)
                .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("", urls.get(1), urls.get(2), urls.get(3)))));
        click(three, R.id.img_car_photo_add_shipping_photo);
        // With data ["", u1, u2, u3], the preview holds only u1, u2 and u3. The car photo slot
        // holds u2, so it opens at position 1 rather than its slot index 2.
        assertEquals(1, shadowOf(three).getNextStartedActivityForResult().intent.getIntExtra("position", -1));
        giveBack(add, toPhotos, photos);

        // The preview is InvoiceDetailsActivity showing the unsaved order, and its confirm button
        // submits it.
        click(add, R.id.bt_preview_adddelivergoods);
        IntentForResult toPreview = shadowOf(add).getNextStartedActivityForResult();
        InvoiceDetailsActivity preview = open(InvoiceDetailsActivity.class, toPreview.intent);
        assertEquals("寿光蔬菜基地发货单", text(preview, R.id.tv_company_name_invoice_details));
        assertEquals("4件", text(preview, R.id.tv_product_total_munber_invoice_detail));
        assertEquals("￥500.00", text(preview, R.id.tv_topay_money_invoice_detail));
        click(preview, R.id.bt_sure_confirm_delivery_invoicdetail);
        waitFor(preview::isFinishing);
        assertEquals(1509, shadowOf(preview).getResultCode());

        List<JsonObject> orders = server.store.all("consigns", "consignor_id", "1");
        // The new order is taken as the last one stored for consignor 1.
        JsonObject order = orders.get(orders.size() - 1);
        String orderSn = Store.str(order, "order_sn");
        assertEquals("赵师傅", Store.str(order, "driver_name"));
        assertEquals("500.00", Store.str(order, "to_pay"));
        // Photos are stored in slot order, so the third stored path is the third uploaded url.
        assertEquals(urls.get(2), order.getAsJsonArray("img_send").get(2).getAsJsonObject().get("path").getAsString());
        JsonObject item = server.store.find("consign_items", "order_sn", orderSn);
        assertEquals("211", Store.str(item, "product_id"));
        assertEquals("4", Store.str(item, "number"));
        assertEquals("50", Store.str(item, "weight"));
        hasBothNotices(orderSn);

        // Results then climb the chain of screens: the preview's 1509 makes the add form finish
        // with 19030. The add form's result in turn makes the list report 1052.
        giveBack(add, toPreview, preview);
        assertEquals(19030, shadowOf(add).getResultCode());
        giveBack(list, toAdd, add);
        assertEquals(1052, shadowOf(list).getResultCode());
    }

    @Test
    public void waitingOrderIsEditedFromItsDetailAndAnnouncedAgain() {
        loginAs("13800000001");
        InvoiceDetailsActivity detail = openFromList(WAITING);
        assertEquals("待收货", text(detail, R.id.tv_state_invoice_details));
        click(detail, R.id.bt_modify_order_invoicdetail);
        // Modify opens the add form in edit mode, recognised by its title and loaded with the
        // order's single product.
        AddDeliverGoodsActivity edit = open(AddDeliverGoodsActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("修改发货单", text(edit, R.id.tv_name_title));
        ListView products = edit.findViewById(R.id.ltv_product_list_adddelivergoods);
        waitFor(() -> products.getAdapter().getCount() == 1);
        assertEquals("北京新发地农产品批发市场蔬菜二区A12号档", text(edit, R.id.ed_sale_place_adddelivergoods));

        // Tapping the product row opens the quantity screen prefilled with the current weight of
        // 300.
        tapItem(products, 0);
        IntentForResult toNumber = shadowOf(edit).getNextStartedActivityForResult();
        SetProductNumberActivity number = open(SetProductNumberActivity.class, toNumber.intent);
        assertEquals("300", text(number, R.id.ed_weight_setproductnumber));
        type(number, R.id.ed_number_setproductnumber, "20");
        // Weight is typed after the number because typing a number derives a weight; typing
        // afterwards keeps 200.5 as entered.
        type(number, R.id.ed_weight_setproductnumber, "200.5");
        click(number, R.id.bt_sure_setproductnumber);
        giveBack(edit, toNumber, number);
        assertEquals("20件", rowText(products.getAdapter().getView(0, null, products), R.id.tv_product_numbers_add_delivergoods));

        click(edit, R.id.bt_preview_adddelivergoods);
        IntentForResult toPreview = shadowOf(edit).getNextStartedActivityForResult();
        InvoiceDetailsActivity preview = open(InvoiceDetailsActivity.class, toPreview.intent);
        assertEquals("200.5Kg", text(preview, R.id.tv_product_total_weight_invoice_detail));
        int[] reports = new int[1]; // the results the screen is told of
        // Replaces the screen's presenter with one whose view is a proxy. Every call is forwarded
        // to the preview unchanged, and onError calls are counted in reports on the way.
        preview.deliveryPresenter = new InvoiceDetailsPresenter((GroupConsignListView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{GroupConsignListView.class}, (proxy, method, args) -> {
                    reports[0] += method.getName().equals("onError") ? 1 : 0;
                    return method.invoke(preview, args);
                }));
        click(preview, R.id.bt_sure_confirm_delivery_invoicdetail);
        waitFor(preview::isFinishing);
        // 1510 is what the preview returns after submitting an edited order, where a new one
        // returns 1509.
        assertEquals(1510, shadowOf(preview).getResultCode());
        JsonObject item = server.store.find("consign_items", "order_sn", WAITING);
        // The item stored for the order still carries con_product_id 90003, now with the new
        // number and weight.
        assertEquals("90003", Store.str(item, "con_product_id"));
        assertEquals("20", Store.str(item, "number"));
        assertEquals("200.5", Store.str(item, "weight"));
        hasBothNotices(WAITING);
        // Exactly one onError report reaches the screen during this submit.
        assertEquals(1, reports[0]);
    }

    @Test
    public void deleteWithdrawsAWaitingOrder() {
        loginAs("13800000001");
        InvoiceDetailsActivity detail = openFromList(WAITING);
        // tv_right is shown for a waiting order, and tapping it deletes the order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        click(detail, R.id.tv_right);
        waitFor(detail::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // Deletion removes the order and every one of its items from the store.
        assertNull(server.store.find("consigns", "order_sn", WAITING));
        assertNull(server.store.find("consign_items", "order_sn", WAITING));
    }
}
