/*
 * Intercepts OkHttp calls and, unless the ERP version type is YunFan, YuYun or XiaoWaSaas, retries
 * a call that got no response against a fixed fallback host, then may start a background probe of
 * the configured server. Probes are throttled through lastCheckTime and skipped while AuthInfo
 * reports the domain verified. A failed probe clears that flag and, until one fetch succeeds,
 * requests a fresh IP and port that are stored in SPUtils. The fields checkTimes, lastCheckTime
 * and alreadyGetIpConfig persist across calls on one instance.
 */
package com.garsavel.merchantassistant.net.interceptor

import okhttp3.internal.http.RealInterceptorChain
import com.blankj.utilcode.util.LogUtils
import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.PdaRestfulConfigRsp
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import app.config.AuthInfo
import java.io.IOException
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request
import io.reactivex.schedulers.Schedulers
import com.blankj.utilcode.util.SPUtils

class RetryAndChangeUrlInterceptor : Interceptor {

    /**
     * Set only when a config fetch succeeds, so failed fetches are tried again on later probe
     * failures.
     */
    private var alreadyGetIpConfig: Boolean = false
    private var checkTimes = 0
    private val retryCount = 2
    private val checkInterval = 5 * 1000
    /**
     * Starts at construction time, so no probe is sent during the first five seconds of this
     * instance.
     */
    private var lastCheckTime = System.currentTimeMillis()
    /**
     * Query suffix that marks probe requests; the retry loop never reroutes a URL containing it.
     */
    private val domainCheckUrl = "?domainCheck=1"

    override fun intercept(chain: Interceptor.Chain): Response {
        // These versions bypass retry and probing entirely, and exceptions from proceed propagate
        // unchanged.
        if (ErpVersionType.isYunFan() || ErpVersionType.isYuYun() || ErpVersionType.isXiaoWaSaas()){
            val request = (chain as RealInterceptorChain).request()
            return chain.proceed(request)
        }

        val originalRequest = (chain as RealInterceptorChain).request()
        var response = doRequest(chain, originalRequest)
        // Holds the last attempted URL, which checkDomain and the GetSqlServerTime test below use.
        var url = originalRequest.url.toString()
        var retryNum = 0
        // retry against the fallback server while the configured one gives no response
        while (response == null &&
                retryNum < retryCount &&
                !url.contains(domainCheckUrl) &&
                url.contains(AuthInfo.getServerUrl())
        ) {

            // The loop also ends as soon as the switched URL no longer contains
            // AuthInfo.getServerUrl(), so retryCount is only an upper bound.
            url = switchServer(url)

            val builder = originalRequest.newBuilder()
            builder.url(url)
            val newRequest = builder.build()
            response = doRequest(chain, newRequest)
            retryNum++
        }
        // Runs whether or not a response arrived; the probe it may start is asynchronous and does
        // not delay this return.
        checkDomain(url)
        // A null response after retries becomes an IOException, with a separate message when the
        // request was the GetSqlServerTime call.
        return response
            ?: throw IOException(if (url.contains("merchantassistant/GetSqlServerTime")) "检测直连：失败" else "response is null, current request url：${originalRequest.url}")
    }

    private fun checkDomain(url: String) {
        val shouldVerify: Boolean
        // Reads the flag under the AuthInfo class lock; when it is true no probe is sent.
        synchronized(AuthInfo::class.java) { shouldVerify = AuthInfo.domainVerified }
        if (shouldVerify
            || ErpVersionType.isYunFanOrYuYun()
            || System.currentTimeMillis() - lastCheckTime <= checkInterval
            ||
            url.contains("merchantassistant/GetSqlServerTime") || url.contains("merchantassistant/PdaRestfulConfig")
        ) {
            return
        }
        // Stamped before the async call so requests within the next five seconds do not start a
        // second probe.
        lastCheckTime = System.currentTimeMillis()
        println("last check time = $lastCheckTime")
        GlobeUtil.api
            .getSqlServerTime(AuthInfo.getServerUrl() + "merchantassistant/GetSqlServerTime" + domainCheckUrl)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    { _: String? ->
                        AuthInfo.setDomainVerified(true)
                        // A successful probe marks the domain verified, which stops further probes
                        // until the flag is cleared, and resets the failure count.
                        checkTimes = 0
                    }, false, false,
                    { _: HttpResult<*>? ->
                        lastCheckTime = System.currentTimeMillis()
                        AuthInfo.setDomainVerified(false)
                        LogUtils.e("检测直连次数" + ++checkTimes)
                        // Config is fetched on each probe failure until one fetch succeeds.
                        if (!alreadyGetIpConfig) {
                            pdaRestfulConfig()
                        }
                    },
                )
            )
    }

    /**
     * Any exception from proceed is logged and mapped to null, which the retry loop treats as no
     * response.
     */
    private fun doRequest(chain: Interceptor.Chain, request: Request): Response? {
        var response: Response?
        response = try {
            (chain as RealInterceptorChain).proceed(request)
        } catch (e: Exception) {
            LogUtils.e("doRequest error:" + e.message)
            e.printStackTrace()
            null
        }
        return response
    }

    private fun pdaRestfulConfig() {
        LogUtils.e("重新获取助手IP和端口")
        // The last argument joins the customer id and device code with '#'.
        GlobeUtil.api.getRestfulConfig("https://shopservice.example/api/MerchantAssistantApi/", AppHelper.getCustId(),
            AuthInfo.getDeviceCode(),
            AppHelper.getCustId() + "#" + AuthInfo.getDeviceCode()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(

                BaseSubscriber(
                    null,
                    { rsp: PdaRestfulConfigRsp ->
                        LogUtils.e("new ip " + rsp.ip + " 端口 " + rsp.port)
                        alreadyGetIpConfig = true
                        // Each value is written only if it differs from the stored one, and the
                        // domain is marked verified only when the IP or port changed.
                        var changed = false
                        if (!SPUtils.getInstance("").getString("service_address").equals(rsp.ip, ignoreCase = false)) {
                            SPUtils.getInstance("").put("service_address", rsp.ip)
                            changed = true
                        }
                        if (SPUtils.getInstance("").getString("port_number") != rsp.port) {
                            SPUtils.getInstance("").put("port_number", rsp.port)
                            changed = true
                        }
                        if (changed) {
                            AuthInfo.setDomainVerified(true)
                        }
                    },  false, false,
                    { result: HttpResult<*>? ->
                        LogUtils.e("重新获取助手ID和端口错误： " + result?.message)
                    }
                )
            )
    }

    private fun switchServer( url: String): String {
        val oldDomain = AuthInfo.getServerUrl()
        var newDomain : String? = url
        // Example: with server URL S and url S + "GetSqlServerTime", the result is the fallback
        // base + "GetSqlServerTime"; a URL without S comes back unchanged and the flag is left
        // alone.
        if (url.contains(oldDomain)) {
            newDomain = newDomain?.replace(oldDomain, "https://shopservice.example/api/MerchantAssistantApi/")
            AuthInfo.setDomainVerified(false)

        }
         // The assertion cannot fail because newDomain starts as the non-null url.
         return newDomain!!

    }
}
