package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.data

/**
 * Code and number are fixed at construction; the nullable ids are assigned afterwards by the view
 * model, and collectNumber alone is read-only.
 */
data class UpDateShelvesOutAssembleItemCode(
    var collectLocationCode: String,
    val collectNumber:String,
    //拣货货位id
    var collectLocationId: String? = null,
    //配送公司id
    var deliveryBranchId: String? = null,
    var sheetId: String? = null,
    //门店Id
    var storeId: String? = null,
    //用户Id
    var operId :String? = null,
)
