/*
 * Builds a multipart form from a category, a route, the session credentials and the files. It
 * wraps the body so the listener gets byte progress, then posts it to the file server through
 * MainApi. The Observable sends on an IO thread when subscribed and delivers the reply on the main
 * thread.
 */
package com.nordelio.zhentian.api;

import com.nordelio.zhentian.app.MyApp;
import android.text.TextUtils;

import com.nordelio.zhentian.api.service.MainApiProvider;
import com.nordelio.zhentian.libs.progress.body.ProgressRequestBody;
import com.nordelio.zhentian.libs.progress.helper.ProgressHelper;
import com.nordelio.zhentian.libs.progress.listener.upload.UploadProgressListener;
import com.nordelio.zhentian.myutils.UserSession;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UploadHelper {
    /**
     * Category "3" maps to video/mp4 and "1" to image/png. Any other value gives "OTHER", which
     * MediaType.parse cannot read, so those parts go out with no content type. A null category
     * throws NullPointerException at the switch.
     */
    public static String getMimeType(String category) {
        String str = "OTHER";

        switch (category) {
            case "3":
                str = "video/mp4";
                break;
            case "1":
                str = "image/png";
                break;
            default:
                break;
        }

        return str;
    }

    public static Observable<ApiResponse<List<String>>> uploadFile(String route, String category, List
            <File> files, UploadProgressListener callback) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();

        requestBodyBuilder.setType(MultipartBody.FORM);

        requestBodyBuilder.addFormDataPart("category", category);
        requestBodyBuilder.addFormDataPart("type", route);

        String userId = UserSession.getInstance().getUserId();

        // user_id and login_code are added only when the session holds non-empty values.
        if (!TextUtils.isEmpty(userId)) {
            requestBodyBuilder.addFormDataPart("user_id", userId);
        }

        String loginCode = UserSession.getInstance().getToken();

        if (!TextUtils.isEmpty(loginCode)) {
            requestBodyBuilder.addFormDataPart("login_code", loginCode);
        }

        // Null files adds neither is_multi nor any file part; an empty list sends is_multi "0" and
        // no file.
        if (files != null) {
            requestBodyBuilder.addFormDataPart("is_multi", files.size() > 1 ? "1" : "0");

            if (files.size() == 1) {
                File file = files.get(0);

                requestBodyBuilder.addFormDataPart(
                        "file", file.getName(),
                        RequestBody.create(MediaType.parse(getMimeType(category)), file));
            }

            // With several files, each goes under the repeated key file[]; for example, three
            // files give is_multi "1" and three file[] parts in list order.
            if (files.size() > 1) {
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);

                    String formKey = String.format(Locale.CHINA, "file[%d]", i);

                    requestBodyBuilder.addFormDataPart(
                            "file[]", file.getName(),
                            RequestBody.create(MediaType.parse(getMimeType(category)), file));
                }
            }
        }

        ProgressRequestBody requestBody = ProgressHelper.withProgress(requestBodyBuilder.build(), callback);

        // The full @Url replaces the Retrofit base URL, so uploads go to MyApp.fileServerUrl
        // instead of server_url.
        return MainApiProvider.getMainApi().uploadImages(MyApp.fileServerUrl + "Api/Attach/upload", requestBody)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
