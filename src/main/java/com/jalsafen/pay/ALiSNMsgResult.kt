/*
 * Wraps a result bundle's sn, smileVersion and code, marking success only when code equals 1000.
 */
package com.jalsafen.pay

import android.os.Bundle

class ALiSNMsgResult(bundle: Bundle) : BaseAliResult<ALiSNMsgResult>() {

    val sn = bundle.getString("sn")
    val smileVersion = bundle.getString("smileVersion")
    val code = bundle.getInt("code")

    init {
        success = code == 1000
        resultData = this
    }
}
