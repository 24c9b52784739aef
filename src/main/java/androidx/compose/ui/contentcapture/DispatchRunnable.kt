/*
 * Packs a deferred call into a Runnable so it can be posted and run later: the constructor stores
 * an integer selector and two untyped values, and run casts them to the types that selector
 * expects before calling one static helper or instance method. No types are checked up front, so a
 * mismatched pair fails only when run executes. Two branches drive executors: 1 enqueues a task on
 * a SerialExecutor and then schedules, while 20 runs a task and then reschedules a
 * ThrottledExecutor. Any selector not listed, including negative ones, is treated as a fragment
 * strict-mode violation that is logged and rethrown.
 */
package androidx.compose.ui.contentcapture

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import androidx.core.view.q_2
import androidx.fragment.app.strictmode.Violation
import barcode.BarcodeResult
import app.util3.BaseModel
import call.PendingCall
import cn.calmebex.yoyocore.YoYoCoreQrCodeActivateInfoReply
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogInputCodeBinding
import cn.calmebex.yoyouicore.ui.view.dialog.DlgInputCode
import cn.calmebex.yoyouicore.ui.view.dialog.`DlgInputCode$showQrCode$1`
import com.garsavel.device.devices.newland.StarPosPrinter
import com.garsavel.merchantassistant.db.helper.LogUploader
import com.garsavel.merchantassistant.module.function.card.NewLandN910ProICBCCardReader
import com.garsavel.merchantassistant.module.function.label.ImageLabelView
import com.garsavel.merchantassistant.module.function.momento.OrderMemento
import com.garsavel.merchantassistant.module.function.momento.OrderMementoCaretaker
import com.garsavel.merchantassistant.ui.dialog.DownLoadDialog
import com.garsavel.merchantassistant.ui.helper.`DownLoadDialogHelper$createDownloadCallback$1`
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBusinessActivity
import com.garsavel.merchantassistant.ui.view.scan.SunmiScanView
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.zhpan.bannerview.BannerViewPager
import executor.SerialExecutor
import font.FontCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.h_2
import app.printer.PrinterCommands
import util2.ThrottledExecutor
import viewtag.ViewTagHolder

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Like most branches, both values are cast to nullable types, so null is handed on to
            // the callee while a wrong type throws ClassCastException here.
            0 -> BaseModel.handleResponses(target as CaptureTarget?, argument as LongSparseArray<*>?)
            1 -> {
                val executor = target as SerialExecutor
                // Queue.offer returns false when the queue refuses the element; this is turned
                // into an exception instead of dropping the task silently.
                if (!executor.tasks.offer(argument as Runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                // Reached only after a successful offer, so a rejected task never triggers
                // scheduling.
                executor.scheduleNext()
            }
            2 -> DlgInputCode.showSoftInput2(target as SdkYoyolibDialogInputCodeBinding?, argument as DlgInputCode?)
            3 -> `DlgInputCode$showQrCode$1`.showQrCodeBitmap(target as YoYoCoreQrCodeActivateInfoReply?, argument as DlgInputCode?)
            4 -> LogUploader.runSaveLogsInTx(target as List<*>?, argument as LogUploader?)
            5 -> NewLandN910ProICBCCardReader.postRFCardCallback(target as NewLandN910ProICBCCardReader?, argument as ArrayList<*>?)
            6 -> NewLandN910ProICBCCardReader.postMagCardCallback(target as NewLandN910ProICBCCardReader?, argument as Ref.ObjectRef<*>?)
            7 -> ImageLabelView.loadImage(target as ImageLabelView?, argument as String?)
            8 -> OrderMementoCaretaker.runDeleteManualKey(target as OrderMementoCaretaker?, argument as String?)
            9 -> OrderMementoCaretaker.runStore(target as OrderMementoCaretaker?, argument as OrderMemento?)
            10 -> `DownLoadDialogHelper$createDownloadCallback$1`.startSafely(target as DownLoadDialog?, argument as String?)
            11 -> FreshWeighPurchaseDetailActivity.triggerItemClickPos(target as FreshWeighPurchaseDetailActivity?, argument as Int?)
            12 -> FreshWeighPurchaseDetailActivity.showAiResultDialog(target as FreshWeighPurchaseDetailActivity?, argument as List<*>?)
            13 -> FreshWeighPurchaseListFragment.showAiResultDialog(target as FreshWeighPurchaseListFragment?, argument as List<*>?)
            14 -> SelectBusinessActivity.showBusinessList(target as SelectBusinessActivity?, argument as List<*>?)
            15 -> ScanKeyHelper.notifyKeyBoard(target as ScanKeyHelper?, argument as String?)
            16 -> BannerViewPager.b(target as BannerViewPager?, argument as List<*>?)
            17 -> {
                // This cast is non-nullable, so a null target fails at the cast rather than inside
                // the callee.
                val owner = target as androidx.fragment.app.FragmentActivity
                owner.lifecycle.a(q_2(2, argument as androidx.activity.a_2?, owner))
            }
            18 -> ((target as kotlinx.coroutines.selects.e_2) as kotlinx.coroutines.selects.d_2)
                .g(argument as kotlinx.coroutines.selects.a_2?, Unit)
            // The PrinterCommands value only carries the real receiver in its target field, which
            // is then cast to b_2.
            19 -> ((target as PrinterCommands).target as com.journeyapps.barcodescanner.b_2)
                .returnResult(argument as BarcodeResult?)
            20 -> {
                val executor = target as ThrottledExecutor
                try {
                    (argument as Runnable).run()
                } finally {
                    // Because this is in finally, the executor is asked to schedule its next task
                    // whether the task returns or throws; any exception still propagates to
                    // whoever runs this runnable.
                    executor.scheduleNext()
                }
            }
            21 -> {
                val key = target as ViewTagHolder
                val views = argument as Array<View?>?
                // A key of -1 means that tag is not used.
                if (key.timestampKey != -1) {
                    for (view in views!!) {
                        // nanoTime is read once per view, so later views get slightly larger
                        // values; it is only meaningful as a difference between readings, not as
                        // wall-clock time.
                        view!!.setTag(key.timestampKey, System.nanoTime())
                    }
                }
                // Clearing runs after stamping, so if both keys are equal, for example 5 and 5,
                // the timestamp just written is removed again.
                if (key.clearKey != -1) {
                    for (view in views!!) {
                        view!!.setTag(key.clearKey, null)
                    }
                }
            }
            22 -> (target as h_2).C(argument as PendingCall?)
            23 -> StarPosPrinter.printBitmapTask(target as StarPosPrinter?, argument as Bitmap?)
            24 -> SunmiScanView.handlePreviewFrame(target as SunmiScanView?, argument as ByteArray?)
            // The nullable cast is followed by !!, so a null callback throws NullPointerException,
            // while a null Typeface is passed through.
            25 -> (target as FontCallback?)!!.onFontLoaded(argument as Typeface?)
            else -> {
                val message = target as String?
                val argv = argument as Violation
                // The message comes from target and may be null, printing as "null"; the cast of
                // argument to Violation is non-nullable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", argv)
                // Rethrowing makes the violation fatal to whatever thread runs this runnable.
                throw argv
            }
        }
    }
}
