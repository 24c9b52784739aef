/*
 * Decodes barcodes from camera preview frames with the Sunmi ImageScanner and passes each decoded
 * string to a ScanCall listener. setupReader builds and configures the scanner. onStartPreview
 * creates one Y800 Image sized to the camera preview. Each frame from onPreviewFrame is posted to
 * the main-thread handler and decoded by handlePreviewFrame, which reuses that Image. When a frame
 * yields no symbol, another one-shot preview callback is requested. After a hit, none is requested
 * here. As a lifecycle observer, the view starts the camera on start, stops it on stop, and
 * releases the scanner and pending posts on destroy.
 */
package com.garsavel.merchantassistant.ui.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.core.ScanResult
import cn.bingoogolapple.qrcode.core.a_2
import com.sunmi.camerascan.Image
import com.sunmi.camerascan.ImageScanner

class SunmiScanView : QRCodeView, a_2, DefaultLifecycleObserver {
    /**
     * Assigned only in setupReader, so handlePreviewFrame and onDestroy need setupReader to have
     * run, or the lateinit access throws.
     */
    private lateinit var scanner: ImageScanner
    private var imageData:Image?=null
    /**
     * Reset at the start of every frame and set once any symbol is delivered. It decides whether
     * the next one-shot frame is requested.
     */
    private var success:Boolean = false
    private var mScanCall: ScanCall? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Guards onStartPreview so the Image buffer is built only at the first preview, from the size
     * reported then.
     */
    private var init = false
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun processData(
        data: ByteArray?,
        width: Int,
        height: Int,
        isInverted: Boolean
    ): ScanResult {
      return ScanResult("")
    }

    override fun processBitmapData(bitmap: Bitmap?): ScanResult {
        TODO("Not yet implemented")
    }

    override fun setupReader() {
        scanner = ImageScanner()
        // 解码器参数配置
        scanner.setConfig(0, 512, 0)
        scanner.setConfig(52, 0, 1)
        scanner.setConfig(52, 769, 0)
        scanner.setConfig(12, 0, 1)
        scanner.setConfig(8, 0, 1)
        scanner.setConfig(13, 0, 1)
        scanner.setConfig(16, 0, 1)
        scanner.setConfig(50, 0, 1)
        setCameraCallback(this)
    }


    companion object {
        fun handlePreviewFrame(view: SunmiScanView, data: ByteArray?) {
            view.success = false
            // A null frame, or a frame arriving before onStartPreview has created imageData, skips
            // decoding and falls through to re-arming the callback.
            data?.let {
                view.imageData?.apply {
                    this.data = data
                    // Only a positive return counts as a hit. Every symbol in results is then
                    // delivered, so a frame holding two codes calls scanSuccess twice.
                    if (view.scanner.scanImage(this) > 0) {
                        for (symbol in view.scanner.results) {
                            view.mScanCall?.scanSuccess(symbol.result)
                            view.success = true
                        }
                    }
                }
            }
            if (!view.success) {
                view.mCamera?.setOneShotPreviewCallback(view)
            }
        }
    }

    fun setScanCall(call: ScanCall) {
        this.mScanCall = call
    }

    interface ScanCall {
        fun scanSuccess(content: String)
    }

    override fun onStartPreview() {
        if (!init){
            imageData = Image(mCamera?.parameters?.previewSize!!.width,mCamera?.parameters?.previewSize!!.height,"Y800")
            init = true
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // Decoding runs on the main looper rather than in the camera callback, with the frame
        // array captured by the posted lambda.
        mHandler.post { handlePreviewFrame(this, data) }

    }

    override fun onStart(owner: LifecycleOwner) {
        startCamera()
        startSpotAndShowRect()
    }

    override fun onStop(owner: LifecycleOwner) {
        stopCamera()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scanner.destroy()
        onDestroy()
        // Drops any queued handlePreviewFrame posts so none reaches the destroyed scanner.
        mHandler.removeCallbacksAndMessages(null)
    }
}
