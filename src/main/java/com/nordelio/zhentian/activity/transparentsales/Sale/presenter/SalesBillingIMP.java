/*
 * Turns a JSON text whose data array holds billing products into SalesBillingProduct objects and
 * hands the list to the BillingListCallback view. Along the way it fills guige for products of
 * type 1.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesBillingProduct;
import com.nordelio.zhentian.activity.transparentsales.Sale.callback.BillingListCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesBillingIMP {
    BillingListCallback saleBillingView;

    public SalesBillingIMP(BillingListCallback saleBillingView) {
        this.saleBillingView = saleBillingView;
    }

    /**
     * Makes no network call; the caller supplies the response text. A JSONException leaves the
     * view uncalled, and an empty data array yields an empty list.
     */
    public void loadProducts(String response) {
        Log.i("SalesBillingIMP", "getData: "+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            List<SalesBillingProduct> billingProducts=new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
                SalesBillingProduct salesBillingProduct=new Gson().fromJson(jsonArray.get(i).toString(), SalesBillingProduct.class);
                if (salesBillingProduct.getType().equals("1")){
                    // guige becomes weight divided by number, written as text. For example, weight
                    // "10" and number "4" give "2.5". Products of other types keep their parsed
                    // value.
                    salesBillingProduct.setGuige(""+Double.valueOf(salesBillingProduct.getWeight())/Double.valueOf(salesBillingProduct.getNumber()));
                }
                billingProducts.add(salesBillingProduct);
            }
            saleBillingView.onBillingProductsLoaded(billingProducts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
