/*
 * Inflates the daily price details layout; it binds no fields, sets no listeners and keeps no
 * state of its own.
 */
package com.nordelio.zhentian.activity.dailyvegetableprice;

import android.app.Activity;
import android.os.Bundle;

import com.nordelio.zhentian.R;

public class DailyPriceDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_price_details);
    }
}
