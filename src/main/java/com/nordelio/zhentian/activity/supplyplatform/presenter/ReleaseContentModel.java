/*
 * Prepares and submits a new square post. loadCityData reads the bundled city.json asset on a
 * background thread and flattens it into three index-aligned lists: provinces, their cities and
 * each city's districts. It then hands these lists to the ProvinceCityCallback. publishContent
 * uploads any local files first and calls postContent only after the upload succeeds, or at once
 * when there are no files. Replies from the post request reach the view through onError, carrying
 * their code and msg.
 */
package com.nordelio.zhentian.activity.supplyplatform.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valdelio.commlibrary.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.api.ApiCallback;
import com.nordelio.zhentian.api.ApiSubscriber;
import com.nordelio.zhentian.api.UploadHelper;
import com.nordelio.zhentian.app.MyApp;
import com.nordelio.zhentian.activity.supplyplatform.callback.ProvinceCityCallback;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.been.ProvinceCity.city;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AssetReader;
import com.nordelio.zhentian.network.ApiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseContentModel {
    ProvinceCityCallback view;
    ApiManager api;
    /**
     * The three lists are parallel: index x in each is the same province, and
     * districtGroups.get(x).get(y) belongs to cityGroups.get(x).get(y).
     */
    private ArrayList<ProvinceCity> provinces = new ArrayList<>();
    private ArrayList<List<city>> cityGroups = new ArrayList<>() ;
    private ArrayList<ArrayList<ArrayList<city.District>>> districtGroups = new ArrayList<>() ;
    private Thread loadThread;
    public ReleaseContentModel(ProvinceCityCallback provinceCityCallback) {
        this.view = provinceCityCallback;
        api = ApiManager.getInstance();
    }

    //构造城市选择数据
    private void buildCityGroups(){
        // The callback is cast to Context to read the asset, so the constructor's argument must
        // also be a Context, or this throws ClassCastException on the loader thread.
        String json = new AssetReader().readAsset((Context) view, "city.json");
        ArrayList<ProvinceCity> listdata = parseProvinces(json);
        provinces.clear();
        provinces = listdata;
        for (int x = 0; x<listdata.size(); x++){
            ArrayList<city> cities = new ArrayList<>();
            ArrayList<ArrayList<city.District>> districts = new ArrayList<>();
            for (int y = 0; y<listdata.get(x).getCity().size(); y++){
                cities.add(listdata.get(x).getCity().get(y));
                ArrayList<city.District> arrDistrict = new ArrayList<>();
                // A city with a null or empty district list gets a one-element list holding null,
                // so every city keeps an entry. For example, cities A (3 districts) and B (none)
                // add [A, B] and [[d1, d2, d3], [null]].
                if(listdata.get(x).getCity().get(y).getDistrict()==null || listdata.get(x).getCity().get(y).getDistrict().size()==0){
                    arrDistrict.add(null);
                }else{
                    arrDistrict.addAll(listdata.get(x).getCity().get(y).getDistrict());
                }
                districts.add(arrDistrict);
            }
            cityGroups.add(cities);
            districtGroups.add(districts);
        }
        // Runs on the loader thread started in loadCityData, not on the caller's thread.
        view.onProvinceCityLoaded(provinces,cityGroups,districtGroups);
    }

    /**
     * 用Gson 直接转化
     */
    public ArrayList<ProvinceCity> parseProvinces(String json) {
        ArrayList<ProvinceCity> provincesList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);

            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceCity province = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCity.class);
                provincesList.add(province);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provincesList;
    }
    /**
     * 将本地的城市信息  加载到 内存中
     */
    public void loadCityData(){
        //开启线程去加载本地数据
        if(loadThread == null) {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    buildCityGroups();
                }
            });
            loadThread.start();
        }
    }
    /**
     * Null or empty FileUrl posts at once with no img field. Otherwise the entries are uploaded as
     * file paths and the post uses the returned strings instead. On failure the view gets onError
     * with code 0 plus a toast, and nothing is posted.
     */
    public void publishContent(final String content, final String classId, final String province, final String city, final String district,List<String> FileUrl){
        //先上传文件, 后 上传内容
        if(FileUrl == null || FileUrl.size() == 0){
            postContent(content, classId, province, city, district,FileUrl);
            return;
        }
        List<File> files = new ArrayList<>();
        for(String path : FileUrl){
            files.add(new File(path));
        }
        UploadHelper.uploadFile("5", "1", files, null)
                .subscribe(new ApiSubscriber(new ApiCallback<List<String>>(){
                    @Override
                    public void onFailure(String code, String msg) {
                        view.onError(0,msg);
                        ToastUtil.showShort(MyApp.instance,msg);
                    }

                    @Override
                    public void onSuccess(List<String> data) {
                        postContent(content, classId, province, city, district,data);
                    }
                }));
    }
    public void postContent(String content, String classId, String province, String city, String district,List<String> FileUrl){

        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("class_id", classId);
        params.put("province_id", province);
        params.put("city_id", city);
        params.put("district_id", district);
        if(FileUrl != null && FileUrl.size() > 0) {
            // List.toString gives "[a, b]"; cutting the brackets and removing spaces yields "a,b".
            // Spaces inside an entry are removed as well.
            String imgs = FileUrl.toString();
            params.put("img", imgs.substring(1, imgs.length() - 1).replace(" ", ""));
        }

        api.addSquare(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("ReleaseContentImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    // A failed parse skips the view call below.
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    //将数据传递到给视图层
                    view.onError(code,msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

}
