/*
 * A BPaaSResponse is built whose bundle holds a "result" bundle with code 1000 and qrCode QR01.
 * ALiResultUtil.getResult must read that into an ALiScanCodeResult with the same qrCode and
 * success set.
 */
package com.jalsafen.pay

import android.os.Bundle
import com.alipay.iot.bpaas.api.service.BPaaSResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A BPaaS service's answer is read out of its "result" bundle. */
@RunWith(RobolectricTestRunner::class)
class ALiResultUtilTest {

    @Test
    fun aResponseHoldingAResultBundleGivesTheScanResult() {
        val result = Bundle().apply {
            putBundle("result", Bundle().apply { putInt("code", 1000); putString("qrCode", "QR01") })
        }
        // The type argument picks the result class that getResult fills.
        val scan = ALiResultUtil.getResult<ALiScanCodeResult>(BPaaSResponse(result, "E00000", 1000))
        assertEquals("QR01", scan!!.qrCode)
        assertTrue(scan.success)
    }
}
