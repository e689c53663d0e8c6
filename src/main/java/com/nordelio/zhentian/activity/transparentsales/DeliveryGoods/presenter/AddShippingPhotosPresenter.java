/*
 * Uploads one local photo for a list row and reports the returned values to an ItemChangeListener
 * together with the row's position, so the caller can match each asynchronous reply to the row
 * that started it. The request carries fixed form fields plus the file. When the reply parses, its
 * code and msg are passed on, together with each element of the data array when code is 10000.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view.ItemChangeListener;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddShippingPhotosPresenter {
    ApiManager api;
    ItemChangeListener view;

    public AddShippingPhotosPresenter(ItemChangeListener view) {
        this.view = view;
        api = ApiManager.getInstance();
    }

    /**
     * position is never sent; the callback only captures it and echoes it back.
     */
    public void uploadPhotos(String path, final int position) {
        RequestParams params = new RequestParams();
        params.put("userId", "0");
        params.put("groupId", "0");
        params.put("type", 2);
        params.put("is_multi", 0);
        params.put("category", 1);
        // If path cannot be opened, the exception is only printed and the request still goes out
        // without a file part.
        try {
            params.put("file", new File(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        api.sendWithoutPath(params, new ResponseCallback() {
            @Override
            public void onFinish(String data) {
                Log.i("AddShippingPhototsIMP", "onfinish: " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 10000) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // There is one onItemChanged call per array element, each with the same
                        // position; an empty array produces no call at all.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String item = jsonArray.get(i).toString();
                            view.onItemChanged(item, code, msg, position);
                        }
                        return;
                    }
                    // Any other code yields a single call with an empty item.
                    view.onItemChanged("", code, msg, position);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
