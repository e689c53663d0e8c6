/* Stand-in for PictureSelector 1.x (not served): opens the gallery picker or the camera.
 *
 * Gallery and camera are devices. Their pictures are the files listed with the static
 * PictureConfig.setDevicePictures(paths...) (set by a test or set-up code); paths of files that do
 * not exist on this machine are left out.
 * openPhoto: the user picks, in list order, the first picture (selectMode 2 = one, reported to
 * onSelectSuccess(LocalMedia)) or the first maxSelectNum pictures (selectMode 1 = several, reported
 * to onSelectSuccess(List)), on the main thread. With no picture nothing is reported (the user
 * backed out).
 * startOpenCamera: starts PictureCameraActivity for result with request code 6 (REQUEST_CAMERA);
 * it returns RESULT_OK and, in the extra "select_result" (EXTRA_RESULT), an ArrayList<LocalMedia>
 * holding the photo taken: the first device picture. With no picture it returns RESULT_CANCELED.
 * With compress on, LocalMedia.getCompressPath() is the picture's path, else null. */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.PictureCameraActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> medias);

        void onSelectSuccess(LocalMedia media);
    }

    public static final int REQUEST_CAMERA = 6;
    public static final String EXTRA_RESULT = "select_result";

    private static final PictureConfig INSTANCE = new PictureConfig();
    private static final List<String> DEVICE_PICTURES = new ArrayList<>();

    private FunctionOptions options = new FunctionOptions.Builder().create();

    private PictureConfig() {
    }

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    /** Stand-in setting: the picture files found on the device (gallery contents, camera shot). */
    public static void setDevicePictures(String... paths) {
        synchronized (DEVICE_PICTURES) {
            DEVICE_PICTURES.clear();
            for (String path : paths) {
                DEVICE_PICTURES.add(path);
            }
        }
    }

    public PictureConfig init(FunctionOptions options) {
        if (options != null) {
            this.options = options;
        }
        return this;
    }

    /**
     * activity is never used here because no picker screen is started, whereas PictureSelector
     * opens its gallery activity from it.
     */
    public void openPhoto(Activity activity, final OnSelectResultCallback callback) {
        List<String> pictures = existingPictures();
        if (pictures.isEmpty() || callback == null) {
            return;
        }
        final boolean single = options.selectMode == FunctionOptions.MODE_SINGLE;
        int count = single ? 1 : Math.min(pictures.size(), Math.max(options.maxSelectNum, 1));
        final ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            picked.add(toMedia(pictures.get(i)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (single) {
                    callback.onSelectSuccess(picked.get(0));
                } else {
                    callback.onSelectSuccess(picked);
                }
            }
        });
    }

    public void startOpenCamera(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PictureCameraActivity.class), REQUEST_CAMERA);
    }

    /** The photo the camera takes, or null when the device has no picture. */
    public LocalMedia takePhoto() {
        List<String> pictures = existingPictures();
        return pictures.isEmpty() ? null : toMedia(pictures.get(0));
    }

    private LocalMedia toMedia(String path) {
        return new LocalMedia(path, options.compress ? path : null, false);
    }

    private static List<String> existingPictures() {
        List<String> existing = new ArrayList<>();
        synchronized (DEVICE_PICTURES) {
            for (String path : DEVICE_PICTURES) {
                if (path != null && new File(path).isFile()) {
                    existing.add(path);
                }
            }
        }
        return existing;
    }
}
