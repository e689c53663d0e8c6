/*
 * Creates a buyer on the server and then caches the server's copy in the local database. addBuyer
 * posts the form and, on code 10000, reads the new customer_id and chains into loadCustomer, which
 * fetches the full record, derives a pinyin sort key and inserts it through DatabaseManager.
 * Results reach the view only through ErrorCallback.onError, with the server's code and msg or
 * with -1 and the parse message when a reply is not valid JSON, so code 10000 there means success.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.ErrorCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.PinyinUtil;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.OrgCustomerBeen;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerAddingImp {
    ApiManager apiClient;
    ErrorCallback view;

    /**
     * view must not be null: every reply path ends in a call on it.
     */
    public BuyerAddingImp(ErrorCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    /**
     * Fetches one customer and, on code 10000, inserts it locally; inside the callback the
     * customer_id parameter is shadowed by the value read from the reply, so the stored id is the
     * server's.
     */
    public void loadCustomer(String user_id, String login_code, final String customer_id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("customer_id", customer_id);
        apiClient.fetchOrgCustomerData(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("AddingBuyersImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException when code or msg is absent, which
                    // goes to the catch below instead of the success branch.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        // data is read back as text and parsed again; each getString on it throws
                        // if its key is missing, so a reply lacking any of the ten fields stores
                        // nothing and reports -1.
                        String data = jsonObject.getString("data");
                        JSONObject datajs = new JSONObject(data);
                        String customer_id = datajs.getString("customer_id");
                        String org_id = datajs.getString("org_id");
                        String customer_user_id = datajs.getString("customer_user_id");
                        String customer_name = datajs.getString("customer_name");
                        String mobile_phone = datajs.getString("mobile_phone");
                        String company_address = datajs.getString("company_address");
                        String address = datajs.getString("address");
                        String type = datajs.getString("type");
                        String head_img = datajs.getString("head_img");
                        String class_id = datajs.getString("class_id");
                        // The uppercase pinyin and its first character are stored as pyname and
                        // letter. An empty customer_name gives way to customer_id.
                        String pyname = PinyinUtil.toUpperPinyin(customer_name.isEmpty() ? customer_id : customer_name);
                        // For a pyname of "LI" the letter stored is "L".
                        String letter = pyname.charAt(0) + "";
                        OrgCustomerBeen orgCustomerBeen = new OrgCustomerBeen();
                        orgCustomerBeen.setAddress(address);
                        orgCustomerBeen.setHead_img(head_img);
                        orgCustomerBeen.setType(type);
                        orgCustomerBeen.setOrg_id(org_id);
                        orgCustomerBeen.setCustomer_id(customer_id);
                        orgCustomerBeen.setCustomer_user_id(customer_user_id);
                        orgCustomerBeen.setMobile_phone(mobile_phone);
                        orgCustomerBeen.setCustomer_name(customer_name);
                        orgCustomerBeen.setCompany_address(company_address);
                        orgCustomerBeen.setClass_id(class_id);
                        orgCustomerBeen.setPyname(pyname);
                        orgCustomerBeen.setLetter(letter);
                        // Inserted, not updated; the edit flow in EditDataBuyerImp calls
                        // updateOrgCustomer keyed by customer_id instead.
                        DatabaseManager.getInstance().insertOrgCustomer(orgCustomerBeen);
                    }
                    // Runs after the branch for every parsed reply, so the view hears the outcome
                    // through onError even on success, with code 10000 and the server's msg, after
                    // the local insert has run.
                    view.onError(code, msg);
                } catch (JSONException e) {
                    // A body that is not valid JSON is printed and reported to the view as a
                    // failure.
                    e.printStackTrace();
                    view.onError(-1, e.getMessage());
                }
            }
        });
    }

    /**
     * user_id and login_code are final because the callback reuses them for the follow-up
     * loadCustomer call; type must be non-null since equals is called on it.
     */
    public void addBuyer(final String user_id, final String login_code, String org_id, String group_id, String customer_name, String mobile_phone, String type, String class_id, String address, String company_name, String company_address) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", user_id);
        requestParams.put("login_code", login_code);
        requestParams.put("org_id", org_id);
        requestParams.put("group_id", group_id);
        requestParams.put("customer_name", customer_name);
        requestParams.put("mobile_phone", mobile_phone);
        requestParams.put("type", type);
        requestParams.put("class_id", class_id);
        // With type "1" the request carries company_name and company_address but no address; with
        // "0" or any other string it carries address and neither company field.
        if (type.equals("1")) {
            requestParams.put("company_name", company_name);
            requestParams.put("company_address", company_address);
        } else {
            requestParams.put("address", address);
        }
        apiClient.addOrgCustomer(requestParams, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("AddingBuyersImp", "onfinish: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // The success reply carries only the new customer_id, so the full record is
                    // fetched before anything is cached; the view is not told here and learns of
                    // success from loadCustomer's onError with code 10000.
                    if (code == 10000) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String customer_id = jsonObject1.getString("customer_id");
                        loadCustomer(user_id, login_code, customer_id);
                    } else {
                        view.onError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.onError(-1, e.getMessage());
                }
            }
        });
    }
}
