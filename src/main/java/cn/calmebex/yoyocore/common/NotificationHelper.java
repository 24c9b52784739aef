/*
 * Shows one ongoing download-progress notification and keeps updating it in place. The constructor
 * gets the system notification manager. On Android 8.0 and later it also takes a channel from
 * NotificationHelper2, passes it through that class's disableLights, disableVibration and
 * disableSound calls, and registers it. It then builds the notification at 0% and posts it.
 * updateNotification changes the same builder and posts it again under the same id, and cancel
 * removes it under that id. Tapping the notification sends a broadcast that only this app's
 * package receives.
 */
package cn.calmebex.yoyocore.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garsavel.merchantassistant.module.business.takeaway.NotificationHelper2;

public class NotificationHelper {

    private static final String TAG = "NotificationUtils";
    /**
     * Used by notify and by cancel, so each update replaces the shown notification instead of
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 100;

    private Context context;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;//定义系统通知栏管理器

    public NotificationHelper(Context context) {
        this.context = context;
        initNotification();
    }

    /**
     * Builds the tap action as a broadcast whose action string is the package name plus
     * ".upgrade.notification". With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse
     * one PendingIntent and do not create new ones.
     */
    private PendingIntent createIntent() {
        //点击通知时发送的广播
        Intent intent = new Intent(context.getPackageName() + ".upgrade.notification");
        // Limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Android 12 and later rejects PendingIntents that carry no mutability flag, so
        // FLAG_IMMUTABLE is added from API 23, where it first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    private void initNotification() {
        // If any step throws, the error is only logged and builder may stay null.
        // updateNotification checks for that case and returns early.
        try {
            //获取系统的通知管理器
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //Android8.0 创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper2.doNothing();
                NotificationChannel notificationChannel = NotificationHelper2.createDownloadChannel();
                NotificationHelper2.disableLights(notificationChannel);
                NotificationHelper2.disableVibration(notificationChannel);
                NotificationHelper2.disableSound(notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Before Android 8.0 the channel id is ignored and the builder's own priority and
            // sound settings apply.
            builder = new NotificationCompat.Builder(context, "download_channel");
            builder
                    .setContentTitle("已下载(" + 0 + "%)")//设置通知栏的标题内容
                    .setSmallIcon(context.getApplicationInfo().icon)//设置通知小ICON
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setSound(null)
                    .setContentText("正在下载")
                    .setProgress(100, 0, false) // 设置最大进度，当前进度，是否是不明确的进度
                    .setContentIntent(createIntent());

            // Posted right away, so the bar shows 0% before the first progress report arrives.
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            Log.e(TAG, "initNotification error=" + e);
        }
    }

    public void cancel() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * 进度变化时调用此函数改变进度显示状态
     *
     * @param progress 【0-100】 小于0为下载失败
     *                 100-进度完成
     */
    public void updateNotification(int progress) {
        // Null only when initNotification failed before it created the builder.
        if (builder == null) {
            return;
        }
        // A negative value leaves the last title and bar in place and changes only the text below.
        if (progress >= 0) {
            builder
                    .setContentTitle("已下载(" + progress + "%)")//设置通知栏的标题内容
                    .setProgress(100, progress, false);
        }
        // Example: -1 keeps, say, "已下载(40%)" and changes the text to the failure message. 100 sets
        // a full bar, shows the completion text and turns on auto-cancel, so a tap dismisses the
        // notification.
        if (progress < 0) {
            builder
                    .setContentText("下载失败");
        } else if (progress == 100) {
            builder
                    .setContentText("下载完成")
                    .setAutoCancel(true);
        }

        // Posting again under the same id redraws the existing notification.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

}
