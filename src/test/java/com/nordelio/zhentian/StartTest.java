/*
 * Runs without AppTest's server or login, checking only what happens on the device: the
 * application object, LoginActivity's checks before any login, and PermissionsActivity handing
 * grant or refusal back to LoginActivity, which closes on refusal.
 */
package com.nordelio.zhentian;

import android.Manifest;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.nordelio.zhentian.activity.login.LoginActivity;
import com.nordelio.zhentian.activity.login.PermissionsActivity;
import com.nordelio.zhentian.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.nordelio.zhentian.AppTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts: MyApp, then the launcher LoginActivity with its phone login form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loginAsksForPermissionsThenChecksThePhoneNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // MyApp keeps a static reference to the running application; the test checks it is the one
        // Robolectric created.
        assertSame(app, MyApp.instance);

        // setup takes LoginActivity through create, start and resume, as the launcher would.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        EditText phone = login.findViewById(R.id.edt_photo_login);
        assertNotNull(login.findViewById(R.id.edt_password_login));

        // without the phone permission, 登录 opens PermissionsActivity
        shadowOf(login).clearNextStartedActivities();
        // Activities started during setup were cleared just above, so the intent read next is the
        // one this click starts.
        login.findViewById(R.id.bt_login).performClick();
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), asked.getComponent().getClassName());

        // with it granted, an empty phone number is refused with a toast
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone.setText("");
        // Idling lets anything the text change posted run before the click.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确输入11 位手机号码！", ShadowToast.getTextOfLatestToast());
        // Nothing is started: the toast is the only response.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void permissionsActivityReturnsItsResultToTheCaller() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Setup alone already started PermissionsActivity for a result; its intent carries the
        // permissions asked for and is reused for every instance below.
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        String[] wanted = ask.getStringArrayExtra("permissions");

        PermissionsActivity granted = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        assertArrayEquals(wanted, shadowOf(granted).getLastRequestedPermission().requestedPermissions);
        // With every result granted it finishes with PERMISSIONS_GRANTED and no further click.
        granted.onRequestPermissionsResult(0, wanted, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(granted).getResultCode());

        PermissionsActivity refused = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // One denial is enough: a dialog opens, and its negative button ends the activity with
        // PERMISSIONS_DENIED.
        refused.onRequestPermissionsResult(0, wanted, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(refused).getResultCode());

        // an interrupted request, with no results, is no grant
        PermissionsActivity interrupted = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        // An empty result array takes the same path as a denial.
        interrupted.onRequestPermissionsResult(0, wanted, new int[0]);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(interrupted).getResultCode());

        // LoginActivity closes when the permissions are refused
        shadowOf(login).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        // The refusal is fed back through the original request intent, and LoginActivity finishes
        // rather than showing the form.
        assertTrue(login.isFinishing());
    }
}
