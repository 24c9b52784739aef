/*
 * Prints a member recharge receipt on the device printer. It starts with a header taken from the
 * stored print setting: the custom top lines, with the store-name placeholder filled in and each
 * line aligned as set, or else the store name centered. Next come fixed label/value lines built
 * from the recharge result and the package detail. Then come the custom bottom lines or a default
 * thank-you line. The call order matters: initPrint first, then every append and line feed, and
 * startPrint last. Blank amount values print as empty text, while blank point values print as
 * "0.0".
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import android.text.TextUtils
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.merchantassistant.net.request.RechargePackageDetails
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp
import com.garsavel.merchantassistant.net.response.RechargePackerResBean
import app.config.SettingsHolder
import io.reactivex.exceptions.UserSession
import app.util.CommonUtils

object VipRechargePrintConvert {

    @JvmStatic
    fun convert(
        posSalessMasterBean: RechargePackerResBean?,
        packageDetailBean: RechargePackageDetails?
    ) {
        // Fetches the device printer and resets it with initPrint; every appendText and lineWrap
        // below goes to this same printer object before startPrint runs at the end.
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)
        val settings = SettingsHolder.settings
        val branchName = app.config.AppSettings.getSaleOutBranchName()
        // A null recharge bean gives an empty order number and date instead of stopping, so the
        // receipt still prints with blank fields.
        val order_no: String = if (posSalessMasterBean != null) posSalessMasterBean.order_no else ""
        val opertdate: String = if (posSalessMasterBean != null) posSalessMasterBean.opertdate else ""

        // 获取打印设置 (GetPrintSetting)
        val printSetting:GetPrintSettingResp? =  settings.printSetting
        

        if (printSetting != null) {
            // The blank-line counts around the header come from the print setting: topUpLine lines
            // before the header content and topLowerLine lines after it.
            printer.lineWrap(printSetting.topUpLine)

            val topContentList = printSetting.topContent
            if (topContentList != null && topContentList.isNotEmpty()) {
                // 如果有自定义顶部内容，打印自定义内容
                // 处理 <%门店名称%>
                topContentList.forEach {
                    if (!TextUtils.isEmpty(it.title) ) {
                        // The placeholder text is replaced and the result is assigned back to the
                        // setting item itself, so that shared object no longer holds the
                        // placeholder afterwards; the !! throws if the branch name is null while a
                        // title contains the placeholder.
                        if (it.title.contains("<%门店名称%>", false)) {
                            it.title = it.title.replace("<%门店名称%>", branchName!!)
                        }
                    }
                    // Alignment strings are matched case-sensitively, so a null value or any other
                    // string, such as "Center", falls back to LEFT.
                    printer.appendText(it.title,  align = when(it.align) {
                        "left" -> AlignEnum.LEFT
                        "right" -> AlignEnum.RIGHT
                        "center" -> AlignEnum.CENTER
                        else -> AlignEnum.LEFT

                    })
                }

            } else {
                // 如果没有自定义内容，打印默认门店名称（居中）
                printer.appendText(branchName,  align = AlignEnum.CENTER)
            }

            printer.lineWrap(printSetting.topLowerLine)
        } else {
            // 没有打印设置，打印默认门店名称
            printer.appendText(branchName,  align = AlignEnum.CENTER)
            printer.lineWrap()
        }

        // --- 核心内容打印 ---
        val vipCardType = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.vipInfo?.vipName )) "" else posSalessMasterBean!!.vipInfo!!.vipCardTypeName
        val cardNo = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.vipInfo?.vipName )) "" else posSalessMasterBean!!.vipInfo!!.cardNo
        val vipName = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.vipInfo?.vipName )) "" else posSalessMasterBean!!.vipInfo!!.vipName
        val rechargePackerName = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.rechargePackerName )) "" else posSalessMasterBean!!.rechargePackerName
        
        // rechargeFee (充值金额)
        val rechargeFee = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.pay_amt )) "" else posSalessMasterBean!!.pay_amt
        // todayPaidSum (赠送金额)
        val todayPaidSum = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.zs_amt )) "" else posSalessMasterBean!!.zs_amt

        
        // todayIntegral (赠送积分)
        val todayIntegral = if (CommonUtils.isNullOrBlank(packageDetailBean?.ZsJiFen )) "0.0" else packageDetailBean!!.ZsJiFen
        
        val point = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.vip_integral )) "0.0" else posSalessMasterBean!!.vip_integral
        
        val cardBalance = if (CommonUtils.isNullOrBlank(posSalessMasterBean?.card_balance )) "" else posSalessMasterBean!!.card_balance

        // These lines always print in this fixed order, each as one appendText of a label followed
        // by its value.
        printer.appendText("充值单号：${order_no}")
        printer.appendText("充值日期：${opertdate}")
        printer.appendText("收 银 员：" + UserSession.getOperName())
        printer.appendText("卡 类 型：${vipCardType}")
        printer.appendText("卡    号：${cardNo}")
        printer.appendText("姓    名：${vipName}")

        printer.appendText("充值套餐：${rechargePackerName}")
        printer.appendText("充值金额：${rechargeFee}")
        printer.appendText("赠送金额：${todayPaidSum}")

        printer.appendText("赠送积分：${todayIntegral}")
        printer.appendText("积    分：${point}")
        printer.appendText("充值后余额：${cardBalance}")

        // --- 底部内容打印 ---
        if (printSetting != null) {
            printer.lineWrap(printSetting.bottomUpLine)
            val bottomContentList = printSetting.bottomContent
            // A bottom list that is non-null but empty prints nothing here and then reaches the
            // default thank-you line below, which gives the same result as the top section's
            // isNotEmpty check.
            if (bottomContentList != null ) {
                // 如果有自定义底部内容，打印自定义内容
                // 处理 <%门店名称%>
                bottomContentList.forEach {
                    if (!TextUtils.isEmpty(it.title) ) {
                        if (it.title.contains("<%门店名称%>", false)) {
                            it.title = it.title.replace("<%门店名称%>", branchName!!)
                        }
                    }
                    printer.appendText(it.title,  align = when(it.align) {
                        "left" -> AlignEnum.LEFT
                        "right" -> AlignEnum.RIGHT
                        "center" -> AlignEnum.CENTER
                        else -> AlignEnum.LEFT
                    })
                }
            }

            // 没有自定义内容，打印默认感谢语（居中）
            if ( bottomContentList==null || bottomContentList.isEmpty()) {
                printer.appendText("谢谢惠顾，欢迎再次光临！",  align = AlignEnum.CENTER)
            }

            printer.lineWrap(printSetting.bottomLowerLine)
        } else {
            // 没有打印设置，打印默认感谢语（居中）
            printer.appendText("谢谢惠顾，欢迎再次光临！",  align = AlignEnum.CENTER)
        }

        // Three trailing feeds, then startPrint; startPrint must stay last so that every appended
        // line is part of the job.
        printer.lineWrap(3)
        printer.startPrint()
    }
}
