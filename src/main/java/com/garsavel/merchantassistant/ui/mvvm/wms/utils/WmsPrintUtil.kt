/*
 * Prints warehouse box labels and container labels on a template label printer. Each public entry
 * point loads a cached label template and sends the user to label settings if none exists. It then
 * asks printerConnected whether the label printer is reachable and continues in a private
 * ...Connected step from that callback. For box labels, getFinalDetailList expands shelves-out
 * details into one clone per box, mergeSameItemBox renumbers boxes of the same goods, and
 * getPrintLabelProperty fills one template copy per box. The filled copies are either rendered to
 * bitmaps and sent through PrinterUtils, or built into TSPL bytes and sent through
 * PrintDeviceUtils, one label at a time; each stream is bound to the activity lifecycle, stops
 * starting labels after a recorded failure, and logs stage timings under a batch id.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.utils

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.garsavel.device.devices.sunmi.SunmiDevice
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.module.function.label.LabelProperty
import com.garsavel.merchantassistant.module.function.label.LabelRenderSession
import com.garsavel.merchantassistant.module.function.label.TsplLabelCommandBuilder
import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.module.function.print.connect.DeviceType
import com.garsavel.merchantassistant.module.function.print.connect.PrintDeviceUtils
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvp.ui.activity.LabelSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.PrintSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityDataClass
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSGoodsQtyHelper
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WMSReceiveSaveResp
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds no fields; each print call creates its own lists, counters and failure flag, so separate
 * print runs keep separate progress state.
 */
object WmsPrintUtil {

    /**
     * 获取商品辅助数量
     */
    fun getAuxiliaryQty(item: ShelvesOutData.Detail, qty: Double): List<AuxiliaryQuantityDataClass> {
        // Delegates to WMSGoodsQtyHelper with the detail's itemId and itemSubno.
        // getFinalDetailList passes a quantity already multiplied by unitFactor and uses the first
        // returned entry to count boxes.
        return WMSGoodsQtyHelper.getItemSubQty(item.itemId, item.itemSubno, qty)
    }

    /**
     * The type travels as the intent_type extra. The box-label entry points use the default "9",
     * and printContainerCode passes "8", matching the TemplateCacheUtil key each of them reads.
     */
    private fun goLabelSetting(context: BaseActivity, type: String = "9") {
        context.showToast("请先设置默认箱码模板")
        context.startActivity(Intent(context, LabelSettingActivity::class.java).apply {
            putExtra("intent_type", type)
        })
    }

    /**
     * 打印箱码：每个箱码生成独立 Bitmap，按序号顺序逐张打印
     * @param listItem 用于构建全量打印数据
     */
    fun printAllPieceBox(
        context: BaseActivity,
        shelvesOutList: List<ShelvesOutData.Detail>,
        listItem: ShelvesOutData.ListItem,
    ) {
        // printStartTime anchors the total-time log written when the stream completes or when
        // there is nothing to print. elapsedRealtime is monotonic, so these differences are not
        // affected by wall-clock changes.
        val printStartTime = SystemClock.elapsedRealtime()
        // The batch id only tags log lines and the render session; two runs started in the same
        // millisecond would share it.
        val printBatchId = "WMS_BT_$printStartTime"

        val templateStartTime = SystemClock.elapsedRealtime()
        // Reads the default template stored under key "9"; a null result ends the call before any
        // printer check.
        val labelPro = TemplateCacheUtil("9").getDefaultLabelTemplate()
        val templateElapsed = SystemClock.elapsedRealtime() - templateStartTime
        AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印[$printBatchId]：模板获取耗时=${templateElapsed}ms，hasTemplate=${labelPro != null}")

        if (labelPro == null) {
            goLabelSetting(context)
            return
        }

        val connectCheckStartTime = SystemClock.elapsedRealtime()
        // The connection check is asynchronous and printing continues only inside this callback,
        // so this method returns before any label is built or printed.
        printerConnected(context, DeviceType.TEMPLATE_LABEL) { connected ->
            printAllPieceBoxConnected(
                connectCheckStartTime, printBatchId,
                context, shelvesOutList, labelPro, printStartTime,
                listItem, connected
            )
        }
    }

