/*
 * Passes the Disposable and each item from an RxJava stream to two caller lambdas.
 */
package com.garsavel.merchantassistant.net.subscriber

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import cn.calmebex.yoyocore.utils.log.logD

class NormalObserver<T : Any>(
    private val disposable: (Disposable) -> Unit,
    private val dataBack: (T) -> Unit
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        disposable.invoke(d)
    }

    override fun onNext(t: T) {
        dataBack.invoke(t)
    }

    /**
     * Errors are only logged by their message and never reach dataBack. Completion does nothing.
     */
    override fun onError(e: Throwable) {
        e.message.logD()
    }

    override fun onComplete() {
    }
}
