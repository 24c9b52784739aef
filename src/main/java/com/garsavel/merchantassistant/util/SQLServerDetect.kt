/*
 * Ties a repeating server-status check to a LifecycleOwner. ON_CREATE starts a LooperUtils loop
 * under LooperType.SQLSERVER_DETECT that calls PromoteUtil.checkServerStatus. ON_DESTROY stops the
 * loop under the same type.
 */
package com.garsavel.merchantassistant.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garsavel.merchantassistant.base.promotion.PromoteUtil
import java.util.concurrent.TimeUnit
import android.util.Log

/**
 * @Description 在生命周期内每分钟检测一次数据库连接（离线模式开启时），结果记入 PromoteConfig 的 ServerOffline
 */
class SQLServerDetect : LifecycleEventObserver {
    companion object {
        @JvmStatic
        fun pollServerStatus(tick: Long) {
            PromoteUtil.checkServerStatus()
        }

        @JvmStatic
        fun logPollError(t: Throwable) {
            // Only the message is logged, not the stack trace.
            Log.w("SQLServerDetect", "数据库连接检测轮询报错了：" + t.message)
        }
    }

    fun registerLifeCycle(owner: LifecycleOwner) {
        // An observer added after creation still receives the ON_CREATE it missed, so a late
        // registration still starts the loop.
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                LooperUtils.INSTANCE.startLooper(LooperType.SQLSERVER_DETECT,
                    0, 1,
                    TimeUnit.MINUTES,
                    { pollServerStatus(it) },
                    { logPollError(it) })
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Must use the same LooperType as startLooper so that it stops the loop that call
                // began.
                LooperUtils.INSTANCE.stopLooper(LooperType.SQLSERVER_DETECT)
            }
            else -> {}
        }
    }
}
