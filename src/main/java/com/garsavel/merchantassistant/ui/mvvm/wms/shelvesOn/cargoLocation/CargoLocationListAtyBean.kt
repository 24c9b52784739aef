/*
 * Parcelable arguments for the cargo-location list. By default, locationType requests both types 1
 * and 2 as a comma-separated list.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CargoLocationListAtyBean(
    val itemId: String,
    val itemSubno: String,
    val itemName: String,
    val storeCode: String,
    val storeId: String,
    val locationType: String = "1,2",      //location type:货位类型,样例:1,2（多个","分割
    val requestSource: String? = null
) : Parcelable
