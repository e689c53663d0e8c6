/*
 * Connects a TransparentSalesView to the server for organization and market-group work. It loads
 * province and city data from the city.json asset on a background thread, lists the markets of a
 * city, saves or creates a market group, loads an organization's index data, and sets up a group
 * locally. Saving, creating and the index load go through SaleApiProvider with RxJava. Each shows
 * the view's loading state first and hides it in both outcomes. initGroup starts two independent
 * requests: one replaces the group's stored member list, the other stores the group and a new
 * conversation entry, and neither waits for the other.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.StringUtil;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.activity.transparentsales.buySystem.callback.TransparentSalesView;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.service.SaleApiProvider;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.been.SaveSystemBean;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AssetReader;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import mysql.com.FunctionalGroup;
import mysql.com.FunctionalGroupMember;
import mysql.com.Nearlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketPresenter {

    /**
     * Must also be a Context, since loadCities casts it to read the asset. The Rx callbacks check
     * it for null before using it.
     */
    TransparentSalesView view;

    ApiManager client;

    private ArrayList<ProvinceCity> cities = new ArrayList<>();

    /**
     * Parallel to cities and appended to on each loadCities run, which loadCitiesAsync limits to
     * one.
     */
    private ArrayList<List<ProvinceCity.city>> cityNames = new ArrayList<>();

    public MarketPresenter(TransparentSalesView view) {
        this.view = view;
        client = ApiManager.getInstance();
    }

    /**
     * Called only from the worker thread, so the view receives the province and city lists off the
     * main thread.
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


    // 解析city中的内容 返回 ProvinceCity 对象集合
    public ArrayList<ProvinceCity> parseCities(String response) {
        // Any exception ends parsing and returns the provinces read so far, possibly none. This
        // covers text that is not a JSON array and an element that is not an object.
        ArrayList<ProvinceCity> data = new ArrayList<>();
        try {
            JSONArray jsonObj = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < jsonObj.length(); i++) {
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
     * worker is never reset, so the asset is read at most once per presenter, even if that first
     * read produced empty lists.
     */
    public void loadCitiesAsync() {
        if (worker == null) {
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadCities();
                }
            });
            worker.start();
        }
    }

    public void loadMarkets(String city_id) {
        RequestParams params = new RequestParams();
        params.put("city_id", city_id);
        client.fetchMarketList(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                // Logs the whole raw response at info level before parsing.
                Log.i("MarketSetImp", "onfinish: " + responseString);
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // Only code 10000 builds the list. Other codes and malformed JSON leave the
                    // view without a callback.
                    if (code == 10000) {
                        List<MarketList> been = new ArrayList<>();
                        JSONArray jsonArray = json.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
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



    /**提交市场分组的信息*/
    public void saveMarketGroup(HashMap<String, String> params) {
        // The loading state is shown before subscribing. Each outcome hides it, as long as view is
        // still non-null.
        view.showLoading2();
        SaleApiProvider.getSaleApi().editOrgInfo(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SaveSystemBean>(new ApiCallback<SaveSystemBean>() {
                    @Override
                    public void onSuccess(SaveSystemBean model) {
                        if(view != null){
                            view.hideLoading2();
                            // Passes add_group, converted by StringUtil.toInt, as the code and
                            // group_id as the second argument, so the view reads a successful save
                            // through onError.
                            view.onError(StringUtil.toInt(model.getAdd_group()), model.getGroup_id());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if(view != null){
                            view.hideLoading2();
                            // The failure message goes to a short toast through the application
                            // instance rather than through the view.
                            ToastUtil.showShort(MyApp.instance, msg);
                        }
                    }
                }));
    }

    /**加载机构的首页信息
     */
    public void loadOrgIndex(String org_id) {
        HashMap<String, String> params = new HashMap<>();
        // User id and token come from UserSession here, while the save and create methods take a
        // map the caller has already filled.
        params.put("user_id", UserSession.getInstance().getUserId());
        params.put("login_code", UserSession.getInstance().getToken());
        params.put("org_id", org_id);

        view.showLoading2();
        SaleApiProvider.getSaleApi().getOrgIndex(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<TransparentSalesOrgIndex>() {
                    @Override
                    public void onSuccess(TransparentSalesOrgIndex model) {
                        if(view != null) {
                            view.hideLoading2();
                            view.showOrgIndex(model);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if(view != null) {
                            view.hideLoading2();
                        }
                        // Unlike the other failure handlers here, the toast is shown even when
                        // view is null, since it needs only MyApp.instance.
                        ToastUtil.showShort(MyApp.instance, msg);
                    }
                }));

    }

    /**创建市场分组
     *
     */
    public void createMarketGroup(HashMap<String, String> params) {
        view.showLoading2();
        // Same flow as saveMarketGroup, but against editOrgInfoBase.
        SaleApiProvider.getSaleApi().editOrgInfoBase(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SaveSystemBean>(new ApiCallback<SaveSystemBean>() {
                    @Override
                    public void onSuccess(SaveSystemBean model) {
                        if(view != null){
                            view.hideLoading2();
                            view.onError(StringUtil.toInt(model.getAdd_group()), model.getGroup_id());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if(view != null){
                            view.hideLoading2();
                            ToastUtil.showShort(MyApp.instance, msg);
                        }
                    }
                }));
    }

    /**
     * 根据分组 id 获取群的基本信息, 保存群并新建本地会话 Nearlist
     */
    public void initGroup(String group_id) {
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);

        //同步拉取群的成员
        syncGroupMembers(group_id);
        // syncGroupMembers was started just above, so the members may be stored before or after
        // the group itself.
        client.fetchOrgGroupInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 10000) {
                        String data = json.getString("data");
                        FunctionalGroup functionalGroup = new Gson().fromJson(data, FunctionalGroup.class);
                        // A null mapping, such as a data value of null, ends the callback with no
                        // view call.
                        if(functionalGroup == null)
                            return;
                        DatabaseManager.getInstance().saveFunctionalGroup(functionalGroup);
                        //新建群会话 Nearlist 实体
                        Nearlist item = new Nearlist();
                        // Unlike GroupPresenter's fetchGroup, a fresh entry is built every time,
                        // with weidu 0 and the current time. Whether it replaces an existing entry
                        // depends on saveNearlist.
                        item.setContext("功能群初始化设置");
                        item.setRemark(functionalGroup.getGroup_name());
                        item.setHx_user(functionalGroup.getHx_group_id());
                        item.setFriend_id(functionalGroup.getGroup_id());
                        item.setIs_top(functionalGroup.getIs_top());
                        item.setType("3");
                        item.setWeidu(0);
                        item.setTime(new Date());
                        DatabaseManager.getInstance().saveNearlist(item);
                        // Reached only after both saves. On any code other than 10000 the view
                        // gets showError instead.
                        view.showFunctionalGroup(functionalGroup);
                    } else {
                        view.showError(code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 同步获取分组下的群成员
     */
    private void syncGroupMembers(final String group_id) {
        // Fetches the group's members and replaces the locally stored member list for group_id
        // with them.
        RequestParams params = new RequestParams();
        params.put("group_id", group_id);

        client.fetchSaleGroupMembers(params, new ResponseCallback() {
            @Override
            public void onFinish(String responseString) {
                Log.i("MarketSetImp", "onfinishqwqsa: " + responseString);
                try {
                    JSONObject json = new JSONObject(responseString);
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    // On any other code, or on malformed JSON, the stored members are left as they
                    // were.
                    if (code == 10000) {
                        //同步拉取群成员时, 不应该阻塞在主线程, 放在子线程
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    List<FunctionalGroupMember> list = new ArrayList<>();
                                    // json is read on the new thread after onFinish has returned.
                                    // It is an effectively final local that nothing changes
                                    // afterwards.
                                    JSONArray jsonArray = json.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String data = jsonArray.getString(i);
                                        FunctionalGroupMember member = new Gson().fromJson(data, FunctionalGroupMember.class);
                                        //此处的 Type 固定为 1
                                        member.setType(1);
                                        list.add(member);
                                    }
                                    //替换群成员列表
                                    DatabaseManager.getInstance().replaceFunctionalGroupMembers(group_id, list);

                                } catch (JSONException e) {
                                    // A parse failure midway drops the whole batch:
                                    // replaceFunctionalGroupMembers is not reached, so the old
                                    // list stays.
                                    e.printStackTrace();
                                }
                            }
                        }.start();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
