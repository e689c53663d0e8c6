/*
 * Callbacks through which a presenter hands a buy-system settings screen the province and city
 * lists and any coded server message; the interface keeps no state and needs no call order.
 */
package com.nordelio.zhentian.view;

import com.nordelio.zhentian.been.ProvinceCity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the buy-system setting screens share: the province/city lists loaded from the bundled
 * city.json, and a coded message from the server (10000 = success).
 */
public interface BaseView2 {

    /**
     * cities is index-aligned with provinces: entry i holds the cities of province i.
     */
    void showProvinceCities(ArrayList<ProvinceCity> provinces, ArrayList<List<ProvinceCity.city>> cities);

    void showError(int code, String message);
}
