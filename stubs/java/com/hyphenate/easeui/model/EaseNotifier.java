/*
 * Stand-in for EaseUI (not served): posts a status-bar notification for a new chat message, with sound and
 * vibration as the EaseSettingsProvider allows.
 */
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

public class EaseNotifier {
    static final String CHANNEL_ID = "ease_new_message";
    static final int NOTIFY_ID = 0x0111;

    private final Context appContext;
    private final NotificationManager notificationManager;
    private int newMessageCount;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        newMessageCount++;
        CharSequence appName = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo());
        String content = newMessageCount == 1 ? message.getFrom() + " 发来一条消息" : "收到 " + newMessageCount + " 条新消息";
        int defaults = 0;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "新消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        builder.setSmallIcon(appContext.getApplicationInfo().icon != 0 ? appContext.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(appName)
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults);
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
