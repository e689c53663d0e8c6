/*
 * Sends the sale-sum request through the shared ApiManager instance and turns its JSON reply into
 * a ProductSalesReportBeen for the callback given to the constructor. Call loadSalesReport with
 * the login and filter values. The reply is read as an envelope of code, msg and data: a success
 * code leads to onSuccess with the parsed data, and any other code leads to onFailure.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.Been.ProductSalesReportBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.ProductSalesReport.callback.ProductSalesReportCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSalesReportPresenter {


    ProductSalesReportCallback view;
    ApiManager apiClient;

    public ProductSalesReportPresenter(ProductSalesReportCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * Every argument is sent under the key of the same name, so the server-side names must not
     * change.
     */
    public void loadSalesReport(String user_id, String login_code, String org_id, String type, String date) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", login_code);
        params.put("org_id", org_id);
        params.put("type", type);
        params.put("date", date);

        apiClient.fetchSaleSum(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("ProductSalesReportIMP", "onfinish: ]" + result);

                try {
                    JSONObject reSoult = new JSONObject(result);
                    int code = reSoult.getInt("code");
                    String msg = reSoult.getString("msg");
                    // Only code 10000 counts as success; for example, code 10001 goes to onFailure
                    // together with the server's msg text.
                    if (code == 10000) {
                        // getString yields the data object's JSON text, which Gson then parses a
                        // second time into the typed bean.
                        String data = reSoult.getString("data");
                        ProductSalesReportBeen been = new Gson().fromJson(data, ProductSalesReportBeen.class);
                        view.onSuccess(been);
                    } else {
                        view.onFailure(code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
