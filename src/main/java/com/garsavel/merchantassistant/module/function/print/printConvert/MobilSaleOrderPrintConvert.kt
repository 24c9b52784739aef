/*
 * Builds one sales or return receipt and sends it to the device printer. convert reads the request
 * bean, adjusts the copy number and the e-invoice flag, then calls initPrint, toPrinter and
 * startPrint in that order. toPrinter appends the content top to bottom: header, item lines,
 * totals, payments, member points, card balances, markers, footer and an optional invoice QR code.
 * The header and footer come from the shared print settings when they exist, with the store-name
 * placeholder filled in. Otherwise the store name and a default thank-you line are used.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import android.text.TextUtils

import app.util.CommonUtils

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.abs.IPrinter
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean
import com.garsavel.merchantassistant.module.function.wxbill.WeiPlatformBillUtil
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp
import com.garsavel.merchantassistant.net.youshu.bean.YouShuSelectCouponResp
import com.garsavel.merchantassistant.net.youshu.utils.YouShuUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper

import app.config.SettingsHolder

object MobilSaleOrderPrintConvert {
    /**
     * The master bean must be non-null. toPrinter dereferences it with !! when it checks the
     * member number and when it builds the QR URL.
     */
    @JvmStatic
    fun convert(bean :MobilSaleOrderPrintBean){
        val posSalessMasterBean = bean.posSalessMasterBean
        val posSalessDetailBeans = bean.posSalessDetailBeans
        val posPayssDetailBeans = bean.posPayssDetailBeans
        var num = bean.num
        val isReprint = bean.isReprint
        val saleReturn = bean.saleReturn
        var isPrintDZCode = bean.isPrintDZCode

        val printer = KMDeviceManager.device.printer
        printer.initPrint()

        // Both cases reset num to 0. toPrinter prints a copy label only when printIndex is greater
        // than 1, so reprints and returns never carry one.
        if (isReprint || saleReturn) {
            //重打印或退货单不打印联号
            num = 0
        }

        // 多联打印时不使用电子发票码
        if (isPrintDZCode) {
            isPrintDZCode = true
            // With multiple copies the e-invoice code is turned off. For example, num = 2 with the
            // flag set leaves it false, so the QR URL comes from WeiPlatformBillUtil instead of
            // YouShuUtils.
            if (num > 1) {
                isPrintDZCode = false
            }
        }

        // num is passed on as printIndex, the copy number shown in the header.
        toPrinter(printer, posSalessMasterBean, posSalessDetailBeans, saleReturn, posPayssDetailBeans, isReprint, isPrintDZCode, num)

        // Printing starts only after all content has been appended.
        printer.startPrint()
    }
    private fun toPrinter(
        printer: IPrinter,
        posSalessMasterBean: PosSalessMasterBean?,
        posSalessDetailBeans: List<PosSalessDetailBean>?,
        saleReturn: Boolean,
        posPayssDetailBeans: List<PosPayssDetailBean>?,
        isReprint: Boolean,
        isPrintDZCode: Boolean,
        printIndex: Int = 0
    ) {
        printer.lineWrap(3)
        // These stay as empty strings when no master bean is given, so the header lines print with
        // blank values.
        var sheetno = ""
        var operdate = ""
        var amt = ""
        // The store name is used as the fallback title and as the replacement for the placeholder.
        // It is force-unwrapped during substitution.
        var outbranchname = app.config.AppSettings.getSaleOutBranchName()
        if (posSalessMasterBean != null) {
            sheetno = posSalessMasterBean.sheetNo
            operdate = posSalessMasterBean.operDate
            amt = PriceNumberHelper.displayAmt(posSalessMasterBean.saleAmt)
        }
        val getPrintSettingResp = SettingsHolder.settings.printSetting
        if (getPrintSettingResp != null) {
            val topUpLine = getPrintSettingResp.topUpLine
            val topLowerLine = getPrintSettingResp.topLowerLine
            val topContent = getPrintSettingResp.topContent
            printer.lineWrap(topUpLine)
            // A copy label appears only from the second copy on. For example, printIndex 3 prints
            // "第3联", while 0 or 1 prints nothing.
            if(printIndex > 1){
                printer.appendText("第${printIndex}联",align = AlignEnum.LEFT)
            }
            if(topContent != null && topContent.isNotEmpty()) {
                for (item in topContent) {
                    // The substituted text is assigned back to item.title on the settings item
                    // itself.
                    if (!TextUtils.isEmpty(item.title) && item.title.contains("<%门店名称%>")) {
                        item.title = item.title.replace("<%门店名称%>", outbranchname!!)
                    }
                    // An unrecognised or missing align value falls back to left alignment.
                    printer.appendText(
                        item.title,
                        align = when (item.align) {
                            "left" -> AlignEnum.LEFT
                            "center" -> AlignEnum.CENTER
                            "right" -> AlignEnum.RIGHT
                            else -> AlignEnum.LEFT
                        }
                    )
                }
            }else{
                // Settings that exist but have no header content still print the store name,
                // centred.
                printer.appendText(outbranchname, align = AlignEnum.CENTER)
            }
            printer.lineWrap(topLowerLine)
        } else {
            printer.appendText(outbranchname, align = AlignEnum.CENTER)
            printer.lineWrap()
        }
        printer.appendText("单    号：${sheetno}")
        printer.appendText("日    期：${operdate}")
        printer.lineWrap()
        printer.appendLabel(arrayOf("品名", "数量", "单价", "小计"))
        printer.appendText("--------------------------------")

        // Accumulates the total quantity across all detail lines for the summary row.
        var qty2 = 0.0
        if (posSalessDetailBeans != null) {
            for (posSalessDetailBean in posSalessDetailBeans) {
                qty2 += PriceNumberHelper.getQty2(posSalessDetailBean.saleQty)
                printer.appendText("${posSalessDetailBean.itemName} ${posSalessDetailBean.itemSubno}")

                // The first column stays blank because the item name is printed on the line above.
                // For returns, quantity and amount get a "-" prefix as strings before they are
                // formatted.
                printer.appendLabel(
                    arrayOf(
                        "",
                        PriceNumberHelper.displayQty(if (saleReturn) "-${posSalessDetailBean.saleQty}" else posSalessDetailBean.saleQty),
                        PriceNumberHelper.displayPrice(posSalessDetailBean.salePrice),
                        PriceNumberHelper.displayAmt(if (saleReturn) "-${posSalessDetailBean.saleAmt}" else posSalessDetailBean.saleAmt)
                    )
                )
            }
        }

        printer.appendText("--------------------------------")
        if (saleReturn) {
            // The payable amount comes from the master sale amount, not from the sum of the lines.
            printer.appendText("数量：-${PriceNumberHelper.displayQty(qty2)}", "应付：-${amt}")
        } else {
            printer.appendText("数量：${PriceNumberHelper.displayQty(qty2)}", "应付：${amt}")
        }
        printer.appendText(if (saleReturn) "退款：" else "实收：")

        if (posPayssDetailBeans != null) {
            for (item in posPayssDetailBeans) {
                val isCouponPay = item.isCouponPay
                var payAmt =
                    if (isCouponPay || "TA" == item.payWay) {
                        if (item.payAmt > 0) "￥${PriceNumberHelper.displayAmt(item.payAmt)}" else "不找零"
                    } else {
                        "￥${PriceNumberHelper.displayAmt(item.payAmt)}"
                    }
                // The return prefix wraps the text built above, including the "不找零" case.
                if (saleReturn) {
                    payAmt = "￥ -${payAmt}"
                }
                // sellWay "D" rows print as change. Coupons with a name print their type and
                // abbreviated name. Every other row prints its payName.
                if ("D" == item.sellWay) {
                    printer.appendText("找   零   $payAmt")
                } else if (isCouponPay && !item.couponName.isNullOrEmpty()) {
                    printer.appendText(
                        "(${YouShuSelectCouponResp.getCouponTypeName(item.couponType)})" +
                            "${CommonUtils.abbreviate(item.couponName)}   $payAmt"
                    )
                } else {
                    printer.appendText("${item.payName}   $payAmt")
                }
            }
        }


        // The member block prints only when the member number is not null or blank. Points are
        // printed via toString without further formatting.
        if (!CommonUtils.isNullOrBlank(posSalessMasterBean!!.vipNo)) {
            val vipNo = posSalessMasterBean.vipNo
            printer.appendText("会员卡号  ${vipNo.trim()}")
            if (!TextUtils.isEmpty(posSalessMasterBean.vipName)) {
                printer.appendText("会员姓名", posSalessMasterBean.vipName?:"")
            }
            printer.appendText("本单积分", posSalessMasterBean.newJf.toString().trim())
            printer.appendText("可用积分", posSalessMasterBean.totalJf.toString().trim())
        }

        //余额
        if (posPayssDetailBeans != null) {
            // A balance block is printed for each member-card payment that has a non-blank
            // tradeNo, so several card payments produce several framed blocks.
            for (item in posPayssDetailBeans) {
                if (item.isVipPay()) {
                    val tradeNo = item.tradeNo
                    if (CommonUtils.isNotBlank(tradeNo)) {
                        printer.appendText("--------------------------------")
                        printer.appendText("支付卡号", tradeNo)
                        printer.appendText("会员卡余额", PriceNumberHelper.displayAmt(item.vipBalance))
                        printer.appendText("--------------------------------")
                    }
                }
            }
        }

        //重打印标记
        if (isReprint) {
            // Reprint and return markers can both appear, each in large centred text.
            printer.appendText("重打印", FontSizeEnum.LARGE, align = AlignEnum.CENTER)
        }
        if (saleReturn) {
            printer.appendText("退货单", FontSizeEnum.LARGE, align = AlignEnum.CENTER)
        }
        printer.lineWrap()
        printer.appendText("POS机号：${app.config.AppSettings.getCashId()}", align = AlignEnum.CENTER)
        if (getPrintSettingResp != null) {
            val bottomUpLine2 = getPrintSettingResp.bottomUpLine
            val bottomLowerLine2 = getPrintSettingResp.bottomLowerLine
            val bottomContent = getPrintSettingResp.bottomContent
            // The footer spacing from the settings surrounds the footer content.
            printer.lineWrap(bottomUpLine2)
            if (bottomContent != null) {
                for (item in bottomContent) {
                    if (!TextUtils.isEmpty(item.title) && item.title.contains("<%门店名称%>")) {
                        item.title = item.title.replace("<%门店名称%>", outbranchname!!)
                    }
                    printer.appendText(
                        item.title,
                        align = when (item.align) {
                            "left" -> AlignEnum.LEFT
                            "center" -> AlignEnum.CENTER
                            "right" -> AlignEnum.RIGHT
                            else -> AlignEnum.LEFT
                        }
                    )
                }
            }
            // A null or empty footer list falls back to the default thank-you line.
            if(bottomContent == null || bottomContent.isEmpty()){
                printer.appendText("谢谢惠顾，欢迎再次光临！", align = AlignEnum.CENTER)
            }

            printer.lineWrap(bottomLowerLine2)
        } else {
            printer.appendText("谢谢惠顾，欢迎再次光临！", align = AlignEnum.CENTER)
        }
        printer.lineWrap(2)

        // Return receipts never get an invoice QR code. Sales choose the URL builder based on the
        // e-invoice flag.
        if (!saleReturn) {
            val wxBillUrl: String?
            if (isPrintDZCode) {
                // The sale amount is converted by amtYToF from its string form before it is passed
                // to the bill URL.
                wxBillUrl = YouShuUtils.getCompleteBillUrl(
                    posSalessMasterBean.sheetNo,
                    posSalessMasterBean.operDate,
                    PriceNumberHelper.amtYToF(posSalessMasterBean.saleAmt.toString())
                )
            } else {
                wxBillUrl = WeiPlatformBillUtil.getCompleteBillUrl(
                    posSalessMasterBean.sheetNo,
                    posSalessMasterBean.operDate
                )
            }

            // The QR code and its caption are printed only when a non-empty URL was produced.
            if (!TextUtils.isEmpty(wxBillUrl)) {
                printer.appendQRCode(wxBillUrl!!)
                printer.appendText("扫一扫，快速开票", align = AlignEnum.CENTER)
            }
        }

        // Trailing feed after the last content line.
        printer.lineWrap(5)
    }
    /**
     * Print request: num is the copy number, and the three nullable bean fields default to null.
     */
    data class MobilSaleOrderPrintBean(
        val posSalessMasterBean: PosSalessMasterBean ?= null,
        val posSalessDetailBeans: List<PosSalessDetailBean> ?= null,
        val posPayssDetailBeans: List<PosPayssDetailBean> ?= null,
        val num : Int,
        val isReprint: Boolean,
        val saleReturn: Boolean,
        val isPrintDZCode: Boolean
    )
}
