/*
 * Sends user feedback to the server, optionally after first uploading local image files.
 * uploadImages posts the files as one multipart request. When that answers with code 10000, it
 * joins the returned image references with commas and hands them to submitFeedback, which posts
 * content, phone and that list. Parsed code and msg from either request end up in the single
 * ResultCallback given at construction. An upload failure code skips the feedback post entirely.
 */
package com.nordelio.zhentian.activity.mine.feedback;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.nordelio.zhentian.activity.mine.callbacks.ResultCallback;
import com.nordelio.zhentian.http.ResponseCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSender {
    /**
     * Receives the final code and message from whichever request ends the flow.
     */
    ResultCallback callback;
    ApiManager apiClient;

    public FeedbackSender(ResultCallback callback ){

        this.callback = callback;
        apiClient = ApiManager.getInstance();
    }
    /**
     * Posts the feedback fields; img is the comma-separated reference list built by uploadImages,
     * or whatever a caller passes directly.
     */
    public void submitFeedback(String str,String phone,String img){
        RequestParams params=new RequestParams();
        params.put("content",str);
        params.put("tel",phone);
        params.put("url",img);
        apiClient.sendSuggestion(params, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                // A response that is not valid JSON, or lacks code or msg, is logged and reported
                // to the callback with code -1.
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    callback.onResult(code,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onResult(-1, e.getMessage());
                }
            }
        });

    }

    /**
     * Each path in urls becomes a part named file[0], file[1] and so on in list order; userId goes
     * with the upload, while content and phone are only carried through to submitFeedback.
     */
    public void uploadImages(List<String> urls, final String userId, final String content, final String phone){
        RequestParams requestParams=new RequestParams();
        requestParams.put("type",2);
        requestParams.put("category",1);
        // A missing file throws out of the loop, so later paths are not added, but the upload
        // still goes out with the parts added before it.
        try {
            for (int i = 0; i < urls.size(); i++) {
                File file = new File(urls.get(i));
                requestParams.put("file[" + i + "]", file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("is_multi",1);
        requestParams.put("user_id", userId);
        apiClient.sendWithoutPath(requestParams, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("UseruggestIMP", "onfinish: " + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    StringBuffer buffer;
                    // 10000: upload succeeded
                    if(code==10000) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        buffer = new StringBuffer();
                        for(int i=0;i<data.length();i++) {
                            // Separator before every element but the first: a data array of
                            // "a.jpg" and "b.jpg" yields "a.jpg,b.jpg".
                            if(i!=0)
                                buffer.append(",");
                            buffer.append(data.get(i));
                        }
                        String img = buffer.toString();
                        submitFeedback(content,phone,img);
                    }else {
                        // Non-success upload codes go straight to the callback, and no feedback is
                        // posted.
                        callback.onResult(code,msg);
                    }
                } catch (JSONException e) {
                    // As in submitFeedback, a malformed upload response, or one with code 10000
                    // but no data array, reaches the callback as code -1 with the parse message.
                    e.printStackTrace();
                    callback.onResult(-1, e.getMessage());
                }
            }
        });
    }



}
