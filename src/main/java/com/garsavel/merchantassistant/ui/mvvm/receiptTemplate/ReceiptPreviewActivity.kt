/*
 * Renders a receipt template into a preview image and lets the user print that image. initView
 * reads the serialized "templateBean" and a float "intent_int" (default 1f), then runs
 * createPreview on a background thread. It posts the bitmap display back to the UI thread, because
 * views may only be touched there.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate

import com.garsavel.merchantassistant.databinding.ActivityReceiptPreviewBinding
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptTemplate
import com.garsavel.merchantassistant.ui.view.ReceiptPreview
import com.garsavel.merchantassistant.util.ktExpand.click


class ReceiptPreviewActivity : BaseVMActivity<BaseVModel, ActivityReceiptPreviewBinding>() {

    private lateinit var receiptTemplate: ReceiptTemplate
    private lateinit var receiptPreview: ReceiptPreview

    override fun observeData() {
    }

    override fun initView() {
        val serializableExtra = intent.getSerializableExtra("templateBean")
        // This unchecked cast fails if the extra is absent or holds another type.
        receiptTemplate = serializableExtra as ReceiptTemplate
        val diff = intent.getFloatExtra("intent_int", 1f)
        receiptPreview = ReceiptPreview(this)
        Thread {
            receiptPreview.createPreview(receiptTemplate, diff, 1)
            runOnUiThread { showPreviewImage() }
        }.start()
        vBinding.top.tvRightTx.text = "打印"
        vBinding.top.tvRightTx.click { print() }
    }

    private fun showPreviewImage() {
        vBinding.imgView.setImageBitmap(receiptPreview.getPreviewBitmap())
    }

    private fun print() {
        val receiptPrinter = object : ReceiptPrinter(activity, null, null) {
            override fun onDevicePrint(printIndex: Int) {
            }

            override fun onBlueToothPrint(printIndex: Int) {
            }
        }
        // Nothing is printed when getBitmap returns null.
        receiptPreview.getBitmap()?.let { receiptPrinter.printBitmap(it) }
    }
}
