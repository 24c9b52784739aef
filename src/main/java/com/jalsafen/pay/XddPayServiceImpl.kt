/*
 * Opens payment screens for IXddPayService callers. startPay launches PayActivity with a slide
 * transition. startCameraPay builds a SCAN intent aimed at PayActivity, copies the
 * ScanIntentBuilder's extras into it and starts it for a result.
 */
package com.jalsafen.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.journeyapps.barcodescanner.CaptureActivity
import com.jalsafen.pay.service.IXddPayService

import scanner.ScanIntentBuilder

class XddPayServiceImpl : IXddPayService {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun startCameraPay(context: Activity) {
        val integrator = ScanIntentBuilder(context)
        integrator.captureActivity = PayActivity::class.java
        integrator.addExtra(true, "SCAN_ORIENTATION_LOCKED")
        integrator.addExtra("", "PROMPT_MESSAGE")
        integrator.addExtra(0, "SCAN_CAMERA_ID")
        integrator.addExtra(120_000L, "TIMEOUT")
        integrator.addExtra(true, "BEEP_ENABLED")
        integrator.addExtra(false, "BARCODE_IMAGE_ENABLED")
        if (integrator.captureActivity == null) {
            integrator.captureActivity = CaptureActivity::class.java
        }
        val captureClass = integrator.captureActivity
        val activity = integrator.activity
        val intent = Intent(activity, captureClass)
        intent.action = "com.google.zxing.client.android.SCAN"
        // CLEAR_TOP reuses an existing PayActivity in the task by clearing the activities above
        // it, and CLEAR_WHEN_TASK_RESET drops it when the task is reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        //按值的类型写入附加参数，其余类型按字符串写入
        for ((key, value) in integrator.moreExtras) {
            when {
                value is Int -> intent.putExtra(key, value)
                value is Long -> intent.putExtra(key, value)
                value is Boolean -> intent.putExtra(key, value)
                value is Double -> intent.putExtra(key, value)
                value is Float -> intent.putExtra(key, value)
                value is Bundle -> intent.putExtra(key, value)
                value is IntArray -> intent.putExtra(key, value)
                value is LongArray -> intent.putExtra(key, value)
                value is BooleanArray -> intent.putExtra(key, value)
                value is DoubleArray -> intent.putExtra(key, value)
                value is FloatArray -> intent.putExtra(key, value)
                // Only arrays whose element type is String are sent as String[]; other object
                // arrays fall through to toString().
                value is Array<*> && value.isArrayOf<String>() -> intent.putExtra(key, value as Array<String>)
                else -> intent.putExtra(key, value.toString())
            }
        }
        // The result comes back to the calling activity's onActivityResult under
        // integrator.requestCode.
        activity.startActivityForResult(intent, integrator.requestCode)
    }



    /**
     * Opens PayActivity with right_in/left_out slide animations and attaches no extras.
     */
    override fun startPay(context: Activity) {
        val intent = Intent(context, PayActivity::class.java)
        context.startActivity(intent)
        context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }
}
