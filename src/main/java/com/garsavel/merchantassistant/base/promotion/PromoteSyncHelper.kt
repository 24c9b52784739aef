/*
 * Ties a repeating promotion-data sync to an activity's lifecycle. The sync loop starts on
 * ON_CREATE and stops on ON_DESTROY, both keyed by LooperType.PROMOTE_LOOPER, and every step is
 * logged through highlight.
 */
package com.garsavel.merchantassistant.base.promotion

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.module.function.download.helper.DeltaUpdatesHelper
import com.garsavel.merchantassistant.util.LooperType
import com.garsavel.merchantassistant.util.LooperUtils
import java.util.concurrent.TimeUnit
import helper.highlight
import androidx.appcompat.app.AppCompatActivity
import dispatch.DispatcherFactory

/**
 * @Description 在生命周期内每五分钟轮询同步一次促销数据
 */
class PromoteSyncHelper : LifecycleEventObserver {
    fun registerLifeCycle(aty: AppCompatActivity) {
        // When promotions are disabled the observer is never added, so no loop is ever started or
        // stopped.
        if (DispatcherFactory.isPromoteEnabled().not()) return
        aty.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                "促销数据同步轮询启动...".highlight
                // Passes 5 and 5 with minutes as the unit, which matches the five-minute polling.
                // Each tick calls syncPromoteData(null), and failures are only logged with their
                // message.
                LooperUtils.INSTANCE.startLooper(LooperType.PROMOTE_LOOPER,
                    5,5,
                    TimeUnit.MINUTES,
                    {
                    "促销数据同步：".highlight
                    DeltaUpdatesHelper().syncPromoteData(null)
                    },{
                    ("促销同步轮询报错了：" + it.message).highlight
                })
            }
            Lifecycle.Event.ON_DESTROY -> {
                "促销数据同步轮询关闭...".highlight
                // This uses the same looper type as the start call, so only the promotion loop is
                // stopped.
                LooperUtils.INSTANCE.stopLooper(LooperType.PROMOTE_LOOPER)
            }
            else -> {}
        }
    }
}
