/*
 * Requests an organisation's manager list and deletes managers through ApiManager, turning each
 * JSON reply into calls on a SystemManagerListener. When the list request gets a reply with code
 * 10000, a new worker thread converts its data array into SystemManagerBeen objects and passes
 * them to onSystemsLoaded. Other codes go to onQueryError with position -1. A delete reply always
 * goes to onQueryError with the row's position, leaving the listener to read success or failure
 * from the code. Replies that fail to parse are printed and produce no callback.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.presenter;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.SystemManagerBeen;
import com.nordelio.zhentian.activity.transparentsales.SystemSet.listener.SystemManagerListener;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemManagerLoader {
    ApiManager api;
    SystemManagerListener view;

    public SystemManagerLoader(SystemManagerListener view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * 加载成员列表
     *
     * @param org_id
     */
    public void loadManagerList(String org_id) {
        RequestParams params = new RequestParams();
        params.put("org_id", org_id);
        api.fetchAdminList(
                params,
                new ResponseCallback() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // getInt and getString throw JSONException if code or msg is missing,
                            // which skips every callback below.
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Code 10000 delivers the list. Other codes go to onQueryError.
                            if (code == 10000) {
                                final JSONArray dataArray = object.getJSONArray("data");
                                // onSystemsLoaded is invoked on this worker thread, not on the
                                // thread that delivered the response, so a listener that updates
                                // views must move the work to the main thread itself.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        List<SystemManagerBeen> list = new ArrayList<SystemManagerBeen>();
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            String string = null;
                                            try {
                                                // getString coerces each object element to its JSON
                                                // text for Gson. If it throws, string stays null,
                                                // Gson.fromJson returns null and a null entry is
                                                // added to the list.
                                                string = dataArray.getString(i);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            SystemManagerBeen been = new Gson().fromJson(string, SystemManagerBeen.class);
                                            list.add(been);
                                        }
                                        view.onSystemsLoaded(list);
                                    }
                                }.start();

                            } else {
                                // The -1 position marks an error from the list request rather than
                                // from a delete.
                                view.onQueryError(msg, code, -1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
        );

    }

    public void deleteManager(String org_id, String id, final int position) {
        RequestParams params = new RequestParams();
        params.put("org_id", org_id);
        params.put("id", id);

        api.deleteAdmin(
                params,
                new ResponseCallback() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Success codes are reported here too. The position is passed back so
                            // the listener can tie the reply to the row whose delete was
                            // requested.
                            view.onQueryError(msg, code, position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
