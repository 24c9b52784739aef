package com.garsavel.merchantassistant.net.response

import calc.add2
import calc.divideSafe
import calc.parseDoubleSafe
import calc.subtract2
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.RowBaseReq
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.transformRequestQty
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.divD2S
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import settings.AppSettings
import java.io.Serializable

open class BaseFreshPurchaseBean : RowBaseReq(), Serializable {

    /**
     * 商品数据
     */
    var ItemId: String? = null

    /**
     * 商品名称
     */
    var ItemName: String? = null

    /**
     * 商品分类no
     */
    var ItemClsNo: String? = null

    /**
     * 商品分类名
     */
    var ItemClsName: String? = null

    var CalibrateItem: String? = null

    /**
     * 库存数量
     */
    var StockQty: Double = 0.0
    var YPurchaseQty: Double = 0.0
    var PurchaseQty: Double = 0.0
    var ReceiveQty: Double = 0.0

    /**
     * 预订数量
     */
    var RequestQty: Double = 0.0

    /**
     * 状态名 完成/待采/部分
     */
    var StatusName: String? = null

    /**
     * 需配送 单位转化系数
     */
    var UnitFactor: String? = null
    var SalePcs: String? = null

    /**
     * 需配送单位
     */
    var UnitNo: String? = null

    /**
     * 需配送规格
     */
    var PsSpec: String? = null

    /**
     * 库存单位
     */
    var StockUnitNo: String? = null

    /**
     * 订货单位
     */
    var PfUnitNo: String? = null

    /**
     * 配送单位
     */
    var PsUnitNo: String? = null

    /**
     * 订货规格
     */
    var PfSpec: String? = null

    var orgValue: String? = null

    /**
     * 是否执行双单位  1 是
     */
    var DoubleUnit: String? = null

    /**
     * 小单位数量
     */
    var RequestPcs: String? = null
    var StockPcs: Double = 0.0
    var YPurchasePcs: Double = 0.0
    var PurchasePcs: Double = 0.0
    var ReceivePcs: Double = 0.0

    /**
     * 接货数量
     */
    var DeliverQty: Double = 0.0

    /**
     * 小单位接货数量
     */
    var DeliverPcs: Double = 0.0

    /**
     * 双单位名称，为空时默认为"件"
     */
    var DoubleUnitNo: String? = null
        get() {
            // Blank or null values fall back to "件", so this getter never returns null.
            val trimmed = field?.erpTrim()
            return if (trimmed.isNullOrBlank()) "件" else trimmed
        }

    // 配送出货
    var DeliveryOutQty: Double? = null

    var DeliveryOutPcs: Double? = null

    var UnitWeightQty: String? = null
    val finalStockUnitNo: String
        get() {
            if (openDoubleUnit()) {
                return DoubleUnitNo ?: "件"
            }
            return StockUnitNo.orEmpty()
        }


    fun getFinalStockQty(): Double {
        if (openDoubleUnit()) {
            return StockPcs
        }
        return StockQty
    }

    fun getFinalYPurchaseQty(): Double {
        if (openDoubleUnit()) {
            return YPurchasePcs
        }
        return YPurchaseQty
    }

    fun getFinalPurchaseQty(): Double {
        if (openDoubleUnit()) {
            return PurchasePcs
        }
        return PurchaseQty
    }

    fun getFinalReceiveQty(): Double {
        if (openDoubleUnit()) {
            return ReceivePcs
        }
        return ReceiveQty
    }

    /**
     * 分配数量，有值时代替预订数量
     */
    var DistributeQty: String? = null
    /**
     * Read once per instance on first use, so a later settings change is not seen by an existing
     * bean.
     */
    private val allowMoreTimesGenerateOrder: Boolean by lazy { AppSettings.isAllowMoreTimesGenerateOrder() }
    private val allowFreshCollectNoPsQty: Boolean by lazy { AppSettings.isAllowFreshCollectNoPsQty() }

    /**
     * A parseable DistributeQty takes precedence. Otherwise RequestQty is used.
     */
    fun getAdjustedQuantity(): Double = DistributeQty?.parseDoubleSafe() ?: RequestQty

    /**
     * 负库存数（可接货数 - 接货数）
     */
    fun getNegativeInventoryCount(): Double {
        // Below zero means more was delivered than is available, e.g. stock 2, received 3 and
        // delivered 6 gives -1.
        return subtract2(canDeliveryCount(), DeliverQty)
    }

    /**
     * 可接货数
     */
    fun canDeliveryCount(): Double {
        // Negative stock counts as zero, e.g. stock -3 and received 5 gives 5 deliverable.
        return add2(if (StockQty < 0.0) 0.0 else StockQty, ReceiveQty)
    }

    val PurchaseFlag: String? = null

    val ReceiveFlag: String? = null


    /**
     * 双单位状态下可接货的数量
     */
    fun canDeliveryCountDoubleUnit(): Double {
        return add2(if (StockPcs < 0.0) 0.0 else StockPcs, ReceivePcs)
    }

    /**
     * 换算系数不为 1 时为大单位
     */
    fun isBigUnit(): Boolean {
        // Any factor other than exactly 1.0 counts as a big unit.
        return UnitFactor.parseDoubleSafe() != 1.0
    }

    /**
     * 是否是负库存状态
     */
    fun isNegativeInventoryException(): Boolean {
        return this.getNegativeInventoryCount() < 0
    }

