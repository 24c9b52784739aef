/*
 * Static helpers that build notification channels and builders, switch off channel badge, lights,
 * vibration and sound, and start a foreground service. createServiceChannel and
 * createServiceNotificationBuilder use the same channel id, so a notification built from that
 * builder lands on the service channel. That channel must be registered with NotificationManager
 * before its notification is shown. NotificationChannel and the channel-aware builder exist only
 * from Android O, so callers must check the SDK level first, as the takeaway service does.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public abstract class NotificationHelper2 {

    /**
     * Default importance, so notifications on this channel may make sound unless the caller turns
     * it off, for example with disableSound.
     */
    public static NotificationChannel createChannel(String id, String name) {
        NotificationChannel channel = new NotificationChannel(id,
                name, NotificationManager.IMPORTANCE_DEFAULT);
        return channel;
    }

    /**
     * Low importance means no sound. The id must stay equal to the one in
     * createServiceNotificationBuilder, or the service notification will point at a channel that
     * was never created.
     */
    public static NotificationChannel createServiceChannel(String name) {
        NotificationChannel channel = new NotificationChannel(
                "XQWaiMaiLoopAutoHandel.Service",
                name,
                NotificationManager.IMPORTANCE_LOW);
        return channel;
    }

    public static Notification.Builder createServiceNotificationBuilder(Context context) {
        // Only works if a channel with this id was created earlier.
        return new Notification.Builder(context, "XQWaiMaiLoopAutoHandel.Service");
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("用于位置上报服务");
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void disableSound(NotificationChannel channel) {
        // Passing null for both the sound and its audio attributes leaves the channel silent.
        channel.setSound(null, null);
    }

    /**
     * On Android O and later, the started service must call startForeground soon after it starts,
     * or the system stops it.
     */
    public static void startForegroundServiceCompat(Application app, Intent intent) {
        app.startForegroundService(intent);
    }

    public static NotificationChannel createLocationUploadChannel() {
        return new NotificationChannel("location_upload_channel", "位置上报服务", NotificationManager.IMPORTANCE_LOW);
    }

    public static void doNothing() {

    }

    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Sets colorMode straight on the given Configuration; nothing else updates it, so the caller
     * must apply that Configuration itself.
     */
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }
}
