/*
 * Holds one displayed quantity, its unit label and a conversion factor.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms

data class AuxiliaryQuantityDataClass(
    var qty: String, // 数量
    val unitNo: String, // 表示单位编号
    val unitFactor: Double // 表示换算因子
)
