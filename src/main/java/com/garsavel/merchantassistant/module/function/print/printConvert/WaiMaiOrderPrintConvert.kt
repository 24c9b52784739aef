/*
 * Builds a takeaway order receipt on the device printer and sends it as one job. convert opens the
 * job with initPrint and, for each requested copy, first picks a title (cancel order, partial
 * return, or none) from the order's refund data. It then prints the header from the print
 * settings, the order info and one of three item sections; that section returns a three-element
 * array of pack fee, quantity and amount, which drives the totals. Fees, payments, pickup code, a
 * CODE_128 sheet-number barcode from createBarcode and encodeAsBitmap, and the footer follow, with
 * a single startPrint after the last copy. Header and footer template titles from SettingsHolder
 * are rewritten in place when their placeholder is replaced.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import android.graphics.Bitmap
import android.text.TextUtils

import app.util.CommonUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.db.bean.DetailList
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayPayBean
import com.garsavel.merchantassistant.db.bean.TakeawayRefundOrder
import com.garsavel.merchantassistant.db.bean.TakewayRefundDetail
import com.garsavel.merchantassistant.module.function.print.PrintManager
import com.garsavel.merchantassistant.net.response.GetPrintSettingResp
import com.garsavel.merchantassistant.net.response.OrderRefund

import app.config.SettingsHolder

import com.google.zxing.common.BitMatrix

import com.google.zxing.MultiFormatWriter

/**
 * 外卖订单打印转换
 */

object WaiMaiOrderPrintConvert {

    /**
     * Repeats c space times by appending into a buffer, e.g. ('-', 3) gives "---"; a space of zero
     * or less makes the range empty and returns an empty string.
     */
    private fun GetCharStr(c: Char, space: Int): String {
        val sb = StringBuffer()
        (0 until space).forEach { _ ->
            sb.append(c)
        }
        return sb.toString()
    }

