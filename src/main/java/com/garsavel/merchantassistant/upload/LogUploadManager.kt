/*
 * Polls the server in a loop and, when a result names a new enabled task detail, picks local log
 * files and pushes them through one shared RxJava observer. startPolling runs a coroutine that
 * posts the polling request, hands successful data to handlePollingData, then waits the
 * server-given interval. handlePollingData checks an in-flight marker and the last finished detail
 * id kept in SharedPreferences, then picks either one day's log file or every log file. When the
 * observer completes it stores that detail id, and both its completion and its error clear the
 * in-flight marker so the next poll can act.
 */
package com.garsavel.merchantassistant.upload

import android.text.TextUtils
import android.util.Log
import com.garsavel.merchantassistant.bean.PollingReq
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.util.UploadErrorFileUtils
import app.config.AuthInfo
import app.config.PollingData
import app.defaults.AppHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Provider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.AppUtils.createApi

class LogUploadManager {
    // 存储已上传的任务ID，避免重复上传
    private var lastUploadedTaskId: Int = -1
    // 有查询日志的API调用
    var api: Api? = null
    /**
     * Handle to the running poll loop; startPolling cancels it before launching, so a second call
     * replaces the loop instead of adding one.
     */
    private var pollingJob: Job? = null

    /**
     * 处理轮询数据，根据数据触发日志上传
     */
    private fun handlePollingData(pollingData: PollingData) {
        // Nothing happens unless the data carries both the task and its detail.
        val task = pollingData.pollingTask ?: return
        val taskDetail = pollingData.pollingTaskDetail ?: return
        // 任务详细表ID
        val taskDetailId = taskDetail.id
        // 如果已经有正在上传的任务，不重复处理
        if (lastUploadedTaskId != -1) {
            return
        }
        // Skips details already finished: with 12 stored, detail 12 is ignored and detail 13 goes
        // ahead.
        if (SPUtils.getInstance("").getInt("last_uploaded_task_detail_id", -1) >= taskDetailId) {
            return
        }
        // 检查是否启用了日志上传功能
        if (!task.isEnabled) {
            return
        }
        // 更新最后上传的任务ID
        lastUploadedTaskId = taskDetailId

        try {
            val upTime = taskDetail.upTime
            // An empty time, or the minimum timestamp compared here, selects every log file
            // instead of one day.
            if (!upTime.isNullOrEmpty() && upTime != "0001-01-01 00:00:00") {
                // Takes the first ten characters, the yyyy-MM-dd part, and turns the dashes into
                // underscores to match log file names; a shorter string throws and is only printed
                // by the catch below.
                val datePart = upTime.substring(0, 10) // yyyy-MM-dd
                val formattedDate = datePart.replace("-", "_") // yyyy_MM_dd
                uploadLogFile(formattedDate)
            } else {
                // 没有指定日期，上传全部日志文件
                uploadAllLogs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both upload paths subscribe this same observer, so its end callbacks decide what the current
     * detail id becomes.
     */
    private val uploadObserver = object : Observer<File> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(file: File) {
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The id is not stored here, so the same detail passes the check again on the next
            // poll.
            lastUploadedTaskId = -1 // 重置以便下次轮询
        }

        override fun onComplete() {
            // 处理完成后，更新SP中的值
            SPUtils.getInstance("").put("last_uploaded_task_detail_id", lastUploadedTaskId)
            lastUploadedTaskId = -1 // 重置以便下次轮询
        }
    }

    companion object {
        /** Hands out the one LogUploadManager, created on first use. */
        @JvmField
        val uploadScheduler = Provider<LogUploadManager> {
            // Checks again inside the lock so threads racing on first use still get one instance;
            // @Volatile makes the write visible to them.
            instance ?: synchronized(this) { instance ?: LogUploadManager().also { instance = it } }
        }

        @Volatile
        var instance: LogUploadManager? = null
    }

    // 上传集合中的所有日志文件
    private fun uploadAllLogs() {
        Log.i("LogUploadManager", "上传全部日志")
        val logDir = UploadErrorFileUtils.LOG_PATH

        Observable.just(logDir)
            .subscribeOn(Schedulers.io())
            .doOnNext { logDir ->
                Log.i("LogUploadManager", "日志目录: $logDir")
            }
            .flatMap { logDir ->
                val dir = File(logDir)
                // 只处理.txt和.zip文件
                val files = dir.listFiles { file ->
                    file.isFile && (file.name.endsWith(".txt") || file.name.endsWith(".zip"))
                }?.toList().orEmpty()
                // A missing directory gives a null listing, hence an empty stream, which completes
                // at once and still records the id.
                Observable.fromIterable(files)
            }
            .subscribe(uploadObserver)
    }

    // 上传指定日期的日志文件
    private fun uploadLogFile(dateStr: String) {
        Log.i("LogUploadManager", "上传${dateStr}日志")
        val logConfig = LogUtils.getConfig()
        // The log file of that day: <dir><prefix>_<yyyy_MM_dd>_<process>.txt, as LogUtils names it.
        val url = logConfig.dir + logConfig.filePrefix + "_" + dateStr + "_" + logConfig.processName + logConfig.fileExtension
        Observable.just(url)
            .subscribeOn(Schedulers.io())
            .map {
                // 检查文件是否存在
                val file = File(url)
                // A missing file becomes an error, so onError runs and no id is stored.
                if (!file.isFile || !file.name.endsWith(".txt")) {
                    throw IllegalArgumentException("文件不存在或不是txt文件: $url")
                }
                file
            }
            .flatMap { file ->
                Observable.just(file)
            }
            .subscribe(uploadObserver)
    }

    // 持续轮询服务端并上传日志
    fun startPolling() {
        // The API is created lazily on the first call.
        if (api == null) {
            api = createApi()
        }
        Log.i("LogUploadManager", "开始轮询")
        // Without a customer id, shop code or API, polling is not started and an existing loop
        // keeps running.
        if (TextUtils.isEmpty(AppHelper.getCustId()) || TextUtils.isEmpty(AppHelper.getShopCode()) || api == null)
            return
        // 停止已有轮询
        pollingJob?.cancel()

        // 启动新的轮询协程
        pollingJob = CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                try {
                    // The URL is rebuilt on each pass, so it follows changes to the base URL.
                    val pollingUrl = AuthInfo.getBaseUrl(false) + "MerchantAssistant/PollingTaskLoop"
                    // 执行轮询请求
                    val response = api!!.getUploadApiService().pollTask(pollingUrl, PollingReq())

                    // An unsuccessful response is not handled, but its interval is still used.
                    if (response.success) {
                        // 处理轮询返回的数据
                        handlePollingData(response.data)
                    }

                    // 获取轮询间隔时间，默认为60秒
                    val interval = if ((response.data.pollingTask?.pollingInterval ?: 0) > 0)
                        response.data.pollingTask!!.pollingInterval
                    else
                        60

                    // A missing or non-positive interval falls back to 60, giving 60000 ms; an
                    // interval of 15 gives 15000 ms.
                    delay(interval * 1000L) // 转换为毫秒
                } catch (e: Exception) {
                    // 异常处理，避免协程崩溃
                    delay(30 * 1000L) // 出错时等待30秒再重试
                }
            }
        }
    }
}
