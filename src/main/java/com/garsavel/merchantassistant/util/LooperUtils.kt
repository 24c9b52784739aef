/*
 * Runs periodic callbacks on RxJava's io scheduler, keeping one live subscription per LooperType
 * in a concurrent map owned by the lazily built singleton. Starting a type first disposes and
 * removes any interval already stored for it, so a restart replaces the old timer instead of
 * adding a second one. Stopping disposes and removes the entry, and does nothing if no entry
 * exists.
 */
package com.garsavel.merchantassistant.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class LooperUtils {
    companion object {
        val INSTANCE: LooperUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LooperUtils()
        }
    }

    private val LOOPERMAP = ConcurrentHashMap<LooperType, Disposable>()

    fun isRunning(type: LooperType): Boolean {
        return LOOPERMAP.containsKey(type)
    }

    /**
     * 开启Looper
     */
    fun startLooper(
        type: LooperType, initialDelay: Long, period: Long,
        timeUnit: TimeUnit, onCall: Consumer<Long>, onError: Consumer<Throwable>
    ) {
        if (LOOPERMAP.containsKey(type)) {
            LOOPERMAP[type]!!.dispose()
            LOOPERMAP.remove(type)
        }
        // onCall receives the tick index: 0 after initialDelay, then 1, 2 and so on every period.
        LOOPERMAP.put(
            type, Observable.interval(initialDelay, period, timeUnit, Schedulers.io())
                .subscribe(onCall, onError, Functions.EMPTY_ACTION)
        )
    }

    /**
     * 关闭Looper
     */
    fun stopLooper(type:LooperType) {
        if (LOOPERMAP.containsKey(type)) {
            LOOPERMAP[type]!!.dispose()
            LOOPERMAP.remove(type)
        }
    }
}
