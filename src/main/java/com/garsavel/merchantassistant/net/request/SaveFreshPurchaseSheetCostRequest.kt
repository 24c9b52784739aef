/*
 * Request for saving a purchase sheet's costs; OperId defaults to the session's operator.
 */
package com.garsavel.merchantassistant.net.request

import io.reactivex.exceptions.UserSession

data class SaveFreshPurchaseSheetCostRequest (
    val SheetNo:String,
    val WaveNo:String?=null,
    val Expense:String?=null,
    val OperId:String=UserSession.getOperId()
) {

    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    private var ExpenseEntry:String?=null

    fun splice(costList:List<ItemCost>){
         // Joins each ItemCost's splice() with semicolons; an empty list gives "".
         ExpenseEntry = costList.joinToString(";")  { "${ it.splice() }" }
    }

}
