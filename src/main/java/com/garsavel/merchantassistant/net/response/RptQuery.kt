/*
 * Holds one report query condition read by Gson, with each JSON key bound to a nullable string,
 * and is Serializable so it can be passed between components. For type "8" conditions, otherDesc
 * carries an option list that convertOtherDescWhenConditionType8 turns into a map keyed by the
 * part after each dot. compareType holds a code from "0" to "4", which the two computed properties
 * render either as an operator symbol or as Chinese wording.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import com.garsavel.merchantassistant.util.ktExpand.logFile
import java.io.Serializable

data class RptQuery(
    @SerializedName("ConditionNo") val conditionNo: String?,
    @SerializedName("ConditionName") val conditionName: String?,
    @SerializedName("ConditionType") val conditionType: String?,
    @SerializedName("InitValue") val initValue:String?,
    @SerializedName("CompareType") val compareType: String?,
    @SerializedName("OtherDesc") var otherDesc: String?
): Serializable {
    /**
     * otherDesc holds "first.second" entries joined by "/", and each second part maps to its
     * first, so "1.A/2.B" gives {A=1, B=2}.
     */
    fun convertOtherDescWhenConditionType8(): Map<String, String> {
        // LinkedHashMap keeps keys in the order they first appear in otherDesc; a repeated second
        // part overwrites its value but keeps its first position, so "1.A/2.A" gives {A=2}.
        val map = LinkedHashMap<String, String>()
        // Any other condition type, or a null or empty otherDesc, returns an empty map.
        if (conditionType8 == conditionType){
            otherDesc?.takeIf { it.isNotEmpty() }?.split("/")?.forEach {
                try {
                    // An entry with no dot makes list[1] throw, so that entry is logged and
                    // skipped while the rest still parse; anything after a second dot is dropped,
                    // so "1.A.x" maps A to 1.
                    val list = it.split(".")
                    map[list[1]] = list[0]
                }catch (e: Exception){
                    logFile(e)
                }
            }
        }
        return map
    }
    
    /**
     * The conditionType constants are the codes compared against conditionType, and the
     * conditionNo constants are ConditionNo strings kept as named values.
     */
    companion object{
        const val conditionType0 = "0"
        const val conditionType1 = "1"
        const val conditionType2 = "2"
        const val conditionType3 = "3"
        const val conditionType4 = "4"
        const val conditionType5 = "5"
        const val conditionType6 = "6"
        const val conditionType7 = "7"
        const val conditionType8 = "8"
        
        const val conditionNoEndDate = "EndDate"
        const val conditionNoSaleQty = "SaleQty"
        const val conditionNoSumType = "SumType"
        const val conditionNoSupNo = "SupNo"
        const val conditionNoItemNo = "ItemNo"
        const val conditionNoClerNo= "ClerNo"
        const val conditionNoSaleNo = "SaleNo"
        const val conditionNoCustNo = "CustNo"
        const val conditionNoOperId = "OperId"
        const val conditionNoBillNo = "BillNo"
        const val conditionNoSaleDate = "SaleDate"
        const val conditionNoStartDate = "StartDate"
        const val conditionNoCashierId = "CashierId"
        const val conditionNoItemClsNo = "ItemClsNo"
        const val conditionNoBranchNo = "BranchNo"
        const val conditionNoItemClsLevel = "ItemClsLevel"
        const val conditionNoQueryType = "QueryType"
    }

    val compareTypeStr: String
        get() {
            // Maps "0" to "4" onto >, <, =, >= and <=; a null or any other code yields an empty
            // string.
            return when (compareType) {
                "0" ->{
                    ">"
                }
                "1" ->{
                    "<"
                }
                "2" ->{
                    "="
                }
                "3" ->{
                    ">="
                }
                "4" ->{
                    "<="
                }
                else -> ""
            }
        }

    val compareTypeStrChinese: String
        get() {
            // Uses the same codes as compareTypeStr, but each result starts with a full-width
            // comma before the Chinese wording, and unknown or null codes yield an empty string.
            return when (compareType) {
                "0" ->{
                    "，大于"
                }
                "1" ->{
                    "，小于"
                }
                "2" ->{
                    "，等于"
                }
                "3" ->{
                    "，大于等于"
                }
                "4" ->{
                    "，小于等于"
                }
                else -> ""
            }
        }
}
