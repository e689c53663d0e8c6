/* Stand-in for the zxing-android QR scanner screen (com.google.zxing.activity.CaptureActivity,
 * not served). The camera is a device: the code "seen" by the camera is the text given in the
 * starting intent's extra "scan_text" (EXTRA_SCAN_TEXT). The screen finishes at once with
 * RESULT_OK and that text in the result extra "result" (EXTRA_RESULT), or with RESULT_CANCELED when
 * no text was given (nothing scanned). Needs an <activity> entry in the manifest. */
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    public static final String EXTRA_SCAN_TEXT = "scan_text";
    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        }
        finish();
    }
}
