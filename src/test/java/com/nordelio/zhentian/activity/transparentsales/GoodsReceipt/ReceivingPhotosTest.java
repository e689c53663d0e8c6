/*
 * Drives the goods-receipt photo flow on Robolectric. The goods screen opens the photo screen, and
 * four server-stored photo URLs go in through the "data" extra. The first photo is opened large,
 * replaced from a picked file and uploaded, and the photo screen then returns the list with only
 * that slot changed. A second pass starts the photo screen with no photos and checks the output
 * URI the camera intent carries.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.BigPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing starts: goods to be received, its four receiving photos, one photo replaced. */
public class ReceivingPhotosTest extends AppTest {

    @Test
    public void onePhotoIsReplacedAndTheFourAreReturned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the activity through create, start and resume, so its click listeners are
        // bound before the clicks below.
        GoodsToBeReveivedActivity goods = Robolectric.buildActivity(GoodsToBeReveivedActivity.class).setup().get();
        click(goods, R.id.img_get_car_1_goodstobereveiced);
        assertEquals(AddReceivingPhotosActivity.class.getName(),
                shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        click(goods, R.id.imv_actionbar_left_back);
        // The back arrow finishes the goods screen instead of starting another one.
        assertTrue(goods.isFinishing());

        ArrayList<String> taken = new ArrayList<>();
        for (String name : new String[]{"head", "tail", "body", "door"}) {
            // Each keepFile call stores a blue PNG on the stub server and returns the URL the
            // photo screen will show; the list keeps the order head, tail, body, door, which is
            // the order the result is compared against.
            taken.add(server.keepFile(name + ".png", png(Color.BLUE)));
        }
        AddReceivingPhotosActivity photos = open(AddReceivingPhotosActivity.class,
                new Intent(app, AddReceivingPhotosActivity.class).putStringArrayListExtra("data", new ArrayList<>(taken)));
        click(photos, R.id.img_headstock_add_receiving_photo);
        // Tapping a filled slot asks for a result, so the URL that comes back can be put into that
        // same slot.
        ShadowActivity.IntentForResult toBig = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(taken.get(0), toBig.intent.getStringExtra("url"));

        BigPhotoActivity big = open(BigPhotoActivity.class, toBig.intent);
        click(big, R.id.tv_again);
        // The re-take button opens a dialog, and its upload entry is the one that starts the
        // picker read on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_dailog).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(big).getNextStartedActivityForResult();
        File picked = new File(app.getCacheDir(), "new-head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(png(Color.BLUE));
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        // Answers the picker with RESULT_OK and the cache file's URI as data, the way a completed
        // pick would arrive.
        shadowOf(big).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The big-photo screen finishes only after its upload reply, so this wait also waits for
        // the server; the returned URL then lies under the server's files path.
        waitFor(big::isFinishing);
        String uploaded = shadowOf(big).getResultIntent().getStringExtra("url");
        assertTrue(uploaded.contains("/files/"));

        // Hands the big-photo screen's own result code and intent back to the photo screen, as the
        // framework would when that screen closes.
        shadowOf(photos).receiveResult(toBig.intent, shadowOf(big).getResultCode(), shadowOf(big).getResultIntent());
        click(photos, R.id.bt_sure_add_receiving_photo);
        // On confirm the photo screen returns result code 15360 with four URLs in "data": the
        // uploaded one at index 0 and the other three unchanged and in their first order.
        assertEquals(15360, shadowOf(photos).getResultCode());
        assertEquals(Arrays.asList(uploaded, taken.get(1), taken.get(2), taken.get(3)),
                shadowOf(photos).getResultIntent().getStringArrayListExtra("data"));

        // an empty slot's 拍照 hands the camera a content URI for the photo file
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission and mounted storage are both set so that choosing the camera reaches
        // the camera intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // No "data" extra, so the head slot starts empty and a tap shows the source dialog instead
        // of the big photo.
        AddReceivingPhotosActivity empty = open(AddReceivingPhotosActivity.class, new Intent(app, AddReceivingPhotosActivity.class));
        click(empty, R.id.img_headstock_add_receiving_photo);
        inDialog(R.id.tv_camer_dailog).performClick();
        Uri output = shadowOf(empty).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI comes from the app's file provider under its pictures path, and the file name
        // starts with JPEG_.
        assertTrue(output.toString().startsWith("content://com.nordelio.zhentian.fileprovider/pictures/JPEG_"));
    }
}
