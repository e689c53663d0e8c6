/*
 * Uploads a chosen image and then records it as the user's head image in two requests. uploadPhoto
 * sends the file with fixed type, category and is_multi fields plus the user id. On code 10000
 * each URL in the response's data array is passed to updateHeadImg, which sends the edit request.
 * When that request succeeds, the session and stored preferences are updated before the view is
 * told the code and message.
 */
package com.nordelio.zhentian.activity.mine.personalsettings.presenter;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.mine.personalsettings.view.UpPhotoView;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.myutils.UserSession;
import com.nordelio.zhentian.network.ApiManager;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpPhotoPresenter {

    UpPhotoView view;
    ApiManager apiClient;

    public UpPhotoPresenter(UpPhotoView view){
        this.view=view;
        apiClient=ApiManager.getInstance();
    }

    /**
     * The view is told the result for any code it can parse, not only 10000; a JSON parse error is
     * only printed and the view hears nothing.
     */
    public void updateHeadImg(final String headImg){
        RequestParams params = new RequestParams();
        params.put("head_img",headImg);
        apiClient.editHeadImg(params, new ResponseCallback() {
            @Override
            public void onFinish(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");

                    if (code==10000){
                        //更新本地用户头像
                        UserSession.getInstance().setHeadImg(headImg);
                        AppPreferences.getInstance().saveHeadImg(headImg);
                    }
                    view.onUploadResult(code,msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A missing file is only printed; the request is still sent with the other fields and no file
     * part.
     */
    public void uploadPhoto(String filePath,String userId){
        RequestParams params = new RequestParams();
        params.put("type", 3);
        params.put("category",1);

        try {
            params.put("file", new File(filePath));
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }

        params.put("is_multi", 0);
        params.put("user_id",userId);

        apiClient.sendWithoutPath(params,new ResponseCallback(){
            @Override
            public void onFinish(String j) {
                Log.i("UpPhotoImp", "onfinishqqww: "+j);
                try {
                    JSONObject object = new JSONObject(j);
                    int code = object.getInt("code");
                    // The message is unused, but getString throws JSONException if "msg" is
                    // absent, which skips the success branch.
                    object.getString("msg");

                    if (code==10000){

                        JSONArray array = object.getJSONArray("data");
                        // Each URL in the array starts its own edit request; an empty array, or a
                        // code other than 10000, sends none, so the view gets no callback.
                        for (int i = 0;i< array.length();i++){
                            String headUrl = array.get(i).toString();
                            updateHeadImg(headUrl);

                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
