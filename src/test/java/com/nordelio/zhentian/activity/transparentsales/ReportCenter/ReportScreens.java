package com.nordelio.zhentian.activity.transparentsales.ReportCenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordelio.zhentian.myutils.UserSession;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the report tests do: open a report as the report menu does, pick a date, post to the server. */
public final class ReportScreens {
    private ReportScreens() {
    }

    /** The intent the report menu starts a report with (organisation 301 of the signed-in user). */
    static Intent fromCenter(Class<? extends Activity> report) {
        Intent intent = new Intent();
        intent.putExtra("user_id", UserSession.getInstance().getUserId());
        intent.putExtra("login_code", UserSession.getInstance().getToken());
        intent.putExtra("org_id", "301");
        return intent.setClassName("com.nordelio.zhentian", report.getName());
    }

    /** Makes the stand-in server refuse every call of that path, as a busy server would. */
    static void failing(StubServer server, String path) {
        server.register(path, r -> {
            throw new StubServer.ApiError("服务器繁忙");
        });
    }

    /** Turns the wheels of the open date picker to the given year (month, day) and taps 确定. */
    static void pickDate(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels, texts);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<TextView> texts) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, texts);
            }
        }
    }

    /** Starts the screen the activity asked a result from. */
    static <T extends Activity> T openForResult(Activity parent, Class<T> screen) {
        return org.robolectric.Robolectric.buildActivity(screen,
                shadowOf(parent).peekNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Adds {@code product} sold for {@code money} to sale {@code saleSn} of the stand-in server; a new sale is a
     * credit sale to buyer {@code customer} (its id and name) copied from the seeded sale of 11 Dec 2026.
     */
    public static void sell(Store store, String saleSn, String customer, String product, String money) {
        JsonObject sale = store.find("sales", "sale_sn", saleSn);
        if (sale == null) {
            sale = store.insert("sales", store.find("sales", "sale_sn", "202612110915001").deepCopy());
            sale.addProperty("sale_sn", saleSn);
            sale.addProperty("customer_id", customer);
            sale.addProperty("customer_name", customer);
            sale.addProperty("have_pay", "0");
        }
        JsonObject item = store.insert("sale_items", store.find("sale_items", "sale_sn", "202612110915001").deepCopy());
        item.addProperty("sale_sn", saleSn);
        item.addProperty("product_name", product);
        item.addProperty("total_money", money);
    }

    /** Posts a form to a path of the stand-in server as another screen of the app would. */
    static String post(String baseUrl, String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
