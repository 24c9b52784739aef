/*
 * Binder stub for device-info results from the remote service; success and failure replies pass
 * straight to YoYoCommonUtils.mIYoYoDeviceInfoCallback.
 */
package cn.calmebex.yoyocore.utils.yoyo

import android.os.RemoteException

import cn.calmebex.yoyocore.IYoYoDeviceInfoListener
import cn.calmebex.yoyocore.YoYoCoreGetDeviceInfoReply
import cn.calmebex.yoyocore.YoYoErrorReplay

class DeviceInfoListenerStub : IYoYoDeviceInfoListener.Stub() {
    @Throws(RemoteException::class)
    override fun onEventFailure(reply: YoYoErrorReplay) {
        // The callback is read at each call, so a later reassignment takes effect at once; while
        // it is null, replies are discarded.
        if (null != YoYoCommonUtils.mIYoYoDeviceInfoCallback) {
            YoYoCommonUtils.mIYoYoDeviceInfoCallback!!.onEventFailure(reply);
        }
    }

    @Throws(RemoteException::class)
    override fun onEventSuccess(reply: YoYoCoreGetDeviceInfoReply) {
        if (null != YoYoCommonUtils.mIYoYoDeviceInfoCallback) {
            YoYoCommonUtils.mIYoYoDeviceInfoCallback!!.onEventSuccess(reply);
        }
    }
}
