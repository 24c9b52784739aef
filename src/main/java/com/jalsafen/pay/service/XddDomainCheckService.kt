/*
 * An Android service that, from creation until destruction, runs a background coroutine which
 * checks communication failures recorded in CommunicateManager every 5 seconds and switches the
 * shared UrlConsts.HOST between the main and backup API hosts. A host-name or socket-timeout flag
 * moves traffic straight to the backup host. Two or more errors instead start parallel 10-round
 * probes of both hosts, and traffic moves to the backup only when the main host fails and the
 * backup passes. toBakHost then suspends the loop until the main host passes both a slow and a
 * fast probe. The Job is kept so that onDestroy can cancel all of it.
 */
package com.jalsafen.pay.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.jalsafen.pay.network.CommunicateApiService
import com.jalsafen.pay.network.RetrofitManager1
import com.jalsafen.pay.network.UrlConsts
import com.jalsafen.pay.utils.CommunicateManager

import logging.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XddDomainCheckService : Service() {

    private val TAG = XddDomainCheckService::class.java.name

    private val ONE_HOUR = 60 * 60 * 1000L

    private val isShowLog = true

    private var job: Job? = null;

    /**
     * 检测"域名"能否连通.
     * @param [isSlow] 控制检测频率,true:低频检测(用于自检,4~6分钟检测一次),false:高频检测(用于检测通讯失败,每10s检测一次)
     * @param [times] 本次检测的次数,检测成功的条件为times次检测都没有异常.
     * @param [domain] 检测的"域名"
     * @return 返回是否成功.true:成功,false:失败.
     */
    suspend fun checkCommunicate(times: Int, isSlow: Boolean, domain: String): Boolean {
        // Slow mode waits a random 240,000 to 359,999 ms between rounds (4 to 6 minutes), while
        // fast mode waits 10 s.
        val stopTimes = if (isSlow) (Math.random() * 120000).toInt() + 240 * 1000 else 10 * 1000
        printI("checkCommunicate()_domain" + domain + "_isSlow:" + isSlow + "_times:" + times + "_stopTimes" + stopTimes)
        var successTimes = 0
        return try {
            var i=0
            while (i<times) {
                val communicate = RetrofitManager1.getService(CommunicateApiService::class.java, domain).checkCommunicate()
                printI("请求地址:" + domain + ",请求结果:" + communicate)
                // The first non-zero result returns false at once, and an exception from any
                // request also yields false through the catch.
                if (communicate.result != 0) {
                    return false
                }
                // The delay runs only between rounds: with times = 3, the wait happens after
                // successes 1 and 2 but not after 3, so there are two waits.
                if (times > ++successTimes) {
                    delay(stopTimes.toLong())
                }
                ++i
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun doWork() {
        val actor = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                val errorTimes = CommunicateManager.getErrorTimes()
                if(CommunicateManager.hostOrSocketException){
                    printI("shopInit接口发生hostname或socketTimeOut异常")
                    // Clearing the flag and error count before switching keeps the same stale
                    // failures from triggering another switch.
                    CommunicateManager.setHostOrSocketException(false)
                    CommunicateManager.clearErrorTimes()
                    CommunicateManager.statisticErrorFlag = false
                    toBakHost()
                }else if(errorTimes >= 2){
                    printI("errorTimes>=2,开始自检")
                    CommunicateManager.clearErrorTimes()
                    CommunicateManager.statisticErrorFlag = false
                    // Both probes run concurrently as children of this job; with 10 s gaps each
                    // takes at least 90 s.
                    val mainHostCheckRes = async { checkCommunicate(10, false, UrlConsts.HOST_XDD_MAIN_API) }
                    val bakHostCheckRes = async { checkCommunicate(10, false, UrlConsts.HOST_XDD_BAK_API) }
                    // Every other outcome, including both hosts failing, keeps or restores the
                    // main host.
                    if (!mainHostCheckRes.await() && bakHostCheckRes.await()) {
                        toBakHost()
                    }else{
                        UrlConsts.HOST = UrlConsts.HOST_XDD_MAIN_API
                        CommunicateManager.clearErrorTimes()
                        CommunicateManager.statisticErrorFlag = true
                    }
                }
                // While toBakHost runs, this loop is suspended, so no errors are polled on the
                // backup host.
                delay(5_000L)
            }
        }
        job = actor
    }

    private fun printI(text: String) {
        if (isShowLog) {
            AppLog.log(TAG, text)
        }
    }

    private suspend fun toBakHost() {
        //切换备用“域名”通讯
        UrlConsts.HOST = UrlConsts.HOST_XDD_BAK_API
        printI("切换备用域名通讯," + UrlConsts.HOST)
        //等待1小时
        delay(ONE_HOUR)
        while (true) {
            // The slow 10-round probe (about 36 to 54 minutes of waits) must pass before a 3-round
            // fast probe confirms it. Any failure waits another hour, so this loop ends only when
            // the main host is restored or the job is cancelled.
            if (checkCommunicate(10, true, UrlConsts.HOST_XDD_MAIN_API)) {
                printI("主域名慢频自检成功")
                if (checkCommunicate(3, false, UrlConsts.HOST_XDD_MAIN_API)) {
                    printI("主域名高频自检成功,切换主域名通讯," + UrlConsts.HOST_XDD_MAIN_API)
                    UrlConsts.HOST = UrlConsts.HOST_XDD_MAIN_API
                    CommunicateManager.clearErrorTimes()
                    CommunicateManager.statisticErrorFlag = true
                    break
                }
            }
            delay(ONE_HOUR)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        printI("XddDomainCheckService create")
        //这里开启个协程自检、等待、切换域名等等完成后台逻辑.
        doWork()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job also stops its async probes and any pending toBakHost delay.
        job?.cancel(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        printI("XddDomainCheckService start")
        return START_NOT_STICKY;
    }
}
