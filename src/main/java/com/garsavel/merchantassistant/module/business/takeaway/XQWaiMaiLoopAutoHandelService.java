/*
 * Runs a foreground service that every five minutes asks the model for takeaway orders of two
 * kinds, "8" and "11". Each query covers the span from the last saved handle time up to now, and
 * each returned list goes through the model's filter for orders not yet handled locally. A
 * TakeawayOrderCallback ties each query to its end time, and the saved start under
 * AUTO_HANDLE_DATE only moves forward once both lists for the same end time have been handled.
 * onCreate sets up the notification, wake lock and model lifecycle observer before the loop
 * starts. The interval subscription ends on destroy or through the lifecycle scope.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;


import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.ui.mvp.model.WaiMaiLoopModel;
import com.garsavel.merchantassistant.util.DateUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import logging.AppLog;
import prefs.SpHelper;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;

import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class XQWaiMaiLoopAutoHandelService extends Hilt_XQWaiMaiLoopAutoHandelService {

    @Inject
    WaiMaiLoopModel model;
    /**
     * Created once in onCreate, with a ten-minute timeout, and released in onDestroy if it is
     * still held.
     */
    private PowerManager.WakeLock wakeLock;
    private Disposable disposable;
    /**
     * These two fields hold the last end time handled by the page callback and by the retry
     * callback. Their shared monitor is the synchronized saveHandleDateWhenBothDone.
     */
    private String pageDoneDate;
    private String retryDoneDate;

    public static Unit callProcessLoopOrderPage(XQWaiMaiLoopAutoHandelService service, String endDate, List data) {
        return service.processLoopOrderPage(endDate, data);
    }

    public static Unit callProcessLoopOrderRetry(XQWaiMaiLoopAutoHandelService service, String endDate, List data) {
        return service.processLoopOrderRetry(endDate, data);
    }

    /**
     * Static entry point for code that only holds a service reference and a tick value.
     */
    public static void callCheckLoopOrders(XQWaiMaiLoopAutoHandelService service, Long tick) {
        service.checkLoopOrders(tick);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("补单服务开启");
        NotificationManager notificationManager = (NotificationManager) MyApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channel creation and startForeground run only on Android O and later. Older devices skip
        // the foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper2.doNothing();
            // 创建用于服务通知的Channel
            NotificationChannel serviceChannel = NotificationHelper2.createServiceChannel(getString(R.string.app_name_release));
            notificationManager.createNotificationChannel(serviceChannel);
            Notification.Builder builder = NotificationHelper2.createServiceNotificationBuilder(getApplicationContext());
            // 启动前台服务
            startForeground(2, builder.build());
        }
        acquireWakeLock();
        // The model is attached as a lifecycle observer before the loop starts, so it follows the
        // service lifecycle from the first query on.
        getLifecycle().addObserver(model);
        startLoop();
    }

    @Override
    public void onDestroy() {
        releaseWakeLock();
        // Disposes the interval explicitly. This matters if the lifecycle scope has not already
        // ended the subscription.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void startLoop() {
        loopOrder();
    }

    /**
     * 每5分钟查询一次订单并处理
     */
    private void loopOrder() {
        // The first tick comes after five minutes, not at once, and the ticks run on the io
        // scheduler.
        Observable<Long> interval = Observable.interval(5L, 5L, TimeUnit.MINUTES, Schedulers.io());
        ScopeProvider autoDispose = AndroidLifecycleScopeProvider.from(this);
        Consumer<Long> onTick = this::checkLoopOrders;
        SwitchDispatcher errorHandler = new SwitchDispatcher(3);
        // autoDisposable ties the subscription to the service lifecycle. The disposable is also
        // kept so onDestroy can dispose it directly.
        disposable = interval.as(com.uber.autodispose.AutoDispose.autoDisposable(autoDispose)).subscribe(onTick, errorHandler, Functions.EMPTY_ACTION);
    }

    private void checkLoopOrders(Long tick) {
        SpHelper spHelper = SpHelper.getInstance("");
        // With no saved value, the start is midnight seven days ago.
        String defaultStartDate = DateUtil.date2Str(DateUtil.addDay(new Date(), -7), "yyyy-MM-dd 00:00");
        String autoHandleDate = spHelper.preferences.getString("AUTO_HANDLE_DATE", defaultStartDate);    // 自动处理订单的起始时间，默认为七天前
        String endDate = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm");
        // The query starts five minutes before the saved time, so the window overlaps the previous
        // one. A saved 10:00 gives a start of 09:55.
        String sDate = DateUtil.date2Str(DateUtil.addMinute(DateUtil.str2Date(autoHandleDate, "yyyy-MM-dd HH:mm"), -5), "yyyy-MM-dd HH:mm");

        try {
            // Only logs the span of the window. Both times have minute precision, so the seconds
            // part is always 0. For example, a difference of 26 hours 3 minutes logs 1 day, 2
            // hours, 3 minutes and 0 seconds. A parse failure is printed and the queries still
            // run.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            java.util.Date start = simpleDateFormat.parse(sDate);
            java.util.Date end = simpleDateFormat.parse(endDate);
            long cha = end.getTime() - start.getTime();
            long day = cha / (24 * 60 * 60 * 1000);
            long hour = (cha / (60 * 60 * 1000) - day * 24);
            long min = ((cha / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (cha / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            AppLog.log("相隔时间==>" + day + "天" + hour + "小时" + min + "分" + s + "秒");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two queries are made, with types "8" and "11". endDate is stored as the next start only
        // after both lists for that endDate are processed.
        model.getXQWMOrderList("8", sDate, endDate, "", new TakeawayOrderCallback(this, endDate, 0));
        model.getXQWMOrderList("11", sDate, endDate, "", new TakeawayOrderCallback(this, endDate, 1));
    }

    private Unit processLoopOrderPage(String endDate, List data) {
        model.filterUnProcessInLocalList(data);
        saveHandleDateWhenBothDone(true, endDate);
        return null;
    }

    private Unit processLoopOrderRetry(String endDate, List data) {
        model.filterUnProcessInLocalList(data);
        saveHandleDateWhenBothDone(false, endDate);
        return null;
    }

    /**
     * Synchronized so recording one side and comparing both sides happen as one step. Example: the
     * page callback stores 10:05 while retry still holds 10:00, so nothing is saved; once retry
     * also reports 10:05, 10:05 becomes the next AUTO_HANDLE_DATE. If an older query's callback
     * arrives after a newer one, the two no longer match and that round saves nothing.
     */
    private synchronized void saveHandleDateWhenBothDone(boolean page, String endDate) {
        if (page) {
            pageDoneDate = endDate;
        } else {
            retryDoneDate = endDate;
        }
        if (endDate.equals(pageDoneDate) && endDate.equals(retryDoneDate)) {
            SpHelper spHelper = SpHelper.getInstance("");
            spHelper.put("AUTO_HANDLE_DATE", endDate);
        }
    }

    /**
     * 申请唤醒锁
     */
    private void acquireWakeLock() {
        // Only acquires when no lock is held in the field, so calling again does not stack locks.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running. ON_AFTER_RELEASE asks the screen to stay on
            // a little after release.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
            if (null != wakeLock) {
                wakeLock.acquire(1000 * 60 * 10L); // 最多持有10分钟
            }
        }
    }

    /**
     * 释放唤醒锁
     */
    private void releaseWakeLock() {
        // Skips release when the lock is no longer held, for example after its ten-minute timeout
        // has run out.
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
