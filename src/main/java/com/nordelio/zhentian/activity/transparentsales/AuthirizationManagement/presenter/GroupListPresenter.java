/*
 * Fetches the groups of one organisation and hands them to a GroupListView. loadGroups sends
 * org_id through ApiManager.fetchOrgGroupList. The callback parses the JSON reply: on code 10000
 * it turns each element of data into a GNGroupListBeen with Gson and passes the whole list to
 * showGroupList. Any other code goes to onError together with the reply's msg. A reply that fails
 * to parse only prints a stack trace, and the view then gets no call at all.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view.GroupListView;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.been.GNGroupListBeen;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限功能Model层实现（处理业务逻辑，持有UI层的接口变量）
 */
public class GroupListPresenter {
    //定义接口变量
    GroupListView view;
    /**
     * The shared instance from ApiManager.getInstance, taken once in the constructor.
     */
    ApiManager apiManager;

    public GroupListPresenter(GroupListView view) {
        this.view = view;
        this.apiManager = ApiManager.getInstance();
    }
    /*
    请求数据
     */
    public void loadGroups(final String org_id){
        /*
          参数
         */
        RequestParams params =new RequestParams();
        params.put("org_id",org_id);
        apiManager.fetchOrgGroupList(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("GNGroupListIMP","onfinish: " + response );
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both reads throw JSONException when code or msg is absent, which sends
                    // control to the catch below with no view call.
                    int code_flag = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code_flag) {
                        // For example, {"code":10000,"msg":"ok","data":[]} reaches showGroupList
                        // with an empty list, not onError.
                        case 10000:
                            List<GNGroupListBeen> gnGroupListBeen = new ArrayList<>();
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0 ; i < data.length();i++){
                                // Each element is turned back into JSON text and parsed on its
                                // own, so one element that Gson cannot map stops the whole list.
                                GNGroupListBeen beans = new Gson().fromJson(data.get(i).toString(),GNGroupListBeen.class);
                                gnGroupListBeen.add(beans);
                            }
                            view.showGroupList(gnGroupListBeen);
                            break;
                        default:
                            //错误信息
                            view.onError(code_flag, msg);
                            break;
                    }
                }catch (JSONException e) {
                    // Only logged; the view is never told the load ended.
                    e.printStackTrace();
                }
            }
        });
    }

}
