/*
 * Holds one expense entry that splice flattens into a single string.
 */
package com.garsavel.merchantassistant.net.request

data class ItemCost(
    val ExpenseId: String,
    val Expense : String? = null){
    private var Memo : String? = null

    fun splice() : String{
        // Joins the fields with '#' and turns nulls into empty text, so ("7", null) gives "7##".
        return "$ExpenseId#${Expense ?: ""}#${Memo ?: ""}"
    }

}
