/*
 * Drives the profile screen through two flows against the stub server: picking a device photo as
 * the avatar, and showing the personal QR code. The avatar test writes a PNG into the app cache
 * and makes it the only device picture. It then follows the profile's for-result intent into the
 * avatar screen and feeds the permission callback by hand before picking from the chooser dialog.
 * It checks that the stored user row and the session both end up with the uploaded file's URL. The
 * QR test gives the user a stored head image, opens the code screen, and decodes the shown bitmap
 * with ZXing to compare its text.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.model.PictureConfig;
import com.nordelio.zhentian.AppTest;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.myutils.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing my avatar and my QR code, opened from my profile. */
public class PersonalSettingsTest extends AppTest {

    @Test
    public void pickedPhotoIsUploadedAndBecomesMyAvatar() throws Exception {
        loginAs("13800000001");
        // The photo goes into the application's cache dir, so the device picture list points at a
        // real, readable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png(Color.GREEN));
        }
        // The device picture list is set to this single path before the avatar screen opens.
        PictureConfig.setDevicePictures(photo.getPath());

        AboutMeMainActivity profile = Robolectric.buildActivity(AboutMeMainActivity.class).setup().get();
        profile.findViewById(R.id.img_myphoto_about).performClick();
        // The profile starts the avatar screen for a result, so the intent is read from the
        // for-result queue, not from the plain started-activity queue.
        Intent toAvatar = shadowOf(profile).getNextStartedActivityForResult().intent;
        UpPhotoMainActivity avatar = open(UpPhotoMainActivity.class, toAvatar);

        avatar.findViewById(R.id.HeadRightImageButton).performClick();
        String[] asked = shadowOf(avatar).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Granting in the shadow application does not call the activity back, so the callback is
        // invoked directly with the request code, the permissions the screen asked for, and three
        // grant entries.
        avatar.onRequestPermissionsResult(2200, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_upphoto_dailog).performClick();

        // The upload finishes off the main thread. The test waits until the stored user's head
        // image is non-empty and then reads it once for both checks.
        waitFor(() -> !server.store.find("users", "user_id", "1").get("head_img").getAsString().isEmpty());
        String url = server.store.find("users", "user_id", "1").get("head_img").getAsString();
        assertTrue(url.contains("/files/"));
        // The session copy is updated separately from the server row, so it is waited on rather
        // than asserted straight away.
        waitFor(() -> url.equals(UserSession.getInstance().getHeadImg()));
    }

    @Test
    public void myQrCodeCarriesMyId() throws Exception {
        // The user row gets a stored head image file before login, so the code screen starts with
        // an avatar on the server.
        server.store.find("users", "user_id", "1").addProperty("head_img", server.keepFile("head.png", png(Color.GREEN)));
        loginAs("13800000001");
        AboutMeMainActivity profile = Robolectric.buildActivity(AboutMeMainActivity.class).setup().get();
        profile.findViewById(R.id.rl_erweima).performClick();
        Intent toCode = shadowOf(profile).getNextStartedActivity();
        MyERWEIMAMainActivity code = open(MyERWEIMAMainActivity.class, toCode);

        ImageView image = code.findViewById(R.id.img_my_erweima_bitmp);
        // Waiting on the drawable's type means the cast on the next line cannot fail.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The pixels are copied into one ARGB array with the width as the row stride, which is the
        // layout RGBLuminanceSource takes. HybridBinarizer and QRCodeReader then decode it.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("ExampleCorp1", read);
    }
}
