/* Stand-in for PictureSelector 1.x (not served): the camera screen started by
 * PictureConfig.startOpenCamera. The camera is a device: the photo it takes is the first device
 * picture (PictureConfig.setDevicePictures). It finishes at once with RESULT_OK and the photo in
 * the extra "select_result" (an ArrayList<LocalMedia>), or RESULT_CANCELED when there is none.
 * Needs <activity android:name="com.luck.picture.lib.PictureCameraActivity"/> in the manifest. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.model.PictureConfig;

import java.util.ArrayList;

public class PictureCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalMedia photo = PictureConfig.getInstance().takePhoto();
        if (photo == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(photo);
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT, result));
        }
        finish();
    }
}
