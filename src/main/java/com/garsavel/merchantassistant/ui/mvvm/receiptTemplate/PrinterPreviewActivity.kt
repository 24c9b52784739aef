/*
 * Shows a screen that previews a receipt template filled with fixed sample rows and lets the user
 * print it. The template comes from the "templateBean" extra and the render scale from the
 * "intent_int" float. Rendering runs on a background thread, and the preview bitmap is then posted
 * to the image view. Tapping the right title text prints the rendered bitmap through WifiPrinter.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.garsavel.merchantassistant.databinding.ActivityPrinterPreviewBinding
import com.garsavel.merchantassistant.module.function.print.WifiPrinter
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.ui.view.PrinterPreview
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils
import kotlin.concurrent.thread

class PrinterPreviewActivity : BaseVMActivity<BaseVModel, ActivityPrinterPreviewBinding>() {


    private lateinit var printerPreview: PrinterPreview
    private lateinit var receiptTemplate: ReceiptTemplate

    override fun needLandscapeAdaptation() = false

    override fun initView() {
        KeyboardUtils.hideSoftInput(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // 顶部留出状态栏高度
        ViewCompat.setOnApplyWindowInsetsListener(vBinding.llIndex) { view, insets ->
            (view.layoutParams as FrameLayout.LayoutParams).topMargin = insets.systemWindowInsetTop
            insets
        }
        // This extra is required; if it is absent, the cast throws.
        receiptTemplate = intent.getSerializableExtra("templateBean") as ReceiptTemplate
        // This float goes into createPreview's second argument, the slot where PaperPrinter passes
        // sizeRate. It defaults to 1.0.
        val pages = intent.getFloatExtra("intent_int", 1.0f)
        // 创建view
        val data = mutableListOf<Map<String, String>>()
        // Twelve sample rows are built that differ only in FlowId and the name suffix. For
        // example, i = 0 gives FlowId "1" and the name suffix "0".
        for (i in 0 until 12) {
            val map = mutableMapOf<String, String>()
            map["FlowId"] = (i + 1).toString()
            map["ItemName"] = "红软盒香烟" + i
            map["ItemId"] = "03010002"
            map["ItemSubNo"] = "6901028055024"
            map["ItemSize"] = "个"
            map["UnitNo"] = "千克"
            map["OriginalPrice"] = "4"
            map["ActuralQty"] = "5"
            map["ActuralPrice"] = "6"
            map["SubAmt"] = "30"
            data.add(map)
        }
        printerPreview = PrinterPreview(this)
        // createPreview runs off the main thread, and the image is set only after it returns.
        thread {
            printerPreview.createPreview(
                receiptTemplate,
                pages,
                data
            )
            runOnUiThread {
                vBinding.imgView.setImageBitmap(printerPreview.getPreviewBitmap())
            }
        }
        vBinding.top.tvRightTx.text = "打印"
        vBinding.top.tvRightTx.click {
            print()
        }
    }

    private fun print() {
        // Always prints one page, whatever the template would paginate to.
        WifiPrinter.printBitmap(printerPreview.getBitmap(receiptTemplate.size), 1)
    }
    override fun observeData() {
    }

}