    /**
     * Writes time copies of the same receipt into one buffered printer job, sent by the single
     * startPrint after the loop; a time of zero or less still runs initPrint and startPrint but
     * adds no receipt body. isReprint only adds a centered reprint marker near the end of each
     * copy.
     */
    @JvmStatic
    fun convert(
        bean: TakeawayDetailBean,
        time: Int,
        isReprint: Boolean
    ) {
        val device = KMDeviceManager.device
        device.printer.apply {
            initPrint()
            // Read once for all copies. It is used with a non-null assertion only when a template
            // title contains the placeholder, so a null name throws there, while the default
            // header passes it to appendText as it is.
            val branchName = app.config.AppSettings.getSaleOutBranchName()
            (1..time).forEach { i ->
                lineWrap(3)
                // An empty title means a normal sale print; the two refund lists are filled only
                // by the branch that picks a partial return or cancel title. All three are reset
                // on every copy and rebuilt from the same bean.
                var titleStr = ""
                var refundOrderBeans: List<TakewayRefundDetail>? =
                    null
                var refundDetails: List<OrderRefund.OrderItemRefund>? =
                    null
                // Branch order matters: the cancel flag wins over isXQOrder, and only orders that
                // are neither use refundOrders and refundSheetNo.
                when {
                    bean.isCancelOrder -> {
                        titleStr = "取消订单"
                    }
                    bean.isXQOrder -> {
                        val noRefundOrder =
                            bean.orderRefundVoLists
                        // A null or empty refund list leaves the title empty, so the order prints
                        // as a normal sale.
                        if (noRefundOrder != null && noRefundOrder.isNotEmpty()) {
                            var jump = false
                            // The first entry whose effective is "0" decides, and break stops at
                            // it: if it has item refunds, the title is partial return with those
                            // items; if not, the title is cancel order with no item list.
                            for (orderRefundVoList in noRefundOrder) {
                                if (TextUtils.equals(orderRefundVoList.effective, "0")) {
                                    if (orderRefundVoList.orderItemRefundVoLists != null && orderRefundVoList.orderItemRefundVoLists.isNotEmpty()) {
                                        titleStr = "部分退货"
                                        refundDetails =
                                            orderRefundVoList.orderItemRefundVoLists
                                        jump = true
                                        break
                                    } else {
                                        titleStr = "取消订单"
                                        jump = true
                                        refundDetails = null
                                        break
                                    }
                                }
                            }
                            // Reached when no entry has effective "0". Exactly one entry with item
                            // refunds gives a partial return; several entries, or one with no
                            // items, give cancel order.
                            if (!jump) {
                                if (noRefundOrder.size == 1 && noRefundOrder[0].orderItemRefundVoLists != null && noRefundOrder[0].orderItemRefundVoLists.isNotEmpty()) {
                                    titleStr = "部分退货"
                                    refundDetails =
                                        noRefundOrder[0].orderItemRefundVoLists
                                } else {
                                    titleStr = "取消订单"
                                }
                            }
                        }
                    }
                    else -> {
                        // Refund orders count only when the order has a refund sheet number;
                        // otherwise the list is treated as null and the title stays empty.
                        val refundOrders: MutableList<TakeawayRefundOrder>? = if(!TextUtils.isEmpty(bean.refundSheetNo)) bean.refundOrders else null
                        if (refundOrders != null && refundOrders.isNotEmpty()) {
                            for (refundOrder in refundOrders) {
                                // Only refunds with status 0 are used. There is no break, so when
                                // several qualify the last one decides. Example: with 3 detail
                                // lines, 3 refund lines give cancel order and 1 gives partial
                                // return; 4 lines match neither and leave the earlier values.
                                if (refundOrder.refundStatus != 0) {
                                    continue
                                }
                                if (refundOrder.refundDetails != null && bean.detailList != null && refundOrder.refundDetails.size == bean.detailList.size) {
                                    titleStr = "取消订单"
                                    refundOrderBeans = refundOrder.refundDetails
                                } else if (refundOrder.refundDetails != null && bean.detailList != null && refundOrder.refundDetails.size < bean.detailList.size) {
                                    titleStr = "部分退货"
                                    refundOrderBeans = refundOrder.refundDetails
                                }
                            }
                        }
                    }
                }

                //特殊打印类型
                if (!TextUtils.isEmpty(titleStr)) {
                    // The chosen title is printed centered, above the store header.
                    appendText(titleStr, align = AlignEnum.CENTER)
                }

                //门店名称区域
                val resp = SettingsHolder.settings.printSetting
                // Without print settings, the header is just the branch name centered, with no
                // configured blank lines.
                if (resp != null) {
                    val topUpSpace = resp.topUpLine //门店区域上部空行数
                    val topLowerSpace = resp.topLowerLine //门店区域下部空行数
                    val topPrinterContent: List<GetPrintSettingResp.PrinterContentBean>? = resp.topContent
                    //上部空行
                    lineWrap(topUpSpace)
                    if (topPrinterContent != null && topPrinterContent.isNotEmpty()) {//商家自定义
                        for (printerContentBean in topPrinterContent) {
                            if (!TextUtils.isEmpty(printerContentBean.title)) {
                                // The replacement is written back into the settings bean. Later
                                // copies and later receipts therefore see the title with the name
                                // already filled in.
                                if (printerContentBean.title.contains("<%门店名称%>")) { //门店名称
                                    printerContentBean.title =
                                        printerContentBean.title.replace("<%门店名称%>", branchName!!)
                                }
                            }
                            val align: String? = printerContentBean.align
                            // Maps "left", "center" and "right"; null or any other value falls
                            // back to left.
                            val alignEnum: AlignEnum = if (align != null) {
                                when (align) {
                                    "left" -> AlignEnum.LEFT
                                    "center" -> AlignEnum.CENTER
                                    "right" -> AlignEnum.RIGHT
                                    else -> AlignEnum.LEFT
                                }
                            }else {
                                AlignEnum.LEFT
                            }
                            appendText(printerContentBean.title, align = alignEnum)
                        }
                    } else { //默认
                        appendText(branchName, align = AlignEnum.CENTER)
                    }
                    lineWrap(topLowerSpace) //下部空行
                }else {
                    appendText(branchName, align = AlignEnum.CENTER)
                }

                //空一行
                lineWrap()

                //点餐订单区域
                if (bean.isXQOrder) { //点餐订单区域
                    //外卖区域
                    appendText(bean.wmName, align = AlignEnum.CENTER, fontSize = FontSizeEnum.LARGE)
                    //点餐单号-流水号
                    appendText("#" + bean.serialNumber, align = AlignEnum.CENTER, fontSize = FontSizeEnum.LARGE)
                }
                //订单号
                appendText("订 单 号：" + bean.sheetNo)
                //收货人
                appendText("收 货 人：" + bean.linkman + "   " + bean.contactTel)
                //收货地址
                if ("1" == bean.deliveryMode) {
                    // The delivery address is printed only when deliveryMode is "1"; the pickup
                    // code further down uses mode "0".
                    val address = bean.address
                    appendText("收货地址：" + address)
                }
                //下单时间
                appendText("下单时间：" + bean.createDate)
                //送达时间
                appendText("送达时间: " +
                    (if (CommonUtils.isNullOrBlank(bean.specifiedDeliveryTime)) "立即送达"
                    else bean.specifiedDeliveryTime), fontSize = FontSizeEnum.LARGE
                )
                //空一行
                lineWrap()
                //备注
                if (CommonUtils.isNotBlank(bean.memo)) {
                    // Printed only when the memo is not blank, in large font.
                    appendText("备注：" + (bean.memo ?: ""), fontSize = FontSizeEnum.LARGE)
                }
                //空一行
                lineWrap()
                //table头
                appendLabel(listOf("名称", "数量", "单价", "小计").toTypedArray())

                // 依次为：包装费、数量合计、金额合计
                val prices = if (TextUtils.isEmpty(titleStr)) { //正常打印
                    //包装费
                    val boxFee: Double = bean.packFee
                    // Groups item lines by cartId; groupBy keeps the order in which each cart
                    // first appears. Quantity and amount are summed across all groups.
                    val detailMap = bean.detailList.groupBy { it.cartId }
                    var sumQty = 0.0
                    var sumAmt = 0.0
                    for ((cartId, detailBeans) in detailMap) {
                        // With several carts, each group gets a header of get_charWidth(58) / 2 -
                        // 4 dashes on each side around cartId + 1, so cart 0 prints as pocket 1.
                        // If the width were 32, each side would have 12 dashes.
                        if (detailMap.size>1) { //多个口袋
                            appendText(
                                GetCharStr(
                                    '-',
                                    PrintManager.get_charWidth(58) / 2 - 4
                                ) + (cartId + 1) + "号口袋" + GetCharStr('-', PrintManager.get_charWidth(58) / 2 - 4)
                            )
                        } else {
                            // A single cart gets a plain rule of 32 dashes instead of a pocket
                            // header.
                            appendText("--------------------------------")
                        }
                        for (detailBean in detailBeans) {
                            // Spec and food property are joined with a space. If spec is empty the
                            // result starts with a space, e.g. " spicy". It is printed in brackets
                            // only when not blank.
                            var specStr = ""
                            if (!TextUtils.isEmpty(detailBean.spec)) {
                                specStr = "" + detailBean.spec
                            }
                            if (!TextUtils.isEmpty(detailBean.foodProperty)) {
                                specStr = specStr + " " + detailBean.foodProperty
                            }
                            // Totals come from saleQty and getSaleAmt, while the row below shows
                            // realPrice and realAmt. The printed total therefore follows the sale
                            // amount, not the sum of the printed row amounts.
                            sumQty += detailBean.saleQty
                            sumAmt += detailBean.getSaleAmt()
                            appendText(detailBean.itemName, fontSize = FontSizeEnum.LARGE)
                            if (CommonUtils.isNotBlank(specStr)) {
                                appendText("[" + specStr + "]")
                            }

                            appendLabel(
                                listOf(
                                    detailBean.skuName,
                                    CommonUtils.formatFourDecimals(detailBean.saleQty),
                                    CommonUtils.formatDecimal(detailBean.realPrice, 2),
                                    CommonUtils.formatDecimal(detailBean.realAmt, 2)
                                ).toTypedArray())
                            //打印一维码
                            val bMap = createBarcode(detailBean.itemSubNo,400,60)
                            printBitmap(bMap,align = AlignEnum.CENTER)
                        }
                    }
                    // Element order is pack fee, quantity, amount, which the totals section reads
                    // as prices[0], [1] and [2].
                    doubleArrayOf(boxFee, sumQty, sumAmt)
                } else if (TextUtils.equals(titleStr, "部分退货")) {
                    // Partial return for XQ orders: each refunded item prints with an empty name
                    // column and a negative count and amount, while the sums stay positive. Pack
                    // fee is boxPrice * boxNum * count, e.g. 0.5 * 2 * 3 = 3.0. The line amount is
                    // foodPrice * count, e.g. 12.5 * 2 printed as "-25.00".
                    if (bean.isXQOrder) {
                        if (refundDetails != null) {
                            var sumAmt = 0.0
                            var sumQty = 0.0
                            var boxFee = 0.0
                            for (refundDetail in refundDetails) {
                                val prices = Array(4) { "" }
                                prices[0] = ""
                                val boxNum: Int = refundDetail.boxNum
                                boxFee += refundDetail.boxPrice * boxNum * refundDetail.count
                                sumQty += refundDetail.count.toDouble()
                                val lineAmt = refundDetail.foodPrice * refundDetail.count.toDouble()
                                appendText(refundDetail.foodName + " " + refundDetail.appFoodCode)
                                prices[1] = "-" + refundDetail.count
                                prices[2] = CommonUtils.formatDecimal(refundDetail.foodPrice, 2)
                                prices[3] = "-" + CommonUtils.formatDecimal(lineAmt, 2)
                                appendLabel(prices)
                                sumAmt += lineAmt
                            }
                            doubleArrayOf(boxFee, sumQty, sumAmt)
                        }else {
                            doubleArrayOf(0.0, 0.0, 0.0)
                        }
                    } else {
                        // Partial return for other orders reports a zero pack fee. The quantity
                        // column truncates to an int, so 2.5 prints as "-2" although the sums use
                        // 2.5.
                        if (refundOrderBeans != null) {
                            var sumQty = 0.0
                            var sumAmt = 0.0
                            for (refundDetail in refundOrderBeans) {
                                // The full quantity is summed and multiplied, so a quantity of
                                // 2.5 counts and prices as 2.5.
                                sumQty += refundDetail.getQty().toDouble()
                                val salePrice: Double = refundDetail.getSalePrice().toDouble()
                                val lineAmt: Double = salePrice * refundDetail.getQty().toDouble()
                                sumAmt += lineAmt
                                appendText(refundDetail.itemName)
                                var skuName = refundDetail.skuName
                                if (skuName == null) {
                                    skuName = ""
                                }
                                appendLabel(listOf(skuName, "-" + refundDetail.getQty().toDouble().toInt(), CommonUtils.formatDecimal(refundDetail.getSalePrice()
                                        .toDouble(), 2), "-" + CommonUtils.formatDecimal(lineAmt, 2)).toTypedArray())
                            }
                            doubleArrayOf(0.0, sumQty, sumAmt)
                        }else {
                            doubleArrayOf(0.0, 0.0, 0.0)
                        }
                    }
                } else if (TextUtils.equals(titleStr, "取消订单")) { //全退货
                    // Full return. XQ orders print every sold line, then every effective "1"
                    // refund as negative rows, and report net figures. Other orders print only the
                    // refund lines, and with no refund list they report zero quantity and amount.
                    var boxFee = bean.packFee
                    val sumQty: Double
                    val sumAmt: Double
                    if (bean.isXQOrder) {
                        val detailList: MutableList<DetailList>? =
                            bean.detailList
                        var detailQty = 0.0
                        var detailAmt = 0.0
                        // A null detail list leaves the sold totals at zero, so the net figures
                        // become the negatives of the refunds.
                        if (detailList != null) {
                            for (detail in detailList) {
                                val prices = Array(4) { "" }
                                detailQty += detail.saleQty
                                detailAmt += detail.getSaleAmt()
                                appendText(detail.itemName)
                                prices[0] = detail.skuName
                                prices[1] = CommonUtils.formatFourDecimals(detail.saleQty)
                                prices[2] = CommonUtils.formatDecimal(detail.realPrice, 2)
                                prices[3] = CommonUtils.formatDecimal(detail.realAmt, 2)
                                appendLabel(prices)
                                //打印一维码
                                val bMap = createBarcode(detail.itemSubNo,400,60)
                                printBitmap(bMap,align = AlignEnum.CENTER)
                            }
                        }
                        var refundBoxFee = 0.0
                        var refundQty = 0.0
                        var refundAmt = 0.0
                        val orderRefundVoLists: MutableList<OrderRefund>? = bean.orderRefundVoLists
                        if (orderRefundVoLists != null) {
                            for (orderRefundVoList in orderRefundVoLists) {
                                // Only refunds marked effective "1" are subtracted here, unlike
                                // the title selection, which looks at effective "0".
                                if ("1" == orderRefundVoList.effective) {
                                    val arrayOfRefundDetail: List<OrderRefund.OrderItemRefund>? =
                                        orderRefundVoList.orderItemRefundVoLists
                                    if (arrayOfRefundDetail != null) {
                                        for (refundOrder in arrayOfRefundDetail) {
                                            val prices = Array(4) { "" }
                                            prices[0] = ""
                                            // Refunded pack fee uses the same boxPrice * boxNum *
                                            // count formula as the partial return branch.
                                            refundBoxFee += refundOrder.boxPrice * refundOrder.boxNum * refundOrder.count
                                            val lineAmt = refundOrder.foodPrice * refundOrder.count.toDouble()
                                            refundAmt += lineAmt
                                            refundQty += refundOrder.count.toDouble()
                                            appendText(refundOrder.foodName + " " + refundOrder.appFoodCode)
                                            prices[1] = "-" + refundOrder.count
                                            prices[2] = CommonUtils.formatDecimal(refundOrder.foodPrice, 2)
                                            prices[3] = "-" + CommonUtils.formatDecimal(lineAmt, 2)
                                            appendLabel(prices)
                                        }
                                    }
                                }
                            }
                        }
                        // Net values, e.g. sold amount 50.0 minus refunded amount 20.0 gives 30.0.
                        // Pack fee is likewise reduced by the refunded box fees.
                        sumQty = detailQty - refundQty
                        sumAmt = detailAmt - refundAmt
                        boxFee = bean.packFee - refundBoxFee
                    } else if (refundOrderBeans != null) {
                        var refundQty = 0.0
                        var refundAmt = 0.0
                        for (refundDetail in refundOrderBeans) {
                            // Unlike the partial branch, each quantity is truncated to an int
                            // before summing, so 2.5 adds 2. The line amount uses multiply2 with
                            // the full quantity.
                            refundQty += refundDetail.getQty().toDouble().toInt()
                            val salePrice: Double = refundDetail.getSalePrice().toDouble()
                            val lineAmt: Double = CommonUtils.multiply2(salePrice, refundDetail.getQty().toDouble())
                            refundAmt += lineAmt
                            appendText(refundDetail.itemName)
                            var skuName = refundDetail.skuName
                            if (skuName == null) {
                                skuName = ""
                            }
                            // The price column uses Double.toString rather than two-decimal
                            // formatting, so 12.5 prints as "12.5".
                            appendLabel(listOf(skuName, "-" + refundDetail.getQty().toDouble().toInt(), refundDetail.getSalePrice().toDouble().toString(), "-" + CommonUtils.formatDecimal(lineAmt, 2)).toTypedArray())
                        }
                        sumQty = refundQty
                        sumAmt = refundAmt
                    } else {
                        sumQty = 0.0
                        sumAmt = 0.0
                    }
                    // For orders that are not XQ, boxFee keeps the full packFee, but the totals
                    // section prints and adds the pack fee only for XQ orders.
                    doubleArrayOf(boxFee, sumQty, sumAmt)
                } else {
                    doubleArrayOf(0.0, 0.0, 0.0)
                }

                appendText("--------------------------------")
                // Quantity and amount come from prices[1] and prices[2], both formatted to two
                // decimals.
                appendText("共 " + CommonUtils.formatDecimal(prices[1], 2) + " 件 总金额：" + CommonUtils.formatDecimal(prices[2], 2))
                appendText("--------------------------------")
                // The payable total starts from the item amount. Each fee is rounded to two
                // decimals before add2 adds it, e.g. 30.0 + delivery 5.0 + pack fee 3.456 rounded
                // to 3.46 gives 38.46.
                var total: Double = prices[2]

                // XQ orders label the delivery fee one way and add the pack fee. Other orders use
                // a different label for the delivery fee and never add or print a pack fee.
                if (bean.isXQOrder) {
                    if (bean.deliveryFee > 0) { //配送费
                        total = CommonUtils.add2(CommonUtils.roundDouble(bean.deliveryFee, 2), total)
                        appendText("配送费：" + CommonUtils.formatDecimal(bean.deliveryFee, 2))
                    }
                    //包装费
                    if (prices[0] > 0) {
                        total = CommonUtils.add2(CommonUtils.roundDouble(prices[0], 2), total)
                        appendText("包装费：" + CommonUtils.formatDecimal(prices[0], 2))
                    }
                } else {
                    if (bean.deliveryFee > 0) { //运费
                        total = CommonUtils.add2(CommonUtils.roundDouble(bean.deliveryFee, 2), total)
                        appendText("运费：" + CommonUtils.formatDecimal(bean.deliveryFee, 2))
                    }
                }

                // The platform service fee is added for every order type when it is positive.
                if (bean.platformServiceFee > 0) { //平台服务费
                    total = CommonUtils.add2(CommonUtils.roundDouble(bean.platformServiceFee, 2), total)
                    appendText("平台服务费：" + CommonUtils.formatDecimal(bean.platformServiceFee, 2))
                }

                appendText("应付：" + CommonUtils.formatDecimal(total, 2))

                //支付详情
                val payList: MutableList<TakeawayPayBean> = bean.payList
                // One line per payment, labelled by its pay way code. Codes "2" and "5" share a
                // label, and an unlisted code leaves str22 empty, so an empty line is still
                // appended.
                for (payBean in payList) {
                    val str20: String = CommonUtils.formatDecimal(payBean.getAmount(), 2)
                    var str22 = ""
                    when (payBean.getPayWay()) {
                        "2" -> str22 = "微信支付: " + str20
                        "3" -> str22 = "会员卡支付：" + str20 + "  卡号：" + payBean.getCardNo()
                        "5" -> str22 = "微信支付: " + str20
                        "9" -> str22 = "卡券优惠: " + str20
                        "10" -> str22 = "活动优惠: " + str20
                        "11" -> str22 = "会员价优惠: " + str20
                        "100" -> {
                            str22 = "线上支付:" + str20
                            // The discount is appended with Double string conversion, not the
                            // two-decimal formatting used for the amount.
                            if (bean.actShopFee > 0) {
                                str22 += "(已优惠" + bean.actShopFee + ")"
                            }
                        }
                    }
                    appendText(str22)
                }

                //提货码
                if ("0" == bean.deliveryMode) {
                    // The pickup code is printed only when deliveryMode is "0". XQ orders use the
                    // serial number; other orders use the last four characters of a sheet number
                    // longer than four, e.g. "AB123456" gives "3456", and otherwise the whole
                    // sheet number.
                    val tiHouCode: String
                    if (bean.isXQOrder) {
                        tiHouCode = bean.serialNumber
                    } else if (bean.sheetNo.length > 4) {
                        tiHouCode = bean.sheetNo.substring(bean.sheetNo.length - 4)
                    } else {
                        tiHouCode = bean.sheetNo
                    }
                    appendText("提货码：" + tiHouCode)
                }

                if (isReprint) {
                    appendText("重打印",align = AlignEnum.CENTER)
                }

                //打印条形码
                if (CommonUtils.isNotBlank(bean.sheetNo)) {
                    val bitmap = createBarcode(bean.sheetNo,400,100)
                    printBitmap(bitmap,AlignEnum.CENTER)
                    appendText(bean.sheetNo,align = AlignEnum.CENTER,fontSize = FontSizeEnum.NORMAL)
                }

                //下方区域
                if (resp != null) {
                    val bottomUpSpace: Int = resp.bottomUpLine //下方区域上部空行数
                    val bottomLowerSpace: Int = resp.bottomLowerLine //下方区域下部空行数
                    val bottomPrinterContent: List<GetPrintSettingResp.PrinterContentBean>? = resp.bottomContent
                    lineWrap(bottomUpSpace)

                    //商家自定义
                    if (bottomPrinterContent != null && bottomPrinterContent.isNotEmpty()) {
                        for (printerContentBean in bottomPrinterContent) {
                            if (!TextUtils.isEmpty(printerContentBean.title)) {
                                if (printerContentBean.title.contains("<%门店名称%>")) { //门店名称
                                    printerContentBean.title =
                                        printerContentBean.title.replace("<%门店名称%>", branchName!!)
                                }
                            }
                            val align: String? = printerContentBean.align
                            val alignEnum: AlignEnum = if (align != null) {
                                when (align) {
                                    "left" -> AlignEnum.LEFT
                                    "center" -> AlignEnum.CENTER
                                    "right" -> AlignEnum.RIGHT
                                    else -> AlignEnum.LEFT
                                }
                            }else {
                                AlignEnum.LEFT
                            }
                            appendText(printerContentBean.title, align = alignEnum)
                        }
                    } else { //默认
                        appendText("谢谢惠顾，欢迎再次光临！",align = AlignEnum.CENTER)
                    }
                    lineWrap(bottomLowerSpace) //下方空行
                }else {
                    appendText("谢谢惠顾，欢迎再次光临！",align = AlignEnum.CENTER)
                }

                //底部空3行
                lineWrap(3)
            }

            //开始打印
            startPrint()
        }
    }


