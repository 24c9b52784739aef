/*
 * Extends the shared DetailBean with a collected quantity and five measurements (length, width,
 * height, volume, weight), each kept as a nullable string paired with its own unit code string.
 * copyDetailBean builds a new, separate instance from another bean, carrying over selected
 * inherited fields and all ten measurement and unit fields.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

import app.util.CommonUtils
import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * Every property defaults to an empty string, so the no-argument constructor that copyDetailBean
 * calls starts from a blank item.
 */
class WMSReceiveDetailItem(
    var CollectQty: String? = "",
    var ItemLength: String? = "",
    var ItemLengthUnitNo: String? = "",
    var ItemWidth: String? = "",
    var ItemWidthUnitNo: String? = "",
    var ItemHeight: String? = "",
    var ItemHeightUnitNo: String? = "",
    var ItemVolume: String? = "",
    var ItemVolumeUnitNo: String? = "",
    var ItemWeight: String? = "",
    var ItemWeightUnitNo: String? = ""
) : DetailBean() {
    /**
     * Reads only the argument and never this instance's fields, so it acts as a factory and can be
     * called on any instance.
     */
    fun copyDetailBean(mDetailBean: DetailBean): WMSReceiveDetailItem {
        (mDetailBean as WMSReceiveDetailItem).let {
            val tempBean = WMSReceiveDetailItem()
            tempBean.itemName = it.itemName
            tempBean.itemId = CommonUtils.trimNullToEmpty(it.itemId)
            tempBean.itemSubno = it.itemSubno
            tempBean.itemSize = it.itemSize
            tempBean.acturalQty = it.acturalQty
            tempBean.unitNo = it.unitNo
            tempBean.retailPrice = it.retailPrice
            tempBean.unitFactor = it.unitFactor
            tempBean.resItem = it.resItem
            tempBean.freshFlag = it.freshFlag
            tempBean.locationCode = it.locationCode
            tempBean.productDate = it.productDate
            tempBean.memo = it.memo
            tempBean.stockQty = it.stockQty
            tempBean.validDate = it.validDate
            tempBean.validDays = it.validDays
            tempBean.productDate = it.productDate

            tempBean.ItemWidth = it.ItemWidth
            tempBean.ItemLength = it.ItemLength
            tempBean.ItemHeight = it.ItemHeight
            tempBean.ItemVolume = it.ItemVolume
            tempBean.ItemWeight = it.ItemWeight

            tempBean.ItemWidthUnitNo = it.ItemWidthUnitNo
            tempBean.ItemLengthUnitNo = it.ItemLengthUnitNo
            tempBean.ItemHeightUnitNo = it.ItemHeightUnitNo
            tempBean.ItemVolumeUnitNo = it.ItemVolumeUnitNo
            tempBean.ItemWeightUnitNo = it.ItemWeightUnitNo
            return tempBean
        }
    }

}
