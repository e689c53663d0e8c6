/*
 * Sends a new report time for one group and reports the server's answer to a ReportTimeView.
 * setReportTime posts group_id and report_time through ApiManager.editGroupRepTime. The callback
 * reads code and msg from the JSON reply and passes both to onError for every code, 10000
 * included, so the view must look at the code to tell success from failure. A reply that fails to
 * parse only prints a stack trace.
 */
package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view.ReportTimeView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各群的报告时间设置
 */
public class ReportSettingPresenter {
    //定义接口变量
    ReportTimeView view;
    ApiManager apiManager;

    public ReportSettingPresenter(ReportTimeView view) {
        this.view = view;
        this.apiManager = ApiManager.getInstance();
    }
    /*
      报告时间设置网络请求
     */
    public void setReportTime(String group_id,String new_time){
        RequestParams params = new RequestParams();
        params.put("group_id",group_id);
        // The new time is sent as given, with no format check here.
        params.put("report_time",new_time);
        apiManager.editGroupRepTime(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("ReporViewTimeSetIMP","onfinish: " + response );
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code_flag = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    switch (code_flag) {
                        // For example, {"code":10000,"msg":"ok"} arrives at the view as
                        // onError(10000, "ok").
                        case 10000:
                            view.onError(code_flag, msg);
                            break;
                        default:
                            //错误信息
                            view.onError(code_flag, msg);
                            break;
                    }
                }catch ( JSONException e) {
                    // On a parse failure the view receives no callback.
                    e.printStackTrace();
                }
            }
        });
    }
}