    fun isWaitPurchaseState(): Boolean {
        // Status text must match exactly. Some quantity is planned and none has been purchased
        // yet.
        return "$PURCHASE_WAIT".equals(StatusName) && YPurchaseQty > 0.0 && PurchaseQty == 0.0
    }

    fun isPartPurchaseState(): Boolean {
        return "$PURCHASE_PART".equals(StatusName) && PurchaseQty > 0.0
    }

    fun isPurchase(): Boolean {
        return "$PURCHASE_COMPLETE".equals(StatusName) && PurchaseQty > 0.0
    }

    fun isReceived(): Boolean {
        return PurchaseQty > 0.0 && ReceiveQty > 0.0
    }

    /**
     * Warns when received differs from purchased by more than 10%, e.g. purchase 10 and receive
     * 11.5 gives 0.15.
     */
    fun isReceivedWarningState(): Boolean {
        return ReceiveQty > 0.0 && divideSafe(
                Math.abs(subtract2(ReceiveQty, PurchaseQty)), PurchaseQty
        ) > 0.1
    }

    fun isWaitReceivedState(): Boolean {
        return PurchaseQty > 0.0 && ReceiveQty == 0.0
    }

    fun isValidOrderAndStockUnit(): Boolean {
        // Both units must match exactly; case variants are listed because no normalisation is
        // done.
        if (!jin.contains(UnitNo)) {
            return false
        }
        if (!kg.contains(StockUnitNo)) {
            return false
        }
        return true
    }


    fun transformRequestUnit(): String {
        return DeliverySheetTypeHelper.convertUnitForFresh(
                "YH", PriceNumberHelper.getQty2(PsSpec), UnitNo, PsUnitNo, PriceNumberHelper.getQty2(UnitFactor)
        ).orEmpty()
    }

    /**
     * 得到需配送数量的转化值
     */
    fun transformRequestQty(): String {
        return transformRequestQty(
                PsSpec,// 规格
                DistributeQty,
                RequestQty.toString(),
                UnitFactor
        )
    }

    /**
     * 按是否执行双单位取接货数量
     */
    val finalDeliverQty: Double
        get() {
            if (openDoubleUnit()) {
                return DeliverPcs
            }
            return DeliverQty
        }

    /**
     * 待配送数量
     */
    fun getWaitDeliveryQty(): Double {
        // Checks run in order: the full adjusted quantity is returned unless repeat order
        // generation is on and a shipment already exists. After that, the remainder is clamped at
        // zero, e.g. 10 adjusted minus 4 shipped gives 6, and 12 shipped gives 0. Without the
        // collect setting the result is 0.
        if (!allowMoreTimesGenerateOrder) {
            return getAdjustedQuantity()
        }
        if (!generateOrderBefore()) {
            return getAdjustedQuantity()
        }
        if (allowFreshCollectNoPsQty) {
            return maxOf(getAdjustedQuantity() - (DeliveryOutQty ?: 0.0), 0.0)
        }
        return 0.0
    }


    fun getWaitDeliveryPcs(): Double {
        // Converted from the wait quantity before any setting is checked, so the unit conversion
        // always runs.
        val allDeliver = transformWaitDeliveryQty().toDouble()
        if (!allowMoreTimesGenerateOrder) {
            return allDeliver
        }
        if (!generateOrderBefore()) {
            return allDeliver
        }
        if (allowFreshCollectNoPsQty) {
            return maxOf(allDeliver - (DeliveryOutPcs ?: 0.0), 0.0)
        }
        return 0.0
    }

    private fun generateOrderBefore(): Boolean {
        // True only when DeliveryOutQty is set and above zero; a null or zero value means nothing
        // has been shipped yet.
        return DeliveryOutQty?.let { return@let it > 0 } == true
    }

    fun transformWaitDeliveryQty(): String {
        return transformRequestQty(
                PsSpec,// 规格
                null,
                getWaitDeliveryQty().toString(),
                UnitFactor
        )
    }

    fun openDoubleUnit(): Boolean {
        // Only the exact string "1" turns double units on.
        return "1".equals(DoubleUnit)
    }

    fun getFinalRequestUnitNo(): String {
        if (isValidOrderAndStockUnit()) {
            return StockUnitNo.orEmpty()
        } else if (openDoubleUnit()) {
            return DoubleUnitNo ?: "件"
        } else {
            return transformRequestUnit()
        }
    }

    fun getFinalRequestQty(): String {
        if (isValidOrderAndStockUnit()) {
            // Order unit is a jin-type unit and stock unit is kg, so halving converts, e.g. 10 jin
            // becomes 5 kg.
            return (transformRequestQty().divD2S(2.0)).round3Zero()
        } else if (!ErpVersionType.isYuShang() && openDoubleUnit()) {
            return RequestPcs.round3Zero()
        } else {
            return transformRequestQty()
        }
    }

    fun getFinalWaitDeliveryQty(): String {
        if (isValidOrderAndStockUnit()) {
            return getWaitDeliveryQty().divD2S(2.0).round3Zero()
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
        private val jin = setOf("斤", "500g", "500G", "500克")
        private val kg = setOf("kg", "KG", "Kg", "kG", "公斤", "千克")

        @JvmStatic
        fun isWaitDeliveryState(deliveryQty: Double): Boolean {
            return deliveryQty == 0.0
        }
    }
}
