/*
 * Exercises the product screens of window 701's delivery form against the stub server and the
 * local database. The tests pick a tree product with its sale mode, size and quantity, use and
 * delete a common product, add and delete custom names, search the tree, and add one custom name
 * twice. Each test first clears the window's common products, because a saved one changes what the
 * name grid shows. A picked product travels back through SetProductNumberActivity and
 * AddProductSpecificationsActivity. ProductDisplayActivity then finishes with code 1505 and the
 * id, number and weigth extras.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import mysql.com.CommonProduct;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a delivery's products from the product tree, custom names, sale mode and size, quantity. */
public class DeliveryProductsTest extends AppTest {

    /** How the delivery form of window 701 opens the product screen. */
    private static ProductDisplayActivity openProducts() {
        // Carries only the session's user id and token plus group_id 701, so loginAs must run
        // before it.
        Intent intent = new Intent().setClassName("com.nordelio.zhentian", ProductDisplayActivity.class.getName())
                .putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken())
                .putExtra("group_id", "701");
        return open(ProductDisplayActivity.class, intent);
    }

    /** Logs in; the local database keeps no common products from an earlier test of the class. */
    private static void start() {
        loginAs("13800000001");
        // Deletes each saved common product of the window by id, since a kept one would fill the
        // grid in place of the tree's names.
        for (CommonProduct kept : DatabaseManager.getInstance().getCommonProducts("701")) {
            DatabaseManager.getInstance().deleteCommonProductById(kept.getId());
        }
    }

    private static GridView names(ProductDisplayActivity display) {
        return display.findViewById(R.id.gv_product_name_addproduct);
    }

    private static View cell(ProductDisplayActivity display, int position) {
        // Inflates a fresh cell from the adapter, so it needs no laid-out GridView and reflects
        // the adapter's data at the moment of the call.
        return names(display).getAdapter().getView(position, null, names(display));
    }

    private static String cellText(ProductDisplayActivity display, int position) {
        return rowText(cell(display, position), R.id.tv_product_types_name_add_delivergoods);
    }

    @Test
    public void treeProductGetsSaleModeSizeAndQuantityAndIsKeptAsACommonProduct() {
        start();
        ProductDisplayActivity display = openProducts();
        waitFor(() -> names(display).getAdapter().getCount() == 3); // 大白菜, 娃娃菜, 自定义
        tapItem((ListView) display.findViewById(R.id.lst_product_type_addproduct), 1); // 茄果类 -> 番茄
        assertEquals("粉番茄", cellText(display, 0));
        tapItem(names(display), 0);

        IntentForResult toSpec = shadowOf(display).getNextStartedActivityForResult();
        AddProductSpecificationsActivity spec = open(AddProductSpecificationsActivity.class, toSpec.intent);
        assertEquals("粉番茄", text(spec, R.id.tv_dishes_addproduct));
        ((Spinner) spec.findViewById(R.id.spinner)).setSelection(2); // 精
        // Runs the spinner's posted selection callback so the screen takes the chosen entry before
        // the size is typed.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        type(spec, R.id.ed_spec_addproduct, "12.5");
        click(spec, R.id.bt_sure_addproduct);
        // Pressing sure saves a common product. Found by the same four values the order test uses,
        // it holds the typed 12.5 and the tree product's id 211.
        CommonProduct kept = DatabaseManager.getInstance().findCommonProduct("0", "粉番茄", "1", "5");
        assertEquals("12.5", kept.getWeight());
        assertEquals("211", kept.getProduct_id());

        IntentForResult toNumber = shadowOf(spec).getNextStartedActivityForResult();
        SetProductNumberActivity number = open(SetProductNumberActivity.class, toNumber.intent);
        assertEquals("粉番茄[件][精]", text(number, R.id.tv_product_name_setproductnumber));
        type(number, R.id.ed_number_setproductnumber, "3");
        // Weight follows the number at 12.5 Kg a piece: 3 × 12.5 = 37.5, then 4 × 12.5 = 50,
        // written without a trailing .0.
        assertEquals("37.5", text(number, R.id.ed_weight_setproductnumber));
        type(number, R.id.ed_number_setproductnumber, "4");
        assertEquals("50", text(number, R.id.ed_weight_setproductnumber));
        click(number, R.id.bt_sure_setproductnumber);
        // The quantity result finishes the spec screen. The spec result then finishes the product
        // screen with 1505 and the picked id, number 4 and weigth 50.
        giveBack(spec, toNumber, number);
        assertTrue(spec.isFinishing());
        giveBack(display, toSpec, spec);
        assertTrue(display.isFinishing());
        assertEquals(1505, shadowOf(display).getResultCode());
        Intent picked = shadowOf(display).getResultIntent();
        assertEquals(String.valueOf(kept.getId()), picked.getStringExtra("id"));
        assertEquals("4", picked.getStringExtra("number"));
        assertEquals("50", picked.getStringExtra("weigth"));
    }

    @Test
    public void commonProductComesFirstTakesAQuantityAndCanBeDeleted() {
        start();
        CommonProduct tomato = new CommonProduct(null, "0", "211", "粉番茄", "2", "21", "5", "1", "1", "12.5");
        DatabaseManager.getInstance().saveCommonProduct(tomato);
        ProductDisplayActivity display = openProducts();
        // With a common product saved, the grid opens on that product alone, labelled with its
        // mode, size and 12.5Kg per piece.
        waitFor(() -> names(display).getAdapter().getCount() == 1);
        assertEquals("粉番茄[件][精]\n12.5Kg/件", cellText(display, 0));

        tapItem(names(display), 0);
        IntentForResult toNumber = shadowOf(display).getNextStartedActivityForResult();
        SetProductNumberActivity number = open(SetProductNumberActivity.class, toNumber.intent);
        // A non-numeric quantity is refused with a toast, and the screen stays open.
        type(number, R.id.ed_number_setproductnumber, "x");
        click(number, R.id.bt_sure_setproductnumber);
        assertEquals("数量输入不正确！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(number, R.id.ed_number_setproductnumber, "2");
        click(number, R.id.bt_sure_setproductnumber);
        // The quantity screen returns 14007, and 2 pieces give weigth 25, that is 2 × 12.5.
        assertEquals(14007, shadowOf(number).getResultCode());
        giveBack(display, toNumber, number);
        assertEquals(1505, shadowOf(display).getResultCode());
        assertEquals("25", shadowOf(display).getResultIntent().getStringExtra("weigth"));

        ProductDisplayActivity again = openProducts();
        waitFor(() -> names(again).getAdapter().getCount() == 1);
        // The icon on a common product's cell deletes it. The grid then falls back to the tree's
        // three cells, and the database holds none for the window.
        cell(again, 0).findViewById(R.id.img_product_type_name_add_delivergoods).performClick();
        waitFor(() -> names(again).getAdapter().getCount() == 3); // back to 大白菜, 娃娃菜, 自定义
        assertTrue(DatabaseManager.getInstance().getCommonProducts("701").isEmpty());
    }

    @Test
    public void customNameIsAddedToTheWindowAndDeleted() {
        start();
        ProductDisplayActivity display = openProducts();
        waitFor(() -> names(display).getAdapter().getCount() == 3);
        assertEquals("自定义", cellText(display, 2));
        tapItem(names(display), 2);

        IntentForResult toCustom = shadowOf(display).getNextStartedActivityForResult();
        CustomVarietiesActivity custom = open(CustomVarietiesActivity.class, toCustom.intent);
        // The custom screen shows the category and type of the branch the grid was showing.
        assertEquals("叶菜类", text(custom, R.id.tv_product_lei_customvarieties));
        assertEquals("白菜", text(custom, R.id.tv_product_tpey_customvarieties));
        type(custom, R.id.ed_product_name_customvarieties, "黄心白菜");
        click(custom, R.id.bt_sure_customvarieties);
        waitFor(custom::isFinishing);
        // The name is stored on the server under the window with product_type 1 and product_class
        // 11. These match the category_id and prouducctname_id that the last test passes for the
        // same branch.
        JsonObject added = server.store.find("group_products", "product_name", "黄心白菜");
        assertEquals("701", Store.str(added, "group_id"));
        assertEquals("1", Store.str(added, "product_type"));
        assertEquals("11", Store.str(added, "product_class"));

        giveBack(display, toCustom, custom);
        // The new name goes in ahead of the custom cell, which stays last, making four cells.
        waitFor(() -> names(display).getAdapter().getCount() == 4);
        assertEquals("黄心白菜", cellText(display, 2));
        View icon = cell(display, 2).findViewById(R.id.img_product_type_name_add_delivergoods);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Tapping the custom name's icon removes it from the server store and from the local
        // database.
        icon.performClick();
        waitFor(() -> names(display).getAdapter().getCount() == 3);
        assertNull(server.store.find("group_products", "product_name", "黄心白菜"));
        assertNull(DatabaseManager.getInstance().getProduct("701", "黄心白菜"));
    }

    private static void search(ProductDisplayActivity display, String name) {
        // Types the query and fires the search action as the keyboard would; idling applies the
        // result to the grid.
        type(display, R.id.ed_search_product_addproduct, name);
        ((EditText) display.findViewById(R.id.ed_search_product_addproduct)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchShowsTheFoundBranchWhoseCustomCellStaysBesideCommonProducts() {
        start();
        DatabaseManager.getInstance().saveCommonProduct(new CommonProduct(null, "0", "211", "粉番茄", "2", "21", "5", "1", "1", "12.5"));
        ProductDisplayActivity display = openProducts();
        waitFor(() -> names(display).getAdapter().getCount() == 1); // 常用类: 粉番茄
        search(display, "辣椒");
        assertEquals("青椒", cellText(display, 0));
        // The found branch has two names before its custom cell, so position 2 is the custom cell
        // even with a common product saved. The intent carries that branch's id 22.
        tapItem(names(display), 2); // 自定义
        IntentForResult toCustom = shadowOf(display).getNextStartedActivityForResult();
        assertEquals("22", toCustom.intent.getStringExtra("prouducctname_id"));
        CustomVarietiesActivity custom = open(CustomVarietiesActivity.class, toCustom.intent);
        type(custom, R.id.ed_product_name_customvarieties, "线椒");
        click(custom, R.id.bt_sure_customvarieties);
        waitFor(custom::isFinishing);
        giveBack(display, toCustom, custom);
        // The added name joins the branch ahead of the custom cell, which moves to position 3.
        waitFor(() -> names(display).getAdapter().getCount() == 4); // 青椒, 尖椒, 线椒, 自定义
        assertEquals("自定义", cellText(display, 3));

        search(display, "叶菜类");
        // A category name matches too, showing that category's first names.
        assertEquals("大白菜", cellText(display, 0));
        type(display, R.id.ed_search_product_addproduct, ""); // back to 辣椒
        ShadowLooper.idleMainLooper();
        assertEquals("青椒", cellText(display, 0));
    }

    @Test
    public void aCustomNameAddedTwiceIsKeptOnceAndHandedBack() {
        start();
        // Opens the custom screen directly with the branch extras the grid would pass.
        Intent intent = new Intent().setClassName("com.nordelio.zhentian", CustomVarietiesActivity.class.getName())
                .putExtra("user_id", UserSession.getInstance().getUserId())
                .putExtra("login_code", UserSession.getInstance().getToken()).putExtra("group_id", "701")
                .putExtra("category", "叶菜类").putExtra("prouducctname", "白菜")
                .putExtra("category_id", "1").putExtra("prouducctname_id", "11");
        CustomVarietiesActivity custom = open(CustomVarietiesActivity.class, intent);
        type(custom, R.id.ed_product_name_customvarieties, "紫白菜");
        click(custom, R.id.bt_sure_customvarieties);
        waitFor(custom::isFinishing);
        CustomVarietiesActivity again = open(CustomVarietiesActivity.class, intent);
        type(again, R.id.ed_product_name_customvarieties, "紫白菜");
        click(again, R.id.bt_sure_customvarieties);
        waitFor(again::isFinishing);
        // The second save of the same name still finishes with 14006 and hands the name back,
        // while the store keeps a single record.
        assertEquals(14006, shadowOf(again).getResultCode());
        assertEquals("紫白菜", shadowOf(again).getResultIntent().getStringExtra("product_name"));
        assertEquals(1, server.store.all("group_products", "product_name", "紫白菜").size());
    }
}
