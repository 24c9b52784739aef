/*
 * Extends the ZXing embedded CaptureManager so that scan outcomes go to two Kotlin callbacks
 * through overridden returnResult and returnResultTimeout. To follow the host, an instance must be
 * registered as an observer of a Lifecycle. The annotated methods then run CaptureManager's own
 * pause, resume and destroy handling.
 */
package com.jalsafen.pay.utils

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class XddCaptureManager(
    activity: Activity?,
    barcodeView: DecoratedBarcodeView,
    private var scanResult: ((String) -> Unit)?,
    private var scanResultTimeout: (() -> Unit)?
) : CaptureManager(activity, barcodeView), LifecycleObserver {
    private var activity: Activity? = activity

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        super.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the activity and both callbacks on destroy releases those references, and any
        // later result or timeout then does nothing.
        this.activity = null
        scanResult = null
        scanResultTimeout = null
    }

    public override fun returnResult(rawResult: BarcodeResult?) {
        // A null result is ignored; otherwise its toString() value goes to the callback.
        if (rawResult != null) {
            scanResult?.let { function ->
                function(rawResult.toString())
            }
        }
    }

    public override fun returnResultTimeout() {
        scanResultTimeout?.let { function ->
            function()
        }
    }
}
