/*
 * Binder stub for general operation results; each success or failure reply goes to
 * YoYoCommonUtils.mIYoYoCallback, or is dropped when that is null.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.os.RemoteException

import cn.calmebex.yoyocore.IYoYoListener
import cn.calmebex.yoyocore.YoYoErrorReplay
import cn.calmebex.yoyocore.YoYoReply

class YoYoListenerStub : IYoYoListener.Stub() {
    @Throws(RemoteException::class)
    override fun onEventFailure(reply: YoYoErrorReplay) {
        // Because the callback field is shared, whichever callback was assigned last receives the
        // reply.
        if (null != YoYoCommonUtils.mIYoYoCallback) {
            YoYoCommonUtils.mIYoYoCallback!!.onEventFailure(reply)
        }
    }

    @Throws(RemoteException::class)
    override fun onEventSuccess(reply: YoYoReply) {
        if (null != YoYoCommonUtils.mIYoYoCallback) {
            YoYoCommonUtils.mIYoYoCallback!!.onEventSuccess(reply)
        }
    }
}
