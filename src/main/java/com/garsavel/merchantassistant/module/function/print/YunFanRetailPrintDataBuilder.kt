/*
 * Turns a stored sale, its item lines and its payment lines into ReceiptPrintData with four
 * sections: one header map, one map per item, one footer map of totals and one map per payment.
 * Each map is a linkedMapOf, so keys keep insertion order. Null detail or payment lists are
 * treated as empty, which gives no item rows, zero totals and an empty payment summary.
 */
package com.garsavel.merchantassistant.module.function.print

import com.garsavel.merchantassistant.db.bean.PosPayssDetailBean
import com.garsavel.merchantassistant.db.bean.PosSalessDetailBean
import com.garsavel.merchantassistant.db.bean.PosSalessMasterBean
import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptPrintData
import com.garsavel.merchantassistant.util.PriceNumberHelper

import java.math.BigDecimal

object YunFanRetailPrintDataBuilder {

    @JvmStatic
    fun build(
        master: PosSalessMasterBean,
        details: List<PosSalessDetailBean>?,
        pays: List<PosPayssDetailBean>?,
        saleReturn: Boolean,
        branchName: String?,
        cashierName: String?
    ): ReceiptPrintData {
        val detail = details.orEmpty()
        val pay = pays.orEmpty()

        val headerMap = linkedMapOf<String, String>()
        // put skips null values, so a missing header field leaves its key out of the map.
        put(headerMap, "BranchNo", master.branchNo)
        put(headerMap, "BranchName", branchName)
        put(headerMap, "CashierNo", master.cashierNo)
        put(headerMap, "CashierName", cashierName)
        put(headerMap, "PosNo", master.cashNo)
        put(headerMap, "OperDate", master.operDate)
        put(headerMap, "SaleWay", saleWay(master.saleWay, saleReturn))
        put(headerMap, "FlowNo", master.sheetNo)
        put(headerMap, "Memo", master.memo)

        // FlowId numbers the items from 1 in list order.
        val itemList = detail.mapIndexed { index, item ->
            linkedMapOf(
                "FlowId" to (index + 1).toString(),
                "ItemNo" to item.itemNo,
                "ItemName" to item.itemName,
                "ItemSubNo" to item.itemSubno,
                "SaleQty" to PriceNumberHelper.displayQty(item.saleQty),
                "SourcePrice" to PriceNumberHelper.displayPrice(item.sourcePrice),
                "SalePrice" to PriceNumberHelper.displayPrice(item.salePrice),
                "SaleAmount" to PriceNumberHelper.displayAmt(item.saleAmt)
            )
        }

        // Sums quantities, not lines. For example, lines with qty 2 and 0.5 give 2.5.
        val skuAmount = detail.sumOf { PriceNumberHelper.getQty2(it.saleQty) }
        // Items sold below their source price
        val promotionCount = detail.count { item ->
            PriceNumberHelper.getPrice2(item.salePrice) < PriceNumberHelper.getPrice2(item.sourcePrice)
        }

        // NatuSum is the rest of the lines, so SpecSum plus NatuSum always equals the number of
        // item lines.
        val footerMap = linkedMapOf(
            "SaleNum" to PriceNumberHelper.displayQty(skuAmount),
            "PayAmount" to PriceNumberHelper.displayAmt(master.saleAmt),
            "SpecSum" to promotionCount.toString(),
            "NatuSum" to (detail.size - promotionCount).toString(),
            "DisAmount" to PriceNumberHelper.displayAmt(discountAmount(detail)),
            "DeductJf" to PriceNumberHelper.displayQty(master.deductJf),
            "CardNo" to master.vipNo,
            "VipName" to master.vipName,
            "VipInteger" to PriceNumberHelper.displayQty(master.newJf),
            "TotalVipInteger" to PriceNumberHelper.displayQty(master.totalJf),
            "PayName" to paySummary(pay)
        )

        val detailList = pay.map { item ->
            linkedMapOf(
                "PayName" to item.payName,
                "PayAmount" to PriceNumberHelper.displayAmt(item.payAmt),
                "CardNo" to (item.tradeNo ?: item.vip_no)
            ).apply {
                // Only payments whose sellWay is D get the extra SellWayName entry, which marks
                // them as change.
                if (item.sellWay == "D") {
                    put("SellWayName", "找零")
                }
            }
        }

        return ReceiptPrintData(
            listOf(headerMap),
            itemList,
            listOf(footerMap),
            detailList.map { it.toMap() }.toMutableList()
        )
    }

    private fun put(target: MutableMap<String, String>, key: String, value: String?) {
        if (value != null) target[key] = value
    }

    // Uses the explicit deduct amounts when every item has one, otherwise sourcePrice * qty - amount per item.
    private fun discountAmount(details: List<PosSalessDetailBean>): Double {
        // Null, blank or non-numeric deduct amounts are dropped, so the size check below shows
        // whether every line has a usable one.
        val explicitDeductAmounts = details.mapNotNull {
            it.deductAmt?.trim()?.takeIf { amount -> amount.isNotEmpty() }?.toDoubleOrNull()
        }
        if (explicitDeductAmounts.size == details.size && explicitDeductAmounts.isNotEmpty()) {
            return explicitDeductAmounts.sum()
        }
        // This path covers an empty list, giving 0.0, and any list where one line lacks a usable
        // deduct amount. Unparseable fields count as zero. For example, sourcePrice 5, qty 3 and
        // saleAmt 12 add 3.0.
        return details.sumOf { item ->
            val sourcePrice = item.sourcePrice?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
            val saleQty = item.saleQty?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
            val saleAmt = item.saleAmt?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
            sourcePrice.multiply(saleQty).subtract(saleAmt).toDouble()
        }
    }

    private fun paySummary(pays: List<PosPayssDetailBean>): String {
        val paySummary = linkedMapOf<String, Double>()
        pays.forEach { item ->
            val name = item.payName ?: return@forEach
            // Amounts are summed per payName in first-seen order, and payments with a null name
            // are skipped. For example, two cash lines of 10 and 5 become one cash entry of 15,
            // joined to the others by a full-width comma.
            paySummary[name] = (paySummary[name] ?: 0.0) + item.payAmt
        }
        return paySummary.entries.joinToString("，") { "${it.key}:${PriceNumberHelper.displayAmt(it.value)}" }
    }

    private fun saleWay(code: String?, saleReturn: Boolean): String {
        // saleReturn, or code B or 2, takes precedence over any other code. Codes 3 and 4 get
        // their own labels, and any other code, including null, gets the sale label.
        return if (saleReturn || code == "B" || code == "2") "退货" else
            when (code) {
                "3" -> "兑奖"
                "4" -> "积分兑换"
                else -> "销售"
            }
    }
}
