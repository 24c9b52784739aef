package com.garsavel.merchantassistant.net.request

/**
 * @description：批量生成入仓草单--获取货品的供应商
 */
data class GetMultipleGenerateInStorageSuppliersRequest(val sheetNo: String,val waveNo: String? = null, val itemIds:String)
