/*
 * Displays a QR code for the current user, with the user's avatar drawn in its center. onCreate
 * loads the avatar through Glide. Once the bitmap is ready, showQrCode builds the code on an io
 * thread with createQrCode and posts the result to the ImageView on the main thread. createQrCode
 * overwrites the logoScale field and reads it back in the same call to size and place the logo.
 */
package com.nordelio.zhentian.activity.mine.personalsettings;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.AppManager;
import com.nordelio.zhentian.myutils.UserSession;

import java.util.Hashtable;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class MyERWEIMAMainActivity extends Activity {
    @BindView(R.id.imv_actionbar_left_back_MyERWEIMAMainActivity)
    ImageView imvActionbarLeftBackMyERWEIMAMainActivity;
    @BindView(R.id.tv_name_MyERWEIMAMainActivity)
    TextView tvNameMyERWEIMAMainActivity;
    @BindView(R.id.img_my_erweima_bitmp)
    ImageView imgMyErweimaBitmp;
    @BindView(R.id.chat_messeg_title_MyERWEIMAMainActivity)
    LinearLayout chatMessegTitleMyERWEIMAMainActivity;

    /**
     * Half the side length of the square logo area; createQrCode sets it to qrSize/10, which is 50
     * for the 500 used here.
     */
    private int logoScale = 50;//二维码 logo图标变换的比例

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_erweimamain);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        //显示二维码图片
        Glide.with(this).load(UserSession.getInstance().getHeadImg()).asBitmap()
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The QR code is only drawn after the avatar loads; Integer.MIN_VALUE for
                        // both sizes asks Glide for the bitmap at its original size.
                        showQrCode(bitmap);
                    }
                });

    }
    private void showQrCode(Bitmap bitmap) {
        Observable.just(bitmap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        // Encodes a fixed prefix followed by the user id into a 500 by 500 pixel
                        // code.
                        return createQrCode("ExampleCorp" + UserSession.getInstance().getUserId(), 500, bitmap);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        imgMyErweimaBitmp.setImageBitmap(bitmap);
                    }
                });

    }
    public Bitmap createQrCode(String contents, int qrSize, Bitmap logo) {
        try {
            // With qrSize 500 this gives 50, so the logo fills the pixels strictly within 50 of
            // the center, 99 by 99 pixels.
            logoScale = qrSize/10;

            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Error correction level H keeps the code readable even though the logo hides its
            // center modules.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //二维码
            BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, qrSize, qrSize, hst);


            //Logo
            logo = Bitmap.createScaledBitmap(logo, qrSize, qrSize, false);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            // Rescales the logo, already stretched to a qrSize square, to 2*logoScale pixels per
            // side: 500 * (100/500) = 100 for the defaults.
            Matrix m = new Matrix();
            m.setScale(logoScale * 2.0F / logo.getWidth(), logoScale * 2.0F / logo.getHeight());
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            int[] pixels = new int[qrSize * qrSize];
            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    // Inside the central window, pixels are copied from the logo, offset so that
                    // the window's left edge maps to logo column 0: with halfW 250, x = 251 reads
                    // logo column 51. Elsewhere each module becomes opaque black or opaque white.
                    if (x > halfW - logoScale && x < halfW + logoScale &&
                            y > halfH - logoScale && y < halfH + logoScale) {
                        pixels[y * width + x] = logo.getPixel(x - halfW + logoScale, y - halfH + logoScale);

                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * qrSize + x] = 0xff000000;
                        } else {
                            pixels[y * qrSize + x] = 0xffffffff;
                        }
                    }
                }
            }

            // ARGB_8888 keeps any transparency in the logo pixels copied above.
            Bitmap bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Encoding failure yields null, which the subscriber in showQrCode hands to
            // setImageBitmap.
            return null;
        }
    }
    @OnClick(R.id.imv_actionbar_left_back_MyERWEIMAMainActivity)
    public void onViewClicked() {
        // Finishes through AppManager, matching the registration in onCreate.
        AppManager.getInstance().finishActivity(this);
    }
}
