/*
 * Runs a foreground service that reports the driver's position for the current delivery task every
 * ten seconds. Each tick asks MapUtils for a fix, then launches a coroutine that fetches the
 * delivery task if no task ID is cached and then posts the position. The task ID is kept only
 * while logisticsStatus is "5", and the upload response can clear it, which makes the next tick
 * fetch the task again. The ID lives in the companion and outlives a service instance; the wake
 * lock, looper and coroutine scope are released in onDestroy.
 */
package com.garsavel.merchantassistant.service

import android.app.Notification
import com.blankj.utilcode.util.LogUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.service.TmsService
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTaskReq
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DriverPositionUploadRequest
import com.garsavel.merchantassistant.util.LooperType
import com.garsavel.merchantassistant.util.LooperUtils
import com.garsavel.merchantassistant.util.MapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.amap.api.location.AMapLocation
import java.util.concurrent.TimeUnit

/**
 * TMS位置上报服务
 * 
 * 使用LooperUtils每10秒进行一次位置上报
 * 
 * 被stopService时会触发onDestroy
 */
class LocationUpLoadService : Service(){
    companion object {
        private const val UPLOAD_INTERVAL = 10L // 上报间隔（秒）

        /**
         * Shared by every instance of the service; null means no departed task is known, which
         * makes the next upload query the delivery task first.
         */
        private var taskId : String? = null

        /**
         * Lets code outside the service drop the cached ID so the next upload fetches the task
         * again.
         */
        fun cleanTaskId() {
            taskId = null
        }


        private const val CHANNEL_ID = "location_upload_channel"
        private const val CHANNEL_NAME = "位置上报服务"
        private const val NOTIFICATION_ID = 1001
    }

    // coroutineScope：整个生命周期只跟它一起消亡
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    /**
     * onCreate sets this after its setup, so the onStartCommand that follows a normal start skips
     * its own setup block; onDestroy clears it.
     */
    private var isRunning = false

    private var wakeLock: PowerManager.WakeLock? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // 创建通知渠道
        createNotificationChannel()

        // 申请唤醒锁
        acquireWakeLock()

        // 启动前台服务
        startForeground(NOTIFICATION_ID, createNotification())

        initUploadRunnable()
        isRunning = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        
        // 取消所有协程
        serviceScope.cancel()
        
        // 停止Looper
        LooperUtils.INSTANCE.stopLooper(LooperType.TSM_LOCATION_UPLOAD)
        
        // 释放唤醒锁
        releaseWakeLock()
        
