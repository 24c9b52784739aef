/*
 * Posts a single takeaway notification that opens TakeAwayActivity when tapped, with lights, sound
 * and vibration turned off. A lazily created singleton caches the NotificationManager obtained
 * from the first non-null context. On Android 8.0 and later each call also registers the channel,
 * and every call posts under the fixed id 1, so a new notification replaces the previous one
 * instead of stacking.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TakeAwayActivity;

public class NotificationUtils {
    private static NotificationUtils notificationUtils;
    private NotificationManager notificationManager;

    private NotificationUtils() {
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NotificationUtils getInstance() {
        if (notificationUtils == null) {
            notificationUtils = new NotificationUtils();
        }
        return notificationUtils;
    }

    public void sendNotification(Context context, String title, String content) {
        Notification notification;
        // A null context makes the call a no-op, before any manager lookup.
        if (context == null) {
            return;
        }
        if (this.notificationManager == null) {
            // "notification" is the value of Context.NOTIFICATION_SERVICE. The manager is looked
            // up only once and reused on later calls.
            this.notificationManager = (NotificationManager) context.getSystemService("notification");
        }
        int i = Build.VERSION.SDK_INT;
        // Channels exist from API 26. Registering the same channel id again on each call updates
        // it rather than adding a duplicate.
        if (i >= 26) {
            // The channel id is the one the builder below posts to.
            NotificationChannel notificationChannel = NotificationHelper2.createChannel("channel_01", context.getString(R.string.app_name_release));
            NotificationHelper2.disableLights(notificationChannel);
            NotificationHelper2.disableSound(notificationChannel);
            NotificationHelper2.disableVibration(notificationChannel);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, TakeAwayActivity.class);
        // 33554432 = PendingIntent.FLAG_MUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 33554432);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_01");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setShowWhen(true);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setVibrate(null);
        // no sound: default stream, sonification content for a notification
        builder.setSound(null);
        // no lights (clears FLAG_SHOW_LIGHTS)
        builder.setLights(0, 0, 0);
        // -1 is NotificationCompat.PRIORITY_LOW, which applies on versions without channels.
        builder.setPriority(-1);
        builder.setContentIntent(pendingIntent);
        // The icon depends on API level: above 26 it is the default icon; 24 through 26 use the
        // white icon tinted with the colour; below 24 also get the large logo. For example, SDK 26
        // registers the channel above but takes the white-icon branch here.
        if (i > 26) {
            builder.setSmallIcon(R.mipmap.notification_icon);
            notification = builder.build();
        } else {
            builder.setSmallIcon(R.mipmap.notification_icon_white);
            builder.setColor(Color.parseColor("#0D8FFF"));
            if (i >= 24) {
                notification = builder.build();
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo2));
                notification = builder.build();
            }
        }
        // The fixed id 1 makes each call replace the same notification.
        this.notificationManager.notify(1, notification);
    }
}
