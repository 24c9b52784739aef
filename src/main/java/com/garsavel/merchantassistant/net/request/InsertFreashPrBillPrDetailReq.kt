/*
 * Builds a request that carries a list of purchase detail rows, each a PrDetailBean. The bean adds
 * string-valued fields, numeric ones included, to the shared fields it inherits from
 * BaseFreshPurchaseBean. It also tells a multi-item list adapter which row layout to use through
 * dataItemType. The companion factory starts a bean from any BaseFreshPurchaseBean by copying the
 * shared fields, and leaves the request-specific fields for the caller to fill.
 */
package com.garsavel.merchantassistant.net.request

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import java.io.Serializable

class InsertFreashPrBillPrDetailReq : RowBaseReq() {
    /**
     * Null until the caller assigns a list; the request sends whatever list is set here.
     */
    var DetailList:List<PrDetailBean>? = null

    /**
     * Every parameter has a default, so PrDetailBean() with no arguments is valid; the factory
     * below relies on this.
     */
    data class PrDetailBean(

        var ActuralPrice:String? = null,
        var Price:String? = null,
        var FlowId:String? = null,
        var NetQty:String? = null,
        var TotalNetQty:String? = null,
        var Pcs:String? = null,
        var SheetNo:String? = null,
        var SubAmt:String? = null,
        var SupNo:String? = null,
        var SupName:String? = null,
        var TareQty:String? = null,
        var WeightQty:String? = null,
        var OperId:String? = null,
        var PrStatus:String? = null,
        var WaveNo:String? = null,
        var IndustryAmt:String? = null,
        var OldSupNo:String? = null,
        var Version:String? = null,
        var PsSpecNo:String? = null,
        var GoodsGrade:String? = null,
        var HasDefaultPsSpec:String? = null,
        var dataItemType:Int = 0
    ):BaseFreshPurchaseBean(), Serializable,MultiItemEntity {
        /**
         * The adapter picks the row layout from this value, which is 0 unless the caller sets
         * dataItemType.
         */
        override fun getItemType(): Int {
            return dataItemType
        }

        companion object{
            // Builds a detail bean carrying over the shared purchase fields of the given item
            @JvmStatic
            fun createPrDetailBeanFromItemListBean(itemListBean: BaseFreshPurchaseBean):PrDetailBean{
                // The new bean starts with all its own fields null and dataItemType 0; only the
                // inherited fields below are copied over.
                var prDer = PrDetailBean()
                prDer.itemId = itemListBean.itemId
                prDer.itemName = itemListBean.itemName
                prDer.requestQty = itemListBean.requestQty
                prDer.unitNo = itemListBean.unitNo
                prDer.stockUnitNo = itemListBean.stockUnitNo
                prDer.stockQty = itemListBean.stockQty
                prDer.yPurchaseQty = itemListBean.yPurchaseQty
                prDer.yPurchasePcs = itemListBean.yPurchasePcs
                prDer.purchaseQty = itemListBean.purchaseQty
                prDer.receiveQty = itemListBean.receiveQty
                prDer.statusName = itemListBean.statusName
                prDer.deliverQty = itemListBean.deliverQty
                prDer.psSpec = itemListBean.psSpec
                prDer.unitFactor = itemListBean.unitFactor
                prDer.doubleUnitNo = itemListBean.doubleUnitNo
                prDer.doubleUnit = itemListBean.doubleUnit
                prDer.distributeQty = itemListBean.distributeQty
                return prDer
            }
        }

    }

}
