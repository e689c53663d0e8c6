/*
 * Requests one page of buyer-debt statistics and passes the parsed results to the
 * BuyerArrearsStatisticsCallback given at construction. loadStatistics sends the paging window and
 * either an org or a group filter. Its response handler decodes the reply: on code 10000 it
 * reports the summary, first page only, and then the page's rows; on any other code it reports the
 * server's code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.Been.BuyerArrearsStatisticsListBeen;
import com.nordelio.zhentian.activity.transparentsales.ReportCenter.BuyerArrearsReport.view.BuyerArrearsStatisticsCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyerArrearsStatisticsPresenter {
	/**
	 * Receives every result; it is set once in the constructor and never replaced.
	 */
	BuyerArrearsStatisticsCallback view;
	ApiManager apiClient;

	public BuyerArrearsStatisticsPresenter(BuyerArrearsStatisticsCallback view) {
		this.view = view;
		apiClient = ApiManager.getInstance();
	}
	

	public void loadStatistics(String type,String groupId,String orgId,int offSet,int pageSize){
		RequestParams params = new RequestParams();
		params.put("start", offSet);
		params.put("limit", pageSize);
		params.put("type", type);
		// Type "1" filters by org_id and any other type by group_id, so only one of the two ids is
		// sent.
		if ("1".equals(type)) {
			params.put("org_id", orgId);
		}else {
			params.put("group_id", groupId);
		} 
		apiClient.fetchCustomerDebtSum(params,new ResponseCallback() {
			@Override
			public void onResponse(String response) {
				Log.i("ContentValues", "onfinish: " + String.valueOf(response));
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("code");
					String msg = jsonObject.getString("msg");
					BuyerArrearsStatisticsBeen obj;
					if (code == 10000) {
						String str = jsonObject.getString("data");
						JSONObject _jObj = new JSONObject(str);
						// The sum object is parsed only when offSet is 0, so later pages deliver
						// rows alone and the view keeps the summary it got with the first page.
						if (offSet == 0) {
							str = _jObj.getString("sum");
							obj = new Gson().fromJson(str, BuyerArrearsStatisticsBeen.class);
							view.onStatisticsLoaded(obj);
						}
						List<BuyerArrearsStatisticsListBeen> list = new ArrayList<BuyerArrearsStatisticsListBeen> ();
						JSONArray arr = _jObj.getJSONArray("list");
						for (int i = 0; i < arr.length(); i++) {
							BuyerArrearsStatisticsListBeen objBeen = new Gson().fromJson(arr.get(i).toString(), BuyerArrearsStatisticsListBeen.class);
							list.add(objBeen);
						}
						view.onStatisticsListLoaded(list);
					}else {
						view.onError(code,msg);
					}

				} catch (JSONException e) {
					// A reply that is not valid JSON, or that lacks code, msg, data, sum or list,
					// ends here with a stack trace and no callback, so the view gets neither rows
					// nor an error.
					e.printStackTrace();
				}
			}

		});
	}


}
