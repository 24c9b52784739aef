/*
 * Installs one process-wide RxJava handler for errors no subscriber can receive: it unwraps
 * UndeliverableException, ignores interruptions, passes likely programming errors to the current
 * thread's uncaught-exception handler, and only logs the rest.
 */
package com.garsavel.merchantassistant.app.delegate

import com.garsavel.merchantassistant.app.MyApplication
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.AppLog
import java.io.InterruptedIOException

/**
 * RxJava 全局未传递错误兜底。
 */
class RxErrorAppDelegate : ApplicationDelegate {

    override fun onCreate(app: MyApplication) {
        RxJavaPlugins.setErrorHandler { t ->
            val e = (t as? UndeliverableException)?.cause ?: t
            if (e is InterruptedIOException || e is InterruptedException) {
                return@setErrorHandler
            }
            if (e is NullPointerException || e is IllegalArgumentException ||
                e is IllegalStateException || e is OnErrorNotImplementedException ||
                e is MissingBackpressureException || e is CompositeException
            ) {
                // Handing these to the thread's handler makes them surface as crashes instead of
                // being only logged.
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e)
                return@setErrorHandler
            }
            AppLog.logError(e)
        }
    }
}
