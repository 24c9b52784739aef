/*
 * Pairs each of an item's five measurements with a New and an Old string, keyed by ItemId; unset
 * values stay null, while ItemId defaults to empty.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail

data class WMSReceiveDetailItemSizeReq(
    var ItemId: String = "",    //货品编码

    var ItemLengthNew: String? = null,
    var ItemLengthOld: String? = null,
    var ItemWidthNew: String? = null,
    var ItemWidthOld: String? = null,
    var ItemHeightNew: String? = null,
    var ItemHeightOld: String? = null,
    var ItemVolumeNew: String? = null,
    var ItemVolumeOld: String? = null,
    var ItemWeightNew: String? = null,
    var ItemWeightOld: String? = null
)
