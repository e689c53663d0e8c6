/*
 * Runs the square list screen's server calls. Each public method fills RequestParams and sends
 * them through the shared ApiManager. Its ResponseCallback reads code and msg from the JSON reply
 * and reports to the SquareListCallback passed to the constructor. Code 10000 is the only value
 * treated as success. A JSONException is only printed, so the view gets no callback for that
 * reply. A successful sendComment starts a second request, loadComments, so the square's comments
 * are refreshed after posting.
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

public class CategorySquareModel {

    /**
     * Receives every result; it is set once in the constructor and then used from inside each
     * response callback.
     */
    SquareListCallback view;
    ApiManager api;
    public CategorySquareModel(SquareListCallback squareListCallback) {
        this.view = squareListCallback;
        api = ApiManager.getInstance();
    }

    /**
     * The three position arguments are never sent to the server; they are only echoed back so the
     * view can find the affected row. On code 10000, groupPosition is passed to the reload, so
     * onCommentsPageLoaded reports groupPosition. On any other code the view gets
     * onSquareActionResult with childPosition, groupPosition and position, in that order.
     */
    public void sendComment(String content, String square_id, String comment_id, int childPosition, int groupPosition, int position) {

        RequestParams params  = new RequestParams();
        params.put("content",content);
        params.put("square_id",square_id);
        params.put("comment_id",comment_id);
        api.addSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("CategorySquareImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    // getInt and getString throw JSONException when code or msg is missing, which
                    // skips every callback below.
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
     * Requests one page of squares filtered by user, class, province and city; start and limit are
     * passed through unchanged.
     */
    public void loadSquareList(String squareUserId, String classId, String provinceId, String cityId, int start, int limit) {
        Log.i("CategorySquareImp", "circleSquareList: " + classId);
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
                Log.i("CategorySquareImp", "onfinish: " + result);
                try{
                    JSONObject data = new JSONObject(result);
                    int code = data.getInt("code");
                    String msg = data.getString("msg");
                    if(code == 10000) {
                        List<SquareInformation> list = new ArrayList<>();
                        JSONArray jsonArray = data.getJSONArray("data");
                        // Each element is turned back into a JSON string and parsed by Gson,
                        // keeping server order; an empty array gives an empty list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(new Gson().fromJson(jsonArray.get(i).toString(), SquareInformation.class));
                        }
                        // Tells the view whether this was the first page: start 0 gives "0", and
                        // any other start, such as 20, gives "1".
                        view.onSquaresLoaded(list, start == 0 ? "0" : "1");
                    }
                    // There is no return or else before this line, so every parsed reply reaches
                    // onError with its code and msg, 10000 included.
                    view.onError(code,msg);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends start and limit as 0 and passes childPosition back with the result. Only code 10000
     * leads to a callback.
     */
    public void loadComments(String square_id, final int childPosition) {

        RequestParams params = new RequestParams();
        params.put("square_id",square_id);
        params.put("start",0);
        params.put("limit",0);
        api.fetchSquareComments(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("CategorySquareImp", "onfinish: " + result);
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
     * Reports the reply whatever its code. The positions are echoed in the order childPosition,
     * position, groupPosition.
     */
    public void deleteSquare(String square_id, final int childPosition, int position, final int groupPosition) {
        Log.i("CategorySquareImp", "circleSocialDel: " + square_id);
        RequestParams params = new RequestParams();
        params.put("square_id",square_id);
        api.deleteSquare(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("CategorySquareImp", "onfinishzdsa: " + result);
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
     * Reports like deleteSquare, with the same childPosition, position, groupPosition order.
     */
    public void deleteReply(String square_reply_id, final int childPosition, int position, final int groupPosition) {
        RequestParams params = new RequestParams();
        params.put("square_reply_id", square_reply_id);
        api.deleteSquareComment(params, new ResponseCallback() {
            @Override
            public void onFinish(String result) {
                Log.i("CategorySquareImp", "onfinisasaah: " + result);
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
