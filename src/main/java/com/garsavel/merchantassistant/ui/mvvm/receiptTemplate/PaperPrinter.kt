/*
 * Builds a receipt image for one sheet and sends it to the Wi-Fi printer, starting as soon as an
 * instance is constructed. It looks up the cached default template for the sheet type; if there is
 * none, it opens the template screen. Otherwise it fetches the sheet's print data on an IO
 * coroutine. It then fills the header labels from DATA_1 and the footer labels from DATA_3, masks
 * amount fields when required, and renders DATA_2 rows through PrinterPreview into pages and a
 * bitmap. Back on the main thread it hides the loading indicator and prints, and sheetType and
 * sheetNo must be non-null.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.module.function.print.WifiPrinter
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptPrintData
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.ui.view.PrinterPreview
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import logging.AppLog
import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述 打印小票数据并打印
 */
internal class PaperPrinter(
    private val activity: FragmentActivity,
    private val sheetType: String?,
    private val sheetNo: String?,
    private val operGrant: Boolean = true
) {

    /**
     * The whole flow is triggered from the constructor. The activity must be a BaseActivity, or
     * this cast throws ClassCastException.
     */
    init {
        (activity as BaseActivity).showLoading()
        getTemplateList()
    }

    private fun getTemplateList() {
        // The cached template is keyed by sheet type, and a null sheetType throws
        // NullPointerException here.
        val templateCacheUtil = TemplateCacheUtil(sheetType!!, true)
        val template = templateCacheUtil.getDefaultReceiptTemplate()
        // With no default template, loading is hidden and the user is sent to
        // ReceiptTemplateActivity with the sheet type as "intent_type" so one can be chosen.
        if (template != null) {
            getTemplatePrintData(template)
        } else {
            (activity as BaseActivity).dismissLoading()
            showToastWithVibrator("请先设置针式打印默认模板")
            val intent = Intent(activity, ReceiptTemplateActivity::class.java)
            intent.putExtra("intent_type", sheetType)
            activity.startActivity(intent)
        }
    }

    private fun getTemplatePrintData(template: ReceiptTemplate) {
        val postData = PostPrintData(sheetNo!!, sheetType!!)
        val request = CommonRequest("ma_pr_get_SheetBill_PrintData", postData)
        val time = System.currentTimeMillis()

        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            println("---------------协程A：${Thread.currentThread().name}---------------")
            var data:ReceiptPrintData?=null

            // On any exception the error is logged, a message is shown, loading is hidden and null
            // is returned. The null makes the launch block exit at the check below without
            // printing.
            data = try {
                val response = GlobeUtil.api.templateService.getPrintData(
                    request.realUrl(),
                    request
                )
                response.handlerResultValue() as ReceiptPrintData
            } catch (e: Exception) {
                AppLog.error(e.message)
                ToastUtils2.show(ApiResultUtils.getHttpErrorMsg(e))
                (activity as BaseActivity).dismissLoading()
                //返回null
                null
            }
            if(data==null){
                return@launch

            }
            // Each stage time subtracts the earlier stages, so every log line is one stage's
            // duration. For example, a request that finishes 300 ms after start gives 300, and a
            // check 20 ms later gives handleTime 20.
            val requestTime = System.currentTimeMillis() - time
            AppLog.info("打印数据接口时间: $requestTime")

            // Only the first DATA_1 row feeds the header, and labels whose column is absent keep
            // their existing data.
            if (data!!.DATA_1.isNotEmpty()) {
                //打印字段内容赋值
                for (element in template.topLabelList) {
                    if (data!!.DATA_1[0].containsKey(element.column)) {
                        element.setData(data!!.DATA_1[0][element.column])
                    }
                }
            }
            // Footer labels take values from the first DATA_3 row, checked per label, so an empty
            // DATA_3 leaves every footer label untouched.
            template.bottomLabelList.forEach { t ->
                if (data!!.DATA_3.isNotEmpty() && data!!.DATA_3[0].containsKey(t.column)) {
                    t.setData(data!!.DATA_3[0][t.column])
                }
            }
            // Masking runs after the labels are filled, so it overwrites real values with "--".
            // Middle labels are included in the masking too.
            if (needDesensitization()) {
                // plus builds a new list holding the same label objects, so setData still changes
                // the template's own labels.
                template.topLabelList.plus(template.middleLabelList)
                    .plus(template.bottomLabelList).forEach {
                    if (it.column == "SubAmt" || it.column == "TotalAmt" || it.column == "ActuralPrice" || it.column == "ActualPrice" || it.column == "SubAmtSum" || it.column == "TotalAmtSum" || it.column == "OriginPrice")
                        it.setData("--")
                }
            }

            val printView = PrinterPreview(activity)
            val handleTime = System.currentTimeMillis() - time - requestTime
            AppLog.info("打印数据处理时间: $handleTime")
            // createPreview returns the page count, rendering at the template's sizeRate with
            // DATA_2 as the body rows. sizeRate must be non-null.
            val pages = printView.createPreview(
                template,
                template.sizeRate!!.toFloat(),
                data!!.DATA_2
            )
            // 创建view的预览图
            val previewTime = System.currentTimeMillis() - time - requestTime - handleTime
            AppLog.info("创建预览视图时间: $previewTime")
            // 创建bitmap
            val bitmap = printView.getBitmap(template.size)
            val bitmapTime = System.currentTimeMillis() - time - requestTime - handleTime - previewTime
            AppLog.info("生成bitmap时间: $bitmapTime")
            withContext(Dispatchers.Main) {
                println("---------------协程UI：${Thread.currentThread().name}---------------")
                (activity as BaseActivity).dismissLoading()
                AppLog.info("打印接口获取数据处理总时间: ${System.currentTimeMillis() - time}")

                bitmap?.let { printBitmap(it, pages) }
            }
        }



    }

    /**
     * Masking applies only when operGrant is false and the sheet type is one of these ten codes.
     * For example, operGrant false with "SO" gives true, while operGrant true always gives false.
     */
    private fun needDesensitization() =
        !operGrant && sheetType in listOf(
            "DR",
            "DS",
            "SO",
            "SS",
            "PO",
            "PI",
            "RO",
            "RI",
            "ID",
            "IR",
        )

    private fun printBitmap(bitmap: Bitmap, pages: Int) {
        WifiPrinter.printBitmap(bitmap, pages)
    }

}
