/*
 * Holds one fresh-purchase row that Gson fills through the SerializedName keys, with most
 * quantities kept both in the main unit and as a small-unit Pcs field. openDoubleUnit picks which
 * of the two the getFinal accessors and finalDeliverQty return. Status checks compare statusName
 * with the companion constants and test quantity signs. The wait-to-deliver figures combine the
 * adjusted quantity, what has already shipped and two app settings read lazily. The display
 * getters then pick the jin-to-kg, double-unit or unit-conversion path.
 */
package com.garsavel.merchantassistant.net.response

import app.util.CommonUtils.add2
import calc.divideSafe
import calc.parseDoubleSafe
import app.util.CommonUtils.subtract2
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.google.gson.annotations.SerializedName
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.transformRequestQty
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.divD2S
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import app.config.AppSettings
import java.io.Serializable

open class BaseFreshPurchaseBean : RowBaseReq(), Serializable {

    /**
     * 商品数据
     */
    @SerializedName("ItemId") var itemId: String? = null

    /**
     * 商品名称
     */
    @SerializedName("ItemName") var itemName: String? = null

    /**
     * 商品分类no
     */
    @SerializedName("ItemClsNo") var itemClsNo: String? = null

    /**
     * 商品分类名
     */
    @SerializedName("ItemClsName") var itemClsName: String? = null

    @SerializedName("CalibrateItem") var calibrateItem: String? = null

    /**
     * 库存数量
     */
    @SerializedName("StockQty") var stockQty: Double = 0.0
    @SerializedName("YPurchaseQty") var yPurchaseQty: Double = 0.0
    @SerializedName("PurchaseQty") var purchaseQty: Double = 0.0
    @SerializedName("ReceiveQty") var receiveQty: Double = 0.0

    /**
     * 预订数量
     */
    @SerializedName("RequestQty") var requestQty: Double = 0.0

    /**
     * 状态名 完成/待采/部分
     */
    @SerializedName("StatusName") var statusName: String? = null

    /**
     * 需配送 单位转化系数
     */
    @SerializedName("UnitFactor") var unitFactor: String? = null
    @SerializedName("SalePcs") var salePcs: String? = null

    /**
     * 需配送单位
     */
    @SerializedName("UnitNo") var unitNo: String? = null

    /**
     * 需配送规格
     */
    @SerializedName("PsSpec") var psSpec: String? = null

    /**
     * 库存单位
     */
    @SerializedName("StockUnitNo") var stockUnitNo: String? = null

    /**
     * 订货单位
     */
    @SerializedName("PfUnitNo") var pfUnitNo: String? = null

    /**
     * 配送单位
     */
    @SerializedName("PsUnitNo") var psUnitNo: String? = null

    /**
     * 订货规格
     */
    @SerializedName("PfSpec") var pfSpec: String? = null

    var orgValue: String? = null

    /**
     * 是否执行双单位  1 是
     */
    @SerializedName("DoubleUnit") var doubleUnit: String? = null

    /**
     * 小单位数量
     */
    @SerializedName("RequestPcs") var requestPcs: String? = null
    @SerializedName("StockPcs") var stockPcs: Double = 0.0
    @SerializedName("YPurchasePcs") var yPurchasePcs: Double = 0.0
    @SerializedName("PurchasePcs") var purchasePcs: Double = 0.0
    @SerializedName("ReceivePcs") var receivePcs: Double = 0.0

    /**
     * 接货数量
     */
    @SerializedName("DeliverQty") var deliverQty: Double = 0.0

    /**
     * 小单位接货数量
     */
    @SerializedName("DeliverPcs") var deliverPcs: Double = 0.0

    /**
     * 双单位名称，为空时默认为"件"
     */
    @SerializedName("DoubleUnitNo") var doubleUnitNo: String? = null
        get() {
            // The raw value goes through erpTrim first, so a null, empty or blank-after-trim value
            // all read back as "件" and the getter never returns null.
            val trimmed = field?.erpTrim()
            return if (trimmed.isNullOrBlank()) "件" else trimmed
        }

    // 配送出货
    @SerializedName("DeliveryOutQty") var deliveryOutQty: Double? = null

    @SerializedName("DeliveryOutPcs") var deliveryOutPcs: Double? = null

    @SerializedName("UnitWeightQty") var unitWeightQty: String? = null
    val finalStockUnitNo: String
        get() {
            // The doubleUnit flag decides the unit label, so this stays in step with the getFinal
            // quantity methods below.
            if (openDoubleUnit()) {
                return doubleUnitNo ?: "件"
            }
            return stockUnitNo.orEmpty()
        }


