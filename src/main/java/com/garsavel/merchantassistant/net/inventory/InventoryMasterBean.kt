/*
 * Extends MasterBean with one nullable operating-range class name field.
 */
package com.garsavel.merchantassistant.net.inventory

import com.garsavel.merchantassistant.net.response.MasterBean

data class InventoryMasterBean(
    val OperRangeClsName: String?
) : MasterBean()
