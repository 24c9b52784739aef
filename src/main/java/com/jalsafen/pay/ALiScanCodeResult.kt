/*
 * Reads qrCode, subCode, subMsg and code from a result bundle; success means code 1000; resultData
 * is itself.
 */
package com.jalsafen.pay

import android.os.Bundle

class ALiScanCodeResult(bundle: Bundle) : BaseAliResult<ALiScanCodeResult>() {

    val subCode = bundle.getString("subCode")
    val subMsg = bundle.getString("subMsg")
    val qrCode = bundle.getString("qrCode")
    val code = bundle.getInt("code")

    init {
        success = code == 1000
        resultData = this
    }
}
