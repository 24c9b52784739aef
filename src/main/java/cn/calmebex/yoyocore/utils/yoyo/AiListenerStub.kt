/*
 * Receives AI events from the remote service through its Binder stub and forwards each matching,
 * activation or initialization reply to YoYoCommonUtils.mIYoYoAiCallback.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.os.RemoteException

import cn.calmebex.yoyocore.IYoYoCoreAiListener
import cn.calmebex.yoyocore.YoYoMatchingReply
import cn.calmebex.yoyocore.YoYoReply

class AiListenerStub : IYoYoCoreAiListener.Stub() {
    @Throws(RemoteException::class)
    override fun onEventAIMatching(reply: YoYoMatchingReply) {
        // If no callback is set, the reply is discarded, so events that arrive before a callback
        // is assigned are lost.
        if (null != YoYoCommonUtils.mIYoYoAiCallback) {
            YoYoCommonUtils.mIYoYoAiCallback!!.onEventAIMatching(reply);
        }
    }

    @Throws(RemoteException::class)
    override fun onEventActive(reply: YoYoReply) {
        if (null != YoYoCommonUtils.mIYoYoAiCallback) {
            YoYoCommonUtils.mIYoYoAiCallback!!.onEventActive(reply);
        }
    }

    @Throws(RemoteException::class)
    override fun onEventInit(reply: YoYoReply) {
        if (null != YoYoCommonUtils.mIYoYoAiCallback) {
            YoYoCommonUtils.mIYoYoAiCallback!!.onEventInit(reply);
        }
    }
}
