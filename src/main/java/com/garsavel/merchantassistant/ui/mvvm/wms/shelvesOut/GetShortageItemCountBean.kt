/*
 * Holds two item counts: total items and shortage items.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut

data class GetShortageItemCountBean(
    val itemCount: Int,
    val shortageItemCount: Int
)
