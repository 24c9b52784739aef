package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.util.ktExpand.toDouble
import java.io.Serializable

data class RptTableCon(
    val RowId: String?,
    val ColumnId: String?,
    val ColumnNo: String?,
    val ColumnName: String?,
    val Align: String?,
    val WidthRate: String?,
    val QueryConditon: String?,
    val IsVisible: String?,
    val LevelNo: String?,  // split(",")
): Serializable{
    fun visible() = "1" == this.IsVisible
    
    /**
     * Column的最大层级
     */
    fun maxLevel(): Int {
        // "1,3,2" gives 3, and a null or empty LevelNo gives 1.
        val maxLevel: Int = if (LevelNo.isNullOrEmpty()) 1 else {
            getLevelList().maxOf { it.toDouble() }.toInt()
        }
        // A computed 0 also counts as one level.
        return if (maxLevel == 0) 1 else maxLevel
    }
    
    private fun getLevelList(): List<String> {
        return LevelNo?.trim()?.split(",") ?: listOf()
    }
    
    fun existInLevelList(level: String): Boolean {
        // Only the whole string is trimmed, so "1, 2" holds " 2", not "2".
        return getLevelList().contains(level)
    }
}