        // STOP_FOREGROUND_REMOVE also removes the ongoing notification posted by startForeground.
        ServiceCompat.stopForeground(this@LocationUpLoadService, ServiceCompat.STOP_FOREGROUND_REMOVE)
        LogUtils.e("TMS位置上报轮询结束，服务结束")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isRunning) {
            isRunning = true
            createNotificationChannel()
            acquireWakeLock()
            startForeground(NOTIFICATION_ID, createNotification())
            initUploadRunnable()
        }
        // 如果主服务被意外杀死，希望系统自动重新启动它
        return START_STICKY
    }

    /**
     * 申请唤醒锁，加电源锁
     */
    private fun acquireWakeLock() {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A new lock is created on each call; with the timeout, the system releases it after ten
        // minutes even if onDestroy has not run.
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "LocationUpLoadService:WakeLock"
        ).apply {
            acquire(10 * 60 * 1000L) // 10分钟超时
        }
    }

    /**
     * 释放唤醒锁
     */
    private fun releaseWakeLock() {
        wakeLock?.let {
            // The timeout may already have released the lock, and releasing a wake lock that is
            // not held throws, hence the isHeld check.
            if (it.isHeld) {
                it.release()
            }
        }
        wakeLock = null
    }

    private fun createNotification(): Notification {
        // Tapping the notification opens the app's launch activity; FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle("位置上报服务")
            setContentText("正在运行中")
            setSmallIcon(R.mipmap.notification_icon)
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_LOW) // 降低通知优先级
            setOngoing(true) // 设置通知不可清除
            setAutoCancel(false) // 设置通知不自动取消
        }.build()
    }

    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel() {
        // android 8.0以上创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not add a second one, so the repeat
            // call from onStartCommand is allowed.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW).apply {
                description = CHANNEL_NAME
                setShowBadge(false)        // 禁用角标
                enableVibration(false)       // 禁用震动
                enableLights(false)        // 禁用指示灯
            }
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 启动定时上报任务（使用LooperUtils）
     */
    private fun initUploadRunnable() {
        LogUtils.e("TMS位置上报轮询开始")
        // Zero initial delay, so the first report starts at once, then every UPLOAD_INTERVAL
        // seconds under the TSM_LOCATION_UPLOAD key that onDestroy stops; each upload coroutine
        // runs in serviceScope and is cancelled with it.
        LooperUtils.INSTANCE.startLooper(
            LooperType.TSM_LOCATION_UPLOAD,
            0L,
            UPLOAD_INTERVAL,
            TimeUnit.SECONDS,
            {
                LogUtils.e("TMS位置上报进入轮询")
                // 进入步骤一，获取位置信息
                MapUtils.getCurrentLocation(this@LocationUpLoadService, { location ->
                    serviceScope.launch() {
                        // 进入步骤二：上传位置
                        uploadLocation(location)
                    }
                }, {
                    // A failed fix is only logged; no upload happens for this tick.
                    LogUtils.e("TMS位置上报---------onCall error：$it")
                })
            },
            { e ->
                LogUtils.e("TMS位置上报轮询报错了：${e.message}")
            }
        )
    }


    /**
     * 上报位置
     */
    suspend fun uploadLocation(
        location : AMapLocation
    ) {
        // 1 先获取任务，拿到任务id
        if (taskId == null) getDeliveryTask()
        LogUtils.e("TMS位置上报---------taskId: ${taskId}")
        // taskId is still null when the task request failed or the driver has not departed, and
        // then nothing is uploaded this tick.
        if (taskId == null) return

        // 2 获取当前位置并上报
        getCurrentLocationAndUpload(location)
    }

    /**
     * 获取当前位置并上报
     */
    private suspend fun getCurrentLocationAndUpload(
        location : AMapLocation
    ) {
        LogUtils.e("TMS位置上报---------getCurrentLocationAndUpload")
        //3 更新数据并上传
        uploadPosition(location)
    }

    /**
     * 获取配送任务，拿到taskId
     */
    private suspend fun getDeliveryTask() {
        try {
            LogUtils.e("TMS位置上报---------getDeliveryTask")
            // 1 获取配送任务数据，包含任务ID
            val req = DeliveryTaskReq()
            // Any exception from the request or from handlerResultValue is caught below and leaves
            // taskId null, so the next tick tries again.
            val deliveryTasksCall = TmsService.create().getDeliveryTasks(request = req)
            val response = deliveryTasksCall.handlerResultValue()
            // Only status "5" yields a task ID; calling equals on the literal tolerates null, so a
            // null status also returns without setting it.
            if (!"5".equals(response.logisticsStatus)){
                LogUtils.e("TMS位置上报---------response.logisticsStatus: ${response.logisticsStatus}  司机未发车")
                return
            }
            taskId = response.id
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报当前位置
     */
    private suspend fun uploadPosition(
        location : AMapLocation
    ) {
        try {
            // 2 获取当前位置
            val driverTaskId = taskId ?:""
            val arrivalRange = location.address
            // Joins latitude and longitude with a comma, e.g. 1.5 and 2.25 give "1.5,2.25".
            val currPosition = "${location.latitude},${location.longitude}"
            val userId = io.reactivex.exceptions.UserSession.getOperId()

            // The task ID goes in id, the address text in location and the latitude,longitude pair
            // in position.
            val bean = DriverPositionUploadRequest(
                id = driverTaskId,
                operId = userId,
                location = arrivalRange.toString(),
                position = currPosition
            )
            val call = TmsService.create().driverPositionUpload(request = bean)
            val response = call.handlerResultValue()
            LogUtils.e("TMS位置上报---------uploadPosition: $response")
            // 3 logisticsStatus为空或为6、status为空或为9时结束上报
            if (response.logisticsStatus == null
                || "6" == response.logisticsStatus
                || "9" == response.status
                || response.status == null
            ){
                // Clearing the ID makes the next tick fetch the delivery task again before any
                // further upload.
                taskId = null
            }
        } catch (e: java.lang.Exception) {
            // Failures are only printed; the ID is kept and the next tick uploads again.
            e.printStackTrace()
        }
    }



}
