/*
 * Shows the one-year price detail layout only, with no views bound and no data loaded.
 */
package com.nordelio.zhentian.activity.ayearpriceinquiry;

import android.app.Activity;
import android.os.Bundle;

import com.nordelio.zhentian.R;

//一年菜价查询后详情
public class OneYearVegetablePriceQueryDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_year_vegetable_price_query_detail);
    }
}
