package com.nordelio.zhentian;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.nordelio.zhentian.activity.login.presenter.LoginPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.AccountApi;
import stubserver.SocialApi;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server on the address of the app's server_url setting, with the
 * server's chat accounts, groups and command messages handed to the in-process chat service.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // The HTTP library hands one shared context to all its concurrent requests, so a request can find
        // another one's finished connection there and fail unsent ("Connection has been shut down"); the
        // tests let the library send it again rather than lose it.
        com.loopj.android.http.AsyncHttpClient.allowRetryExceptionClass(java.io.InterruptedIOException.class);
    }

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        server = StubServer.withSeed();
        AccountApi.chatAccounts = (user, password) -> EMClient.getInstance().createAccount(user, password);
        SocialApi.chatGroups = (group, users) -> {
            for (String member : EMClient.getInstance().groupManager().getGroup(group) == null
                    ? new java.util.ArrayList<String>() : EMClient.getInstance().groupManager().getGroup(group).getMembers()) {
                if (!users.contains(member)) {
                    EMClient.getInstance().groupManager().removeUserFromGroup(group, member);
                }
            }
            EMClient.getInstance().groupManager().addUsersToGroup(group, users.toArray(new String[0]));
        };
        SocialApi.chatCommands = (to, toGroup, action, attributes) -> {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
            message.addBody(new EMCmdMessageBody(action));
            message.setFrom("admin");
            message.setTo(to);
            if (toGroup) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            }
            for (Map.Entry<String, String> attribute : attributes.entrySet()) {
                message.setAttribute(attribute.getKey(), attribute.getValue());
            }
            EMClient.getInstance().chatManager().sendMessage(message);
        };
        for (JsonElement user : server.store.table("users")) {
            AccountApi.chatAccounts.accept(Store.str(user.getAsJsonObject(), "hx_user"),
                    Store.str(user.getAsJsonObject(), "hx_pass"));
        }
        // the seeded sales windows' chat groups hold the windows' members
        for (JsonElement window : server.store.table("sale_groups")) {
            java.util.List<String> members = new java.util.ArrayList<String>();
            for (com.google.gson.JsonObject member : server.store.all("sale_group_members", "group_id",
                    Store.str(window.getAsJsonObject(), "group_id"))) {
                members.add(Store.str(server.store.find("users", "user_id", Store.str(member, "user_id")), "hx_user"));
            }
            SocialApi.chatGroups.accept(Store.str(window.getAsJsonObject(), "hx_group_id"), members);
        }
        server.start(url.getHost(), url.getPort());
    }

    /** Logs out of the app and the chat service, so that the next test of the class starts logged out. */
    @After
    public void logOutAndStopServer() {
        com.nordelio.zhentian.myutils.AppPreferences.getInstance().saveLoginInfo("", "", "", "", "", "", "", "", false);
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /** Logs in through the app's own LoginPresenter (password 123456 for the seed accounts) and waits for it. */
    protected static void loginAs(String phone) {
        int[] result = new int[1];
        new LoginPresenter((code, msg) -> result[0] = code).loginByPhone(phone, "123456", "imei", "model");
        waitFor(() -> result[0] != 0);
        if (result[0] != 10000) {
            fail("login failed: " + result[0]);
        }
    }

    /** Logs in as 13800000001 and opens the main screen, which syncs the friends and groups into the local database. */
    protected static void loginWithContacts() {
        grantStartPermissions();
        loginAs("13800000001");
        Robolectric.buildActivity(com.nordelio.zhentian.activity.main.MainActivity.class).setup();
        waitFor(() -> com.nordelio.zhentian.database.DatabaseManager.getInstance().getUserFriendByFriendId("2") != null
                && com.nordelio.zhentian.database.DatabaseManager.getInstance().getAllGroups().size() == 1);
    }

    /** Grants the permissions the login and main screens ask for: phone state, storage and coarse location. */
    protected static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Binds the app's print service with printer 0 (the one chosen on the printer screen) open and returns
     * the file the printer's output goes to, emptied.
     */
    protected static java.io.File openPrinter() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.gprinter.service.GpPrintService service = Robolectric.setupService(com.gprinter.service.GpPrintService.class);
        android.os.IBinder binder = service.onBind(new Intent(app, com.gprinter.service.GpPrintService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.gprinter.service.GpPrintService.class), binder);
        com.gprinter.aidl.GpService.Stub.asInterface(binder).openPort(0, 4, "00:11:22:33:44:55", 0);
        java.io.File printed = service.outputFile();
        printed.delete();
        return printed;
    }

    /** A small PNG image of one colour, as a camera or the gallery would hand it over. */
    protected static byte[] png(int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of view {@code id} inside a row or page. */
    protected static String rowText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, CharSequence value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps item {@code position} of a list or grid, then idles. */
    protected static void tapItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** A finger tap on a row of the list, then idles. */
    protected static void tapRow(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The RecyclerView in the view, laid out on a 480x1600 screen so its rows exist. */
    protected static RecyclerView rows(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 1600);
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * View {@code id} in the newest open dialog that holds it, or null. The update check's dialog opens over
     * the main screen whenever its reply arrives, so it may be the latest dialog instead of the one a test expects.
     */
    protected static View inDialog(int id) {
        return inDialog(dialog -> dialog.findViewById(id));
    }

    /** The view that {@code find} picks out of the newest open dialog holding one, or null. */
    static View inDialog(java.util.function.Function<android.app.Dialog, View> find) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).isShowing() ? find.apply(shown.get(i)) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Hands the result the child set back to the parent's request, then idles. */
    protected static void giveBack(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The server's row of user {@code userId} in chat group {@code groupId}, or null. */
    protected com.google.gson.JsonObject member(String groupId, String userId) {
        for (com.google.gson.JsonObject row : server.store.all("group_members", "group_id", groupId)) {
            if (userId.equals(row.get("user_id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** Has the stand-in server answer {@code path} as usual, with the reply's data changed by {@code edit}. */
    protected void editReply(String path, java.util.function.Consumer<com.google.gson.JsonObject> edit) {
        StubServer.Handler usual = server.handler(path);
        server.register(path, r -> {
            com.google.gson.JsonObject data = (com.google.gson.JsonObject) usual.handle(r);
            edit.accept(data);
            return data;
        });
    }

    /** A callback whose methods do nothing (the screens that normally receive it are not open). */
    @SuppressWarnings("unchecked")
    protected static <T> T quiet(Class<T> type) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> null);
    }

    /** Waits for the next screen the activity starts (skipping intents without a component) and returns its intent. */
    protected static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            started[0] = shadowOf(activity).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(activity).getNextStartedActivity();
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Lets the main looper run (server replies arrive on it) until the condition holds. It runs once even when
     * the condition already holds, so what the last tap posted is not lost with the test (ButterKnife takes
     * the next tap only after that).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
