/*
 * Lets the presenter report the edit request's result code and message to the screen.
 */
package com.nordelio.zhentian.activity.mine.personalsettings.view;

public interface UpPhotoView {
    void onUploadResult(int code,String msg);
}
