/*
 * Sends two requests through ApiManager and reads each reply's JSON with keys `code`, `msg` and
 * `data`, treating code 10000 as success. `loadProductList` stores an organisation's products in
 * DatabaseManager and reports nothing to the view; ProductCategoryLoader reads that stored list.
 * `loadSalesReport` sends the report filters and passes the parsed result or the error code to the
 * ProductSalesDetailsCallback view.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.Been.ProductSalesReportOfListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesDetails.callback.ProductSalesDetailsCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.ReportProduct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductSalesDetailsLoader {
    /**
     * The screen that receives sales results; only `loadSalesReport` calls it.
     */
    ProductSalesDetailsCallback view;
    ApiManager apiClient;

    public ProductSalesDetailsLoader(ProductSalesDetailsCallback view){
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    public void loadProductList(final String orgId) {
        RequestParams params = new RequestParams();
        params.put("org_id", orgId);
        // The request carries only `org_id`; the reply is handled in the callback below, after
        // this method has returned.
        apiClient.fetchProductList(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ListOfProductSalesIMP", "onfinissssssssssssh: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Only a success code writes to the store; other codes are ignored, and the
                    // products already stored for the organisation are kept.
                    if (code == 10000) {
                        List<ReportProduct> reportProductList = new ArrayList<>();
                        JSONArray arrayLabels = jsonObject.getJSONArray("data");
                        for (int i = 0; i < arrayLabels.length(); i++) {

                            // Each array element is turned back into text and parsed on its own.
                            // `org_id` is then set from the method argument, so rows are filed
                            // under the organisation that was asked for.
                            ReportProduct reportProduct = new Gson().fromJson(arrayLabels.get(i).toString(), ReportProduct.class);
                            reportProduct.setOrg_id(orgId);
                            reportProductList.add(reportProduct);
                        }
                        // The whole list is passed at once, so an empty `data` array gives an
                        // empty list for this organisation.
                        DatabaseManager.getInstance().replaceReportProducts(orgId, reportProductList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All seven values are sent as they are, under the keys below; `type` and `date` come from the
     * caller's period choice.
     */
    public void loadSalesReport(String orgId, String type, String productType
            , String productClass, String productName, String spec_id, String date) {
        RequestParams params = new RequestParams();
        params.put("org_id", orgId);
        params.put("type", type);
        params.put("product_type", productType);
        params.put("product_class", productClass);
        params.put("product_name", productName);
        params.put("spec_id", spec_id);
        params.put("date", date);

        apiClient.fetchProductSale(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ListOfProductSalesIMP", "onfinish: "+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // `data` is read as text and handed to Gson, which maps it onto
                        // ProductSalesReportOfListBeen.
                        String data = jsonObject.getString("data");
                        ProductSalesReportOfListBeen bean = new Gson().fromJson(data, ProductSalesReportOfListBeen.class);
                        view.onSuccess(bean);
                    }else {
                        // Any code other than 10000 reaches the view together with the server's
                        // `msg`.
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
