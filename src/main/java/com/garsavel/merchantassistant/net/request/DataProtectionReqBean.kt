/*
 * Mutable envelope: terminal, timestamp, MAC and sign fields, all starting null, around a nested
 * time payload.
 */
package com.garsavel.merchantassistant.net.request

class DataProtectionReqBean {
    var terminalId: String? = null
    var timestamp: String? = null
    var localMac: String? = null
    var sign: String? = null
    var reqData: ReqDataBean? = null

    class ReqDataBean(var time: String)

}
