/*
 * Polls on a timer, passes each fetched row list to onResult, and sends timer and request failures
 * to onError and status text to onLog. start() arms an interval whose ticks run pollOnce on
 * observeScheduler. pollOnce keeps at most one request in flight, and stop() disposes both the
 * timer and that request. pause() and resume() only flip a flag that pollOnce checks, so the timer
 * keeps ticking while paused.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FreshWeighDetailPollingController(
    private val request: () -> Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>>,
    private val onResult: (List<UpdateFreashPrBillBranchDetailReq.PsDetail>) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onLog: (String) -> Unit = {},
    private val intervalMillis: Long = POLLING_INTERVAL_MS,
    private val timerScheduler: Scheduler = Schedulers.computation(),
    private val requestScheduler: Scheduler = Schedulers.io(),
    private val observeScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {
    private var timerDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null
    private var paused: Boolean = false

    fun start() {
        if (timerDisposable?.isDisposed == false) {
            onLog("轮询状态=开始忽略,原因=已运行")
            return
        }
        onLog("轮询状态=开始,间隔=${intervalMillis}ms")
        // The first tick comes one full interval after start(), not at once; with the default 5000
        // ms the first request starts about five seconds later.
        timerDisposable = Observable.interval(
            intervalMillis,
            intervalMillis,
            TimeUnit.MILLISECONDS,
            timerScheduler,
        )
            .observeOn(observeScheduler)
            .subscribe({ pollOnce() }, { error ->
                onLog("轮询定时器=失败,原因=${error.message.orEmpty()}")
                onError(error)
            })
    }

    fun stop() {
        val hasRunningTimer = timerDisposable?.isDisposed == false
        val hasRunningRequest = requestDisposable?.isDisposed == false
        // Calling stop() when nothing is running does nothing. It never resets paused, so a
        // controller stopped while paused stays paused after the next start().
        if (!hasRunningTimer && !hasRunningRequest) return
        onLog("轮询状态=结束,取消进行中请求=$hasRunningRequest")
        timerDisposable?.dispose()
        timerDisposable = null
        requestDisposable?.dispose()
        requestDisposable = null
    }

    fun pause() {
        if (paused) {
            onLog("轮询状态=暂停忽略,原因=已暂停")
            return
        }
        val hasRunningRequest = requestDisposable?.isDisposed == false
        paused = true
        onLog("轮询状态=暂停,取消进行中请求=$hasRunningRequest")
        // Disposing cancels delivery to onResult and onError for the cancelled request and also
        // runs its doFinally.
        requestDisposable?.dispose()
        requestDisposable = null
    }

    fun resume() {
        if (!paused) {
            onLog("轮询状态=继续忽略,原因=未暂停")
            return
        }
        paused = false
        onLog("轮询状态=继续")
    }

    private fun pollOnce() {
        if (paused) {
            onLog("轮询请求=跳过,原因=已暂停")
            return
        }
        // When a request takes longer than the interval, later ticks are skipped, so requests
        // never overlap.
        if (requestDisposable?.isDisposed == false) {
            onLog("轮询请求=跳过,原因=上次请求未结束")
            return
        }
        onLog("轮询请求=开始")
        // A synchronous throw is caught here so it does not escape the timer's onNext, where it
        // would end the interval; the next tick tries again.
        val observable = try {
            request()
        } catch (error: Throwable) {
            onLog("轮询请求=失败,原因=${error.message.orEmpty()}")
            onLog("轮询请求=结束")
            onError(error)
            return
        }
        requestDisposable = observable
            .subscribeOn(requestScheduler)
            .observeOn(observeScheduler)
            .doFinally {
                // Clearing the reference after success, error or disposal lets the next tick start
                // a new request.
                requestDisposable = null
                onLog("轮询请求=结束")
            }
            .subscribe({ psDetails: List<UpdateFreashPrBillBranchDetailReq.PsDetail> ->
                onLog("轮询请求=成功,数据行数=${psDetails.size}")
                onResult(psDetails)
            }, { error ->
                onLog("轮询请求=失败,原因=${error.message.orEmpty()}")
                onError(error)
            })
    }

    companion object {
        const val POLLING_INTERVAL_MS = 5000L
    }
}
