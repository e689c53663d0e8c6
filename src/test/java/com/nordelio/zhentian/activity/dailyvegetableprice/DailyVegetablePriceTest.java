/*
 * Opens each daily price screen straight away with Robolectric, without logging in or waiting on
 * the server, and checks the text of list rows through AyearPriceInquiryTest.assertRow. The
 * free-mode screen is checked through the same list id as the price screen. The details screen is
 * only built, and its content root is checked to exist.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.nordelio.zhentian.activity.ayearpriceinquiry.AyearPriceInquiryTest.assertRow;
import static org.junit.Assert.assertNotNull;

/** The daily price screens nothing starts, started by intent. */
public class DailyVegetablePriceTest extends AppTest {

    @Test
    public void marketsPricesAndRiseAndFallAreListed() {
        Activity markets = Robolectric.buildActivity(DailyVegetablePrice.class).setup().get();
        assertRow(markets, R.id.ltv_already_bought_market, 1, 0, "江南市场");
        assertRow(markets, R.id.ltv_not_buying_the_market, 3, 2, "杭州市场");

        Activity prices = Robolectric.buildActivity(DailyPriceInquiriesActivity.class).setup().get();
        assertRow(prices, R.id.ltv_price_rise_and_fall, 5, 3, "娃娃菜");
        Activity freeMode = Robolectric.buildActivity(DailyMenuInquiryFreeModeActivity.class).setup().get();
        assertRow(freeMode, R.id.ltv_price_rise_and_fall, 5, 1, "油麦菜");

        Activity riseAndFall = Robolectric.buildActivity(TheRiseAndFallActivity.class).setup().get();
        assertRow(riseAndFall, R.id.ltv_rise, 3, 0, "土豆");
        assertRow(riseAndFall, R.id.ltv_fall, 4, 1, "大利生菜");

        // The details screen is checked only for building through setup and having a content view.
        assertNotNull(Robolectric.buildActivity(DailyPriceDetailsActivity.class).setup().get()
                .findViewById(android.R.id.content));
    }
}
