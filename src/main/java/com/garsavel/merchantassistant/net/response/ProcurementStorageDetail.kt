/*
 * Turns a DetailBean into a ProcurementStorageDetail, the subtype that adds a mutable RelationList
 * of DetailBeanItem. The single-item converter returns an object that is already of that subtype
 * unchanged. Otherwise it builds an empty one and assigns it the source's properties one by one.
 * The list converter applies the single-item converter to each element.
 */
package com.garsavel.merchantassistant.net.response


/**
 * Both constructor parameters have defaults, so ProcurementStorageDetail() with no arguments is
 * valid; that empty object is the starting point for every copy made below.
 */
class ProcurementStorageDetail(var RelationList: MutableList<DetailBeanItem>? = null) : DetailBean()

/**
 * Gives a ProcurementStorageDetail for any DetailBean, so callers that need RelationList don't
 * have to check the runtime type first.
 */
fun DetailBean.toProcurementStorageDetail(): ProcurementStorageDetail {
    /**
     * Objects that are already the subtype skip copying: the very same instance is returned, so
     * changes made through the result also show on the receiver. For example, an object whose
     * RelationList holds three items comes back with those same three items.
     */
    if (this is ProcurementStorageDetail) {
        return this
    }
    /**
     * Inside apply, a bare this, or any unqualified property name, refers to the new object, while
     * this@toProcurementStorageDetail names the source. Writing itemId = itemId here would assign
     * the new object's itemId to itself and leave it at its default.
     */
    return ProcurementStorageDetail().apply {
        // Only the properties listed in this block are carried over. A DetailBean property with no
        // line here keeps whatever value the no-argument constructor gives it, so a new field
        // needs its own line to survive conversion.
        this.itemSubno = this@toProcurementStorageDetail.itemSubno
        this.itemId = this@toProcurementStorageDetail.itemId
        this.flowId = this@toProcurementStorageDetail.flowId
        this.sheetNo = this@toProcurementStorageDetail.sheetNo
        this.itemBarcode = this@toProcurementStorageDetail.itemBarcode
        this.itemMainBarcode = this@toProcurementStorageDetail.itemMainBarcode
        this.unitNo = this@toProcurementStorageDetail.unitNo
        this.unitFactor = this@toProcurementStorageDetail.unitFactor
        this.acturalPrice = this@toProcurementStorageDetail.acturalPrice
        this.acturalQty = this@toProcurementStorageDetail.acturalQty
        this.originalPrice = this@toProcurementStorageDetail.originalPrice
        this.originalQty = this@toProcurementStorageDetail.originalQty
        this.subAmt = this@toProcurementStorageDetail.subAmt
        this.productDate = this@toProcurementStorageDetail.productDate
        this.oldFlowId = this@toProcurementStorageDetail.oldFlowId
        this.lifecycleFlag = this@toProcurementStorageDetail.lifecycleFlag
        this.supNo = this@toProcurementStorageDetail.supNo
        this.itemClsId = this@toProcurementStorageDetail.itemClsId
        this.checkDate = this@toProcurementStorageDetail.checkDate
        this.reCheckFlag = this@toProcurementStorageDetail.reCheckFlag
        this.freshFlag = this@toProcurementStorageDetail.freshFlag
        this.vipPrice = this@toProcurementStorageDetail.vipPrice
        this.vipPrice2 = this@toProcurementStorageDetail.vipPrice2
        this.vipPrice3 = this@toProcurementStorageDetail.vipPrice3
        this.itemBrandId = this@toProcurementStorageDetail.itemBrandId
        this.itemName = this@toProcurementStorageDetail.itemName
        this.itemSize = this@toProcurementStorageDetail.itemSize
        this.retailPrice = this@toProcurementStorageDetail.retailPrice
        this.salesPrice = this@toProcurementStorageDetail.salesPrice
        this.purchasePrice = this@toProcurementStorageDetail.purchasePrice
        this.itemPrice = this@toProcurementStorageDetail.itemPrice
        this.supName = this@toProcurementStorageDetail.supName
        this.deliveryPrice = this@toProcurementStorageDetail.deliveryPrice
        this.poolFlag = this@toProcurementStorageDetail.poolFlag
        this.ctrlStockFlag = this@toProcurementStorageDetail.ctrlStockFlag
        this.itemType = this@toProcurementStorageDetail.itemType
        this.memo = this@toProcurementStorageDetail.memo
        this.resItem = this@toProcurementStorageDetail.resItem
        this.minSalePrice = this@toProcurementStorageDetail.minSalePrice
        this.deductRate = this@toProcurementStorageDetail.deductRate
        this.msg = this@toProcurementStorageDetail.msg
        this.resAmt = this@toProcurementStorageDetail.resAmt
        this.ret = this@toProcurementStorageDetail.ret
        this.specFlag = this@toProcurementStorageDetail.specFlag
        this.specFlowId = this@toProcurementStorageDetail.specFlowId
        this.sourceSpecFlag = this@toProcurementStorageDetail.sourceSpecFlag
        this.giveAway = this@toProcurementStorageDetail.giveAway
        this.oldPurchasePrice = this@toProcurementStorageDetail.oldPurchasePrice
        this.newPurchasePrice = this@toProcurementStorageDetail.newPurchasePrice
        this.oldRetailPrice = this@toProcurementStorageDetail.oldRetailPrice
        this.newRetailPrice = this@toProcurementStorageDetail.newRetailPrice
        this.oldSalesPrice = this@toProcurementStorageDetail.oldSalesPrice
        this.newSalesPrice = this@toProcurementStorageDetail.newSalesPrice
        this.oldVipPrice = this@toProcurementStorageDetail.oldVipPrice
        this.newVipPrice = this@toProcurementStorageDetail.newVipPrice
        this.oldVipPrice2 = this@toProcurementStorageDetail.oldVipPrice2
        this.newVipPrice2 = this@toProcurementStorageDetail.newVipPrice2
        this.oldVipPrice3 = this@toProcurementStorageDetail.oldVipPrice3
        this.newVipPrice3 = this@toProcurementStorageDetail.newVipPrice3
        this.oldDeliveryPrice = this@toProcurementStorageDetail.oldDeliveryPrice
        this.newDeliveryPrice = this@toProcurementStorageDetail.newDeliveryPrice
        this.orderKind = this@toProcurementStorageDetail.orderKind
        this.fresh = this@toProcurementStorageDetail.fresh
        this.psSpec = this@toProcurementStorageDetail.psSpec
        this.posBargainingFlag = this@toProcurementStorageDetail.posBargainingFlag
        this.gradeItem = this@toProcurementStorageDetail.gradeItem
        this.servesItemFlag = this@toProcurementStorageDetail.servesItemFlag
        this.pcs = this@toProcurementStorageDetail.pcs
        this.oldPcs = this@toProcurementStorageDetail.oldPcs
        this.businessUnit = this@toProcurementStorageDetail.businessUnit
        this.voucherItemSequence = this@toProcurementStorageDetail.voucherItemSequence
        this.initiallyQty = this@toProcurementStorageDetail.initiallyQty
        this.replayQty = this@toProcurementStorageDetail.replayQty
        this.pfFactor = this@toProcurementStorageDetail.pfFactor
        this.pfUnitNo = this@toProcurementStorageDetail.pfUnitNo
        this.cgSpec = this@toProcurementStorageDetail.cgSpec
        this.cgUnitNo = this@toProcurementStorageDetail.cgUnitNo
        this.select = this@toProcurementStorageDetail.select
        this.deliveryPriceFlag = this@toProcurementStorageDetail.deliveryPriceFlag
        this.isCalScore = this@toProcurementStorageDetail.isCalScore
        this.goodsId = this@toProcurementStorageDetail.goodsId
        this.brandCode = this@toProcurementStorageDetail.brandCode
        this.sourceDetailId = this@toProcurementStorageDetail.sourceDetailId
        this.validDate = this@toProcurementStorageDetail.validDate
        this.validDays = this@toProcurementStorageDetail.validDays
        this.locationCode = this@toProcurementStorageDetail.locationCode
        this.detailId = this@toProcurementStorageDetail.detailId
        this.validDateFlag = this@toProcurementStorageDetail.validDateFlag
        this.addPriceRate = this@toProcurementStorageDetail.addPriceRate
        this.deliveryPriceModel = this@toProcurementStorageDetail.deliveryPriceModel
        this.uniqueCodeFlag = this@toProcurementStorageDetail.uniqueCodeFlag
        // The block ends without touching RelationList, so a converted copy leaves with
        // RelationList null, and code that later adds relation items has to assign a list first.
        this.bottleCode = this@toProcurementStorageDetail.bottleCode
    }
}

/**
 * Maps element by element, so the result keeps the input's size and order, and an empty list gives
 * an empty list. For example, [a ProcurementStorageDetail p, a plain DetailBean d] becomes [p
 * itself, a new copy of d].
 */
fun List<DetailBean>.toProcurementStorageDetailList(): List<ProcurementStorageDetail> =
    map { it.toProcurementStorageDetail() }
