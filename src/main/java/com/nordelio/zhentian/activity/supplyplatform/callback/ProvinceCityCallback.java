/*
 * Receives the result of a province, city and district load: three nested lists on success, or an
 * error code and message on failure.
 */
package com.nordelio.zhentian.activity.supplyplatform.callback;

import com.nordelio.zhentian.been.ProvinceCity;

import java.util.ArrayList;
import java.util.List;

public interface ProvinceCityCallback {
    void onProvinceCityLoaded(ArrayList<ProvinceCity> provinces, ArrayList<List<ProvinceCity.city>> cities, ArrayList<ArrayList<ArrayList<ProvinceCity.city.District>>> districts);

    void onError(int code, String msg);
}
