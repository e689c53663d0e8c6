/*
 * Loads and changes one square on a detail screen. Each method sends RequestParams through the
 * shared ApiManager and reads code and msg from the reply, with 10000 treated as success. Loaded
 * data goes to onSquareLoaded or onCommentsLoaded, while results of sendComment and deleteReply go
 * to onError. Nothing is reloaded after an action. To show fresh comments after posting or
 * deleting, the caller must call loadComments itself.
 */
package com.nordelio.zhentian.activity.supplyplatform.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.supplyplatform.callback.SquareCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareDetailsModel {

    SquareCallback view;
    ApiManager api;

    public SquareDetailsModel(SquareCallback squareCallback) {
        this.view = squareCallback;
        api = ApiManager.getInstance();
    }

    /**
     * The data field is read as a string and parsed by Gson. Any code other than 10000, or a
     * missing field, produces no callback.
     */
    public void loadDetails(String squareId) {
        RequestParams params = new RequestParams();
        params.put("square_id",squareId);
        api.fetchSquareInfo(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareDynamicDetailsIMP", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if(code == 10000){
                        String data1 = data.getString("data");
                        SquareInformation information = new Gson().fromJson(data1, SquareInformation.class);
                        view.onSquareLoaded(information);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports through onError whatever the code, 10000 included, and does not refresh the
     * comments.
     */
    public void sendComment(String content, String squareId, String commentId) {
        RequestParams params  = new RequestParams();
        params.put("content",content);
        params.put("square_id",squareId);
        params.put("comment_id",commentId);
        api.addSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareDynamicDetailsIMP", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    view.onError(code, msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void deleteSquare(String squareId) {
        Log.i("SquareDynamicDetailsIMP", "circleSocialDel: " + squareId);
        RequestParams params = new RequestParams();
        params.put("square_id",squareId);
        api.deleteSquare(params, new ResponseCallback() {

            @Override
            public void onFinish(String result) {
                Log.i("SquareDynamicDetailsIMP", "onfinishzdsa: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Passes code and msg to onError for any reply that parses.
     */
    public void deleteReply(String squareReplyId) {
        RequestParams params  = new RequestParams();
        params.put("square_reply_id",squareReplyId);
        api.deleteSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareDynamicDetailsIMP", "onfinisasaah: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    view.onError(code, msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends start and limit as 0. On code 10000 each element is re-serialized and parsed by Gson
     * into a Comments object, keeping server order. An empty array still yields a callback with an
     * empty list, but other codes yield none.
     */
    public void loadComments(String squareId) {
        RequestParams params = new RequestParams();
        params.put("square_id",squareId);
        params.put("start",0);
        params.put("limit",0);
        api.fetchSquareComments(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareDynamicDetailsIMP", "onfinish: " +result);
                try {
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if(code == 10000) {
                        List<SquareInformation.Comments> list = new ArrayList<>();
                        JSONArray jsonArray = data.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new Gson().fromJson(jsonArray.get(i).toString(), SquareInformation.Comments.class));
                        }
                        view.onCommentsLoaded(list);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
