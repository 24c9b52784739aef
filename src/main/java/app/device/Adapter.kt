/*
 * Answers one remote BPaaS call for a SyncResponseCallback. A successful reply is wrapped in a
 * BPaaSResponse with "E00000"/1000, and then BPaaSApiImpl.notifyInited gets the stored AppInfo. A
 * failed or null reply goes to BPaaSApiImpl.handleException, a timeout answers the callback
 * directly, and events go to handleLargeChannelEvent. Each handler casts the untyped fields back,
 * so they rely on the four-argument constructor having filled them.
 */
package app.device

import android.os.Bundle
import app.parcel.AppInfo
import app.remote.ServiceHandler
import app.subscribe.SyncResponseCallback
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import com.alipay.iot.bpaas.api.service.impl.BPaaSApiImpl
import logging.AppLog
import requests.ServiceRequest

/**
 * 说明：所有SDK的适配类
 * The app builds it (kind 3) as the answer handler of one BPaaS call; the library roles that R8 had
 * merged into this class (serial port, paint, navigation state, PDF417 column, flow) are in
 * AdapterInternals.
 */
class Adapter(@JvmField val kind: Int) : ServiceHandler {

    /**
     * Holds the SyncResponseCallback that every handler answers.
     */
    @JvmField
    var target: Any? = null

    /**
     * Call id, used only in log lines.
     */
    @JvmField
    var index: Int = 0

    /**
     * AppInfo handed to notifyInited, only after a successful reply.
     */
    @JvmField
    var output: Any? = null

    @JvmField
    var handle: Any? = null

    override fun onEvent(eventId: String?, data: String?, extra: Bundle?) {
        AppLog.info("BPaaSApiImpl", "onEvent eventId=" + eventId + ",data=" + data + "," + "extra")
        val callback = this.target as SyncResponseCallback?
        BPaaSApiImpl.handleLargeChannelEvent(this.handle as BPaaSApiImpl?, eventId, data, extra, callback)
    }
    /**
     * Uses the same code pair that the null-reply branch passes to handleException, but sends it
     * straight to the callback.
     */
    override fun onTimeout() {
        AppLog.error("BPaaSApiImpl", "call fail response timeout, id=" + this.index)
        val callback = this.target as SyncResponseCallback
        callback.onResponse(BPaaSResponse(null, "E69001", 1001))
    }

    override fun onResponse(response: ServiceRequest) {
        val id = this.index
        val impl = this.handle as BPaaSApiImpl?
        val callback = this.target as SyncResponseCallback?

        val bpResp = response.reply
        if (bpResp != null) {
            if (bpResp.success) {
                val result = bpResp.data
                if (result != null) {
                    AppLog.info("BPaaSApiImpl", "call response success, result code=" + result)
                } else {
                    AppLog.info("BPaaSApiImpl", "call response success, result null")
                }
                // The callback is answered before notifyInited runs.
                callback!!.onResponse(BPaaSResponse(result, "E00000", 1000))
                BPaaSApiImpl.notifyInited(impl, this.output as AppInfo?)
            } else {
                // bpResp.message is logged as subCode and is also the second argument to
                // handleException.
                AppLog.error("BPaaSApiImpl", "call fail, code=" + bpResp.code + "; subCode=" + bpResp.message + "; id=" + id)
                BPaaSApiImpl.handleException(bpResp.code, bpResp.message, callback)
            }
        } else {
            AppLog.error("BPaaSApiImpl", "call fail response null, id=$id")
            BPaaSApiImpl.handleException(1001, "E69001", callback)
        }
    }

    /**
     * Fixes kind at 3 and stores the four values the handlers read back.
     */
    constructor(impl: BPaaSApiImpl?, callback: SyncResponseCallback?, info: AppInfo?, id: Int):this(3){
        this.handle=impl
        this.target=callback
        this.output=info
        this.index=id
    }
}
