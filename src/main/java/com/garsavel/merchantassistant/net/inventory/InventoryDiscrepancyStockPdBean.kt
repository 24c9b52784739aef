/*
 * Sheet and operator ids, with Status and CyType null unless set.
 */
package com.garsavel.merchantassistant.net.inventory

data class InventoryDiscrepancyStockPdBean(
    var SheetNo: String,
    var OperId: String,
    var Status: String? = null,
    var CyType: String? = null
)
