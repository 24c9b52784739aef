/*
 * Holds the Code and nullable ErrMsg that checkInventoryStatus returns.
 */
package com.garsavel.merchantassistant.net.inventory

data class SaveInventoryPlanBeforeCheckResponse(val Code: String, val ErrMsg: String?)