    /**
     * 生成一维码
     *
     * @param contents     内容
     * @param desiredWidth 宽
     * @param desiredHeight 高
     * @return 图片
     */
    private fun createBarcode(contents: String, desiredWidth: Int, desiredHeight: Int): Bitmap? {
        // Empty content skips encoding and returns null, so callers pass a null bitmap to
        // printBitmap.
        if(TextUtils.isEmpty(contents))return null
        return encodeAsBitmap(
            contents, BarcodeFormat.CODE_128,
            desiredWidth, desiredHeight
        )
    }

    /**
     * Encodes with a UTF-8 character set hint and a zero margin hint. For one-dimensional formats,
     * ZXing makes the matrix at least as wide as the code needs, so the width can exceed the
     * requested one; the height is the requested one.
     */
    private fun encodeAsBitmap(contents: String, format: BarcodeFormat, desiredWidth: Int, desiredHeight: Int): Bitmap {
        val writer = MultiFormatWriter()
        var result: BitMatrix? = null
        try {
            val hints: MutableMap<EncodeHintType, Any?> = HashMap()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            hints[EncodeHintType.MARGIN] = "0"
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints)
        } catch (e: WriterException) {
            // An encoding failure is only printed. result then stays null, and the non-null
            // assertion on the next line throws.
            e.printStackTrace()
        }
        val width = result!!.width
        val height = result.height
        val pixels = IntArray(width * height)
        // 二维矩阵转为一维像素数组
        for (y in 0 until height) {
            // Pixels are stored row-major, so (x, y) maps to y * width + x; with a width of 400,
            // (5, 2) lands at index 805. Set modules become opaque black (0xFF000000) and the rest
            // opaque white (0xFFFFFFFF).
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x,y)) {
                    -0x1000000
                }else {
                    -0x1
                }
            }
        }
        // ARGB_8888 matches the 32-bit colour values written above. A stride equal to width copies
        // the array row by row with no padding.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
