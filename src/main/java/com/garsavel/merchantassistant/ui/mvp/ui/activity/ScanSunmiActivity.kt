/*
 * Runs a camera scan screen on SunmiScanView and returns the first decoded text to the caller as
 * an activity result. initData builds the view, limits decoding to the scan box area and registers
 * this activity as the scan callback. onStart and onStop start and stop the camera, and onDestroy
 * releases the view. A decode arrives through scanSuccess and is moved to the main thread. There
 * it beeps and ends the activity with RESULT_OK. The light button flips the lightOn flag, which
 * must match the torch state for the toggle to stay correct.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.ImageView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityCaptureSunmiBinding
import com.garsavel.merchantassistant.ui.view.scan.SunmiScanView
import com.google.zxing.client.android.BeepManager
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.ktExpand.click

class ScanSunmiActivity : BaseActivity(), SunmiScanView.ScanCall {
    private lateinit var  mBinding:ActivityCaptureSunmiBinding
    /**
     * The view may call this off the main thread, so result handling is posted to the UI thread
     * before it touches views or finishes.
     */
    override fun scanSuccess(content: String) {
        runOnUiThread { handleScanSuccess(content) }
    }

    private lateinit var beepManager: BeepManager
    private var lightOn = false
    override fun initData() {
        mBinding = ActivityCaptureSunmiBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        beepManager = BeepManager(this)
        lifecycle.addObserver(mBinding.sunmiScanView)
        mBinding.sunmiScanView.scanBoxView.setOnlyDecodeScanBoxArea(true)
        mBinding.sunmiScanView.changeToScanQRCodeStyle()
        // Box width is the screen width minus 80dp converted to pixels; for example, a 1080px-wide
        // screen at density 2 gives 1080 - 160 = 920.
        mBinding.sunmiScanView.getScanBoxView().setRectWidth(
            Configure.getScreenWidth()
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()
        )
        mBinding.toolbar.tvTitle.setText("扫码")
        mBinding.toolbar.imgBack.click { handleFinishClick(it) }
        mBinding.sunmiScanView.setScanCall(this)
        mBinding.ivLight.click { handleLightClick(it) }
    }

    private fun handleFinishClick(mView: ImageButton) {
        finish()
    }

    private fun handleLightClick(mView: ImageView) {
        if (!lightOn) {
            lightOn = true
            mBinding.sunmiScanView.openFlashlight()
            mBinding.ivLight.setImageResource(R.mipmap.light_on)
        } else {
            lightOn = false
            mBinding.sunmiScanView.closeFlashlight()
            mBinding.ivLight.setImageResource(R.mipmap.light_off)
        }
    }

    private fun handleScanSuccess(content: String) {
        // A beep or vibrate failure is only logged, so the scan result is still delivered.
        try {
            beepManager.playBeepSoundAndVibrate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent()
        intent.putExtra("result", content)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        mBinding.sunmiScanView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        mBinding.sunmiScanView.startCamera()
        mBinding.sunmiScanView.startSpotAndShowRect()
    }

    override fun onStop() {
        mBinding.sunmiScanView.stopCamera()
        super.onStop()
    }
}
