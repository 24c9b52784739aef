/*
 * Bridges an RxJava Observable to LiveData. The subscription is bound through AutoDispose to the
 * owner's lifecycle and routed through ProgressSubscriber, whose success listener pushes each item
 * into a MutableLiveData that is returned at once.
 */
package com.garsavel.merchantassistant.util.ktExpand

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import io.reactivex.Observable

/**
 *
 * @Description: liveData扩展
 */

@SuppressLint("CheckResult")
fun <T> Observable<T>.toLiveData(lifecycleOwner: LifecycleOwner) : LiveData<T> {
    val data = MutableLiveData<T>()
    this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner))).subscribe(ProgressSubscriber(object :
            OnSuccessListener<T> {
        override fun onNext(response: T) {
            // LiveData's value setter must run on the main thread, so items must be delivered
            // there.
            data.value = response
        }

    }))
    return data
}
