/*
 * Edits a buyer on the server and then refreshes the locally cached copy. editBuyer posts the
 * changed fields and on code 10000 calls loadCustomerForEdit, which fetches the record again, maps
 * it with Gson to OrgCustomerBeen, recomputes the pinyin key, updates the local row keyed by
 * customer_id and passes the record to onCustomerLoaded. loadCustomerForEdit can also be called on
 * its own to load and sync one buyer.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.OrgCustomerCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.OrgCustomerBeen;

import org.json.JSONException;
import org.json.JSONObject;

public class EditDataBuyerImp {
    ApiManager apiClient;
    OrgCustomerCallback view;


    public EditDataBuyerImp(OrgCustomerCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * customer_id is final because the callback uses it both to overwrite the parsed id and as the
     * update key.
     */
    public void loadCustomerForEdit(final String user_id, final String login_code, final String customer_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("customer_id", customer_id);

        apiClient.fetchOrgCustomerData(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("EditDataBuyerImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        OrgCustomerBeen orgCustomerBeen = new Gson().fromJson(data, OrgCustomerBeen.class);
                        // The requested id replaces whatever Gson read, so the updated row and the
                        // record sent to the view carry the id that was asked for.
                        orgCustomerBeen.setCustomer_id(customer_id);
                        // pyname and letter are recomputed from the fetched name, or from
                        // customer_id when the name is empty.
                        String pyname = PinyinUtil.toUpperPinyin(orgCustomerBeen.getCustomer_name().isEmpty() ? customer_id : orgCustomerBeen.getCustomer_name());
                        String letter = pyname.charAt(0) + "";
                        orgCustomerBeen.setPyname(pyname);
                        orgCustomerBeen.setLetter(letter);
                        // Updates rather than inserts, keyed by customer_id; the add flow in
                        // BuyerAddingImp inserts instead.
                        DatabaseManager.getInstance().updateOrgCustomer(orgCustomerBeen, customer_id);
                        view.onCustomerLoaded(orgCustomerBeen);
                    } else {
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike addBuyer, no mobile_phone or org_id is sent; type must be non-null, and "1" sends
     * company_name and company_address while any other value sends address.
     */
    public void editBuyer(final String user_id, final String login_code, String group_id, final String customer_id, String customer_name, String type, String class_id, String address, String company_name, String company_address) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("customer_id", customer_id);
        requestParams.put("group_id", group_id);
        requestParams.put("customer_name", customer_name);
        requestParams.put("type", type);
        requestParams.put("class_id", class_id);
        if (type.equals("1")) {
            requestParams.put("company_name", company_name);
            requestParams.put("company_address", company_address);
        } else {
            requestParams.put("address", address);
        }
        apiClient.editOrgCustomer(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("EditDataBuyerImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        loadCustomerForEdit(user_id, login_code, customer_id);
                    }
                    // Called after the branch for every parsed reply; on success it fires with
                    // code 10000 once the refresh request has been issued, whatever that request
                    // later returns.
                    view.onError(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
