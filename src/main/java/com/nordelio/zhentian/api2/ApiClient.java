/*
 * Sends POST requests through the app's shared async HTTP client, first adding the session's user
 * id and login code, and hands each reply to a ResponseCallback as a JSON string. Uploads go to
 * the file server address; other calls go to baseUrl plus a relative path. A successful reply
 * whose body has an integer code and a msg is passed on unchanged unless code is 10001. That case,
 * a failed request and a body that fails to parse are all replaced by a fixed code-404 error JSON.
 * The single instance is built when the class initializes and reads MyApp.instance and
 * MyApp.httpClient, so both must be set before first use.
 */
package com.nordelio.zhentian.api2;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.UserSession;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static final ApiClient instance = new ApiClient();
    /**
     * Replaces the server's reply in every error path of uploadAttach and in postRequest's parse
     * errors; postRequest's onFailure sends its own literal, which adds an empty data field.
     */
    String networkErrorJson = "{    \"code\": 404,\n" +
            "    \"msg\": \"网络异常，请检查网络情况！\"" +
            "}";
    String baseUrl = MyApp.instance.getString(R.string.server_url);
    private final AsyncHttpClient client = MyApp.httpClient;

    private ApiClient() {

    }


    /**
     * 添加用户登录的参数：user_id 和 login_code
     */
    private RequestParams addLoginParams(RequestParams params) {
        // A null params yields a fresh RequestParams without user_id or login_code, so that
        // request goes out unauthenticated.
        if (params != null) {
            params.put("user_id", UserSession.getInstance().getUserId());
            params.put("login_code", UserSession.getInstance().getToken());
            return params;
        } else {
            return new RequestParams();
        }
    }


    public static ApiClient getInstance() {
        return instance;
    }

    public void uploadAttach(RequestParams params, final ResponseCallback callback) {
        // Login fields are written into the caller's params object, overwriting any user_id or
        // login_code it already holds.
        params = addLoginParams(params);
        String url = MyApp.fileServerUrl + "api/attach/upload";
        client.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // Decoded with the platform default charset, which is UTF-8 on Android.
                String json = new String(responseBody);
                Log.i("ContentValues", "onSuccess:cd " + json);
                // Other exceptions, including any thrown inside callback.onResult, land in the
                // empty catch, and then no result is delivered.
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    // This throws when msg is missing, as does a body that is not JSON or has no
                    // integer code. The catch then passes it on as a network error.
                    obj.getString("msg");
                    // code 10001 is passed on as a network error
                    if (code != 10001) {
                        callback.onResult(json);
                    } else {
                        callback.onResult(networkErrorJson);
                    }

                } catch (JSONException e) {
                    callback.onResult(networkErrorJson);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onResult(networkErrorJson);
            }
        });
    }

    public void postRequest(RequestParams params, final ResponseCallback callback, String url) {

        params = addLoginParams(params);
        url = baseUrl + url;
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                try {
                    JSONObject obj = new JSONObject(json);
                    int code = obj.getInt("code");
                    obj.getString("msg");
                    // code 10001 is passed on as a network error
                    if (code != 10001) {
                        callback.onResult(json);
                    } else {
                        callback.onResult(networkErrorJson);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onResult(networkErrorJson);
                } catch (Exception e) {
                    // Only printed; no result reaches the callback in this case.
                    e.printStackTrace();
                }
                // Logged after the callback in every success path, so the log also shows bodies
                // that were replaced by the error JSON.
                Log.i("ContentValues", "Api/UserManage/phoneLogin " + json);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onResult("{\"code\":404,\"msg\":\"网络异常，请检查网络情况！！\",\"data\":\"\"}");
            }
        });
    }


}
