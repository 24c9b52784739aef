/*
 * Runs a caller's block in a new coroutine with lifecycle callbacks: BeforeLaunch first,
 * OnComplete last, and every throwable logged. Login expiry opens the login page, cancellation is
 * not reported, and other errors go to OnError.
 */
package com.garsavel.merchantassistant.net.ktExt

import com.garsavel.merchantassistant.net.exception.LoginExpiredException
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.ktExpand.logFile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 全局异常捕获
 * @param block 接口调用代码块
 * @param launchCallback 协程回调函数
 * @return 协程任务
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun CoroutineScope.launch(
    block: suspend () -> Unit,
    launchCallback: suspend (result: LaunchResult) -> Unit
): Job = this.launch {
    try {
        // Sent inside try, so a throwing callback is handled like a block failure.
        launchCallback(LaunchResult.BeforeLaunch)
        block()
    } catch (e: Throwable) {
        logFile(e)
        if (e is LoginExpiredException){
            ApiResultUtils.startLoginPage(e.message)
        }else if (e !is CancellationException) {
            launchCallback(LaunchResult.OnError(e))
        }

    } finally {
        // Sent after success, error or cancellation alike, following any OnError.
        launchCallback(LaunchResult.OnComplete)
    }
}
