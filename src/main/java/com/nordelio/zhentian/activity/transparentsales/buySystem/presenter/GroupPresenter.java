/*
 * Connects a MarketListView to the server and to a local asset for group setup. It loads province
 * and city lists from the city.json asset on a background thread, reads, creates and edits a
 * group's base record, and fetches the markets of a city. Group reads, edits and creation each
 * pick one of two paths: ApiManager with a ResponseCallback that parses the JSON envelope by hand,
 * or MainApiProvider with RxJava on the io scheduler, delivering on the Android main thread.
 * Creating a group leads to fetchGroup, which stores the returned group and refreshes a matching
 * local conversation entry. Results reach the view through onResult, showMarketList,
 * showProvinceCities and showError.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.StringUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.main.fragment.TransparentSalesFragment;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.GroupBaseInfo;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.MarketListView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AssetReader;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.Nearlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupPresenter {

    /**
     * Receives every result. loadCities also casts it to Context to read the asset, so the view
     * implementation must be a Context or that cast throws ClassCastException.
     */
    MarketListView view;

    ApiManager client;

    /**
     * Replaced rather than refilled by loadCities.
     */
    private ArrayList<ProvinceCity> cities = new ArrayList<>();

    /**
     * Parallel to cities: entry i holds the city list of the province at index i. It is only
     * appended to, so it stays aligned with cities only while loadCities runs once, which
     * loadCitiesAsync ensures.
     */
    private ArrayList<List<ProvinceCity.city>> cityNames = new ArrayList<>();

    public GroupPresenter(MarketListView view) {
        this.view = view;
        client = ApiManager.getInstance();
    }

    /**
     * Runs on the worker thread started by loadCitiesAsync, so showProvinceCities is called off
     * the main thread. Any text parseCities cannot read as an array yields an empty list, and the
     * view then gets two empty lists.
     */
    private void loadCities() {
        AssetReader assetReader = new AssetReader();
        ArrayList<ProvinceCity> provinceList = parseCities(assetReader.readAsset((Context) view, "city.json"));
        cities.clear();
        cities = provinceList;
        for (int i = 0; i < provinceList.size(); i++) {
            cityNames.add(provinceList.get(i).getCity());
        }
        view.showProvinceCities(cities, cityNames);
    }


    /**
     * Fetches the group with this id and stores it locally; it is called only after a create in
     * saveGroup. A conversation entry is updated only if one already exists for the group's
     * hx_group_id; none is created here.
     */
    private void fetchGroup(String group_id) {
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);
        client.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // Only code 10000 reads data. With any other code nothing is stored, but the
                    // code and msg still reach the view below.
                    if (code == 10000) {
                        String data = json.getString("data");
                        FunctionalGroup functionalGroup = new Gson().fromJson(data, FunctionalGroup.class);
                        if (functionalGroup != null) {
                            DatabaseManager.getInstance().saveFunctionalGroup(functionalGroup);
                            //根据 hx_group_id 获取已有的 Nearlist 实体
                            Nearlist nearlist = DatabaseManager.getInstance().getNearlistByHxUser(functionalGroup.getHx_group_id());
                            if (nearlist != null) {
                                nearlist.setFriend_id(functionalGroup.getGroup_id());
                                nearlist.setRemark(functionalGroup.getGroup_name());
                                nearlist.setHead_img(functionalGroup.getGroup_head_img());
                                nearlist.setHx_user(functionalGroup.getHx_group_id());
                                nearlist.setType("3"); //表示为群类型
                                nearlist.setIs_top(functionalGroup.getIs_top());
                                nearlist.setIs_disturp(functionalGroup.getIs_disturb());
                                //针对已数据库的存在的会话更新群信息
                                DatabaseManager.getInstance().saveNearlist(nearlist);
                            }
                        }
                    }
                    // Reached for every parsed response, including code 10000, so the view's
                    // showError must also handle that case. A JSONException skips it, so a
                    // malformed body leaves the view without any callback.
                    view.showError(code, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 解析city中的内容 返回 ProvinceCity 对象集合
    public ArrayList<ProvinceCity> parseCities(String response) {
        ArrayList<ProvinceCity> data = new ArrayList<>();
        try {
            // Throws for text that is not a JSON array, such as an empty string. The catch then
            // returns the still-empty list.
            JSONArray jsonObj = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < jsonObj.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // NullPointerException that follows is caught by the broad catch. Parsing stops
                // there and the provinces read so far are returned. For a three-element array
                // whose second element is a number, the result has one entry.
                ProvinceCity inneritem = gson.fromJson(jsonObj.optJSONObject(i).toString(), ProvinceCity.class);
                data.add(inneritem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 省市数据异步加载
     */
    private Thread worker;

    /**
     * Starts loadCities at most once per presenter. worker is set on the first call and never
     * reset, so later calls do nothing, even after the thread has finished.
     */
    public void loadCitiesAsync() {
        if(worker == null) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadCities();
                }
            });
            worker.start();
        }
    }

    /************************************************************买卖系统***************************************************************/
    /**
     * 加载分组的基本信息
     */
    public void loadGroupBaseInfo(String user_id, String login_code, String group_id) {
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", login_code);
        params.put("group_id", group_id);
        // saleType is a static field read at call time. "1" selects the ApiManager endpoint; any
        // other value, null included, takes the MainApiProvider path.
        if ("1".equals(TransparentSalesFragment.saleType)) {
            client.fetchGroupBaseInfo(params, new ResponseCallback() {
                @Override
                public void onFinish(String responseString) {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        // Unlike fetchGroup, a code other than 10000 is not passed on, so the view
                        // hears nothing in that case or on malformed JSON.
                        if (code == 10000) {
                            String data = json.getString("data");
                            GroupBaseInfo baseInfo = new Gson().fromJson(data, GroupBaseInfo.class);
                            view.onResult(baseInfo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {

            HashMap<String, String> params2 = new HashMap<>();
            params2.put("user_id", user_id);
            params2.put("login_code", login_code);
            params2.put("group_id", group_id);
            // The Rx path sends the same three keys in a HashMap. subscribeOn(io) runs the request
            // off the main thread, and observeOn(mainThread) delivers onSuccess and onFailure on
            // the main thread, so the view methods below run there.
            MainApiProvider.getMainApi().getGroupMarketInfo(params2)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(new ApiCallback<GroupBaseInfo>() {
                        @Override
                        public void onSuccess(GroupBaseInfo model) {
                            view.onResult(model);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            // The failure code arrives as a String and StringUtil.toInt turns it
                            // into the int that showError takes.
                            view.showError(StringUtil.toInt(code), msg);
                        }
                    }));
        }
    }

    /**
     * 更新分组的基本信息
     */
    public void updateGroupInfo(String user_id, String login_code, String group_id, String base_name, String province_id,
                                String city_id, String address, String group_name, String tel, String market_id,
                                String market_name) {
        // market_id and market_name are not part of this request; only the market path below sends
        // them.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", login_code);
        params.put("group_id", group_id);
        params.put("base_name", base_name);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("address", address);
        params.put("group_name", group_name);
        params.put("tel", tel);



        // Branches on the shared saleType as loadGroupBaseInfo does. The ApiManager path passes
        // every parsed code and msg to the view, whatever the code.
        if ("1".equals(TransparentSalesFragment.saleType)) {
            client.editGroupBase(params, new ResponseCallback() {
                @Override
                public void onFinish(String responseString) {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        view.showError(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {

            // The same values under the market endpoint's keys: address is sent as stalls_name and
            // tel as stalls_tel, and base_name is not sent.
            HashMap<String, String> params2 = new HashMap<>();
            params2.put("user_id", user_id);
            params2.put("login_code", login_code);
            params2.put("market_id", market_id);
            params2.put("group_id", group_id);
            params2.put("market_name", market_name);
            params2.put("province_id", province_id);
            params2.put("city_id", city_id);
            params2.put("stalls_name", address);
            params2.put("stalls_tel", tel);
            params2.put("group_name", group_name);

            MainApiProvider.getMainApi().editGroupMarket(params2)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String model) {
                            // The response body is ignored. The view gets code 10000, the code the
                            // callback branches here test for, with a fixed message.
                            view.showError(10000, "修改成功");
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            view.showError(StringUtil.toInt(code), msg);
                        }
                    }));
        }
    }



    /**
     * 创建分组
     * <p>
     * 成功后根据 group_id 获取群的信息
     */
    public void saveGroup(String user_id, String login_code, String group_id, String base_name, String province_id,
                          String city_id, String address, String group_name, String tel, String market_id,
                          String market_name, String type) {

        // Built for the ApiManager path only; the market path below uses its own HashMap.
        RequestParams params = new RequestParams();
        params.put("user_id", user_id);
        params.put("login_code", login_code);
        params.put("group_id", group_id);
        params.put("base_name", base_name);
        params.put("province_id", province_id);
        params.put("city_id", city_id);
        params.put("address", address);
        params.put("group_name", group_name);
        params.put("tel", tel);

        // Unlike loadGroupBaseInfo and updateGroupInfo, the branch comes from the type argument
        // rather than from saleType, so the caller chooses the endpoint.
        if ("1".equals(type)) {
            client.addGroupBase(params, new ResponseCallback() {
                @Override
                public void onFinish(String responseString) {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        int code = json.getInt("code");
                        String msg = json.getString("msg");
                        if (code == 10000) {
                            // On code 10000 the view gets no direct reply here. fetchGroup then
                            // loads and stores the group by the caller's group_id and passes its
                            // own code and msg to showError.
                            fetchGroup(group_id);
                        } else {
                            view.showError(code, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            HashMap<String, String> params2 = new HashMap<>();
            params2.put("user_id", user_id);
            params2.put("login_code", login_code);
            params2.put("market_id", market_id);
            params2.put("group_id", group_id);
            params2.put("market_name", market_name);
            params2.put("province_id", province_id);
            params2.put("city_id", city_id);
            params2.put("stalls_name", address);
            params2.put("stalls_tel", tel);
            params2.put("group_name", group_name);

            MainApiProvider.getMainApi().addGroupMarket(params2)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber(new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String model) {
                            // Both paths end in fetchGroup with the group_id the caller passed, so
                            // the caller must supply the id of the group being created.
                            fetchGroup(group_id);
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            view.showError(StringUtil.toInt(code), msg);
                        }
                    }));
        }

    }


    /**
     * Fetches the markets of one city and hands them to showMarketList. Only code 10000 produces a
     * list, and an empty data array gives the view an empty list.
     */
    public void loadMarkets(String city_id) {
        RequestParams params = new RequestParams();
        params.put("city_id", city_id);
        client.fetchMarketList(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        List<MarketList> been = new ArrayList<>();
                        JSONArray jsonArray = json.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into JSON text and mapped to
                            // MarketList with a fresh Gson.
                            MarketList bean = new Gson().fromJson(jsonArray.get(i).toString(), MarketList.class);
                            been.add(bean);
                        }
                        view.showMarketList(been);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