    /**
     * Second half of printAllPieceBox, run from the connection callback. It expands details into
     * boxes, renumbers them and fills one template copy per box. It then renders all copies to
     * bitmaps and prints the bitmaps strictly one after another.
     */
    private fun printAllPieceBoxConnected(
        connectCheckStartTime: Long, printBatchId: String,
        context: BaseActivity, shelvesOutList: List<ShelvesOutData.Detail>,
        labelPro: LabelProfile, printStartTime: Long,
        listItem: ShelvesOutData.ListItem,
        connected: Boolean
    ) {
        val connectCheckElapsed = SystemClock.elapsedRealtime() - connectCheckStartTime
        // When the printer is not connected, the user is sent to printer settings and nothing is
        // built.
        if (!connected) {
            AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=false")
            context.showToast("请配置标签打印机")
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
            return
        }

        AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=true")
        val allBitMapList = ArrayList<Bitmap>()
        val allLabelProfileList = ArrayList<LabelProfile>()

        // 构建打印数据（包含字段拆解和打印属性映射）
        val streamStartTime = SystemClock.elapsedRealtime()
        // Returns clones, one per box, so mergeSameItemBox can rewrite boxSortNo without touching
        // the caller's details.
        val labelProfileList = getFinalDetailList(shelvesOutList)
        val streamExpandElapsed = SystemClock.elapsedRealtime() - streamStartTime

        val mergeStartTime = SystemClock.elapsedRealtime()
        // Must run before getPrintLabelProperty, because the BoxSortNo column reads boxSortNo from
        // each box at fill time.
        mergeSameItemBox(labelProfileList)
        val mergeElapsed = SystemClock.elapsedRealtime() - mergeStartTime

        // Stays 0 when there is nothing to render.
        var renderElapsed = 0L
        var getPrintLabelPropertyTotal = 0L
        // index and labelProfileList.size feed the OrderSortNo column, so that numbering runs over
        // all boxes of the run in list order.
        labelProfileList.forEachIndexed { index, item ->
            // 属性映射 - 测量单次耗时
            val getPrintLabelPropertyStartTime = SystemClock.elapsedRealtime()
            // Returns one filled copy of labelPro per box; the cached template itself is left
            // unchanged.
            val profileList = getPrintLabelProperty(labelPro, item, labelProfileList.size, index, listItem)
            getPrintLabelPropertyTotal += SystemClock.elapsedRealtime() - getPrintLabelPropertyStartTime

            if (profileList.isNotEmpty()) {
                allLabelProfileList.addAll(profileList)
            }
        }

        var bitmapNullCount = 0
        // Rendering is skipped entirely when there are no boxes, so no render session is opened.
        if (allLabelProfileList.isNotEmpty()) {
            val renderStartTime = SystemClock.elapsedRealtime()
            // One session renders every label of the batch from the same template and scale.
            val session = LabelRenderSession(context, labelPro, labelPro.sizeRate, printBatchId)
            try {
                allLabelProfileList.forEachIndexed { index, labelProfile ->
                    val bitmap = session.render(labelProfile, index, allLabelProfileList.size)
                    if (bitmap != null) {
                        allBitMapList.add(bitmap)
                    } else {
                        bitmapNullCount++
                    }
                }
            } finally {
                // Released in finally so the session is freed even if a render call throws.
                session.release()
            }
            renderElapsed = SystemClock.elapsedRealtime() - renderStartTime
        }
        // Measured from the start of expansion, so it includes expansion, merging, filling and
        // rendering.
        val dataBuildTotal = SystemClock.elapsedRealtime() - streamStartTime

        AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印[$printBatchId]：阶段耗时：数据展开=${streamExpandElapsed}ms，箱序合并=${mergeElapsed}ms，字段组装=${getPrintLabelPropertyTotal}ms，图片生成=${renderElapsed}ms，数据构建总耗时=${dataBuildTotal}ms，箱明细数=${labelProfileList.size}，bitmap数=${allBitMapList.size}，bitmapNull=$bitmapNullCount")

        // An empty list here means either there were no boxes or every render returned null; both
        // cases end with the same no-data toast.
        if (allBitMapList.isNotEmpty()) {
            val size = allBitMapList.size
            // The counters feed only the final summary log. completedCount equals successCount
            // plus failCount, and it is less than size when labels were skipped after a failure.
            val successCount = AtomicInteger(0)
            val failCount = AtomicInteger(0)
            val completedCount = AtomicInteger(0) // 完成计数
            // isFailed is set on the main thread in doOnNext and read inside concatMap at the
            // moment each next label's turn comes.
            val isFailed = AtomicBoolean(false) // 标识是否已经发生失败

            AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：开始打印，总张数=$size")

            // concatMap subscribes to one label's print only after the previous one has finished,
            // which keeps printing in index order. When isFailed is already set, a label maps to
            // an empty stream and is skipped without producing an outcome.
            Observable.fromIterable(allBitMapList.withIndex())
                // 逐张顺序打印，发生失败后跳过剩余张数
                .concatMap { indexed ->
                    if (isFailed.get()) {
                        Observable.empty<LabelPrintOutcome>()
                    } else {
                        val (printIndex, bitmap) = indexed
                        // itemStartTime is taken when this label's turn begins, so the logged
                        // duration covers the print call and the hop back to the main thread.
                        val itemStartTime = SystemClock.elapsedRealtime()
                        AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：第${printIndex + 1}/$size 张打印开始，时间戳=${System.currentTimeMillis()}")
                        // defer postpones the printTemplate call until this label is subscribed,
                        // which happens after the previous label finished. subscribeOn(io) makes
                        // that subscription happen off the main thread.
                        Observable.defer {
                            // Only a result equal to true counts as success; false or null becomes
                            // a failed outcome with no error. A thrown error is caught by
                            // onErrorReturn and kept in the outcome, so one label's error never
                            // terminates the outer stream.
                            PrinterUtils.getInstance().printTemplate(
                                context, bitmap, labelPro.labelWidthMM, labelPro.labelHeightMM,
                                labelPro.space, labelPro.blackLine
                            )
                        }
                            .subscribeOn(Schedulers.io())
                            .map { result ->
                                LabelPrintOutcome(printIndex, itemStartTime, result == true, null)
                            }
                            .onErrorReturn { error ->
                                LabelPrintOutcome(printIndex, itemStartTime, false, error)
                            }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { outcome ->
                    val elapsed = SystemClock.elapsedRealtime() - outcome.startElapsedTime
                    if (outcome.success) {
                        successCount.incrementAndGet()
                        AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：第${outcome.printIndex + 1}/$size 张打印成功，耗时=${elapsed}ms")
                    } else {
                        // Any failure shows feedback, hides the loading indicator and sets
                        // isFailed, so labels whose turn comes after this point are skipped.
                        failCount.incrementAndGet()
                        if (outcome.error != null) {
                            AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：第${outcome.printIndex + 1}/$size 张打印异常，耗时=${elapsed}ms，异常=${outcome.error.message}")
                            context.showToast("打印失败【" + outcome.error.message + "】")
                        } else {
                            AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：第${outcome.printIndex + 1}/$size 张打印失败（返回false），耗时=${elapsed}ms")
                        }
                        // A false result without an error also asks for a Bluetooth reconnect,
                        // except on devices where SunmiDevice.supportLabelPrint() is true. Errors
                        // have already shown their own message above.
                        if (outcome.error == null && !SunmiDevice.supportLabelPrint()) {
                            context.showToast("打印失败,请重新连接蓝牙")
                        }
                        context.dismissLoading()
                        isFailed.set(true)
                    }
                    completedCount.incrementAndGet()
                }
                .doOnComplete {
                    // Runs after the last label's turn, including skipped labels, and reports how
                    // many labels actually ran.
                    val totalElapsed = SystemClock.elapsedRealtime() - printStartTime
                    AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印：全部结束，总耗时=${totalElapsed}ms，总张数=$size，已执行=${completedCount.get()}，成功=${successCount.get()}，失败=${failCount.get()}")
                }
                .`as`(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(context.lifecycle, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(object : Observer<LabelPrintOutcome> {
                    // Outcomes are handled in doOnNext and doOnComplete above; this observer only
                    // starts the stream. AutoDispose disposes it on ON_DESTROY, so labels still
                    // pending are not printed after the activity is destroyed.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: LabelPrintOutcome) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } else {
            // Shown when no bitmap was produced, whether because there were no boxes or because
            // every render failed.
            context.showToast("无打印数据")
            AppLog.i("WmsPrintUtil --> printAllPieceBox   箱码打印[$printBatchId]：无打印数据，结束，总耗时=${SystemClock.elapsedRealtime() - printStartTime}ms")
        }
    }

    /**
     * 打印箱码：每个箱码生成 TSPL 指令，按序号顺序逐张打印
     * @param listItem 用于构建全量打印数据
     */
    fun printAllPieceBoxCommand(
        context: BaseActivity,
        shelvesOutList: List<ShelvesOutData.Detail>,
        listItem: ShelvesOutData.ListItem,
    ) {
        // Same flow as printAllPieceBox up to the connection check, except that labels are sent as
        // TSPL command bytes instead of rendered bitmaps. The batch id prefix differs, so log
        // lines from the two paths can be told apart.
        val printStartTime = SystemClock.elapsedRealtime()
        val printBatchId = "WMS_TSPL_$printStartTime"

        val templateStartTime = SystemClock.elapsedRealtime()
        // Uses the same template key "9" as the bitmap path.
        val labelPro = TemplateCacheUtil("9").getDefaultLabelTemplate()
        val templateElapsed = SystemClock.elapsedRealtime() - templateStartTime
        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印[$printBatchId]：模板获取耗时=${templateElapsed}ms，hasTemplate=${labelPro != null}")

        if (labelPro == null) {
            goLabelSetting(context)
            return
        }

        val connectCheckStartTime = SystemClock.elapsedRealtime()
        // Continues asynchronously in printAllPieceBoxCommandConnected, whose parameter order
        // differs from the bitmap variant: labelPro comes after listItem.
        printerConnected(context, DeviceType.TEMPLATE_LABEL) { connected ->
            printAllPieceBoxCommandConnected(
                connectCheckStartTime, printBatchId,
                context, shelvesOutList, printStartTime,
                listItem,labelPro, connected
            )
        }
    }

    /**
     * Builds the same filled template copies as the bitmap path and skips rendering. Each copy is
     * turned into TSPL bytes just before it is sent.
     */
    private fun printAllPieceBoxCommandConnected(
        connectCheckStartTime: Long, printBatchId: String,
        context: BaseActivity, shelvesOutList: List<ShelvesOutData.Detail>,
        printStartTime: Long,listItem: ShelvesOutData.ListItem,labelPro: LabelProfile,connected: Boolean
    ) {
        // The time measured here includes waiting for the asynchronous connection check and its
        // progress handling.
        val connectCheckElapsed = SystemClock.elapsedRealtime() - connectCheckStartTime
        if (!connected) {
            AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=false")
            context.showToast("请配置标签打印机")
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
            return
        }
        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=true")
        // 构建标签属性列表
        val allLabelProfileList: MutableList<LabelProfile> = mutableListOf()

        // 构建打印数据（包含字段拆解和打印属性映射）
        val streamStartTime = SystemClock.elapsedRealtime()
        // Expansion and renumbering are the same as in the bitmap path, so box counts and
        // numbering rules are identical.
        val labelProfileList = getFinalDetailList(shelvesOutList)
        val streamExpandElapsed = SystemClock.elapsedRealtime() - streamStartTime

        val mergeStartTime = SystemClock.elapsedRealtime()
        mergeSameItemBox(labelProfileList)
        val mergeElapsed = SystemClock.elapsedRealtime() - mergeStartTime

        var getPrintLabelPropertyTotal = 0L
        labelProfileList.forEachIndexed { index, item ->
            // 属性映射 - 测量单次耗时
            val getPrintLabelPropertyStartTime = SystemClock.elapsedRealtime()
            val profileList = getPrintLabelProperty(labelPro, item, labelProfileList.size, index, listItem)
            val getPrintLabelPropertyEnd = SystemClock.elapsedRealtime()
            getPrintLabelPropertyTotal += (getPrintLabelPropertyEnd - getPrintLabelPropertyStartTime)

            if (profileList.isNotEmpty()) {
                allLabelProfileList.addAll(profileList)
            }
        }
        // Covers only expansion, merging and filling, since this path renders nothing.
        val dataBuildTotal = SystemClock.elapsedRealtime() - streamStartTime

        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印[$printBatchId]：阶段耗时：数据展开=${streamExpandElapsed}ms，箱序合并=${mergeElapsed}ms，字段组装=${getPrintLabelPropertyTotal}ms，数据构建总耗时=${dataBuildTotal}ms，箱明细数=${labelProfileList.size}，打印张数=${allLabelProfileList.size}")

        // No label can be dropped before printing here, so the number of labels printed equals the
        // number of boxes.
        if (allLabelProfileList.isEmpty()) {
            context.showToast("无打印数据")
            AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印[$printBatchId]：无打印数据，结束，总耗时=${SystemClock.elapsedRealtime() - printStartTime}ms")
            return
        }

        // size counts filled profiles, one per box.
        val size = allLabelProfileList.size
        val successCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)
        val completedCount = AtomicInteger(0) // 完成计数
        val isFailed = AtomicBoolean(false) // 标识是否已经发生失败
        // A single builder is shared by all labels. Because concatMap runs labels one at a time,
        // build calls never overlap within this run.
        val builder =  TsplLabelCommandBuilder()

        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：开始打印，总张数=$size")

        // Uses the same sequential, stop-after-failure scheme as printAllPieceBoxConnected.
        Observable.fromIterable(allLabelProfileList.withIndex())
            // 逐张顺序打印，发生失败后跳过剩余张数
            .concatMap { indexed ->
                if (isFailed.get()) {
                    Observable.empty<LabelPrintOutcome>()
                } else {
                    val (printIndex, labelProfile) = indexed
                    val itemStartTime = SystemClock.elapsedRealtime()
                    AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：第${printIndex + 1}/$size 张打印开始，时间戳=${System.currentTimeMillis()}")
                    // Waits 50 ms before the second label (printIndex 1) and 0 ms before every
                    // other label. The command bytes are built only after this timer fires and are
                    // then sent with PrintDeviceUtils.print, whose Boolean result becomes success
                    // directly.
                    Observable.timer(if (printIndex == 1) 50L else 0L, TimeUnit.MILLISECONDS)
                        .flatMap {
                            Observable.fromCallable { builder.build(labelPro, labelProfile) }
                        }
                        .subscribeOn(Schedulers.io())
                        .flatMap { bytes ->
                            PrintDeviceUtils.print(bytes, DeviceType.TEMPLATE_LABEL)
                        }
                        .map { result ->
                            LabelPrintOutcome(printIndex, itemStartTime, result, null)
                        }
                        .onErrorReturn { error ->
                            LabelPrintOutcome(printIndex, itemStartTime, false, error)
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { outcome ->
                val elapsed = SystemClock.elapsedRealtime() - outcome.startElapsedTime
                if (outcome.success) {
                    successCount.incrementAndGet()
                    AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：第${outcome.printIndex + 1}/$size 张打印成功，耗时=${elapsed}ms")
                } else {
                    // Failure handling matches the bitmap path: it shows a toast, calls
                    // dismissLoading and sets isFailed.
                    failCount.incrementAndGet()
                    if (outcome.error != null) {
                        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：第${outcome.printIndex + 1}/$size 张打印异常，耗时=${elapsed}ms，异常=${outcome.error.message}")
                        context.showToast("打印失败【" + outcome.error.message + "】")
                    } else {
                        AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：第${outcome.printIndex + 1}/$size 张打印失败（返回false），耗时=${elapsed}ms")
                    }
                    if (outcome.error == null && !SunmiDevice.supportLabelPrint()) {
                        context.showToast("打印失败,请重新连接蓝牙")
                    }
                    context.dismissLoading()
                    isFailed.set(true)
                }
                completedCount.incrementAndGet()
            }
            .doOnComplete {
                // Written once the last label's turn has passed, whether it printed or was
                // skipped.
                val totalElapsed = SystemClock.elapsedRealtime() - printStartTime
                AppLog.i("WmsPrintUtil --> printAllPieceBox2   箱码打印：全部结束，总耗时=${totalElapsed}ms，总张数=$size，已执行=${completedCount.get()}，成功=${successCount.get()}，失败=${failCount.get()}")
            }
            .`as`(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(context.lifecycle, Lifecycle.Event.ON_DESTROY)
            ))
            .subscribe(object : Observer<LabelPrintOutcome> {
                // Handling lives in doOnNext and doOnComplete; the stream is disposed when the
                // activity reaches ON_DESTROY.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: LabelPrintOutcome) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 合并相同商品的箱码序号
     * 按 itemId+itemName+itemSubno 分组，组内有多箱时更新 boxSortNo 为 "1/2"、"2/2"
     */
    private fun mergeSameItemBox(finalDetailList: List<ShelvesOutData.Detail>) {
        // LinkedHashMap keeps groups in first-seen order, and each group's list keeps its boxes in
        // input order, so numbering follows list position. Example: goods A comes from two details
        // expanded to 3 and 2 boxes; their boxSortNo values 1/3, 2/3, 3/3, 1/2, 2/2 become 1/5
        // through 5/5.
        val groupMap = LinkedHashMap<String, ArrayList<ShelvesOutData.Detail>>()
        finalDetailList.forEach { item ->
            val key = getItemMergeKey(item)
            if (groupMap.containsKey(key)) {
                groupMap[key]?.add(item)
            } else {
                groupMap[key] = arrayListOf(item)
            }
        }
        // A group of one box keeps the value getFinalDetailList set, which is 1/1. Items are
        // changed in place, and the list itself is not reordered.
        groupMap.entries.forEach { (key, items) ->
            if (items.size > 1) {
                items.forEachIndexed { index, item ->
                    item.boxSortNo = "${index + 1}/${items.size}"
                }
            }
        }
    }

    /**
     * 按标签模板组装单个箱码的打印数据
     */
    private fun getPrintLabelProperty(
        labelProfile: LabelProfile,
        shelvesOutData: ShelvesOutData.Detail,
        itemSize: Int,
        index: Int,
        listItem: ShelvesOutData.ListItem
    ): MutableList<LabelProfile> {
        // Always returns a list holding exactly one profile; callers still check isNotEmpty.
        val labelProfileList = mutableListOf<LabelProfile>()

        AppLog.d("打印数据：shelvesOutData---$shelvesOutData")
        // 创建一个新的 LabelProfile 实例并手动复制所有属性
        val newLabelProfile = LabelProfile()
        // Only these template-level fields are carried over; any other LabelProfile field keeps
        // its default value in the copy.
        newLabelProfile.name = labelProfile.name
        newLabelProfile.labelWidthMM = labelProfile.labelWidthMM
        newLabelProfile.labelHeightMM = labelProfile.labelHeightMM
        newLabelProfile.labelLayoutWidth = labelProfile.labelLayoutWidth
        newLabelProfile.labelLayoutHeight = labelProfile.labelLayoutHeight
        newLabelProfile.sizeRate = labelProfile.sizeRate
        newLabelProfile.space = labelProfile.space
        newLabelProfile.blackLine = labelProfile.blackLine
        newLabelProfile.size = labelProfile.size

        val newProperties = mutableListOf<LabelProperty>()

        // Each property is copied, so setting its data does not change the template shared by all
        // labels of the run.
        labelProfile.properties.forEach { property ->
            // 创建新的属性对象并设置数据
            val copiedProperty = property.copy()
            // Columns are matched by exact, case-sensitive name, and any other column keeps the
            // data it had in the template. PrintDate is read for each label, so labels of one run
            // can show different minutes if the run crosses a minute boundary. OrderSortNo is
            // index+1 over itemSize; for example, the third of eight boxes prints 3/8.
            when (copiedProperty.column) {
                "businessCode" -> copiedProperty.data = listItem.businessCode
                "businessName" -> copiedProperty.data = listItem.businessName
                "itemId" -> copiedProperty.data = shelvesOutData.itemId
                "itemName" -> copiedProperty.data = shelvesOutData.itemName
                "itemSubno" -> copiedProperty.data = shelvesOutData.itemSubno
                "unitNo" -> copiedProperty.data = shelvesOutData.unitNo
                "stockUnitNo" -> copiedProperty.data = shelvesOutData.stockUnitNo
                "itemSize" -> copiedProperty.data = shelvesOutData.itemSize
                "PrintDate" -> copiedProperty.data = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")
                "OperId" -> copiedProperty.data = io.reactivex.exceptions.UserSession.getOperId()
                "OperName" -> copiedProperty.data = io.reactivex.exceptions.UserSession.getOperName()
                "BoxSizeNo" -> copiedProperty.data = shelvesOutData.boxSizeNo
                "BoxUnitName" -> copiedProperty.data = shelvesOutData.boxUnitName
                "BoxSortNo" -> copiedProperty.data = shelvesOutData.boxSortNo
                "locationCode" -> copiedProperty.data = shelvesOutData.pickingLocationCode ?: ""
                "OrderSortNo" -> copiedProperty.data = "${index + 1}/$itemSize"
            }
            newProperties.add(copiedProperty)
        }

        // 将新的属性列表设置到新的 LabelProfile 实例中
        newLabelProfile.properties = newProperties
        labelProfileList.add(newLabelProfile)

        AppLog.d("打印数据：labelProfileList---$labelProfileList")
        return labelProfileList
    }

    /**
     * Plain concatenation of itemId, itemName and itemSubno with no separator. It is used both to
     * group boxes in mergeSameItemBox and to match the reprint target.
     */
    private fun getItemMergeKey(item: ShelvesOutData.Detail): String {
        return "${item.itemId}${item.itemName}${item.itemSubno}"
    }

    /**
     * Lays out the label in a new ReceiptPreview at the profile's sizeRate and returns the
     * preview's bitmap, which may be null.
     */
    private fun getLabelPrintBitmap(context: BaseActivity, labelProfile: LabelProfile): Bitmap? {
        val preview = ReceiptPreview(context)
        preview.createLabelPreview(labelProfile, labelProfile.sizeRate)
        return preview.getBitmap()
    }

    /**
     * Expands each shelves-out detail into one cloned detail per box, filling boxSizeNo,
     * boxUnitName and a boxSortNo numbered within that detail.
     */
    private fun getFinalDetailList(shelvesOutList: List<ShelvesOutData.Detail>): List<ShelvesOutData.Detail> {
        val finalDetailList: MutableList<ShelvesOutData.Detail> = mutableListOf()

        // 遍历 shelvesOutList
        shelvesOutList.forEach { boxDetail ->
            if (boxDetail.status != "0" && PriceNumberHelper.getQty2(boxDetail.qty) <= 0.0) {
                AppLog.d("打印数据：不进行箱码打印的数据：$boxDetail")
                return@forEach
            }

            // 计算数量（qty）：状态为 "0" 时取 sourceQty，否则取 qty，再乘以 unitFactor
            val itemQty = if ("0" == boxDetail.status) {
                // Example: status "0", sourceQty 2 and unitFactor 12 give itemQty 24.
                boxDetail.sourceQty.toDouble() * boxDetail.unitFactor.toDouble()
            } else {
                boxDetail.qty.toDouble() * boxDetail.unitFactor.toDouble()
            }

            // An empty result yields no boxes for this detail.
            val mAuxiliaryQuantityList = getAuxiliaryQty(boxDetail, itemQty)
            AppLog.d("打印数据：mAuxiliaryQuantityList---$mAuxiliaryQuantityList")
            if (mAuxiliaryQuantityList.isNotEmpty()) {
                val tempDetailList = mutableListOf<ShelvesOutData.Detail>()

                // Only the first entry decides the box size and unit; each further entry can add
                // at most the single remainder box.
                val auxiliaryModel = mAuxiliaryQuantityList[0]

                // 有多个辅助单位时，余数单独占一箱
                val baseQty = PriceNumberHelper.getQty2(auxiliaryModel.qty)
                // Example: a first entry with qty 3 plus one more entry gives 4 boxes, 1/4 to 4/4,
                // while a lone entry with qty 3 gives 3 boxes. toInt below truncates, so a count
                // of 2.5 gives 2 boxes, or 3 with a remainder entry. A count of zero gives no
                // boxes when alone and one box when a remainder entry exists.
                val mAuxiliaryQuantitySize =
                    if (mAuxiliaryQuantityList.size > 1) baseQty + 1 else baseQty
                val limitValue = mAuxiliaryQuantitySize.toInt()

                for (index in 0 until limitValue) {
                    // Each box is its own clone, so box fields differ per box while the source
                    // detail keeps its values.
                    val data = boxDetail.clone()
                    // boxSizeNo shows the first entry's unitFactor formatted with displayQty, and
                    // boxUnitName shows its unitNo.
                    data.boxSizeNo = PriceNumberHelper.displayQty(auxiliaryModel.unitFactor)
                    data.boxUnitName = auxiliaryModel.unitNo
                    data.boxSortNo = "${index + 1}/$limitValue"

                    tempDetailList.add(data)
                }

                finalDetailList.addAll(tempDetailList)
            }
        }
        return finalDetailList
    }

    /**
     * 打印指定商品箱码
     * 仅打印与 rePrintItem 相同商品（itemId+itemName+itemSubno）的数据
     */
    fun printSpecifiedPieceBox(
        context: BaseActivity,
        rePrintItem: ShelvesOutData.Detail,
        shelvesOutList: List<ShelvesOutData.Detail>,
        listItem: ShelvesOutData.ListItem,
    ) {

        // Reprints only the boxes of rePrintItem's goods, using the same bitmap path as
        // printAllPieceBox; the batch id prefix matches that path.
        val printStartTime = SystemClock.elapsedRealtime()
        val printBatchId = "WMS_BT_$printStartTime"

        val templateStartTime = SystemClock.elapsedRealtime()
        val labelPro = TemplateCacheUtil("9").getDefaultLabelTemplate()
        val templateElapsed = SystemClock.elapsedRealtime() - templateStartTime
        AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）[$printBatchId]：模板获取耗时=${templateElapsed}ms，hasTemplate=${labelPro != null}")
        if (labelPro == null) {
        goLabelSetting(context)
            return
        }

        // Details are cloned before the asynchronous connection check, and only these clones are
        // used once the check returns.
        val printBeginList = ArrayList<ShelvesOutData.Detail>()
        shelvesOutList.forEach { printBeginList.add(it.clone()) }

        val connectCheckStartTime = SystemClock.elapsedRealtime()
        printerConnected(context, DeviceType.TEMPLATE_LABEL) { connected ->
            printSpecifiedPieceBoxConnected(
                connectCheckStartTime, printBatchId,
                context, printBeginList, labelPro, printStartTime,
                rePrintItem, listItem, connected
            )
        }
    }


    /**
     * Expands and renumbers all details, not just the target, so box numbering and OrderSortNo
     * match what a full print produces. Only the boxes whose merge key equals rePrintItem's are
     * then filled, rendered and printed.
     */
    private fun printSpecifiedPieceBoxConnected(
        connectCheckStartTime: Long, printBatchId: String,
        context: BaseActivity, printBeginList: ArrayList<ShelvesOutData.Detail>,
        labelPro: LabelProfile, printStartTime: Long,
        rePrintItem: ShelvesOutData.Detail,
        listItem: ShelvesOutData.ListItem,
        connected: Boolean
    ) {
        val connectCheckElapsed = SystemClock.elapsedRealtime() - connectCheckStartTime
        if (!connected) {
            AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=false")
            context.showToast("请配置标签打印机")
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
            return
        }
        AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=true")
        val allBitMapList = ArrayList<Bitmap>()
        val allLabelProfileList: MutableList<LabelProfile> = mutableListOf()

        // 构建打印数据
        val streamStartTime = SystemClock.elapsedRealtime()
        // Expansion works on the clones from printSpecifiedPieceBox and clones again once per box.
        val labelProfileList = getFinalDetailList(printBeginList)
        val streamExpandElapsed = SystemClock.elapsedRealtime() - streamStartTime

        val mergeStartTime = SystemClock.elapsedRealtime()
        mergeSameItemBox(labelProfileList)
        val mergeElapsed = SystemClock.elapsedRealtime() - mergeStartTime

        // 仅打印与补打商品相同的箱码数据
        var getPrintLabelPropertyTotal = 0L
        val targetProfile = rePrintItem
        // index and labelProfileList.size are positions in the full box list. With 8 boxes in all
        // and the target goods at positions 4 and 5, the labels show OrderSortNo 5/8 and 6/8.
        labelProfileList.forEachIndexed { index, item ->
            if (getItemMergeKey(item) == getItemMergeKey(targetProfile)) {
                // 属性映射
                val getPrintLabelPropertyStartTime = SystemClock.elapsedRealtime()
                val profileList = getPrintLabelProperty(labelPro, item, labelProfileList.size, index, listItem)
                val getPrintLabelPropertyEnd = SystemClock.elapsedRealtime()
                getPrintLabelPropertyTotal += (getPrintLabelPropertyEnd - getPrintLabelPropertyStartTime)

                if (profileList.isNotEmpty()) {
                    allLabelProfileList.addAll(profileList)
                }
            }
        }

        var renderElapsed = 0L
        var bitmapNullCount = 0
        if (allLabelProfileList.isNotEmpty()) {
            val renderStartTime = SystemClock.elapsedRealtime()
            // Render session handling is the same as in printAllPieceBoxConnected, with release in
            // finally.
            val session = LabelRenderSession(context, labelPro, labelPro.sizeRate, printBatchId)
            try {
                allLabelProfileList.forEachIndexed { index, labelProfile ->
                    val bitmap = session.render(labelProfile, index, allLabelProfileList.size)
                    if (bitmap != null) {
                        allBitMapList.add(bitmap)
                    } else {
                        bitmapNullCount++
                    }
                }
            } finally {
                session.release()
            }
            renderElapsed = SystemClock.elapsedRealtime() - renderStartTime
        }
        // Includes expansion, merging, filtered filling and rendering.
        val dataBuildTotal = SystemClock.elapsedRealtime() - streamStartTime

        // The logged box count here is the full expanded count, not the number of matched boxes.
        AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）[$printBatchId]：阶段耗时：数据展开=${streamExpandElapsed}ms，箱序合并=${mergeElapsed}ms，字段组装=${getPrintLabelPropertyTotal}ms，图片生成=${renderElapsed}ms，数据构建总耗时=${dataBuildTotal}ms，箱明细数=${labelProfileList.size}，bitmap数=${allBitMapList.size}，bitmapNull=$bitmapNullCount")

        // Printing below repeats the sequential, stop-after-failure stream of
        // printAllPieceBoxConnected.
        if (allBitMapList.isNotEmpty()) {
            val size = allBitMapList.size
            val successCount = AtomicInteger(0)
            val failCount = AtomicInteger(0)
            val completedCount = AtomicInteger(0) // 完成计数
            val isFailed = AtomicBoolean(false) // 标识是否已经发生失败

            AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）：开始打印，总张数=$size")

            Observable.fromIterable(allBitMapList.withIndex())
                // 逐张顺序打印，发生失败后跳过剩余张数
                .concatMap { indexed ->
                    if (isFailed.get()) {
                        Observable.empty<LabelPrintOutcome>()
                    } else {
                        val (printIndex, bitmap) = indexed
                        val itemStartTime = SystemClock.elapsedRealtime()
                        AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印：第${printIndex + 1}/$size 张打印开始，时间戳=${System.currentTimeMillis()}")
                        Observable.defer {
                            PrinterUtils.getInstance().printTemplate(
                                context, bitmap, labelPro.labelWidthMM, labelPro.labelHeightMM,
                                labelPro.space, labelPro.blackLine
                            )
                        }
                            .subscribeOn(Schedulers.io())
                            .map { result ->
                                LabelPrintOutcome(printIndex, itemStartTime, result == true, null)
                            }
                            .onErrorReturn { error ->
                                LabelPrintOutcome(printIndex, itemStartTime, false, error)
                            }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { outcome ->
                    val elapsed = SystemClock.elapsedRealtime() - outcome.startElapsedTime
                    if (outcome.success) {
                        successCount.incrementAndGet()
                        AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）：第${outcome.printIndex + 1}/$size 张打印成功，耗时=${elapsed}ms")
                    } else {
                        failCount.incrementAndGet()
                        if (outcome.error != null) {
                            AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）：第${outcome.printIndex + 1}/$size 张打印异常，耗时=${elapsed}ms，异常=${outcome.error.message}")
                            context.showToast("打印失败【" + outcome.error.message + "】")
                        } else {
                            AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）：第${outcome.printIndex + 1}/$size 张打印失败（返回false），耗时=${elapsed}ms")
                        }
                        if (outcome.error == null && !SunmiDevice.supportLabelPrint()) {
                            context.showToast("打印失败,请重新连接蓝牙")
                        }
                        // Dismisses loading and sets isFailed, so labels whose turn comes later
                        // are skipped.
                        context.dismissLoading()
                        isFailed.set(true)
                    }
                    completedCount.incrementAndGet()
                }
                .doOnComplete {
                    val totalElapsed = SystemClock.elapsedRealtime() - printStartTime
                    AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）：全部结束，总耗时=${totalElapsed}ms，总张数=$size，已执行=${completedCount.get()}，成功=${successCount.get()}，失败=${failCount.get()}")
                }
                .`as`(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(context.lifecycle, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(object : Observer<LabelPrintOutcome> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: LabelPrintOutcome) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } else {
            context.showToast("无打印数据")
            AppLog.i("WmsPrintUtil --> printSpecifiedPieceBox   箱码打印（补打指定商品）[$printBatchId]：无打印数据，结束，总耗时=${SystemClock.elapsedRealtime() - printStartTime}ms")
        }
    }

    /**
     * Prints one label per received container code. A template passed by the caller is used as is;
     * otherwise the default template under key "8" is read. With neither, the user is sent to
     * label settings with type "8".
     */
    fun printContainerCode(context: BaseActivity, containerCodeList: List<WMSReceiveSaveResp>, labelPro: LabelProfile?=null) {
        val printStartTime = SystemClock.elapsedRealtime()
        val printBatchId = "WMS_BT_$printStartTime"

        val templateStartTime = SystemClock.elapsedRealtime()
        val templateCacheUtil = TemplateCacheUtil("8")
        // A passed template takes precedence; the cache is read only when labelPro is null.
        val labelProfile = labelPro ?: templateCacheUtil.getDefaultLabelTemplate()
        val templateElapsed = SystemClock.elapsedRealtime() - templateStartTime
        AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印[$printBatchId]：模板获取耗时=${templateElapsed}ms，hasTemplate=${labelProfile != null}")
        if (labelProfile == null) {
            goLabelSetting(context, "8")
            return
        }

        val connectCheckStartTime = SystemClock.elapsedRealtime()
        // Continues in printContainerCodeConnected after the asynchronous connection check.
        printerConnected(context, DeviceType.TEMPLATE_LABEL) { connected ->
            printContainerCodeConnected(
                connectCheckStartTime, printBatchId,
                context, containerCodeList, labelProfile, printStartTime,
                connected
            )
        }
    }

    /**
     * Fills a copy of the template for one container. Only the ContainerCode column, where null
     * becomes empty text, and PrintDate are filled; other columns keep the template's data.
     * Returns exactly one profile.
     */
    private fun getContainerCodeLabelProperty(
        labelProfile: LabelProfile,
        resp: WMSReceiveSaveResp
    ): MutableList<LabelProfile> {
        val labelProfileList = mutableListOf<LabelProfile>()

        AppLog.d("打印数据：WMSReceiveSaveResp---$resp")
        // 创建一个新的 LabelProfile 实例并手动复制所有属性
        val newLabelProfile = LabelProfile()
        newLabelProfile.name = labelProfile.name
        newLabelProfile.labelWidthMM = labelProfile.labelWidthMM
        newLabelProfile.labelHeightMM = labelProfile.labelHeightMM
        newLabelProfile.labelLayoutWidth = labelProfile.labelLayoutWidth
        newLabelProfile.labelLayoutHeight = labelProfile.labelLayoutHeight
        newLabelProfile.sizeRate = labelProfile.sizeRate
        newLabelProfile.space = labelProfile.space
        newLabelProfile.blackLine = labelProfile.blackLine
        newLabelProfile.size = labelProfile.size

        val newProperties = mutableListOf<LabelProperty>()

        // Properties are copied so the passed template is not changed between containers.
        labelProfile.properties.forEach { property ->
            // 创建新的属性对象并设置数据
            val copiedProperty = property.copy()
            when (copiedProperty.column) {
                "ContainerCode" -> copiedProperty.data = resp.ContainerCode?:""
                "PrintDate" -> copiedProperty.data = DateUtil.getCurDateStr("yyyy-MM-dd HH:mm")
            }
            newProperties.add(copiedProperty)
        }

        // 将新的属性列表设置到新的 LabelProfile 实例中
        newLabelProfile.properties = newProperties
        labelProfileList.add(newLabelProfile)

        AppLog.d("打印数据：labelProfileList---$labelProfileList")
        return labelProfileList
    }

    /**
     * Builds one filled template per container code and prints them as TSPL bytes, using the same
     * sequential scheme as printAllPieceBoxCommandConnected.
     */
    private fun printContainerCodeConnected(
        connectCheckStartTime: Long, printBatchId: String,
        context: BaseActivity, containerCodeList: List<WMSReceiveSaveResp>,
        labelPro: LabelProfile, printStartTime: Long,
        connected: Boolean
    ) {
        // Includes the wait for the connection check.
        val connectCheckElapsed = SystemClock.elapsedRealtime() - connectCheckStartTime
        if (!connected) {
            AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=false")
            context.showToast("请配置标签打印机")
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
            return
        }

        AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印[$printBatchId]：连接检查耗时=${connectCheckElapsed}ms，connected=true")

        // 构建标签属性列表
        val allLabelProfileList: MutableList<LabelProfile> = mutableListOf()
        // One label per list entry, in list order; a code that appears twice in the list prints
        // twice.
        containerCodeList.forEachIndexed { index, item ->
            val getPrintLabelPropertyStartTime = SystemClock.elapsedRealtime()
            val profileList = getContainerCodeLabelProperty(labelPro, item)
            val getPrintLabelPropertyEnd = SystemClock.elapsedRealtime()

            if (profileList.isNotEmpty()) {
                allLabelProfileList.addAll(profileList)
            }
        }

        // With an empty list the stream emits nothing. Only the start and completion logs, showing
        // zero labels, are written, and no toast is shown.
        val size = allLabelProfileList.size
        val successCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)
        val completedCount = AtomicInteger(0) // 完成计数
        val isFailed = AtomicBoolean(false) // 标识是否已经发生失败
        // A shared builder, as in printAllPieceBoxCommandConnected; labels never build
        // concurrently.
        val builder = TsplLabelCommandBuilder()

        AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：开始打印，总张数=$size")

        Observable.fromIterable(allLabelProfileList.withIndex())
            // 逐张顺序打印，发生失败后跳过剩余张数
            .concatMap { indexed ->
                if (isFailed.get()) {
                    Observable.empty<LabelPrintOutcome>()
                } else {
                    val (printIndex, labelProfile) = indexed
                    val itemStartTime = SystemClock.elapsedRealtime()
                    AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：第${printIndex + 1}/$size 张打印开始，时间戳=${System.currentTimeMillis()}")
                    // The same 50 ms wait before the second label as in the box-code TSPL path.
                    Observable.timer(if (printIndex == 1) 50L else 0L, TimeUnit.MILLISECONDS)
                        .flatMap {
                            Observable.fromCallable { builder.build(labelPro, labelProfile) }
                        }
                        .subscribeOn(Schedulers.io())
                        .flatMap { bytes ->
                            PrintDeviceUtils.print(bytes, DeviceType.TEMPLATE_LABEL)
                        }
                        .map { result ->
                            LabelPrintOutcome(printIndex, itemStartTime, result, null)
                        }
                        .onErrorReturn { error ->
                            LabelPrintOutcome(printIndex, itemStartTime, false, error)
                        }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { outcome ->
                val elapsed = SystemClock.elapsedRealtime() - outcome.startElapsedTime
                if (outcome.success) {
                    successCount.incrementAndGet()
                    AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：第${outcome.printIndex + 1}/$size 张打印成功，耗时=${elapsed}ms")
                } else {
                    // Failure handling matches the other print streams: it shows a toast, calls
                    // dismissLoading and sets isFailed.
                    failCount.incrementAndGet()
                    if (outcome.error != null) {
                        AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：第${outcome.printIndex + 1}/$size 张打印异常，耗时=${elapsed}ms，异常=${outcome.error.message}")
                        context.showToast("打印失败【" + outcome.error.message + "】")
                    } else {
                        AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：第${outcome.printIndex + 1}/$size 张打印失败（返回false），耗时=${elapsed}ms")
                    }
                    if (outcome.error == null && !SunmiDevice.supportLabelPrint()) {
                        context.showToast("打印失败,请重新连接蓝牙")
                    }
                    context.dismissLoading()
                    isFailed.set(true)
                }
                completedCount.incrementAndGet()
            }
            .doOnComplete {
                // Reports how many container labels ran, succeeded and failed.
                val totalElapsed = SystemClock.elapsedRealtime() - printStartTime
                AppLog.i("WmsPrintUtil --> printContainerCode   托盘码打印：全部结束，总耗时=${totalElapsed}ms，总张数=$size，已执行=${completedCount.get()}，成功=${successCount.get()}，失败=${failCount.get()}")
            }
            .`as`(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(context.lifecycle, Lifecycle.Event.ON_DESTROY)
            ))
            .subscribe(object : Observer<LabelPrintOutcome> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: LabelPrintOutcome) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Asks PrintDeviceUtils whether a printer of the given type is connected, through RxNetUtils'
     * scheduler helper and a ProgressSubscriber bound to the activity lifecycle. The callback runs
     * only from onNext with the reported Boolean. If the check errors, call is not invoked here,
     * and handling is left to ProgressSubscriber.
     */
    fun printerConnected(context: BaseActivity, type: DeviceType, call: (Boolean) -> Unit) {
        PrintDeviceUtils.isPrinterConnected(type)
            .compose(RxNetUtils.rxSchedulerHelper<Boolean>())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context)))
            .subscribe(ProgressSubscriber<Boolean>(context, true, true, object : OnSuccessListener<Boolean> {
                override fun onNext(t: Boolean) {
                    call.invoke(t)
                }
            }))
    }

    /**
     * Result of one label's turn. printIndex is zero-based within the list being printed, and
     * startElapsedTime is the elapsedRealtime when the turn began. error is set only when the
     * print stream threw, and then success is false. A false success with a null error means the
     * printer call returned a result other than true.
     */
    data class LabelPrintOutcome(
        val printIndex: Int,
        val startElapsedTime: Long,
        val success: Boolean,
        val error: Throwable?
    )
}
