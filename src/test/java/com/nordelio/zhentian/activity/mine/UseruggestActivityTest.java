/*
 * Robolectric tests of the feedback screen. Its photo grid always ends with an add tile: tapping
 * the tile opens a popup offering the camera or the album, and tapping a photo opens PhotoActivity
 * as a preview. Picked album files are copied before they are shown, and a file that can't be read
 * or copied never reaches the grid. Submitting uploads the photos, stores a row in the stub
 * server's suggestions table and finishes the screen. Empty text is refused locally with a toast.
 */
package com.nordelio.zhentian.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.PhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with photos (picked from the album, previewed, uploaded, then sent). */
public class UseruggestActivityTest extends AppTest {

    /**
     * The item view is built from the adapter instead of being read from the laid-out grid, so a
     * click works even before the grid has laid out its children; the position is passed as the id
     * too.
     */
    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void feedbackWithAPhotoIsSent() throws Exception {
        loginAs("13800000001");
        // A real 40x30 JPEG is written to the cache folder, so the screen has an actual image file
        // to read and copy.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "field.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ActivityController<UseruggestActivity> controller = Robolectric.buildActivity(UseruggestActivity.class).setup();
        UseruggestActivity feedback = controller.get();
        GridView grid = feedback.findViewById(R.id.gv_photo_uggest);
        // 拍照 hands the camera a content URI for the photo file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With no photos, position 0 is the add tile, so the tap opens the chooser popup.
        click(grid, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
        Uri output = shadowOf(feedback).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's file provider: the authority and the pictures path
        // are fixed, and the file name begins with JPEG_.
        assertTrue(output.toString().startsWith("content://com.nordelio.zhentian.fileprovider/pictures/JPEG_"));

        // The camera result is never delivered, so the grid still holds only the add tile and
        // position 0 opens the chooser again.
        click(grid, 0);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        chooser.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent album = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // a picked photo that can't be read is left out
        picked.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        // The album returns its paths in the select_result list. Idling the main looper runs the
        // posted grid update, giving a count of 2: the readable photo plus the add tile, with
        // gone.jpg dropped.
        shadowOf(feedback).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getAdapter().getCount());

        // the photo opens in the preview and comes back
        click(grid, 0);
        // Position 0 now holds the photo, so the tap starts the preview activity instead of
        // opening the popup.
        Intent preview = shadowOf(feedback).getNextStartedActivity();
        // The feedback screen is paused before the preview is built, in the order a phone would
        // use, and is resumed after the preview is destroyed.
        controller.pause();
        ActivityController<PhotoActivity> photoController = Robolectric.buildActivity(PhotoActivity.class, preview).setup();
        // The preview pager has one page, because only the readable photo was passed to it.
        assertEquals(1, ((ViewPager) photoController.get().findViewById(R.id.viewpager)).getAdapter().getCount());
        photoController.get().findViewById(R.id.photo_bt_enter).performClick();
        photoController.pause().stop().destroy();
        controller.resume();
        // Coming back from the preview neither drops nor repeats the photo: one photo plus the
        // tile is still 2.
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) feedback.findViewById(R.id.ed_context_uggest)).setText("价格行情更新慢");
        feedback.findViewById(R.id.bt_submit_uggest).performClick();
        // Finishing the screen is the sign that the upload and the send both went through.
        waitFor(feedback::isFinishing);
        // The stub server keeps the suggestion as the first row of its suggestions table; its url
        // field holds the uploaded file's address, under the server's /files/ path.
        JsonObject sent = server.store.table("suggestions").get(0).getAsJsonObject();
        assertEquals("价格行情更新慢", sent.get("content").getAsString());
        assertTrue(sent.get("url").getAsString().contains("/files/"));
    }

    @Test
    public void aPhotoThatCantBeCopiedIsLeftOut() throws Exception {
        loginAs("13800000001");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "field.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UseruggestActivity feedback = Robolectric.buildActivity(UseruggestActivity.class).setup().get();
        // The pictures folder is swapped for a plain file of the same name, so copying a picked
        // photo into it fails.
        File pictures = feedback.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.delete();
        assertTrue(pictures.createNewFile()); // no folder to copy the photo into
        GridView grid = feedback.findViewById(R.id.gv_photo_uggest);
        click(grid, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        ShadowLooper.idleMainLooper();
        // The count is 1, meaning only the add tile: the photo that failed to copy is left out
        // rather than shown.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void emptyTextIsNotSent() {
        loginAs("13800000001");
        UseruggestActivity feedback = Robolectric.buildActivity(UseruggestActivity.class).setup().get();
        // Submit is tapped with the text field empty.
        feedback.findViewById(R.id.bt_submit_uggest).performClick();
        // refused with the code's (empty) toast: no "sending" dialog, nothing sent
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        // The looper is idled first, so any delayed finish would already have run.
        assertFalse(feedback.isFinishing());
    }
}
