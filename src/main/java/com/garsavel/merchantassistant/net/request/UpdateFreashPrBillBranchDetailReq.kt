/*
 * Request body that carries a list of per-branch detail rows, which setDetailList sets in a single
 * call. Each row is a PsDetail data class. It adds branch, price, stock and supplier fields on top
 * of the quantity and unit fields it inherits from BaseFreshPurchaseBean, and combines both to
 * produce display values: a delivered-minus-ordered difference, a supplier delivery quantity and a
 * piece count. Whether a row can be edited depends on its PsFlag and an app-wide setting, through
 * the companion canModify. Duplicating a row with cloneDetail keeps the base-class quantities,
 * which a plain copy() would not.
 */
package com.garsavel.merchantassistant.net.request

import android.text.TextUtils
import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.transformRequestQty
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.divD2S
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import app.config.AppSettings
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UpdateFreashPrBillBranchDetailReq: RowBaseReq() {
    /**
     * Stays null until setDetailList is called, and each call replaces the whole list instead of
     * appending to it.
     */
    private var DetailList: List<PsDetail>? = null

    fun setDetailList(detailList: List<PsDetail>) {
        DetailList = detailList
    }

    /**
     * Fields are strings as sent on the wire; the last four use SerializedName so Gson maps the
     * lower-camel Kotlin names to capitalised JSON keys.
     */
    data class PsDetail(
        var BranchNo: String? = null,//  机构代码
        var BranchName: String? = null,//  机构名称
        var SaleQty: String? = null,//  销量
        var OperId: String? = null,//  操作者
        var SheetNo: String? = null,//  单号
        var WaveNo: String? = null,//门店波次
        var Pcs: String? = null,//  件数
         val PrPrice: String? = null,
        var Price: String? = null,
        var ItemSubNo: String? = null,
        var ValidDays: String? = null,
        var TareQty: String? = null,
        var UnitTareQty: String? = null,
        var WeightQty: String? = null,
        var CustFlag: String? = null,
        var Version: String? = null,//  版本号
        var PsFlag: String? = null,//  门店当前操作状态
         val PyStr: String? = null,
         val SourcePrice: String? = null,
         val Memo: String? = null,
        var BranchStockQty: String? = null,//  门店库存
        var SupDeliveryQty: String? = null,//  供应商供货数量
        var SupDeliveryPcs: String? = null,//  供应商供货数量件数
        var FjFlag:String = "0",
        var GoodsGrade:String?= null,
        var PsSpecNo:String?= null,
        var InPrice:String?= null,
        var HasDefaultPsSpec:String?= null, //是否包含默认规格
        var OldPsSpecNo:String?=null,
        @SerializedName("StockNum") var stockNum: String? = null,
        @SerializedName("ManageStockNumFlag") var manageStockNumFlag: String? = null,
        @SerializedName("InitialDistributeQty") var initialDistributeQty: String? = null,
        @SerializedName("InitialPsPrice") var initialPsPrice: String? = null,

    ) : BaseFreshPurchaseBean(), Serializable {

        companion object {
            /**
             * Code and label pair for the remaining-stock entry.
             */
            const val BRANCH_NO_SYKC = "sykc"
            const val BRANCH_NAME_SYKC = "剩余库存"
            /**
             *  检查是否可以修改门店状态
             * 状态为空或未开启校验时可修改，否则仅 "0" 可修改
             */
            fun canModify(psFlag: String?): Boolean {
                // A null or empty flag, or a disabled check, allows editing; otherwise only a flag
                // that trims to "0" does, so " 0 " passes but "1" does not.
                return if (TextUtils.isEmpty(psFlag) || !AppSettings.isPsFlagCheckEnabled()) {
                    true
                } else {
                    "0" == psFlag?.trim()?.toString()
                }
            }
        }

        // 检查实际差异
        fun calDifference(): String {
            // A difference is computed only when both the stock unit and the order unit match the
            // unit from transformRequestUnit; any mismatch yields "--".
            val requestUnit = transformRequestUnit()
            //单位一致时，差异为实际供货数量减实际订货数量，否则为--
            return if (erpTrim(stockUnitNo) == erpTrim(requestUnit) && erpTrim(unitNo) == erpTrim(
                    requestUnit
                )
            ) {
                // A distributeQty that parses to zero falls back to requestQty; e.g. with
                // deliverQty 7 and requestQty 5, distributeQty "0" gives 2 while distributeQty "6"
                // gives 1.
                val actualQty = if (CommonUtils.parseDoubleSafe(distributeQty) == 0.0) {
                    requestQty
                } else {
                    CommonUtils.parseDoubleSafe(distributeQty)
                }
                PriceNumberHelper.displayQty(deliverQty - actualQty)
            } else {
                "--"
            }
        }

        fun setBaseCalibrateItem(calibrateItemFlag: String) {
            calibrateItem = calibrateItemFlag
        }

        // Applies the companion rule to this row's own PsFlag.
        fun canModify(): Boolean {
            return canModify(PsFlag)
        }

        fun applyUnitWeight(weight: String) {
            unitWeightQty = weight
        }

        /**
         * 复制明细，并带上基类中的字段
         * @return PsDetail
         */
        fun cloneDetail(): PsDetail {
            // A data class copy() only copies primary-constructor properties, so fields declared
            // in BaseFreshPurchaseBean are reassigned from the source one by one; a base field
            // left out here comes back with its default in the clone.
            return copy().apply {
                itemId = this@PsDetail.itemId
                itemName = this@PsDetail.itemName
                requestQty = this@PsDetail.requestQty
                unitNo = this@PsDetail.unitNo
                stockUnitNo = this@PsDetail.stockUnitNo
                stockQty = this@PsDetail.stockQty
                yPurchaseQty = this@PsDetail.yPurchaseQty
                purchaseQty = this@PsDetail.purchaseQty
                receiveQty= this@PsDetail.receiveQty
                statusName = this@PsDetail.statusName
                deliverQty = this@PsDetail.deliverQty
                psSpec = this@PsDetail.psSpec
                unitFactor = this@PsDetail.unitFactor
                stockPcs = this@PsDetail.stockPcs
                requestPcs = this@PsDetail.requestPcs
                yPurchasePcs = this@PsDetail.yPurchasePcs
                purchasePcs = this@PsDetail.purchasePcs
                receivePcs = this@PsDetail.receivePcs
                deliverPcs = this@PsDetail.deliverPcs
                salePcs = this@PsDetail.salePcs
                doubleUnit = this@PsDetail.doubleUnit
                calibrateItem = this@PsDetail.calibrateItem
                unitWeightQty = this@PsDetail.unitWeightQty
                doubleUnitNo = this@PsDetail.doubleUnitNo
                distributeQty = this@PsDetail.distributeQty
                deliveryOutQty = this@PsDetail.deliveryOutQty
                deliveryOutPcs = this@PsDetail.deliveryOutPcs
                BranchStockQty = this@PsDetail.BranchStockQty
                GoodsGrade = this@PsDetail.GoodsGrade
                PsSpecNo = this@PsDetail.PsSpecNo
                psUnitNo = this@PsDetail.psUnitNo
                InPrice = this@PsDetail.InPrice
                psUnitNo = this@PsDetail.psUnitNo
            }
        }

        // Uses SupDeliveryQty when it parses above zero and otherwise falls back to
        // getAdjustedQuantity, then passes that value to transformRequestQty along with psSpec,
        // distributeQty and unitFactor; e.g. a null or "0" SupDeliveryQty falls through to the
        // adjusted quantity.
        fun transformSupDeliveryQty(): String {
            val psSpec=psSpec
            val distributeQty=distributeQty
            val supDeliveryQty= if (CommonUtils.parseDoubleSafe(SupDeliveryQty?:"0") > 0) {
                SupDeliveryQty?:"0"
            } else {
                getAdjustedQuantity().toString()
            }
            // Holds unitFactor, which transformRequestQty receives as its fourth argument.
            val deliveryOutQty=unitFactor
            return transformRequestQty(psSpec, distributeQty, supDeliveryQty, deliveryOutQty)
        }

        fun transformPurchaseQty(): String {
            // A positive receiveQty takes precedence; e.g. receiveQty 0 and purchaseQty 3 reports
            // the purchase quantity 3.
            return (if(receiveQty > 0) receiveQty else purchaseQty).toString()
        }
        // Checks in order: valid order and stock units run the supplier quantity through
        // divD2S(2.0) and round3Zero; otherwise double-unit items return it unchanged; otherwise
        // the psSpec test below decides.
        fun getFinalSupDeliveryPcs(): String {
            val finalSupDeliveryPcs=
                if(isValidOrderAndStockUnit()){
                    transformSupDeliveryQty().divD2S(2.0).round3Zero()
                }else{
                    if(openDoubleUnit()){
                        transformSupDeliveryQty()
                    }else{
                        // Both "1" and "1.00" parse to 1.0 and give "0"; any other spec, including
                        // an unparseable one, returns the supplier quantity.
                        if(CommonUtils.parseDoubleSafe(psSpec)==1.0){
                            "0"
                        }else{
                            transformSupDeliveryQty()
                        }
                    }
                }
            return finalSupDeliveryPcs
        }

    }

}
