package com.garsavel.merchantassistant.util.ktExpand

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.c
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import io.reactivex.Observable

/**
 *
 * @Description: liveData扩展
 */

@SuppressLint("CheckResult")
fun <T> Observable<T>.toLiveData(lifecycleOwner: LifecycleOwner) : LiveData<T> {
    // Returned at once, so it holds no value until the first response arrives, then only the
    // latest.
    val data = MutableLiveData<T>()
    (c.j(this, lifecycleOwner) as com.uber.autodispose.a_2).a(ProgressSubscriber(object :
            OnSuccessListener<T> {
        override fun onNext(response: T) {
            // Assigning value requires the main thread.
            data.value = response
        }

    }))
    return data
}
