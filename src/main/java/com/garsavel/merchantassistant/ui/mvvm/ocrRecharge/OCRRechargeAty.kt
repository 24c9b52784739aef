/*
 * Hosts the recharge screen. It registers a payment callback with MiniProgramPayUtils, ties the
 * view model's loading and error signals to dialogs, and then renders OCRRechargeScreen from the
 * view model's state. User actions go out through three function references: close, open the bill
 * detail, and pay for an item. Payment results come back through the callback, which either starts
 * polling, shows a dialog, or passes a new balance or a recharge to the view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.garsavel.merchantassistant.net.business.bean.ProductMessageItem
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.entity.MiniProgramPayResult
import com.garsavel.merchantassistant.util.wx.MiniProgramPayUtils
import com.garsavel.merchantassistant.util.wx.PayCall
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils

@AndroidEntryPoint
class OCRRechargeAty : Hilt_OCRRechargeAty() {

    private val vm: OCRRechargeViewModel by viewModels()

    companion object {
        @JvmStatic
        fun startAty (context: Context) {
            // No extras are passed, so this screen needs no arguments to start.
            context.startActivity(Intent(context, OCRRechargeAty::class.java))
        }
    }

    override fun initData() {
        // The callback is registered before setContent, so a payment started from the screen
        // always has a receiver.
        initPay()
        subscribeShowLoading(vm.showDialog)
        vm.showErrorDialog.observe(this) {
            showErrorPrompt(it)
        }
        setContent {
            // Until vm.state emits, the screen draws the default state, which is an empty list and
            // a zero balance.
            val state by vm.state.collectAsState(OCRRechargeState())
            OCRRechargeScreen(state,
                ::finishAty,
                ::openBillDetail,
                ::payProductItem)
        }
    }

    private fun initPay() {
        MiniProgramPayUtils.initState(this)
        MiniProgramPayUtils.setCallBack(object : PayCall {
            override fun call(result: MiniProgramPayResult, item: ProductMessageItem?) {
                // Any code not listed falls into the empty else branch and is ignored.
                when (result.code) {
                    // Code 0 shows nothing and starts order polling with this activity as context.
                    0 -> {
                        MiniProgramPayUtils.xddOrderPoll(this@OCRRechargeAty)
                    }
                    2 -> {
                        showRechargeFailedDialog(result.orderNo, result.msg)
                    }
                    // 刷新余额
                    3 -> {
                        // The balance from the result is converted with toInt before it reaches
                        // the view model.
                        vm.updateChangeAmount(result.afterChangeAmount.toInt())
                    }
                    1 -> {
                        PromptDialog(this@OCRRechargeAty, result.msg).setOkBtn("确定").hideCancel().show()
                    }
                    else -> {}
                }
            }

            // The item may be null here and is forwarded unchanged along with the order number.
            override fun rechargeOCR(item: ProductMessageItem?, orderNo: String) {
                vm.addMoney(item, orderNo)
            }

            override fun xddOrderPoll() {
                MiniProgramPayUtils.xddOrderPoll(this@OCRRechargeAty)
            }
        })
    }

    private fun showErrorPrompt(msg: String) {
        // Blank messages are dropped, so an empty error emission opens no dialog.
        if(CommonUtils.isNotBlank(msg)) {
            PromptDialog(this, msg).hideCancel().show()
        }
    }

    private fun finishAty() {
        this.finish()
    }

    private fun openBillDetail() {
        OCRRechargeBillDetailAty.startAty(this)
    }

    private fun payProductItem(it: ProductMessageItem) {
        MiniProgramPayUtils.miniProgramPay(it)
    }

    private fun showRechargeFailedDialog(orderNo: String, msg: String?) {
        // The template inserts the text null when msg is null, e.g. 充值失败!原因：null，充值单号：A1.
        PromptDialog(this, "充值失败!原因：$msg，充值单号：$orderNo").setOkBtn("确定").hideCancel().show()
    }
}