    fun getFinalStockQty(): Double {
        if (openDoubleUnit()) {
            return stockPcs
        }
        return stockQty
    }

    fun getFinalYPurchaseQty(): Double {
        if (openDoubleUnit()) {
            return yPurchasePcs
        }
        return yPurchaseQty
    }

    fun getFinalPurchaseQty(): Double {
        if (openDoubleUnit()) {
            return purchasePcs
        }
        return purchaseQty
    }

    fun getFinalReceiveQty(): Double {
        if (openDoubleUnit()) {
            return receivePcs
        }
        return receiveQty
    }

    /**
     * 分配数量，有值时代替预订数量
     */
    @SerializedName("DistributeQty") var distributeQty: String? = null
    /**
     * Both settings are read once, on first use in each instance, so a setting changed later does
     * not affect beans that have already read it.
     */
    private val allowMoreTimesGenerateOrder: Boolean by lazy { AppSettings.isAllowMoreTimesGenerateOrder() }
    private val allowFreshCollectNoPsQty: Boolean by lazy { AppSettings.isAllowFreshCollectNoPsQty() }

    /**
     * A parseable distributeQty takes precedence. Otherwise requestQty is used.
     */
    fun getAdjustedQuantity(): Double = distributeQty?.parseDoubleSafe() ?: requestQty

    /**
     * 负库存数（可接货数 - 接货数）
     */
    fun getNegativeInventoryCount(): Double {
        // Can go below zero; for example, 5 deliverable against 6 delivered gives -1, which
        // isNegativeInventoryException reports.
        return subtract2(canDeliveryCount(), deliverQty)
    }

    /**
     * 可接货数
     */
    fun canDeliveryCount(): Double {
        // Negative stock counts as zero, so stock -3 with 5 received gives 5, while stock 2 with 5
        // received gives 7.
        return add2(if (stockQty < 0.0) 0.0 else stockQty, receiveQty)
    }

    @SerializedName("PurchaseFlag") val purchaseFlag: String? = null

    @SerializedName("ReceiveFlag") val receiveFlag: String? = null


    /**
     * 双单位状态下可接货的数量
     */
    fun canDeliveryCountDoubleUnit(): Double {
        return add2(if (stockPcs < 0.0) 0.0 else stockPcs, receivePcs)
    }

    /**
     * 换算系数不为 1 时为大单位
     */
    fun isBigUnit(): Boolean {
        // Only a factor parsing to exactly 1.0 counts as the small unit; 0.5 or 12 both count as
        // big.
        return unitFactor.parseDoubleSafe() != 1.0
    }

    /**
     * 是否是负库存状态
     */
    fun isNegativeInventoryException(): Boolean {
        return this.getNegativeInventoryCount() < 0
    }

    fun isWaitPurchaseState(): Boolean {
        // Putting the constant first keeps the comparison null-tolerant, so a null statusName
        // gives false.
        return "$PURCHASE_WAIT".equals(statusName) && yPurchaseQty > 0.0 && purchaseQty == 0.0
    }

    fun isPartPurchaseState(): Boolean {
        return "$PURCHASE_PART".equals(statusName) && purchaseQty > 0.0
    }

    fun isPurchase(): Boolean {
        return "$PURCHASE_COMPLETE".equals(statusName) && purchaseQty > 0.0
    }

    fun isReceived(): Boolean {
        return purchaseQty > 0.0 && receiveQty > 0.0
    }

    fun isReceivedWarningState(): Boolean {
        // The received amount is flagged when it differs from the purchased amount by more than 10
        // percent; purchase 10 with receive 11.5 gives 1.5 / 10 = 0.15, which is flagged.
        return receiveQty > 0.0 && divideSafe(
                Math.abs(subtract2(receiveQty, purchaseQty)), purchaseQty
        ) > 0.1
    }

    fun isWaitReceivedState(): Boolean {
        return purchaseQty > 0.0 && receiveQty == 0.0
    }

    fun isValidOrderAndStockUnit(): Boolean {
        // Matching is exact against the companion sets, which is why each spelling and case
        // variant is listed there.
        if (!jin.contains(unitNo)) {
            return false
        }
        if (!kg.contains(stockUnitNo)) {
            return false
        }
        return true
    }


    fun transformRequestUnit(): String {
        // orEmpty turns a null result from the helper into an empty string.
        return DeliverySheetTypeHelper.convertUnitForFresh(
                "YH", PriceNumberHelper.getQty2(psSpec), unitNo, psUnitNo, PriceNumberHelper.getQty2(unitFactor)
        ).orEmpty()
    }

