/*
 * Registers a custom product variety for a group on the server and mirrors it in the local
 * database. On code 10000 the returned custom id is saved with the group, name, class and type,
 * and the view is told through onFailed with that code. On 14006 the product is read back locally
 * by group and name and returned through onProductResult. Any other code goes to onFailed.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ProductCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.Product;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomVarietiesPresenter {
    ApiManager api;
    ProductCallback view;

    public CustomVarietiesPresenter(ProductCallback view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * class_name is posted as product_name and later stored as shape_name, while class_id and type
     * become shape_class and shape_type; groupid and class_name are final because the callback
     * reuses them.
     */
    public void addGroupProduct(String userid, String login_code, final String groupid, String type, String class_id, final String class_name) {

        RequestParams params = new RequestParams();
        params.put("user_id", userid);
        params.put("login_code", login_code);
        params.put("group_id", groupid);
        params.put("product_type", type);
        params.put("product_class", class_id);
        params.put("product_name", class_name);

        Log.i("CustomVarietiesIMP", "tradeGroupProductAdd: " + groupid);
        api.addGroupProduct(params, new ResponseCallback() {
            @Override
            public void onFinish(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        // On this code the data field holds the new custom id as a plain string,
                        // not an object.
                        String custom_id = json.getString("data");
                        Product product = new Product();
                        product.setCustom_id(custom_id);
                        product.setGroup_id(groupid);
                        product.setShape_name(class_name);
                        product.setShape_class(class_id);
                        product.setShape_type(type);
                        // The saved row is the one a later 14006 reply finds through
                        // getProduct(groupid, class_name).
                        DatabaseManager.getInstance().saveProduct(product);
                        view.onFailed(code, msg);
                    } else {

                        if (code == 14006) {
                            // the product already exists: hand back the locally stored one
                            Product product = DatabaseManager.getInstance().getProduct(groupid, class_name);
                            view.onProductResult(code, msg, product);
                        } else {
                            view.onFailed(code, msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
