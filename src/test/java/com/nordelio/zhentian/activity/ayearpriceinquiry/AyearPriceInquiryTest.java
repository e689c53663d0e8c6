/*
 * Opens the market list, the product grids and the detail screen directly, each without extras,
 * and checks the rows their adapters produce.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.nordelio.zhentian.ChatTestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The one-year price screens nothing starts, started by intent. */
public class AyearPriceInquiryTest extends AppTest {

    /** Checks the list's row count and that the row at position shows the text (rows of fixed text: null). */
    public static void assertRow(Activity screen, int listId, int count, int position, String text) {
        // Count is always checked; the row is built fresh by the adapter with nothing to recycle,
        // and a null text skips only the content check.
        AdapterView<?> list = screen.findViewById(listId);
        assertEquals(count, list.getAdapter().getCount());
        View row = list.getAdapter().getView(position, null, list);
        assertTrue(text == null || findText(row, text) != null);
    }

    @Test
    public void marketsAndBoughtAndNotBoughtProductsAreListed() {
        Activity markets = Robolectric.buildActivity(AyearPriceInquiryActivity.class).setup().get();
        assertNotNull(findText(markets.findViewById(R.id.tv_name_title), "一年菜价查询"));
        assertRow(markets, R.id.ltv_a_years_prices_inquiry, 1, 0, "广州江南市场");

        Activity products = Robolectric.buildActivity(OneYearVegetablePriceQueryActivity.class).setup().get();
        // Row 2 of the four bought products names the market; the not-bought grid has eight items,
        // with row 1 showing a product.
        assertRow(products, R.id.gv_a_years_prices_inquiry, 4, 2, "广州江南市场");
        assertRow(products, R.id.gv_not_buying_years_prices_inquiry, 8, 1, "菜心");

        // The detail screen is only checked to open with a content view.
        assertNotNull(Robolectric.buildActivity(OneYearVegetablePriceQueryDetailActivity.class).setup().get()
                .findViewById(android.R.id.content));
    }
}
