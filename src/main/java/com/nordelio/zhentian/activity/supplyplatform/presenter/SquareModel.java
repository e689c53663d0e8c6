/*
 * Handles posting and deleting for a grouped square list, and loads its squares and their
 * comments, through the shared ApiManager. Each method fills RequestParams, parses code and msg
 * from the JSON reply, and calls the SquareListCallback given at construction. Code 10000 counts
 * as success. A successful sendComment immediately chains into loadComments, so two requests are
 * in flight for one comment. Parse errors are only printed, leaving the view without a reply.
 */
package com.nordelio.zhentian.activity.supplyplatform.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.supplyplatform.been.SquareInformation;
import com.nordelio.zhentian.activity.supplyplatform.callback.SquareListCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SquareModel {

    SquareListCallback view;
    ApiManager api;
    public SquareModel(SquareListCallback squareListCallback) {
        this.view = squareListCallback;
        api = ApiManager.getInstance();
    }

    /**
     * Positions are not sent; they only travel back to the view. Success reloads the comments with
     * groupPosition as the reload's position. Failure calls onSquareActionResult with
     * childPosition, groupPosition, position, in that order.
     */
    public void sendComment(String content, String square_id, String comment_id, int childPosition, int groupPosition, int position) {

        RequestParams params  = new RequestParams();
        params.put("content",content);
        params.put("square_id",square_id);
        params.put("comment_id",comment_id);
        api.addSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if(code == 10000){
                        // on success the comment list is reloaded instead of reporting the result
                        loadComments(square_id, groupPosition);
                        return;
                    }
                    view.onSquareActionResult(code, msg, childPosition, groupPosition, position);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Filters by user, class, province and city; start and limit go to the server unchanged.
     */
    public void loadSquareList(String squareUserId, String classId, String provinceId, String cityId, int start, int limit) {

        RequestParams params = new RequestParams();
        params.put("square_user_id",squareUserId);
        params.put("class_id",classId);
        params.put("province_id",provinceId);
        params.put("city_id",cityId);
        params.put("start",start);
        params.put("limit",limit);
        api.fetchSquareList(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");

                    if(code == 10000) {
                        List<SquareInformation> list = new ArrayList<>();
                        JSONArray jsonArray = data.getJSONArray("data");
                        // Each element is re-serialized and parsed by Gson, keeping server order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new Gson().fromJson(jsonArray.get(i).toString(), SquareInformation.class));
                        }
                        // "0" marks the first page (start 0); any other start, such as 10, gives
                        // "1".
                        view.onSquaresLoaded(list, start == 0 ? "0" : "1");
                    }
                    // There is no return or else above, so onError also runs after a successful
                    // load, carrying code 10000.
                    view.onError(code,msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends start and limit as 0. Only code 10000 calls onCommentsPageLoaded, passing
     * childPosition back.
     */
    public void loadComments(String square_id, final int childPosition) {

        RequestParams params = new RequestParams();
        params.put("square_id",square_id);
        params.put("start",0);
        params.put("limit",0);
        api.fetchSquareComments(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if(code == 10000) {
                        List<SquareInformation.Comments> list = new ArrayList<>();
                        JSONArray jsonArray = data.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new Gson().fromJson(jsonArray.get(i).toString(), SquareInformation.Comments.class));
                        }
                        view.onCommentsPageLoaded(list, childPosition);

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Any parsed reply reaches the view, whatever its code. Positions go back as childPosition,
     * position, groupPosition.
     */
    public void deleteSquare(String square_id, final int childPosition, int position, final int groupPosition) {
        Log.i("SquareImp", "circleSocialDel: " + square_id);
        RequestParams params = new RequestParams();
        params.put("square_id",square_id);
        api.deleteSquare(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareImp", "onfinishzdsa: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    view.onSquareActionResult(code, msg, childPosition, position, groupPosition);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reports the same way as deleteSquare, in the same position order.
     */
    public void deleteReply(String square_reply_id, final int childPosition, int position, final int groupPosition) {
        RequestParams params = new RequestParams();
        params.put("square_reply_id", square_reply_id);
        api.deleteSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("SquareImp", "onfinisasaah: " + result);
                try {
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    view.onSquareActionResult(code, msg, childPosition, position, groupPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