    /**
     * 得到需配送数量的转化值
     */
    fun transformRequestQty(): String {
        // distributeQty is passed along with requestQty, so the helper gets both and the
        // distributed figure can take part in the conversion.
        return transformRequestQty(
                psSpec,// 规格
                distributeQty,
                requestQty.toString(),
                unitFactor
        )
    }

    /**
     * 按是否执行双单位取接货数量
     */
    val finalDeliverQty: Double
        get() {
            if (openDoubleUnit()) {
                return deliverPcs
            }
            return deliverQty
        }

    /**
     * 待配送数量
     */
    val waitDeliveryQty: Double
        get() {
            // When repeat order generation is off, or nothing has shipped yet, the full adjusted
            // quantity is still waiting.
            if (!allowMoreTimesGenerateOrder) {
                return getAdjustedQuantity()
            }
            if (!generateOrderBefore()) {
                return getAdjustedQuantity()
            }
            if (allowFreshCollectNoPsQty) {
                // The remainder is clamped at zero; adjusted 10 with 3 shipped gives 7, and 12
                // shipped gives 0. With the no-quantity setting off, a row that has shipped once
                // has nothing left waiting.
                return maxOf(getAdjustedQuantity() - (deliveryOutQty ?: 0.0), 0.0)
            }
            return 0.0
        }


    fun getWaitDeliveryPcs(): Double {
        val allDeliver = transformWaitDeliveryQty().toDouble()
        if (!allowMoreTimesGenerateOrder) {
            return allDeliver
        }
        if (!generateOrderBefore()) {
            return allDeliver
        }
        if (allowFreshCollectNoPsQty) {
            return maxOf(transformRequestQty().toDouble() - (deliveryOutPcs ?: 0.0), 0.0)
        }
        return 0.0
    }

    private fun generateOrderBefore(): Boolean {
        // True only when deliveryOutQty is set and above zero; a null or zero value means nothing
        // has been shipped yet.
        return deliveryOutQty?.let { return@let it > 0 } == true
    }

    fun transformWaitDeliveryQty(): String {
        // null goes in place of distributeQty because waitDeliveryQty has already applied the
        // distributed quantity through getAdjustedQuantity.
        return transformRequestQty(
                psSpec,// 规格
                null,
                waitDeliveryQty.toString(),
                unitFactor
        )
    }

    fun openDoubleUnit(): Boolean {
        // Only the exact string "1" turns on double-unit mode; null or any other value keeps the
        // main unit.
        return "1".equals(doubleUnit)
    }

    fun getFinalRequestUnitNo(): String {
        // The jin-order, kg-stock case takes priority over double-unit mode, so such rows are
        // always labelled in stockUnitNo.
        if (isValidOrderAndStockUnit()) {
            return stockUnitNo.orEmpty()
        } else if (openDoubleUnit()) {
            return doubleUnitNo ?: "件"
        } else {
            return transformRequestUnit()
        }
    }

    fun getFinalRequestQty(): String {
        if (isValidOrderAndStockUnit()) {
            // The order unit is 500 g per the jin set and stock is in kilograms, so the converted
            // quantity goes through divD2S with 2.0 and then round3Zero.
            return (transformRequestQty().divD2S(2.0)).round3Zero()
        } else if (!ErpVersionType.isYuShang() && openDoubleUnit()) {
            return requestPcs.round3Zero()
        } else {
            return transformRequestQty()
        }
    }

    fun getFinalWaitDeliveryQty(): String {
        if (isValidOrderAndStockUnit()) {
            // This follows the same three-way order as getFinalRequestQty, but it has no ERP
            // version check on the double-unit branch.
            return waitDeliveryQty.divD2S(2.0).round3Zero()
        } else if (openDoubleUnit()) {
            return getWaitDeliveryPcs().round3Zero()
        } else {
            return transformWaitDeliveryQty()
        }
    }

    companion object {
        const val PURCHASE_WAIT = "待采"
        const val PURCHASE_PART = "部分"
        const val PURCHASE_COMPLETE = "完成"
        /**
         * These sets name the same 500 g unit and the kilogram unit in several spellings, since
         * isValidOrderAndStockUnit matches strings exactly.
         */
        private val jin = setOf("斤", "500g", "500G", "500克")
        private val kg = setOf("kg", "KG", "Kg", "kG", "公斤", "千克")

        @JvmStatic
        fun isWaitDeliveryState(deliveryQty: Double): Boolean {
            // Compares exactly with 0.0, so any nonzero amount, including a negative one, counts
            // as not waiting.
            return deliveryQty == 0.0
        }
    }
}
