/*
 * Builds an Rx transformer that moves a request onto RxNetUtils' schedulers and cuts the request
 * off when its owner is destroyed. It does this by wrapping a lifecycle observer as an Observable
 * and using it with takeUntil.
 */
package transformer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Transformers that tie a request to the screen that started it.
 */
object TransformerUtils {

    /**
     * Requests on io, results on the main thread, and the stream ends when the activity is
     * destroyed, so no result reaches a finished screen.
     */
    @JvmStatic
    fun <T> forActivity(owner: LifecycleOwner): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.compose(RxNetUtils.rxSchedulerHelper<T>()).takeUntil(destroyed(owner))
        }

    /**
     * Emits ON_DESTROY when the owner reaches it. Only a destroy that happens after subscription
     * is seen.
     */
    private fun destroyed(owner: LifecycleOwner): Observable<Lifecycle.Event> =
        Observable.create<Lifecycle.Event> { emitter ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event)
            }
            // The subscription runs on the main thread because the lifecycle accepts observers
            // only there.
            owner.lifecycle.addObserver(observer)
            // Disposing the stream removes the observer, so the owner keeps no reference to it.
            emitter.setCancellable { owner.lifecycle.removeObserver(observer) }
        }.subscribeOn(AndroidSchedulers.mainThread())
}
